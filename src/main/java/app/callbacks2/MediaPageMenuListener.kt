/*
 * Handles two page events: a fragment result whose message is shown as a snackbar, and toolbar
 * menu clicks for sharing the media or opening the colour test screen. Unknown menu items return
 * false so other handlers may take them.
 */
package app.callbacks2

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity
import moe.galraria.aluminium.ui.dialog.share.ShareContent
import moe.galraria.aluminium.ui.dialog.share.ShareSheet

class MediaPageMenuListener(
  val activity: MediaPage2Activity,
) : FragmentResultListener,
  Toolbar.OnMenuItemClickListener {

  override fun onFragmentResult(requestKey: String, result: Bundle) {
    activity.run {
      // A result without a "Message" string throws IllegalStateException instead of being ignored.
      val message = result.getString("Message")
        ?: throw IllegalStateException("Improper fragment result message")
      binding.root.showSnackbar(message)
    }
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    return with(activity) {
      when (item.itemId) {
        R.id.action_share -> {
          // Without a loaded page view no sheet opens, yet the click still counts as handled.
          viewModel.pageView?.also {

            with(it.media) {
              ShareSheet(
                activity,
                ShareContent.Media(
                  id = id,
                  type = type,
                  image = coverImage,
                  title = title.userPreferred,
                  status = status,
                  format = format,
                  releaseYear = seasonYear ?: startDate?.year,
                )
              ).show()
            }
          }

          true
        }
        R.id.colors -> {
          // Passes the media id as the "MediaID" extra.
          MediaColorTestActivity.start(this, Pair("MediaID", viewModel.mediaId))
          true
        }
        else -> {
          false
        }
      }
    }
  }

}
