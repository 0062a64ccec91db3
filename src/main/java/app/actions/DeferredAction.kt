/*
 * Wraps one deferred piece of work as a zero-argument function: three untyped slots plus an
 * integer kind, which invoke uses to cast the slots and then do one job. Depending on kind, it
 * builds a GraphQL mutation object, shows a confirmation dialog or menu option, updates a
 * media-list filter, unregisters a receiver, or merges records into an Apollo cache. The caller
 * must fill the slots in the order each branch casts them; a wrong type only fails with
 * ClassCastException when invoke runs, not at construction. Kinds 0–2 and the fallback return what
 * they build or call, and the others return Unit.
 */
package app.actions

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.State
import app.comment.actions.DynamicColorApplier
import app.handlers.ActionDispatcher
import app.listeditor.ActionDialogClickListener
import app.listeditor.DialogButtonListener
import app.listeners2.PostActionRunnable
import coil.Coil
import coil.request.ImageRequest
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.Record
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import moe.galraria.aluminium.R
import moe.galraria.aluminium.SaveContentOptionsMutation
import moe.galraria.aluminium.SavePostReplyMutation
import moe.galraria.aluminium.UpdateAnimeListOrderMutation
import moe.galraria.aluminium.UpdateMangaListOrderMutation
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.core.presentation.interaction.CommonInteraction
import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.databinding.DialogAccountLogOutBinding
import moe.galraria.aluminium.features.settings.local.AccountActionCallback
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity
import moe.galraria.aluminium.type.MediaListOptionsInput
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.UserStaffNameLanguage
import moe.galraria.aluminium.type.UserTitleLanguage
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.features.medialist.domain.MediaListFilters
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment

/**
 * Every field is a val, so the same instance always takes the same branch; invoking it twice
 * repeats any side effect, such as showing a dialog again.
 */
class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {
    /**
     * Any kind outside 0..9, including negatives, falls through to the cache-merge branch rather
     * than being rejected.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Null ids become Optional.Absent through presentIfNotNull, so they are left out
                // of the mutation, while text is always wrapped in Present, so a null text is sent
                // as an explicit null.
                val replyId = first as Int?
                val activityId = second as Int?
                val text = third as String?
                SavePostReplyMutation(Optional.presentIfNotNull(replyId), Optional.presentIfNotNull(activityId), Optional.Present(text))
            }
            1 -> {
                // All three settings go through presentIfNotNull, so passing null for any one
                // leaves only that field absent from the mutation.
                val adult = first as Boolean?
                val titles = second as UserTitleLanguage?
                val staff = third as UserStaffNameLanguage?
                SaveContentOptionsMutation(Optional.presentIfNotNull(adult), Optional.presentIfNotNull(titles), Optional.presentIfNotNull(staff))
            }
            2 -> {
                // These list casts are unchecked, so element types are not verified at this point;
                // both lists are wrapped in Present, so a null list is sent as an explicit null.
                @Suppress("UNCHECKED_CAST")
                val customLists = first as List<String>?
                @Suppress("UNCHECKED_CAST")
                val sectionOrder = second as List<String>?
                val mediaType = third as MediaType?
                val options = MediaListOptionsInput(sectionOrder = Optional.Present(sectionOrder), customLists = Optional.Present(customLists))
                // One options object is used to build both the anime and the manga mutation;
                // selectByMediaType receives both along with mediaType, and its result becomes
                // invoke's return value.
                AniListApiExt.selectByMediaType(mediaType, UpdateAnimeListOrderMutation(options), UpdateMangaListOrderMutation(options))
            }
            3 -> {
                val context = first as Context
                val post = second as Post
                val action = third as PostActionRunnable
                val postType = post.type
                // The post action is not run in this branch; it is only wrapped and handed to
                // showDeleteConfirmation.
                val postAction = ActionDispatcher(8, action)
                // The message is chosen by enum position rather than by name: ordinals 0 and 5
                // share the post text, 1, 2 and 4 share the list-update text, and 3 uses the
                // message text. For example, ordinal 4 shows the list-update string, and any
                // ordinal above 5 throws.
                val text = when (postType.ordinal) {
                    0 -> context.getString(R.string.dialog_delete_post)
                    1, 2 -> context.getString(R.string.dialog_delete_list_update)
                    3 -> context.getString(R.string.dialog_delete_message)
                    4 -> context.getString(R.string.dialog_delete_list_update)
                    5 -> context.getString(R.string.dialog_delete_post)
                    else -> throw NoWhenBranchMatchedException()
                }
                CommonInteraction.showDeleteConfirmation(context, text, postAction)
                Unit
            }
            4 -> {
                val comment = first as ContextDialog
                @Suppress("UNCHECKED_CAST")
                val optionColor = second as Ref.ObjectRef<Any?>
                val onPrimary = third as MutableStateFlow<*>
                // WillNotDismiss keeps the dialog open when this option is picked; the shared Ref
                // holder itself, not its current element, is passed to the colour wrapper.
                comment.addOption("View raw", R.drawable.ic_format_code_24, ActionAttr.WillNotDismiss, DynamicColorApplier(optionColor, 0), ActionDispatcher(10, onPrimary))
                Unit
            }
            5 -> {
                val receiverRegistered = first as Ref.BooleanRef
                val dialog = second as Dialog
                val receiver = third as BroadcastReceiver
                // The flag prevents a second unregister, which Context.unregisterReceiver rejects
                // with IllegalArgumentException; clearing it afterwards turns repeated invocations
                // into no-ops.
                if (receiverRegistered.element) {
                    dialog.context.unregisterReceiver(receiver)
                    receiverRegistered.element = false
                }
                Unit
            }
            6 -> {
                val fragment = first as FilterMediaListSheet4Fragment
                val currentValue = second as OriginCountry?
                val filters = third as MediaListFilters
                // Choosing the value that is already active clears the filter by passing null, and
                // any other value replaces it. For example, if filters.country already equals
                // currentValue, filterByCountry(null) is called.
                fragment.viewModel.filterByCountry(if (filters.country == currentValue) null else currentValue)
                Unit
            }
            7 -> {
                val fragment = first as FilterMediaListSheet4Fragment
                val currentValue = second as MediaStatus?
                val filters = third as MediaListFilters
                // Uses the same toggle rule as the country branch, applied to status.
                fragment.viewModel.filterByStatus(if (filters.status == currentValue) null else currentValue)
                Unit
            }
            8 -> {
                val fragment = first as FilterMediaListSheet4Fragment
                val currentValue = second as MediaFormat?
                val filters = third as MediaListFilters
                // Uses the same toggle rule again, applied to format.
                fragment.viewModel.filterByFormat(if (filters.format == currentValue) null else currentValue)
                Unit
            }
            9 -> {
                val accountsState = first as State<*>
                val activity = second as SettingsAccountsActivity
                val safeAccount = third as Account
                // The accounts list is read from the State when invoke runs. With more than one
                // entry, a per-account dialog showing the avatar and username is built; with one
                // or none, the app-wide log-out dialog is shown. A value that is not a List fails
                // this cast.
                if ((accountsState.value as List<*>).size > 1) {
                    val onLogoutAccount = AccountActionCallback(activity, safeAccount, 0)
                    val binding = DialogAccountLogOutBinding.inflate(activity.layoutInflater)
                    val avatarImage = binding.avatarImage
                    val avatar = safeAccount.avatar
                    // The avatar is loaded asynchronously by Coil's shared loader straight into
                    // the image view, so the dialog can appear before the image does.
                    val loader = Coil.imageLoader(avatarImage.context)
                    val context = avatarImage.context
                    val builder = ImageRequest.Builder(context)
                    builder.data(avatar)
                    loader.enqueue(builder.target(avatarImage).build())
                    binding.titleText.text = activity.getString(R.string.AccountMgmt_LogOutUserDialog_Title, safeAccount.username)
                    val builderMaterialIcon = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_Aluminium_MaterialAlertDialog_Centered_Inverse)
                    // Both branches use the same cancel listener; only the positive listener
                    // differs, with kind 1 here and kind 2 below, each wrapping its own
                    // AccountActionCallback.
                    builderMaterialIcon.setNegativeButton(R.string.Generic_label_CancelAction, DialogButtonListener(5))
                    builderMaterialIcon.setPositiveButton(R.string.Generic_label_LogOutAction, ActionDialogClickListener(1, onLogoutAccount))
                    val rootLayout = binding.root
                    builderMaterialIcon.setView(rootLayout)
                    builderMaterialIcon.show()
                } else {
                    val onLogoutApp = AccountActionCallback(activity, safeAccount, 1)
                    val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_Aluminium_MaterialAlertDialog_Centered_Inverse)
                    builder.setIcon(R.drawable.ic_logout_24)
                    builder.setTitle(R.string.AccountMgmt_LogOutAppDialog_Title)
                    builder.setMessage(R.string.AccountMgmt_LogOutAppDialog_Message)
                    builder.setNegativeButton(R.string.Generic_label_CancelAction, DialogButtonListener(5))
                    builder.setPositiveButton(R.string.Generic_label_LogOutAction, ActionDialogClickListener(2, onLogoutApp))
                    builder.show()
                }
                Unit
            }
            else -> {
                // Every kind not listed above ends here; the slots must hold the store, the
                // records and the headers in that order, and accessCache's return value becomes
                // invoke's result.
                val store = first as ApolloStore
                @Suppress("UNCHECKED_CAST")
                val records = second as Collection<Record>
                val cacheHeaders = third as CacheHeaders
                // The store's cache is handed out through accessCache; the records are merged into it.
                store.accessCache { it.merge(records, cacheHeaders) }
            }
        }
    }
}
