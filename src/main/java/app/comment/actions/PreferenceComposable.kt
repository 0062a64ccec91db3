/*
 * Backs four kinds of row or menu body with one class whose four untyped fields are read
 * differently for each kind. Kind 0 fills a post reply's context menu. The other kinds run as
 * composable content and receive a Composer and change flags in place of the menu's dialog and
 * default-options callback. The composable kinds build their slot lambdas with composableLambda,
 * pack them into PreferenceSlots and hand them to callPreferenceItem, which runs PreferenceItem
 * with the same composer. Each kind casts its fields and arguments, so constructing with the wrong
 * types or kind fails only when invoked.
 */
package app.comment.actions

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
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
     * The fields are stored in a different order than the parameters: first is googleKeyName,
     * second sdkName, third context and fourth name. Kind 1 therefore reads googleKeyName as the
     * row title, sdkName as country and name as url.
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
            // Default options are added first, so the reply entries follow them.
            defaultOptions()

            if (reply.likeCount > 0) {
                dialog.addUntintedOption("See likes", R.drawable.ic_favorite_24, PostReplyAction(reply, context, 0))
            }

            val user = reply.user

            // Only the reply's author gets the divider, edit and delete entries; a missing user or
            // a signed-out viewer stops after the likes entry.
            if (user == null || currentUserId == null || user.id != currentUserId) {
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
            val `$composer` = receiver as Composer
            // When the low two bits of $changed equal 2 and the composer is skipping, nothing this
            // body reads has changed, so the whole group is skipped. The same test guards kind 2
            // and the final kind.
            if (`$changed` and 3 == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                // Group keys are constants and must stay identical between compositions, because
                // the composer matches groups and remembered slots by them.
                `$composer`.startReplaceGroup(-962162290)
                val content = composableLambda(`$composer`, 816543942, true, TextComposable(url, 5))
                `$composer`.startReplaceGroup(-1633490746)
                val it = `$composer`.changed(context) or `$composer`.changed(country)
                // The click action is remembered in the composer slot and rebuilt only when
                // context or country changes, so recompositions pass the same lambda to the row.
                var result = `$composer`.rememberedValue()
                if (it || result === Composer.Empty) {
                    result = ContextUrlAction(0, context, country)
                    `$composer`.updateRememberedValue(result)
                }
                `$composer`.endReplaceGroup()
                callPreferenceItem(PreferenceSlots(content, name, null, null, null, result as () -> Unit), `$composer`)
                `$composer`.endReplaceGroup()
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
            if (`$changed` and 3 == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                // The summary is the user id, a middle dot and expiry text; Long.MAX_VALUE marks
                // an account that never expires.
                val summary = buildString {
                    val userId = account.userId
                    val expiresAt = account.expiresAt

                    append(userId.toString())
                    append(" · ")

                    if (expiresAt == Long.MAX_VALUE) {
                        append("Never expires!")
                    } else {
                        // expiresAt counts seconds and is scaled to milliseconds for Date, so
                        // 1,500 becomes 1,500,000 ms before conversion to a local date in the
                        // device zone.
                        val localDate = Date(expiresAt * 1000).toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()

                        append("Expires on ")
                        append(localDate.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
                    }
                }

                val leadingContent = composableLambda(`$composer`, 1659678941, true, AccountAvatarContent(account, 0))
                val switch = composableLambda(`$composer`, 1630157657, true, AccountAvatarContent(account, 1))
                val title = composableLambda(`$composer`, 1622777336, true, ComposableContentLambda(profile, this_, account, 4))
                // PreferenceSlots is positional. Here the avatar goes to the label slot, the
                // summary to title, the switch to leading and the title lambda to trailing, with
                // the first field's lambda as the row's click action.
                callPreferenceItem(PreferenceSlots(leadingContent, summary, switch, title, PreferenceDefaults.defaultPaddingValues(), onLongClick), `$composer`)
            }
            return
        }

        val onClickLabel = first as Function3<*, *, *, *>
        val label = third as Function1<*, *>
        val onLongClick = fourth as Function1<*, *>
        val `$composer` = receiver as Composer
        val `$changed` = argument as Int
        if (`$changed` and 3 == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Both slot lambdas receive second unchanged, which this kind never casts; the row
            // gets default padding and no click action.
            val leadingContent = composableLambda(`$composer`, -593170497, true, DispatchingLambda(onClickLabel, 23, second))
            val content = composableLambda(`$composer`, -37073404, true, ComposableContentLambda(label, second, onLongClick, 7))
            callPreferenceItem(PreferenceSlots(leadingContent, null, null, content, PreferenceDefaults.defaultPaddingValues(), null), `$composer`)
        }
    }
}

/**
 * The arguments of one PreferenceItem call; the composable slots are the lambdas that the bodies
 * above build with composableLambda.
 */
private class PreferenceSlots(
    val label: Any,
    val title: String?,
    val leading: Any?,
    val trailing: Any?,
    val padding: PaddingValues?,
    val onClick: (() -> Unit)?,
)

/**
 * Bridge for the plain bodies above, which can't call the @Composable PreferenceItem themselves:
 * invoked with their composer, this lambda makes the call.
 */
@Suppress("UNCHECKED_CAST")
private val preferenceItem: @Composable (PreferenceSlots) -> Unit = { slots ->
    PreferenceItem(
        slots.label as @Composable () -> Unit,
        Modifier,
        true,
        slots.title,
        slots.leading as (@Composable () -> Unit)?,
        slots.trailing as (@Composable () -> Unit)?,
        PreferenceDefaults.defaultPreferenceColors(),
        slots.padding ?: PreferenceDefaults.defaultPaddingValues(),
        slots.onClick,
    )
}

/**
 * The cast assumes preferenceItem is a ComposableLambda. Its invoke takes the slots, the composer
 * and a $changed of 0, which gives no change information to skip on.
 */
@Suppress("UNCHECKED_CAST")
private fun callPreferenceItem(slots: PreferenceSlots, composer: Composer) =
    (preferenceItem as androidx.compose.runtime.internal.ComposableLambda).invoke(slots, composer, 0)
