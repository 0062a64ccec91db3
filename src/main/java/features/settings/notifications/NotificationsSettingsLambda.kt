package features.settings.notifications

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.StringResources_androidKt
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.compose.RemoteSwitchPreference
import moe.galraria.aluminium.features.settings.remote.notifications.SettingsNotificationsActivity
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.SinglePreferenceGroup

/**
 * Composable pieces of the notification settings screen; [index] selects which one is drawn.
 */
class NotificationsSettingsLambda(
    val activity: SettingsNotificationsActivity,
    val index: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : Function2<Any?, Any?, Any?> {

    // Always builds the screen's root restart lambda, whatever index is passed.
    constructor(activity: SettingsNotificationsActivity, @Suppress("UNUSED_PARAMETER") i: Int) : this(activity, 21, 0)

    /**
     * p1 must be a Composer and p2 an Int change mask; any other type throws ClassCastException.
     * Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Indices 0 to 9 and the else branch each draw one switch. Indices 11 to 28, except 21,
        // each draw a single text label. Index 10 builds the whole screen, and 21 hands off to the
        // activity's renderContent.
        when (this.index) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skip rule shared by every branch except 21. When the low two bits of the change
                // mask are 2 and the composer allows skipping, the group keeps its previous
                // output. For example changed = 6 gives 6 and 3 = 2, so it may skip, while changed
                // = 3 or 0 always redraws.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each switch takes its label from another instance of this class: 0 uses 25,
                    // 1 uses 18, 2 uses 20, 3 uses 14, 4 uses 11, 5 uses 16, 6 uses 19, 7 uses 23,
                    // 8 uses 27, 9 uses 28, and the else branch uses 24. Changing a label index
                    // here changes the text shown beside that switch. The view model is fetched
                    // from the activity each time this branch draws, so the switch binds to
                    // whatever getViewModel returns at that moment.
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, 378171053, NotificationsSettingsLambda(activity, 25, 0)),
                        null,
                        null,
                        activity.getViewModel().autoRepliedPosts,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The new-follower switch is labelled by index 18; it is the first row of the
                    // Social section.
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, 14218663, NotificationsSettingsLambda(activity, 18, 0)),
                        null,
                        null,
                        activity.getViewModel().newFollower,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, -1365566650, NotificationsSettingsLambda(activity, 20, 0)),
                        null,
                        null,
                        activity.getViewModel().newMessage,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, 1549615333, NotificationsSettingsLambda(activity, 14, 0)),
                        null,
                        null,
                        activity.getViewModel().postMention,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, 169830020, NotificationsSettingsLambda(activity, 11, 0)),
                        null,
                        null,
                        activity.getViewModel().postLike,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, -1209955293, NotificationsSettingsLambda(activity, 16, 0)),
                        null,
                        null,
                        activity.getViewModel().postReplyLike,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The forum-comment-reply switch is labelled by index 19; it is the first row
                    // of the Forum section.
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, 74889744, NotificationsSettingsLambda(activity, 19, 0)),
                        null,
                        null,
                        activity.getViewModel().forumCommentReply,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, 1246098415, NotificationsSettingsLambda(activity, 23, 0)),
                        null,
                        null,
                        activity.getViewModel().forumCommentMention,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, -1877660210, NotificationsSettingsLambda(activity, 27, 0)),
                        null,
                        null,
                        activity.getViewModel().forumCommentLike,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, -706451539, NotificationsSettingsLambda(activity, 28, 0)),
                        null,
                        null,
                        activity.getViewModel().newReplySubscribedThread,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }

            // Screen body. Groups are emitted in the order written below, and within each group
            // the array order is the row order on screen.
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The lone top group holds index 29, which has no branch of its own and is
                    // drawn by the else branch as the airing-anime switch.
                    SinglePreferenceGroup(
                        null,
                        null,
                        ComposableLambdaKt.b(composer, 39536837, NotificationsSettingsLambda(activity, 29, 0)),
                        composer,
                        384,
                        3
                    )
                    // Social section: switches 1 to 5, that is new follower, new message, post
                    // mention, post like and post reply like, in that order.
                    PreferenceGroup(
                        StringResources_androidKt.a(R.string.Preferences_Notifications_section_Social, composer),
                        null,
                        arrayOf(
                            ComposableLambdaKt.b(composer, -924346774, NotificationsSettingsLambda(activity, 1, 0)),
                            ComposableLambdaKt.b(composer, 1990835209, NotificationsSettingsLambda(activity, 2, 0)),
                            ComposableLambdaKt.b(composer, 611049896, NotificationsSettingsLambda(activity, 3, 0)),
                            ComposableLambdaKt.b(composer, -768735417, NotificationsSettingsLambda(activity, 4, 0)),
                            ComposableLambdaKt.b(composer, 2146446566, NotificationsSettingsLambda(activity, 5, 0))
                        ),
                        composer,
                        48
                    )
                    // Forum section: switches 6 to 9 for forum comment reply, comment mention,
                    // comment like and new reply in a subscribed thread. These are followed by row
                    // 0 of NotificationsSettingsContentLambda.
                    PreferenceGroup(
                        StringResources_androidKt.a(R.string.Preferences_Notifications_section_Forum, composer),
                        null,
                        arrayOf(
                            ComposableLambdaKt.b(composer, 56636947, NotificationsSettingsLambda(activity, 6, 0)),
                            ComposableLambdaKt.b(composer, 1227845618, NotificationsSettingsLambda(activity, 7, 0)),
                            ComposableLambdaKt.b(composer, -1895913007, NotificationsSettingsLambda(activity, 8, 0)),
                            ComposableLambdaKt.b(composer, -724704336, NotificationsSettingsLambda(activity, 9, 0)),
                            ComposableLambdaKt.b(composer, 446504335, NotificationsSettingsContentLambda(activity, 0))
                        ),
                        composer,
                        48
                    )
                    // The Data section is built entirely from NotificationsSettingsContentLambda
                    // rows 1 to 4; no switch from this class appears in it.
                    PreferenceGroup(
                        StringResources_androidKt.a(R.string.Preferences_Notifications_section_Data, composer),
                        null,
                        arrayOf(
                            ComposableLambdaKt.b(composer, -377326734, NotificationsSettingsContentLambda(activity, 1)),
                            ComposableLambdaKt.b(composer, 793881937, NotificationsSettingsContentLambda(activity, 2)),
                            ComposableLambdaKt.b(composer, 1965090608, NotificationsSettingsContentLambda(activity, 3)),
                            ComposableLambdaKt.b(composer, -1158668017, NotificationsSettingsContentLambda(activity, 4))
                        ),
                        composer,
                        48
                    )
                    // The Subscriptions section pairs NotificationsSettingsContentLambda row 5
                    // with switch 0, the auto-replied-posts toggle, so switch 0 appears last on
                    // screen despite its low index.
                    PreferenceGroup(
                        StringResources_androidKt.a(R.string.Preferences_Notifications_section_Subscriptions, composer),
                        null,
                        arrayOf(
                            ComposableLambdaKt.b(composer, -811290415, NotificationsSettingsContentLambda(activity, 5)),
                            ComposableLambdaKt.b(composer, 359918256, NotificationsSettingsLambda(activity, 0, 0))
                        ),
                        composer,
                        48
                    )
                }
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label branches look the text up through the activity's getString on every
                    // draw that is not skipped, rather than caching it.
                    val string: String = activity.getString(R.string.Preferences_Notifications_PostLike)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_DataChange)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_AutoOwnPosts)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_PostMention)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_DataRelated)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_PostReplyLike)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_ForumThreadLike)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_NewFollower)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_ForumCommentReply)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_NewMessage)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            // This branch never skips. It always calls renderContent, even when the change mask
            // would let the other branches keep their previous output. p2 is still cast, so a
            // non-Int argument throws ClassCastException before anything is drawn.
            21 -> {
                val composer = p1 as Composer
                p2 as Int
                activity.renderContent(RecomposeScopeImplKt.a(1), composer)
                return Unit
            }

            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_DataDeletion)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_ForumCommentMention)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_AiringAnime)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_AutoRepliedPosts)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_DataMerge)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_ForumCommentLike)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string: String = activity.getString(R.string.Preferences_Notifications_NewReplySubscribedThread)
                    TextKt.b(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            else -> {
                // Every index outside 0 through 28 lands here, including the 29 that the screen
                // body passes for its lone top group. That 29 therefore draws the airing-anime
                // switch labelled by index 24, and adding a branch for 29 above would change what
                // the top group shows.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RemoteSwitchPreference(
                        null,
                        ComposableLambdaKt.b(composer, 129013608, NotificationsSettingsLambda(activity, 24, 0)),
                        null,
                        null,
                        activity.getViewModel().airingAnime,
                        composer,
                        48,
                        29
                    )
                }
                return Unit
            }
        }
    }
}
