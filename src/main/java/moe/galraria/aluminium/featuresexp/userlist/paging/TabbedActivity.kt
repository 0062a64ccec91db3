/*
 * Base activity for screens made of a toolbar over tabs backed by a ViewPager. Subclasses provide
 * the title and the pager adapter, and onCreate reads both after inflating the layout. The
 * toolbar's navigation button closes the activity.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewpager.widget.PagerAdapter

import moe.galraria.aluminium.databinding.ActivityTabbedBinding

/**
 * A common structure for pages which have the TabLayout type structure.
 */
abstract class TabbedActivity : AppCompatActivity() {

    companion object {
        const val defaultTab = 0
    }

    /**
     * The title of the toolbar.
     */
    abstract val toolbarTitle: String

    abstract val pagerAdapter: PagerAdapter

    lateinit var binding: ActivityTabbedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the content draw behind the system bars, which the paged fragments then offset with
        // insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityTabbedBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.toolbar.title = toolbarTitle

        binding.viewPager.also { viewPager ->
            viewPager.adapter = pagerAdapter

            // Builds the tabs from the adapter's page titles and keeps the selected tab and the
            // visible page in step.
            binding.tabLayout.setupWithViewPager(viewPager)
        }
    }
}
