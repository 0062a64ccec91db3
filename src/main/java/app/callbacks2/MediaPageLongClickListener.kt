/*
 * Handles long presses on the media page: kind 0 copies the title, and any other kind opens a
 * popup of list-status options for the cached entry. The options come from MediaListStatusExt,
 * based on the entry's current status and the media's status. Each option gets a
 * StatusPickerClickListener that shares one reference holder for the popup window. The press is
 * consumed only when something was done: the title copy always, and the popup only when a cached
 * entry exists and has allowed statuses.
 */
package app.callbacks2

import android.transition.TransitionInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import convenience.resources.Token
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.StatusPickerClickListener
import moe.galraria.aluminium.utils.res.TypographyAttrs
import moe.galraria.aluminium.utils.res.resolveAttributeResourceId
import moe.galraria.aluminium.utils.res.typographyOf
import moe.galraria.convenience.drawableOf

class MediaPageLongClickListener(
  val activity: MediaPage2Activity,
  val kind: Int
) : View.OnLongClickListener {

  override fun onLongClick(v: View): Boolean {
    return when (kind) {
      0 -> {
        with(MediaPage2Activity) { activity.copyTitle() }
        true
      }
      else -> {
        activity.run {
          val ewww = 4

          // No cached entry state means no popup, and false returns the press to the view.
          viewModel.cachedEntryState.value?.let { entryView ->

            val media = entryView.media
            val entryStatus = entryView.entry?.status

            val allowedStatuses = with(MediaListStatusExt) {
              entryStatus.getAllowedStatuses(media.status)
            }

            // An empty list shows nothing and returns false.
            if (allowedStatuses.isNotEmpty()) {

              // The holder exists before the window, so every option's listener can be handed it
              // while the content is still being built; the window is stored into it only after
              // the layout is finished.
              val popup = Ref.ObjectRef<PopupWindow?>()

              popup.element = PopupWindow(LinearLayout(activity).apply {

                // Adds 4 dp of padding above and below the option list.
                setPadding(
                  0,
                  Helper.dpToPx(ewww).toInt(),
                  0,
                  Helper.dpToPx(ewww).toInt()
                )

                orientation = LinearLayout.VERTICAL

                for (status in allowedStatuses) {

                  val option = (layoutInflater.inflate(R.layout.item_dialog_context_option,
                    null,
                    false) ?: throw NullPointerException("rootView")) as TextView

                  option.text = with(MediaListStatusExt) {
                    // The label depends on the media type and on whether an entry already exists.
                    status.getListActionLabel(
                      media.type,
                      entryStatus != null,
                      activity.resources
                    )
                  }

                  Token.typographyOf()
                  option.setTextAppearance(context.resolveAttributeResourceId(TypographyAttrs.bodyText))

                  // The status icon sits at the end of the text.
                  option.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    with(MediaListStatusExt) { status.getStatusIconSmall() },
                    0
                  )

                  option.setOnClickListener(
                    StatusPickerClickListener(
                      activity,
                      status,
                      popup
                    )
                  )

                  // Clearing the tint shows the icon in its own colours.
                  TextViewCompat.setCompoundDrawableTintList(option, null)

                  addChildView(option)
                }

                background = activity.drawableOf(R.drawable.popup_background)

              }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

              // The holder is set by now, so the non-null assertions hold.
              popup.element!!.enterTransition =
                TransitionInflater.from(activity).inflateTransition(R.transition.fade_in_popup)
              popup.element!!.exitTransition =
                TransitionInflater.from(activity).inflateTransition(R.transition.fade_out_popup)

              // The popup is anchored below the pressed view, and the final true in the
              // constructor makes it focusable.
              popup.element!!.showAsDropDown(v)

              true
            }
            else {
              false
            }

          } ?: false
        }
      }
    }
  }

}
