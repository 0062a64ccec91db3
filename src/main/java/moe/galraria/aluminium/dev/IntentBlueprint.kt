/*
 * Holds a target activity class and serializable extras so an Intent can be rebuilt on demand.
 * Each launch method first calls buildIntent. It then passes the Intent to an
 * ActivityResultLauncher or to startActivity on a Context, and the fragment path gets its Context
 * from requireContext.
 */
package moe.galraria.aluminium.dev

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.Serializable

class IntentBlueprint<T : AppCompatActivity>(
    val activityClass: Class<*>,
    val extras: Map<String, Serializable?>?
) {

    /**
     * associate keeps the last value for a repeated key, and passing no pairs gives an empty map
     * rather than null.
     */
    constructor(activityClass: Class<*>, vararg extras: Pair<String, Serializable?>) :
        this(activityClass, extras.associate { it })

    fun buildIntent(context: Context): Intent {
        val intent: Intent = Intent(context, activityClass)
        // A null extras map adds no extras.
        extras?.forEach { (key, value) -> intent.putExtra(key, value as Serializable?) }
        return intent
    }

    fun launch(x: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent: Intent = buildIntent(x)
        launcher.launch(intent)
    }

    fun start(context: Context) {
        val intent: Intent = buildIntent(context)
        context.startActivity(intent)
    }

    fun startFromFragment(f: Fragment) {
        val intent = buildIntent(f.requireContext())
        f.requireContext().startActivity(intent)
    }

    fun startFromContext(c: Context) {
        val intent = buildIntent(c)
        c.startActivity(intent)
    }

    companion object {
        const val MARKER: Int = 0
    }
}
