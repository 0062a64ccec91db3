/*
 * Shows one fragment whose class arrives in the launching intent. onCreate turns on edge-to-edge
 * drawing, sets the inflated binding as the content view, then builds that class by reflection and
 * puts it in the container.
 */
package moe.galraria.aluminium.garbage

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.databinding.ActivityEmptyFragmentBinding

@AndroidEntryPoint
class SingleFragmentActivity : Hilt_SingleFragmentActivity() {

    lateinit var binding: ActivityEmptyFragmentBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityEmptyFragmentBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)

        // Without the FRAGMENT extra, the null result fails this non-null cast and throws. The
        // class also needs a no-argument constructor for newInstance to work.
        val fragmentClient = intent.extras?.getSerializable(KEY_FRAG) as Class<Fragment>
        supportFragmentManager.beginTransaction().apply {
            replace(binding.fragmentContainer.id, fragmentClient.newInstance())
        }.commit()
    }

    companion object {
        private const val KEY_FRAG = "FRAGMENT"
    }
}
