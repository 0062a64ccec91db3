/*
 * Turns a raw schedule list of date headers and episodes into the list that is shown. Episodes are
 * filtered and their streaming links trimmed according to the setting, then grouped under the date
 * before them. Each non-empty group's date gets a cover image and colors taken from one chosen
 * episode. AiringNext and AiringNow markers are then inserted, and neighbouring episodes are
 * flagged by shared time. Date positions are cached on the view model while the loading flag is
 * raised.
 */
package moe.galraria.aluminium.features.schedule.view

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import androidx.palette.graphics.Palette
import com.google.android.material.color.utilities.Hct
import kotlin.math.max
import kotlin.random.Random
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.features.schedule.adapter.ScheduleItem
import moe.galraria.aluminium.features.schedule.data.LinkDisplay
import moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils.ColorTone
import moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils.ContrastPolicy
import moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils.pickTone
import moe.galraria.aluminium.featuresexp.userprofile.makeBitmap
import moe.galraria.aluminium.v1.util.currentTimeSeconds
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

class ParsedScheduleFunction(
  private val viewModel: ScheduleViewModel
) {
  @OptIn(ExperimentalTime::class)
  suspend operator fun invoke(
    rawFlow: List<ScheduleItem>,
    linkDisplay: LinkDisplay,
    activeSites: Set<Int>,
    airingOnlyMode: Boolean
  ): List<ScheduleItem> {
    viewModel.uiState.update { state ->
      state.copy(isListLoading = true)
    }

    val start = TimeSource.Monotonic.markNow()

    // Each Date opens a new group and episodes join the latest group, so a kept episode that comes
    // before any Date makes last() throw.
    val bleh = mutableListOf<Pair<ScheduleItem.Date?, MutableList<ScheduleItem.Episode>>>()
    for (it in rawFlow) {
      when (it) {
        is ScheduleItem.Date -> bleh.add(it to mutableListOf())
        is ScheduleItem.Episode -> {
          // An episode is kept when airingOnlyMode is on or its media is marked non-adult;
          // otherwise a missing flag drops it.
          if (airingOnlyMode || it.fragment.media?.mediaView?.isAdult == false) {
            bleh.last().second.add(
              when (linkDisplay) {
                LinkDisplay.ShowAll -> it
                LinkDisplay.HideAll -> it.copy(streamingOn = emptyList())
                LinkDisplay.ShowFavorite -> it.copy(streamingOn = it.streamingOn.filter { it.siteId in activeSites })
              }
            )
          }
        }
        else -> {}
      }
    }

    val chuz = mutableListOf<ScheduleItem>()

    // Groups emptied by filtering are dropped together with their date.
    bleh.filter { it.second.isNotEmpty() }.forEach {
      // Normal sections
      val ep = it.second.filter { it.fragment.episode < 52 }.maxByOrNull { it.fragment.media?.mediaView?.popularity ?: 0 } ?: it.second.first()
      val idx = Random.nextInt(it.second.size)

      val url = ep.fragment.media?.mediaView?.coverImage?.large
      val bmp = url?.let { makeBitmap(viewModel.application, it, false) }

      // The date's colors are replaced only when sectionColorsFor returns a result.
      sectionColorsFor(viewModel.application, bmp, ep)?.let { colors -> it.first?.colors = colors }
      it.first?.imageUrl = url

      // first is never null here, because groups are only created from Date items.
      chuz.add(it.first!!)
      chuz.addAll(it.second)
    }

    val news = chuz.toMutableList()

    val idx = news.indexOfFirst { it is ScheduleItem.Episode && it.fragment.airingAt > currentTimeSeconds() }

    if (idx >= 0) {
      news.add(idx, ScheduleItem.AiringNext)
    }

    val airingNowIdx = news.withIndex().indexOfFirst { (i, it) ->
      if (it !is ScheduleItem.Episode) return@indexOfFirst false
      // An episode airs now if it has started and its start plus duration in minutes, 24 when
      // unknown, is still ahead; e.g. airingAt 1000 with no duration ends at 2440. The search runs
      // on the list that already holds AiringNext.
      if (it.fragment.airingAt < currentTimeSeconds() && ((it.fragment.media?.duration ?: 24) * 60 + it.fragment.airingAt) > currentTimeSeconds()) {
        return@indexOfFirst true
      }
      return@indexOfFirst false
    }

    if (airingNowIdx >= 0) {
      news.add(airingNowIdx, ScheduleItem.AiringNow)
    }

    val dates = mutableListOf<Int>()
    var last: ScheduleItem? = null
    // Only adjacent episodes are compared, so markers and dates break the chain: the same local
    // time sets selected, and the same hour sets expanded.
    news.forEachIndexed { i, it ->
      if (last is ScheduleItem.Episode && it is ScheduleItem.Episode) {
        if (it.localTime == (last as ScheduleItem.Episode).localTime) {
          it.selected = true
        }
        if (it.localTime.hour == (last as ScheduleItem.Episode).localTime.hour) {
          it.expanded = true
        }
      }

      if (it is ScheduleItem.Date) {
        // Indices are recorded after the markers are inserted, so they match positions in the
        // returned list.
        dates.add(i)
      }
      last = it
    }

    viewModel.cachedSchedule = dates

    Log.e("svm", "Parsing took ${start.elapsedNow()} ms")
    viewModel.uiState.update { state ->
      state.copy(isListLoading = false)
    }

    return news
  }

  private fun sectionColorsFor(
    context: Application, capture: Bitmap?, episode: ScheduleItem.Episode
  ): SectionColors? {
    // Returns null when the cover color can't be parsed or no bitmap was loaded, even in dark
    // theme where the bitmap goes unused.
    val baseArgb = runCatching { Color.parseColor(episode.fragment.media?.coverImage?.color) }.getOrNull()
      ?: return null
    capture ?: return null

    return if (context.isDarkThemeActive()) {
      // Keeps the cover color's hue and chroma and only moves its tone.
      SectionColors(
        background = Hct.fromInt(baseArgb).also { it.tone = 20.0 }.toInt(),
        onBackground = Hct.fromInt(baseArgb).also { it.tone = 90.0 }.toInt()
      )
    } else {
      // Most populous swatch, or null when the palette finds none.
      val palette = Palette.Builder(capture).generate().run { swatches.maxByOrNull { it.population } }

      val extractedHCT = if (palette != null) Hct.fromInt(palette.rgb) else Hct.fromInt(baseArgb)

      val azureHCT = Hct.fromInt(baseArgb)

      // Tone comes from the base chroma, with ranges checked in order so 70 falls in the first.
      // E.g. chroma 60 gives 48, chroma 80 with extracted chroma 50 gives 56, and chroma 30 stays
      // 30.
      val adjustedTone = when (azureHCT.chroma) {
        in 50.0..70.0 -> max(azureHCT.chroma * 0.8, 20.0)
        in 70.0..100.0 -> when {  // Reduce brightness
          extractedHCT.chroma < 60.0 -> {
            max(azureHCT.chroma * 0.7, 20.0)
          }
          else -> azureHCT.chroma
        }
        else -> azureHCT.chroma
      }
      azureHCT.tone = adjustedTone
      val bg = azureHCT.toInt()

      // If pickTone reports Light under a threshold of 3, its color is used; any other result gets
      // a tone-10 version of the background.
      val accent = when (val tone = bg.pickTone(ContrastPolicy.Threshold(3))) {
        ColorTone.Light -> tone.color
        else -> Hct.fromInt(bg).also { it.tone = 10.0 }.toInt()
      }

      SectionColors(background = bg, onBackground = accent)
    }
  }
}
