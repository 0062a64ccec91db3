/*
 * Renders the notification test settings screen and also serves two regex replacement lambdas: one
 * class whose integer index picks the body that invoke runs. Index 6 is the screen root. It builds
 * four headed groups whose rows are further NotifTestContent instances sharing the same callback,
 * so that single callback flows from the root into every row. Every index from 0 to 13 except 6
 * wraps a PreferenceItem whose click runs a NotifTestAction built from a different action number
 * and that callback. Index 14 and every other index take a MatchResult and a String instead of a
 * Composer and an Int.
 */
package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import settings.compose.ComposeBridge
import moe.galraria.aluminium.features.settings.local.ComposableSingletons
import moe.galraria.aluminium.v1.features.settings.core.ui.HeaderPreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem

// Bodies of the notification test screen's preference rows (0..13) and of two
// regex replacement callbacks (14 and the rest), selected by index.
class NotifTestContent(@JvmField val index: Int, @JvmField val callback: (Any?) -> Any?) : Function2<Any?, Any?, Any?> {

    /**
     * What p1 and p2 hold depends on index. The root and the rows cast them to Composer and Int,
     * and the replacement cases cast them to MatchResult and String, so a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val callback = callback
        return when (index) {
            0 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    // remember, keyed on callback, keeps one NotifTestAction across recompositions
                    // and builds a new one only when the callback instance changes, so a
                    // recomposition does not allocate a fresh action. Row 0 runs action 10. Across
                    // rows 0 to 13, excluding 6, the action numbers 0 through 12 each appear
                    // exactly once.
                    val cb10 = remember(callback) { NotifTestAction(10, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent5 as @Composable () -> Unit, onClick = { cb10.invoke() })
                }
            }

            1 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb11 = remember(callback) { NotifTestAction(11, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent6 as @Composable () -> Unit, onClick = { cb11.invoke() })
                }
            }

            2 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb7 = remember(callback) { NotifTestAction(7, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent7 as @Composable () -> Unit, onClick = { cb7.invoke() })
                }
            }

            3 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb4 = remember(callback) { NotifTestAction(4, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent8 as @Composable () -> Unit, onClick = { cb4.invoke() })
                }
            }

            4 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb0 = remember(callback) { NotifTestAction(0, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent9 as @Composable () -> Unit, onClick = { cb0.invoke() })
                }
            }

            5 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb3 = remember(callback) { NotifTestAction(3, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent10 as @Composable () -> Unit, onClick = { cb3.invoke() })
                }
            }

            6 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    // Media holds nine rows (7, 11 to 13, and 0 to 4), Posts and Forum hold one
                    // each, and Personal holds two, thirteen in all. Together they cover every row
                    // index except 6. Each row is a fresh NotifTestContent cast to composable
                    // content, so Compose invokes it with a Composer and an Int, and it lands in
                    // one of the row branches.
                    HeaderPreferenceGroup(
                        header = "Media",
                        NotifTestContent(7, callback) as @Composable () -> Unit,
                        NotifTestContent(11, callback) as @Composable () -> Unit,
                        NotifTestContent(12, callback) as @Composable () -> Unit,
                        NotifTestContent(13, callback) as @Composable () -> Unit,
                        NotifTestContent(0, callback) as @Composable () -> Unit,
                        NotifTestContent(1, callback) as @Composable () -> Unit,
                        NotifTestContent(2, callback) as @Composable () -> Unit,
                        NotifTestContent(3, callback) as @Composable () -> Unit,
                        NotifTestContent(4, callback) as @Composable () -> Unit
                    )
                    // Posts holds only row 5, whose click runs action 3.
                    HeaderPreferenceGroup(
                        header = "Posts",
                        NotifTestContent(5, callback) as @Composable () -> Unit
                    )
                    // Forum holds only row 8, whose click runs action 8.
                    HeaderPreferenceGroup(
                        header = "Forum",
                        NotifTestContent(8, callback) as @Composable () -> Unit
                    )
                    // Personal holds rows 9 and 10, which run actions 5 and 2.
                    HeaderPreferenceGroup(
                        header = "Personal",
                        NotifTestContent(9, callback) as @Composable () -> Unit,
                        NotifTestContent(10, callback) as @Composable () -> Unit
                    )
                }
            }

            7 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb1 = remember(callback) { NotifTestAction(1, callback) }
                    // Row 7 is listed first in the Media group and runs action 1.
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent1 as @Composable () -> Unit, onClick = { cb1.invoke() })
                }
            }

            8 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb8 = remember(callback) { NotifTestAction(8, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent11 as @Composable () -> Unit, onClick = { cb8.invoke() })
                }
            }

            9 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb5 = remember(callback) { NotifTestAction(5, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent12 as @Composable () -> Unit, onClick = { cb5.invoke() })
                }
            }

            10 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb2 = remember(callback) { NotifTestAction(2, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent13 as @Composable () -> Unit, onClick = { cb2.invoke() })
                }
            }

            11 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb12 = remember(callback) { NotifTestAction(12, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent2 as @Composable () -> Unit, onClick = { cb12.invoke() })
                }
            }

            12 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb9 = remember(callback) { NotifTestAction(9, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent3 as @Composable () -> Unit, onClick = { cb9.invoke() })
                }
            }

            13 -> {
                ComposeBridge.compose(p1 as Composer, p2 as Int) {
                    val cb6 = remember(callback) { NotifTestAction(6, callback) }
                    PreferenceItem(title = ComposableSingletons.SettingsNotifTestActivityKt.notifTestContent4 as @Composable () -> Unit, onClick = { cb6.invoke() })
                }
            }

            14 -> {
                // Replaces the whole match with the callback's result for its first group
                val match = p1 as MatchResult
                val text = p2 as String
                // groupValues[1] needs the regex to have at least one capturing group, or it
                // throws IndexOutOfBoundsException. String.replace swaps every occurrence of the
                // matched text, not only this match's span. For example, with text "{a} and {a}",
                // match "{a}", group "a" and a callback returning "x", the result is "x and x".
                text.replace(match.groupValues[0], callback(match.groupValues[1]) as String)
            }

            else -> {
                // Replaces the whole match with the callback's result for its last group
                val match = p1 as MatchResult
                val text = p2 as String
                // With no capturing groups, last() returns groupValues[0], the whole match. With
                // groups, it returns the last group, which is an empty string if that group took
                // no part in the match.
                val group = match.groupValues.last()
                // The callback's result must be a String or the cast throws. As in case 14, every
                // occurrence of match.value in text is replaced.
                text.replace(match.value, callback(group) as String)
            }
        }
    }
}
