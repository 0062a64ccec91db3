package app.compose3

import androidx.compose.runtime.remember
import moe.galraria.aluminium.features.settings.local.`ComposableSingletons$SettingsNotifTestActivityKt`
import moe.galraria.aluminium.v1.features.settings.core.ui.HeaderPreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem

// Bodies of the notification test screen's preference rows (0..13) and of two
// regex replacement callbacks (14 and the rest), selected by index.
class NotifTestContent(@JvmField val index: Int, @JvmField val callback: (Any?) -> Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val callback = callback
        // Indexes 0 to 13 are rows and 14 is a replacement callback. Any other index falls to the
        // last-group replacement.
        return when (index) {
            0 -> {
                // Keying remember on callback keeps one NotifTestAction across recompositions and
                // rebuilds it only when callback changes.
                val cb10 = remember(callback) { NotifTestAction(10, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent5, onClick = cb10)
            }

            1 -> {
                val cb11 = remember(callback) { NotifTestAction(11, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent6, onClick = cb11)
            }

            2 -> {
                val cb7 = remember(callback) { NotifTestAction(7, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent7, onClick = cb7)
            }

            3 -> {
                val cb4 = remember(callback) { NotifTestAction(4, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent8, onClick = cb4)
            }

            4 -> {
                // Row index and action number differ (row 4 fires action 0). Each branch's own
                // pairing decides which action a row triggers.
                val cb0 = remember(callback) { NotifTestAction(0, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent9, onClick = cb0)
            }

            5 -> {
                val cb3 = remember(callback) { NotifTestAction(3, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent10, onClick = cb3)
            }

            6 -> {
                // On-screen order follows the argument order, not the index. Media lists rows 7,
                // 11, 12, 13, then 0 through 4. Every row shares this callback.
                HeaderPreferenceGroup(
                    header = "Media",
                    NotifTestContent(7, callback),
                    NotifTestContent(11, callback),
                    NotifTestContent(12, callback),
                    NotifTestContent(13, callback),
                    NotifTestContent(0, callback),
                    NotifTestContent(1, callback),
                    NotifTestContent(2, callback),
                    NotifTestContent(3, callback),
                    NotifTestContent(4, callback)
                )
                HeaderPreferenceGroup(
                    header = "Posts",
                    NotifTestContent(5, callback)
                )
                HeaderPreferenceGroup(
                    header = "Forum",
                    NotifTestContent(8, callback)
                )
                HeaderPreferenceGroup(
                    header = "Personal",
                    NotifTestContent(9, callback),
                    NotifTestContent(10, callback)
                )
            }

            7 -> {
                val cb1 = remember(callback) { NotifTestAction(1, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent1, onClick = cb1)
            }

            8 -> {
                val cb8 = remember(callback) { NotifTestAction(8, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent11, onClick = cb8)
            }

            9 -> {
                val cb5 = remember(callback) { NotifTestAction(5, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent12, onClick = cb5)
            }

            10 -> {
                val cb2 = remember(callback) { NotifTestAction(2, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent13, onClick = cb2)
            }

            11 -> {
                val cb12 = remember(callback) { NotifTestAction(12, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent2, onClick = cb12)
            }

            12 -> {
                val cb9 = remember(callback) { NotifTestAction(9, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent3, onClick = cb9)
            }

            13 -> {
                val cb6 = remember(callback) { NotifTestAction(6, callback) }
                PreferenceItem(title = `ComposableSingletons$SettingsNotifTestActivityKt`.notifTestContent4, onClick = cb6)
            }

            14 -> {
                // Replaces the whole match with the callback's result for its first group
                val match = p1 as MatchResult
                val text = p2 as String
                // String.replace swaps every occurrence of the matched text in text, not only the
                // one at the match's position. The pattern needs at least one capture group here,
                // and the callback must return a String or the cast throws.
                text.replace(match.groupValues[0], callback(match.groupValues[1]) as String)
            }

            else -> {
                // Replaces the whole match with the callback's result for its last group
                val match = p1 as MatchResult
                val text = p2 as String
                // With no capture groups, groupValues holds only the whole match, so last() passes
                // the full match to the callback.
                val group = match.groupValues.last()
                // match.value equals groupValues[0]. As in index 14, every occurrence of it in
                // text is replaced.
                text.replace(match.value, callback(group) as String)
            }
        }
    }
}
