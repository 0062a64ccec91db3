/*
 * Fills a media detail screen from a loaded page result. It sets the title, builds a dot-separated
 * line of metrics, shows or hides the cover color controls, and then starts color extraction for
 * the cover. It runs as a function value that takes a nullable MediaPageView, so a null result, or
 * one without media, leaves the views untouched. Metrics always come in this order: year, format,
 * episode or chapter and volume counts, duration, then status. Missing cover data stops the method
 * before any colors are made.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.colors

import android.graphics.Color
import app.handlers.ClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt.invokeByMediaType
import moe.galraria.aluminium.api.ext.MediaFormatExt.localizedName
import moe.galraria.aluminium.api.ext.MediaStatusExt.getStatusName
import moe.galraria.aluminium.core.data.api.media.MediaPageView
import moe.galraria.aluminium.dev.setHidden
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

class MediaPageBinder(private val activity: MediaColorTestActivity) :
    (MediaPageView?) -> Unit {

    override fun invoke(data: MediaPageView?) {
        val media = data?.raw?.media ?: return

        val binding = activity.binding

        // The !! makes a missing title object throw here, after the early return for absent media.
        binding.collapsingToolbar.title = media.title!!.userPreferred
        binding.titleText.text = media.title!!.userPreferred

        run {
            // Do Metrics

            val mediaType = media.type
            val isManga = media.type == MediaType.MANGA

            val metrics =
                arrayListOf<String>()

            media.seasonYear?.let {
                metrics.add(it.toString())
            }

            // Only manga fall back to the start date's year, and only when no season year was
            // added, so a year never appears twice.
            if (isManga && media.seasonYear == null) {
                media.startDate?.year
                    ?.let {
                        metrics.add(it.toString())
                    }
            }

            media.format?.let {
                metrics.add(localizedName(it, activity.resources))
            }

            // Anime add an episode count and manga add chapter and volume counts, each skipped
            // when null. Each quantity string picks its plural form from the same number it shows.
            invokeByMediaType(
                mediaType,
                anime = {
                    // Do Anime Metrics
                    val episodes = media.episodes
                    if (episodes != null) {
                        metrics.add(
                            activity.resources.getQuantityString(
                                R.plurals.Generic_unit_Episode,
                                episodes,
                                episodes
                            )
                        )
                    }
                },
                manga = {
                    // Do Manga Metrics
                    val chapters = media.chapters
                    if (chapters != null) {
                        metrics.add(
                            activity.resources.getQuantityString(
                                R.plurals.Generic_unit_Chapter,
                                chapters,
                                chapters
                            )
                        )
                    }

                    val volumes = media.volumes
                    if (volumes != null) {
                        metrics.add(
                            activity.resources.getQuantityString(
                                R.plurals.Generic_unit_Volume,
                                volumes,
                                volumes
                            )
                        )
                    }
                })

            media.duration?.let {
                // Duration is split into whole hours and leftover minutes. For example, 135 gives
                // 2 hours plus 15 minutes, 120 gives only the hour part, and 45 takes the else
                // branch as 45 minutes.
                val hours = it / 60
                val mins = it % 60
                if (hours > 0) {
                    val str = buildString {
                        append(
                            activity.resources.getQuantityString(
                                R.plurals.Generic_unit_Hour,
                                hours,
                                hours
                            )
                        )
                        if (mins != 0) {
                            append(" ")
                            append(
                                activity.resources.getQuantityString(
                                    R.plurals.Generic_unit_Minute,
                                    mins,
                                    mins
                                )
                            )
                        }
                    }
                    metrics.add(str)
                } else {
                    metrics.add(
                        activity.resources.getQuantityString(
                            R.plurals.Generic_unit_Minute,
                            it,
                            it
                        )
                    )
                }
            }

            media.status?.let {
                // Finished and any other status stay out of the line, and releasing appears only
                // for manga.
                if (listOf(
                        MediaStatus.NOT_YET_RELEASED,
                        MediaStatus.CANCELLED,
                        MediaStatus.HIATUS, // always show these three status types
                    ).contains(it) || (isManga && it == MediaStatus.RELEASING) // or if media is manga and status is releasing
                ) metrics.add(
                    it.getStatusName(activity.resources)
                )
            }

            // The metrics are joined with a middle dot between spaces, so an empty list leaves the
            // text empty.
            binding.metricsText.text = metrics.joinToString(" \u00b7 ")
        }

        val coverImage = media.coverImage ?: return

        // Without an extra-large cover URL the method returns here, so it touches neither the
        // color controls nor makeColors.
        val coverImageUrl = coverImage.extraLarge ?: return
        val coverImageColorHex = coverImage.color
        if (coverImageColorHex == null) {
            binding.coverColorLayout.root.setHidden(true)
            binding.coverColorButton.setHidden(true)
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the hex must be in a form it accepts.
            binding.coverColorCard.setCardBackgroundColor(Color.parseColor(coverImageColorHex))
            binding.coverColorButton.setOnClickListener(
                ClickHandler(
                    activity,
                    9,
                    coverImageColorHex
                )
            )
        }

        // A fresh scope on the IO dispatcher runs makeColors off the main thread, and this method
        // returns before the colors are ready.
        CoroutineScope(Dispatchers.IO).launch {
            activity.makeColors(coverImageUrl)
        }
    }
}
