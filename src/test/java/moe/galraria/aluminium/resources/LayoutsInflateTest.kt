/*
 * Inflates every layout XML in the module's src/main/res/layout folder, matched by file name to a
 * static int field of R.layout, using a context that carries the app theme. The file list comes
 * from disk because R.layout also holds library layouts. Missing fields and inflation errors all
 * go into one list, so a single run reports every broken layout before the final assertion fails.
 */
package moe.galraria.aluminium.resources

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.io.File
import java.lang.reflect.Modifier
import moe.galraria.aluminium.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/**
 * Inflates every layout of the app (the files in src/main/res/layout, looked up as R.layout fields)
 * with the app's theme and reports every layout that throws, all at once.
 *
 * The app's R.layout also holds the layouts of the libraries, so the fields are narrowed to the
 * app's own layout files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LayoutsInflateTest {

    @Test
    fun everyLayoutInflatesWithTheAppTheme() {
        // Wrapping the application in the app theme lets theme attribute references inside the
        // layouts resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Aluminium)
        val inflater = LayoutInflater.from(context)

        val ownLayouts = appLayoutNames()
        val fields = R.layout::class.java.fields
            .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
            .associateBy { it.name }

        val failures = mutableListOf<String>()
        // A layout file with no R field of the same name is reported as a failure rather than
        // skipped.
        ownLayouts.filter { it !in fields }.forEach { failures += "$it: no R.layout field" }

        for (name in ownLayouts.filter { it in fields }) {
            // The field is static, so getInt is given no receiver.
            val id = fields.getValue(name).getInt(null)
            try {
                // A <merge> root can only be inflated into a parent it attaches to.
                inflater.inflate(id, FrameLayout(context), isMergeRoot(context, id))
            } catch (t: Throwable) {
                failures += "$name: ${describe(t)}"
            }
        }

        // The message starts with the count, for example "2 of 40 layouts failed to inflate:",
        // followed by one line per failure.
        assertTrue(
            "${failures.size} of ${ownLayouts.size} layouts failed to inflate:\n" + failures.joinToString("\n"),
            failures.isEmpty(),
        )
    }

    private fun appLayoutNames(): List<String> {
        // Falls back to the working directory when basedir is unset. Either one must be the module
        // root for the relative path below to resolve.
        val base = System.getProperty("basedir") ?: System.getProperty("user.dir")
        val dir = File(base, "src/main/res/layout")
        // list returns null for a missing directory, and orEmpty turns that into an empty list, so
        // the assertion reports the path instead of throwing.
        val names = dir.list { _, file -> file.endsWith(".xml") }
            ?.map { it.removeSuffix(".xml") }
            ?.sorted()
            .orEmpty()
        assertTrue("no layouts found in ${dir.absolutePath}", names.isNotEmpty())
        return names
    }

    /**
     * Steps the compiled layout XML to its first start tag and reports whether that root element
     * is merge. A document with no element gives false. The parser is closed in finally, even when
     * reading throws.
     */
    private fun isMergeRoot(context: ContextThemeWrapper, id: Int): Boolean {
        val parser = context.resources.getLayout(id)
        try {
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.eventType == XmlPullParser.END_DOCUMENT) return false
            }
            return parser.name == "merge"
        } finally {
            parser.close()
        }
    }

    /** The exception and its causes, each as its class and message. */
    private fun describe(t: Throwable): String =
        generateSequence(t) { it.cause?.takeIf { cause -> cause !== it } }
            .joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message?.lineSequence()?.first()}" }
}
