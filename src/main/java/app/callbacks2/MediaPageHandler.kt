/*
 * Routes one media-page callback by kind: kind 0 shows a plain snackbar, kind 1 offers a retry
 * snackbar for a failed state, kind 2 fills the header text and favourite button from loaded
 * media, and any other kind applies a colour scheme and cover bitmap. The input is cast to the
 * type each kind expects, so a wrong input type throws ClassCastException before any view changes.
 * Every branch returns Unit, so callers get no data back. The retry action loops back into
 * MediaPageSupplier kind 3, which asks the view model to query the media again.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.util.Log
import coil.load
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.core.data.api.media.MediaPageView
import moe.galraria.aluminium.dev.animateColors
import moe.galraria.aluminium.dev.convenience.setLightSystemBars
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.featuresexp.mediadetails.MediaAppBarListener
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColors
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.ui.common.readableErrorMapper
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class MediaPageHandler(
  val activity: MediaPage2Activity,
  val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? {
    return when (kind) {
      0 -> {
        input as String
        with(activity) {
          binding.root.showSnackbar(input)
        }
        Unit
      }
      1 -> {
        input as SimpleUiState
        with(activity) {
          // A state without an error shows nothing.
          input.error?.let { error ->
            showTryAgainSnackbarOnView(binding.root, readableErrorMapper(activity, error)) { MediaPageSupplier(activity, 3)() }
          }
        }
        Unit
      }
      2 -> {
        input as MediaPageView?
        with(activity) {
          // A null page view leaves the header as it was.
          input?.let {
            with(it.media) {

              title.run {
                binding.header.optionalSubtitle.text = userPreferred
              }
              binding.header.toolbarTitle.text = title.userPreferred

              binding.header.contentInfo.also { info ->

                val mediaType = this.type

                val status = this.status
                val duration = this.duration

                // Pieces are added in a fixed order (year, format, whatever the collectors add,
                // duration, status) and joined once at the end, so moving a step reorders the
                // visible text.
                val statusList = ArrayList<String>()

                val year = seasonYear

                // The season year comes first when present.
                year?.let {
                  statusList.add(it.toString())
                }

                // manga without a season year fall back to the start year
                if (mediaType == MediaType.MANGA && year == null) {
                  startDate?.year?.let {
                    statusList.add(it.toString())
                  }
                }

                format?.let {
                  statusList.add(MediaFormatExt.localizedName(it, resources))
                }

                // Both collectors get this same statusList, so their additions land between the
                // format and the duration.
                AniListApiExt.invokeByMediaType(
                  mediaType,
                  MediaDetailsCountsCollector(this, statusList, 0),
                  MediaDetailsCountsCollector(this, statusList, 1),
                )

                duration?.also {
                  // Duration is in minutes, e.g. 135 gives hours 2 and minute 15, shown as the two
                  // plural strings joined by a space.
                  val hours = duration / 60
                  val minute = duration % 60

                  if (hours > 0) {
                    StringBuilder().run {
                      append(resources.getQuantityString(R.plurals.Generic_unit_Hour, hours, hours))
                      // A whole number of hours, e.g. 120, drops the minute part.
                      if (minute != 0) {
                        append(" ")
                        append(resources.getQuantityString(R.plurals.Generic_unit_Minute, minute, minute))
                      }
                      statusList.add(toString())
                    }
                  }
                  else {
                    // Under an hour, including 0, the duration is shown as minutes alone, e.g. 45
                    // gives one 45-minute string.
                    statusList.add(
                      resources.getQuantityString(R.plurals.Generic_unit_Minute, duration, duration),
                    )
                  }
                }

                if (status != null) {
                  Log.d("sldgjsd", "formatting media status: $status")
                  // Only these statuses get a label, plus RELEASING for manga; any other status
                  // adds nothing.
                  if (status in listOf(
                      MediaStatus.NOT_YET_RELEASED,
                      MediaStatus.CANCELLED,
                      MediaStatus.HIATUS,
                    ) || (
                      mediaType == MediaType.MANGA && status == MediaStatus.RELEASING
                      )
                  ) {
                    statusList += with(MediaStatusExt) { status.getStatusName(resources) }
                  }
                }

                info.text = statusList.joinToString(" · ")
              }

              // Missing raw media counts as not a favourite.
              activity.buttonFavorite.isChecked = it.raw.media?.isFavourite ?: false
            }
          }
        }
        Unit
      }
      else -> {
        input as Pair<*, *>
        with(activity) {
          // The pair must hold MediaColors first and a Bitmap second, or the casts throw.
          val colors = input.first as MediaColors
          val bitmap = input.second as Bitmap
          activity.textTitle.setTextColor(colors.textColor)
          binding.header.contentInfo.setTextColor(colors.smallTextColor)
          // The gradient fades in over 50 ms instead of switching at once.
          binding.header.appBarBackground.load(colors.gradientDrawable) {
            crossfade(50)
          }
          binding.header.mediaCover.load(bitmap)

          val appBarListener = appBarListenerLazy.value as MediaAppBarListener
          val listenerActivity = appBarListener.activity
          // The tint animation and system bar change run only while the app bar is not at its max
          // offset.
          if (appBarListener.currentOffset < appBarListener.maxOffset) {
            // The toolbar tint animates from the theme surface colour to the provided colour, and
            // a null colour skips the animation.
            appBarListener.textColorProvider()?.let { color ->
              val startColor = listenerActivity.resolveColor(TonalColor.surface)
              val animator = animateColors(
                Pair(startColor, color),
                appBarListener.animationDuration,
                TintAnimatorUpdater(appBarListener, 0),
              )
              animator.interpolator = appBarListener.interpolator
              animator.start()
            }
            // Light system bars are set only when the provider returns true, so null counts as
            // dark.
            listenerActivity.setLightSystemBars(appBarListener.isDarkProvider() == true)
          }
        }
        Unit
      }
    }
  }
}
