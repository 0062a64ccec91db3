package app.comment.actions

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.actions.ClickAction
import app.compose2.DispatchingLambda
import app.compose3.AccountAvatarContent
import app.handlers.ActionDispatcher
import app.licenses.ContextUrlAction
import filter.chips.ComposableContentLambda
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.post.PostReply
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import settings.compose.TextComposable
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date

class PreferenceComposable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    // 0 for the post reply context menu, 1 for a preference row with a click action, 2 for an account row, otherwise a blocks settings row
    private val kind: Int
) : (@ParameterName(name = "receiver") Any?, @ParameterName(name = "\$composer") Any?) -> Unit {
    /**
     * The arguments are placed in the slots that kind 1 reads. googleKeyName becomes the row
     * title, sdkName goes to ContextUrlAction, and name becomes the text of the row content.
     */
    constructor(
        googleKeyName: String,
        context: Context,
        sdkName: String,
        name: String
    ) : this(googleKeyName, sdkName, context, name, 1)

    override
    @Suppress("UNCHECKED_CAST")
    fun invoke(receiver: Any?, argument: Any?) {
        if (kind == 0) {
            val reply = first as PostReply
            val currentUserId = second as Int?
            val context = third as Context
            val deleteAction = fourth as ClickAction
            val dialog = receiver as ContextDialog
            val defaultOptions = argument as () -> Unit
            // Default options come first so the reply-specific entries follow them.
            defaultOptions()

            // "See likes" is offered only when the reply has at least one like.
            if (reply.likeCount > 0) {
                dialog.addUntintedOption("See likes", R.drawable.ic_favorite_24, PostReplyAction(reply, context, 0))
            }

            val user = reply.user

            // Edit and delete need a known author and a known current user id that match.
            // Otherwise the menu ends after the likes entry.
            if (user == null || currentUserId == null || user.userId != currentUserId) {
                return
            }

            dialog.addDivider()

            dialog.addStringOption(R.string.Generic_label_EditAction, R.drawable.ic_edit_24, PostReplyAction(reply, context, 1))

            dialog.addStringOption(R.string.Generic_label_DeleteAction, R.drawable.ic_delete_24, ActionDispatcher(9, deleteAction), ActionAttr.Destructive)
            return
        }

        if (kind == 1) {
            val name = first as String
            val context = third as Context
            val country = second as String
            val url = fourth as String
            val `$changed` = argument as Int
            val `$composer` = receiver as ComposerImpl
            // Low bits of $changed equal to 2 mean no input changed. If the composer is also
            // skipping, the whole group is skipped instead of emitted again.
            if (`$changed` and 3 == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                `$composer`.V(-962162290)
                val content = ComposableLambdaKt.b(`$composer`, 816543942, TextComposable(url, 5))
                `$composer`.V(-1633490746)
                // The cached click action is rebuilt only when either check is true or nothing is
                // cached yet (Composer.Empty). Otherwise recompositions reuse the stored instance.
                val it = `$composer`.i(context) or `$composer`.g(country)
                var result = `$composer`.J()
                if (it || result === Composer.Empty) {
                    result = ContextUrlAction(0, context, country)
                    `$composer`.h0(result)
                }
                `$composer`.t(false)
                PreferenceItem(content, null, false, name, null, null, null, null, result as () -> Unit, `$composer`, 6, 246)
                `$composer`.t(false)
            }
            return
        }

        if (kind == 2) {
            val onLongClick = first as () -> Unit
            val account = second as Account
            val profile = third as State<*>
            val this_ = fourth as SettingsAccountsActivity
            val `$composer` = receiver as Composer
            val `$changed` = argument as Int
            if (`$changed` and 3 == 2 && (`$composer` as ComposerImpl).skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                val summary = buildString {
                    val userId = account.userId
                    val expiresAt = account.expiresAt

                    append(userId.toString())
                    append(" · ")

                    // Long.MAX_VALUE marks an account that never expires. Any other value is
                    // treated as seconds since the epoch and multiplied by 1000 for Date, e.g.
                    // 1_700_000_000 becomes 1_700_000_000_000 ms.
                    if (expiresAt == Long.MAX_VALUE) {
                        append("Never expires!")
                    } else {
                        // The expiry is shown in the device's default time zone, using a medium
                        // localized date, so the summary reads like "42 · Expires on …".
                        val localDate = Date(expiresAt * 1000).toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()

                        append("Expires on ")
                        append(localDate.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
                    }
                }

                val leadingContent = ComposableLambdaKt.b(`$composer`, 1659678941, AccountAvatarContent(account, 0))
                val switch = ComposableLambdaKt.b(`$composer`, 1630157657, AccountAvatarContent(account, 1))
                val title = ComposableLambdaKt.b(`$composer`, 1622777336, ComposableContentLambda(profile, this_, account, 4))
                PreferenceItem(leadingContent, null, false, summary, switch, title, null, PreferenceDefaults.defaultPaddingValues(12, 1), onLongClick, `$composer`, 221190, 70)
            }
            return
        }

        // Any kind outside 0–2 ends up here. second is passed untyped to both child lambdas.
        val onClickLabel = first as Function3<*, *, *, *>
        val label = third as Function1<*, *>
        val onLongClick = fourth as Function1<*, *>
        val `$composer` = receiver as Composer
        val `$changed` = argument as Int
        if (`$changed` and 3 == 2 && (`$composer` as ComposerImpl).skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            val leadingContent = ComposableLambdaKt.b(`$composer`, -593170497, DispatchingLambda(onClickLabel, 23, second))
            val content = ComposableLambdaKt.b(`$composer`, -37073404, ComposableContentLambda(label, second, onLongClick, 7))
            PreferenceItem(leadingContent, null, false, null, null, content, null, PreferenceDefaults.defaultPaddingValues(4, 1), null, `$composer`, 196614, 350)
        }
    }
}
