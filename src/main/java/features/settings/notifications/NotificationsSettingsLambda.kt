/*
 * Draws the notification settings screen with Jetpack Compose, routing every piece of it through
 * one Function2 whose behaviour is picked by an integer index. Index 21 is the root and calls the
 * activity's renderContent. Index 10 lays out the airing row and four titled groups. Indices 0 to
 * 9 and the fallback branch each draw one RemoteSwitchPreference bound to a view-model field, and
 * most other indices draw one text label. Parent branches wrap child instances with
 * composableLambda and pass them down, so a switch's label is another instance of this class
 * reading strings and preferences from the same activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package features.settings.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.composableLambda
import moe.galraria.aluminium.R
import settings.compose.ComposeBridge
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
     * Called by Compose as a composable body: p1 must be the active Composer and p2 the caller's
     * change-flag Int, otherwise the casts throw ClassCastException. Every branch returns Unit,
     * and all of them except 21 first try to skip.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The index decides the branch: 0–9 and the fallback are switch rows, 10 is the grouped
        // layout, 21 is the root, and the other listed values draw a label string. Any index not
        // listed, including 29 and negative values, lands in the else branch.
        when (this.index) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of the change flags equal 2 only when the caller reports
                // nothing new for this lambda. If the composer also allows skipping,
                // skipToGroupEnd keeps what was drawn last time instead of running the body again.
                // Either condition failing, for example a value of 1 or a composer that is not
                // skipping, redraws the row.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // composableLambda remembers a lambda under this integer key at this call
                    // position, so the same object is returned on later recompositions. Each call
                    // site in this class uses its own key, and a new call needs a key distinct
                    // from the rest. Index 25 is the label branch that shows the AutoRepliedPosts
                    // string.
                    val label = composableLambda(composer, 378171053, true, NotificationsSettingsLambda(activity, 25, 0))
                    // The lambda below runs through ComposeBridge with the current composer and
                    // the flag value 48, passed exactly as written. The label and the preference
                    // object are captured from this invocation.
                    ComposeBridge.compose(composer, 48) {
                        // The label is cast back to a composable function type because
                        // composableLambda hands back a lambda object. The switch state comes from
                        // the activity's view model, so every row in this class reads the same
                        // view-model instance.
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.subscribeToPostsIReplyTo)
                    }
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same pattern as index 0. Label index 18 shows NewFollower, and the switch is
                    // bound to newFollower.
                    val label = composableLambda(composer, 14218663, true, NotificationsSettingsLambda(activity, 18, 0))
                    ComposeBridge.compose(composer, 48) {
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.newFollower)
                    }
                }
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label index 20 draws the NewMessage string for the newMessage switch.
                    val label = composableLambda(composer, -1365566650, true, NotificationsSettingsLambda(activity, 20, 0))
                    ComposeBridge.compose(composer, 48) {
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.newMessage)
                    }
                }
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label index 14 draws PostMention for the newPostMention switch.
                    val label = composableLambda(composer, 1549615333, true, NotificationsSettingsLambda(activity, 14, 0))
                    ComposeBridge.compose(composer, 48) {
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.newPostMention)
                    }
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label index 11 draws PostLike for the newPostLike switch.
                    val label = composableLambda(composer, 169830020, true, NotificationsSettingsLambda(activity, 11, 0))
                    ComposeBridge.compose(composer, 48) {
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.newPostLike)
                    }
                }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label index 16 draws PostReplyLike for the newPostReplyLike switch.
                    val label = composableLambda(composer, -1209955293, true, NotificationsSettingsLambda(activity, 16, 0))
                    ComposeBridge.compose(composer, 48) {
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.newPostReplyLike)
                    }
                }
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label index 19 draws ForumCommentReply for repliesToMyForumComment. This is
                    // the first row of the Forum group built in index 10.
                    val label = composableLambda(composer, 74889744, true, NotificationsSettingsLambda(activity, 19, 0))
                    ComposeBridge.compose(composer, 48) {
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.repliesToMyForumComment)
                    }
                }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label index 23 draws ForumCommentMention for the mentionOfMeInComment
                    // switch.
                    val label = composableLambda(composer, 1246098415, true, NotificationsSettingsLambda(activity, 23, 0))
                    ComposeBridge.compose(composer, 48) {
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.mentionOfMeInComment)
                    }
                }
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label index 27 draws ForumCommentLike for the likesOfMyForumComment switch.
                    val label = composableLambda(composer, -1877660210, true, NotificationsSettingsLambda(activity, 27, 0))
                    ComposeBridge.compose(composer, 48) {
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.likesOfMyForumComment)
                    }
                }
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label index 28 draws NewReplySubscribedThread for the
                    // newReplyToSubscribedThread switch.
                    val label = composableLambda(composer, -706451539, true, NotificationsSettingsLambda(activity, 28, 0))
                    ComposeBridge.compose(composer, 48) {
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.newReplyToSubscribedThread)
                    }
                }
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 29 has no branch of its own, so this lambda falls to the else branch
                    // and becomes the airing switch row. It sits alone in a SinglePreferenceGroup
                    // ahead of the titled groups.
                    val airing = composableLambda(composer, 39536837, true, NotificationsSettingsLambda(activity, 29, 0))
                    // Both leading arguments of SinglePreferenceGroup are null, so this group gets
                    // no header value, unlike the four groups below.
                    ComposeBridge.compose(composer, 384) { SinglePreferenceGroup(null, null, airing as @Composable () -> Unit) }
                    // Group headers are read through ComposeBridge.stringResource with the
                    // composer, while the label branches further down call activity.getString.
                    val header1 = ComposeBridge.stringResource(R.string.Preferences_Notifications_section_Social, composer)
                    // The Social group holds rows 1 to 5 in the order they appear here: follower,
                    // message, post mention, post like, reply like. The spread at the
                    // PreferenceGroup call keeps that order.
                    val rows1 = arrayOf(
                        composableLambda(composer, -924346774, true, NotificationsSettingsLambda(activity, 1, 0)) as @Composable () -> Unit,
                        composableLambda(composer, 1990835209, true, NotificationsSettingsLambda(activity, 2, 0)) as @Composable () -> Unit,
                        composableLambda(composer, 611049896, true, NotificationsSettingsLambda(activity, 3, 0)) as @Composable () -> Unit,
                        composableLambda(composer, -768735417, true, NotificationsSettingsLambda(activity, 4, 0)) as @Composable () -> Unit,
                        composableLambda(composer, 2146446566, true, NotificationsSettingsLambda(activity, 5, 0)) as @Composable () -> Unit,
                    )
                    // Composables must run in the same order on every composition for positional
                    // memoization to match each composableLambda key to its slot. Moving a group
                    // or a row changes both what the screen shows and which slots are reused.
                    ComposeBridge.compose(composer, 48) { PreferenceGroup(header1, null, *rows1) }
                    val header2 = ComposeBridge.stringResource(R.string.Preferences_Notifications_section_Forum, composer)
                    // The Forum group mixes four rows from this class (indices 6 to 9) with one
                    // from SettingsNotificationsContentLambda, which is why its array ends with a
                    // different lambda type.
                    val rows2 = arrayOf(
                        composableLambda(composer, 56636947, true, NotificationsSettingsLambda(activity, 6, 0)) as @Composable () -> Unit,
                        composableLambda(composer, 1227845618, true, NotificationsSettingsLambda(activity, 7, 0)) as @Composable () -> Unit,
                        composableLambda(composer, -1895913007, true, NotificationsSettingsLambda(activity, 8, 0)) as @Composable () -> Unit,
                        composableLambda(composer, -724704336, true, NotificationsSettingsLambda(activity, 9, 0)) as @Composable () -> Unit,
                        composableLambda(composer, 446504335, true, SettingsNotificationsContentLambda(activity, 0)) as @Composable () -> Unit,
                    )
                    ComposeBridge.compose(composer, 48) { PreferenceGroup(header2, null, *rows2) }
                    val header3 = ComposeBridge.stringResource(R.string.Preferences_Notifications_section_Data, composer)
                    // Every row of the Data group comes from SettingsNotificationsContentLambda,
                    // indices 1 to 4. This class supplies only the header and the grouping.
                    val rows3 = arrayOf(
                        composableLambda(composer, -377326734, true, SettingsNotificationsContentLambda(activity, 1)) as @Composable () -> Unit,
                        composableLambda(composer, 793881937, true, SettingsNotificationsContentLambda(activity, 2)) as @Composable () -> Unit,
                        composableLambda(composer, 1965090608, true, SettingsNotificationsContentLambda(activity, 3)) as @Composable () -> Unit,
                        composableLambda(composer, -1158668017, true, SettingsNotificationsContentLambda(activity, 4)) as @Composable () -> Unit,
                    )
                    ComposeBridge.compose(composer, 48) { PreferenceGroup(header3, null, *rows3) }
                    val header4 = ComposeBridge.stringResource(R.string.Preferences_Notifications_section_Subscriptions, composer)
                    // The Subscriptions group pairs SettingsNotificationsContentLambda index 5
                    // with this class's index 0. That row is the switch for
                    // subscribeToPostsIReplyTo.
                    val rows4 = arrayOf(
                        composableLambda(composer, -811290415, true, SettingsNotificationsContentLambda(activity, 5)) as @Composable () -> Unit,
                        composableLambda(composer, 359918256, true, NotificationsSettingsLambda(activity, 0, 0)) as @Composable () -> Unit,
                    )
                    // This is the last group, so it is drawn at the bottom of the content built by
                    // index 10.
                    ComposeBridge.compose(composer, 48) { PreferenceGroup(header4, null, *rows4) }
                }
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label branches from here on share one shape: skip when allowed, else
                    // read a string from the activity's resources and draw it with
                    // ComposeBridge.Text and flags 0. This one gives the text for the newPostLike
                    // row built by index 4.
                    val string: String = activity.getString(R.string.Preferences_Notifications_PostLike)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Text branch showing the DataChange string.
                    val string: String = activity.getString(R.string.Preferences_Notifications_DataChange)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Text branch showing the AutoOwnPosts string.
                    val string: String = activity.getString(R.string.Preferences_Notifications_AutoOwnPosts)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the newPostMention switch built by index 3.
                    val string: String = activity.getString(R.string.Preferences_Notifications_PostMention)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Text branch showing the DataRelated string.
                    val string: String = activity.getString(R.string.Preferences_Notifications_DataRelated)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the newPostReplyLike switch built by index 5.
                    val string: String = activity.getString(R.string.Preferences_Notifications_PostReplyLike)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Text branch showing the ForumThreadLike string.
                    val string: String = activity.getString(R.string.Preferences_Notifications_ForumThreadLike)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the newFollower switch built by index 1.
                    val string: String = activity.getString(R.string.Preferences_Notifications_NewFollower)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the repliesToMyForumComment switch built by index 6.
                    val string: String = activity.getString(R.string.Preferences_Notifications_ForumCommentReply)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the newMessage switch built by index 2.
                    val string: String = activity.getString(R.string.Preferences_Notifications_NewMessage)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            21 -> {
                val composer = p1 as Composer
                // The cast still checks that p2 is an Int, but its value is discarded. This root
                // branch never tests for skipping.
                p2 as Int
                // The secondary constructor always creates this branch. It renders the whole
                // screen through the activity's renderContent, passing the flags that
                // updateChangedFlags derives from 1 rather than the incoming ones.
                ComposeBridge.compose(composer, updateChangedFlags(1)) { activity.renderContent() }
                return Unit
            }

            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Text branch showing the DataDeletion string.
                    val string: String = activity.getString(R.string.Preferences_Notifications_DataDeletion)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the mentionOfMeInComment switch built by index 7.
                    val string: String = activity.getString(R.string.Preferences_Notifications_ForumCommentMention)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the airing switch drawn by the else branch.
                    val string: String = activity.getString(R.string.Preferences_Notifications_AiringAnime)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the subscribeToPostsIReplyTo switch built by index 0.
                    val string: String = activity.getString(R.string.Preferences_Notifications_AutoRepliedPosts)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Text branch showing the DataMerge string.
                    val string: String = activity.getString(R.string.Preferences_Notifications_DataMerge)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the likesOfMyForumComment switch built by index 8.
                    val string: String = activity.getString(R.string.Preferences_Notifications_ForumCommentLike)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label for the newReplyToSubscribedThread switch built by index 9, the last
                    // numbered branch.
                    val string: String = activity.getString(R.string.Preferences_Notifications_NewReplySubscribedThread)
                    ComposeBridge.Text(string, composer, 0)
                }
                return Unit
            }

            else -> {
                // Fallback for any index without a branch. Index 10 reaches it by creating an
                // instance with index 29, so renumbering the branches must keep 29 unassigned or
                // the airing row will draw something else.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Label index 24 shows the AiringAnime string, so this switch is captioned by
                    // the branch above.
                    val label = composableLambda(composer, 129013608, true, NotificationsSettingsLambda(activity, 24, 0))
                    ComposeBridge.compose(composer, 48) {
                        // Bound to the view model's airing preference. This is the only switch
                        // placed in a SinglePreferenceGroup rather than a titled PreferenceGroup.
                        RemoteSwitchPreference(label = label as @Composable () -> Unit, preferenceObject = activity.viewModel.airing)
                    }
                }
                return Unit
            }
        }
    }
}
