/*
 * Serves many small UI callbacks through one function type, selected by the integer tag. These
 * cover window-inset setups, a language option factory, list filters, an AnimatedContent
 * transition, home shortcuts built from an account, small identity and null helpers, and coroutine
 * dispatcher casts. Several tags forward to others by building a new MiscUiLambda inside an
 * Insetter type block, so those tag pairs must stay matched.
 */
package app.forum.thread

import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import com.google.android.material.chip.ChipGroup
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import language.LanguageOption
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.medialist.MediaList
import moe.galraria.aluminium.core.data.api.medialist.MediaListSectionGroup
import moe.galraria.aluminium.core.data.api.medialist.getListStatus
import moe.galraria.aluminium.core.ui.easing
import moe.galraria.aluminium.features.home.adapter.Shortcut
import moe.galraria.aluminium.features.home.adapter.Shortcuts
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.core.ui.Nav

class MiscUiLambda(val tag: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (tag) {
    0 -> {
      val dsl = p1 as InsetterApplyTypeDsl
      dsl.padding(bottom = true)
      Unit
    }
    1 -> {
      val view = p1 as View
      Unit
    }
    2 -> {
      val dsl = p1 as InsetterDsl
      // Tag 2 nests tag 0 inside the navigation-bar inset type, so bottom padding applies for that
      // inset only. Tags 3, 11, 24 and 27 do the same with 4, 8, 25 and 26.
      dsl.type(navigationBars = true) { MiscUiLambda(0)(this) }
      Unit
    }
    3 -> {
      val dsl = p1 as InsetterDsl
      dsl.type(navigationBars = true) { MiscUiLambda(4)(this) }
      Unit
    }
    4 -> {
      val dsl = p1 as InsetterApplyTypeDsl
      dsl.padding(bottom = true)
      Unit
    }
    5 -> {
      val language = p1 as String
      LanguageOption(language)
    }
    6 -> {
      // Only the first element of the pair is read, and it must be a MediaList or the cast throws
      // ClassCastException.
      val pair = p1 as Pair<*, *>
      (pair.first as MediaList).getListStatus() == MediaListStatus.COMPLETED
    }
    7 -> {
      val group = p1 as MediaListSectionGroup
      group.entries.isNotEmpty()
    }
    8 -> {
      val dsl = p1 as InsetterApplyTypeDsl
      dsl.margin(bottom = true)
      Unit
    }
    9 -> {
      val dsl = p1 as InsetterApplyTypeDsl
      dsl.margin(bottom = true, animated = true)
      Unit
    }
    10 -> {
      val dsl = p1 as InsetterDsl
      // Adds IME insets to the navigation bars and hands off to tag 9, whose margin is animated as
      // those insets change.
      dsl.type(ime = true, navigationBars = true) { MiscUiLambda(9)(this) }
      Unit
    }
    11 -> {
      val dsl = p1 as InsetterDsl
      dsl.type(navigationBars = true) { MiscUiLambda(8)(this) }
      Unit
    }
    12 -> {
      val dsl = p1 as InsetterApplyTypeDsl
      dsl.padding(horizontal = true, vertical = true, animated = true)
      Unit
    }
    13 -> {
      val dsl = p1 as InsetterDsl
      dsl.type(ime = true, navigationBars = true) { MiscUiLambda(12)(this) }
      Unit
    }
    14 -> {
      val scope = p1 as AnimatedContentTransitionScope<*>
      // An empty target state switches instantly
      val transform = if (scope.targetState != "") {
        // The incoming content starts offset by tag 15's result, half its width to the right. It
        // slides and fades in over 500 ms after a 100 ms delay, while the old content shrinks to
        // 90% and fades over 200 ms.
        ContentTransform(
          slideInHorizontally(tween(500, 100, easing)) { MiscUiLambda(15)(it) as Int } +
            fadeIn(tween(500, 100, easing)),
          scaleOut(tween(200, easing = easing), targetScale = 0.9f) +
            fadeOut(tween(200, easing = easing)),
        )
      } else {
        ContentTransform(
          fadeIn(tween(0)),
          fadeOut(tween(0)),
        )
      }
      // clip = false stops content being clipped to the animating bounds while the size changes.
      with(scope) { transform using SizeTransform(clip = false) }
    }
    15 -> {
      val width = p1 as Int
      // Integer division, so a width of 301 gives 150.
      width / 2
    }
    16 -> {
      val account = p1 as Account?
      if (account == null) {
        // No account means no shortcuts.
        emptyList()
      } else {
        val userId = account.userId
        // Both shortcuts open the account's own lists, one for each MediaType.
        listOf(
          Shortcut(
            Shortcuts.AnimeList,
            "Anime list",
            R.drawable.ic_anime_fill_24,
            Nav.buildMediaListIntent(userId, MediaType.ANIME),
          ),
          Shortcut(
            Shortcuts.MangaList,
            "Manga list",
            R.drawable.ic_manga_fill_24,
            Nav.buildMediaListIntent(userId, MediaType.MANGA),
          ),
        )
      }
    }
    17 -> {
      val insetter = p1 as InsetterDsl
      // Also counts system-gesture insets, so tag 18's bottom padding covers the gesture area as
      // well as the navigation bar.
      insetter.type(navigationBars = true, systemGestures = true) { MiscUiLambda(18)(this) }
      Unit
    }
    18 -> {
      val dsl = p1 as InsetterApplyTypeDsl
      dsl.padding(bottom = true)
      Unit
    }
    19 -> {
      val chipGroup = p1 as ChipGroup
      Unit
    }
    20 -> {
      val sequence = p1 as Sequence<*>
      sequence.iterator()
    }
    // Tag 21 returns its argument unchanged, and tag 22 is a null test.
    21 -> p1
    22 -> p1 == null
    23 -> {
      val builder = p1 as SpannableStringBuilder
      // Appends a middle dot with a space on each side as a separator.
      builder.append(" \u00b7 ")
      Unit
    }
    24 -> {
      val dsl = p1 as InsetterDsl
      dsl.type(navigationBars = true) { MiscUiLambda(25)(this) }
      Unit
    }
    25 -> {
      val dsl = p1 as InsetterApplyTypeDsl
      dsl.padding(bottom = true)
      Unit
    }
    26 -> {
      val dsl = p1 as InsetterApplyTypeDsl
      dsl.padding(bottom = true)
      Unit
    }
    27 -> {
      val dsl = p1 as InsetterDsl
      dsl.type(navigationBars = true) { MiscUiLambda(26)(this) }
      Unit
    }
    28 -> {
      // as? gives null when the element is not a CoroutineDispatcher, so the result is a
      // dispatcher or null.
      val e = p1 as CoroutineContext.Element?
      e as? CoroutineDispatcher
    }
    else -> {
      // Any tag not matched above lands here and yields an ExecutorCoroutineDispatcher or null.
      val e = p1 as CoroutineContext.Element?
      e as? ExecutorCoroutineDispatcher
    }
  }
}
