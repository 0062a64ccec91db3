/*
 * Handles clicks for several unrelated views, taking three untyped arguments whose meaning and
 * cast types are chosen by mode. Mode 0 runs a menu action and then closes its dialog unless told
 * not to, mode 1 reads two progress fields, and mode 2 opens a user's profile. Mode 3 toggles a
 * spoiler card, and the remaining modes forward a search result click. Arguments of the wrong type
 * throw ClassCastException.
 */
package app.sheet

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.presentation.ContextDialog
import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.databinding.DialogAddProgressBinding
import moe.galraria.aluminium.databinding.MoleculeTableRowTextSpoilerBinding
import moe.galraria.aluminium.dev.convenience.Flags
import moe.galraria.aluminium.dev.convenience.containsFlag
import moe.galraria.aluminium.features.quicksearch.SearchMediaAdapter
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.v1.core.data.accounts.Account
import app.home.lambdas.EntryActionHandler

class MultiActionClickListener(val first:Any, val second:Any,val third:Any,val mode:Int):View.OnClickListener{
override fun onClick(view: View?) {
    when(mode){
        0-> {
            val function = first as () -> Unit
            val flags = second as Flags<ActionAttr>
            val dialog = third as ContextDialog
            // The action runs while the dialog is still showing; only afterwards is WillNotDismiss
            // checked.
            function.invoke()
            if (!flags.containsFlag(ActionAttr.WillNotDismiss)) {
                dialog.dismiss()
            }
        }
        1-> {
            val dialog = first as AlertDialog
            val callback = second as EntryActionHandler
            val binding = third as DialogAddProgressBinding
            // The dialog closes before the fields are parsed. Empty or non-numeric fields count as
            // 0, so "12" and "" reach the handler as (12, 0).
            dialog.dismiss()
            val progress = binding.progress.fieldCount.text?.toString()?.toIntOrNull() ?: 0
            val secondaryProgress = binding.progressVolumes.fieldCount.text?.toString()?.toIntOrNull() ?: 0
            callback.invoke(progress, secondaryProgress)
        }
        2-> {
            val fragment = first as Fragment
            val account = second as Account
            val ref = third as Ref.ObjectRef<*>
            // The profile intent is built for the account's user id, then the function held in ref
            // runs. It is read at click time, so it may be assigned after this listener is made.
            fragment.startActivity(UserActivity.forUser(account.userId).buildIntent(fragment.requireContext()))
            (ref.element as () -> Unit).invoke()
        }
        3-> {
            val binding = first as MoleculeTableRowTextSpoilerBinding
            val list = second as ColorStateList
            val list1 = third as ColorStateList
            val card: MaterialCardView = binding.card
            val hint: View = binding.hint
            val cover: View = binding.cover
            // The checkable flag serves as the toggle state. While the card is checkable, a click
            // applies the second colour list and fades cover and hint in over 200 ms; otherwise it
            // applies the third list and fades both out.
            if (card.isCheckable()) {
                card.setCardBackgroundColor(list)
                cover.animate().alpha(1.0f).setDuration(200L).start()
                hint.animate().alpha(1.0f).setDuration(200L).start()
            } else {
                card.setCardBackgroundColor(list1)
                cover.animate().alpha(0.0f).setDuration(200L).start()
                hint.animate().alpha(0.0f).setDuration(200L).start()
            }
            // isCheckable() is read again here, after the colour change, to set the checkable flag.
            card.setCheckable(!card.isCheckable())
        }
        else-> {
            val adapter = first as SearchMediaAdapter
            val entry = second as MediaOptionalEntryView
            val holder = third as SearchMediaAdapter.SearchMediaHolder
            // onClick is optional. When it is unset, the click does nothing.
            adapter.onClick?.invoke(entry, holder)
        }
}
}
}
