/*
 * Packs many unrelated two-argument lambdas into one class, with branch choosing which body runs
 * on each invoke. Most branches are composable bodies: p1 is the Composer and p2 the changed
 * flags, and each one either skips its group or emits a single Icon, Text, preference row or icon
 * button through invokeComposable. The other branches are plain helpers: one builds a
 * GetMediaFriendsResponse under an Arrow Raise context, others wrap a string in an img tag,
 * compare values, or act as fold steps over coroutine context elements. Branches 24 and 26 and the
 * final branch compose nested content by creating fresh instances for branches 25, 27 and 28.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listeditor

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import androidx.recyclerview.widget.RecyclerView
import arrow.core.raise.Raise
import arrow.core.raise.nullable
import app.notifications.NotificationFactories
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import moe.galraria.aluminium.GetMediaFriendsQuery
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.features.quicksearch.model.SearchFor
import moe.galraria.aluminium.featuresexp.media.details.social.data.FriendEntry
import moe.galraria.aluminium.featuresexp.media.details.social.data.GetMediaFriendsResponse
import moe.galraria.aluminium.v1.core.data.networking.error.Incomplete
import moe.galraria.aluminium.v1.core.data.networking.error.raiseMissingField
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import moe.galraria.aluminium.v1.features.settings.core.ui.RadioPreference

/**
 * Two-argument function whose behaviour is picked by [branch].
 */
class DispatchingFunction2(
    val branch: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts its arguments to the types it expects, so a mismatch throws
     * ClassCastException. The branches that have no return of their own, which are all the
     * composable ones, fall through to the final Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                // When the low two bits of p2 equal 2 and the composer reports that it is
                // skipping, skipToGroupEnd keeps the output of the last composition instead of
                // emitting the icon again. Every composable branch below uses the same test.
                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 48) {
                        Icon(painterResource(moe.galraria.aluminium.R.drawable.ic_anime_fill_24), null)
                    }
                }
            }
            1 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 6) { Text("Manga lists") }
                }
            }
            2 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 48) {
                        Icon(painterResource(moe.galraria.aluminium.R.drawable.ic_manga_fill_24), null)
                    }
                }
            }

            3 -> {
                val raise = p1 as Raise<Incomplete>
                p2 as GetMediaFriendsQuery.Data
                val page = p2.page
                // Entries without a user or without list options are left out
                val friends = page?.mediaList.orEmpty().mapNotNull { entry ->
                    nullable {
                        // Inside nullable, ensureNotNull on a null value ends the block with null,
                        // so mapNotNull drops that entry. The same happens when the score format
                        // is missing or the anime list's advancedScoringEnabled is missing, not
                        // only when the user or the options are missing.
                        val mediaSiteUser = ensureNotNull(ensureNotNull(entry).user)
                        val options = mediaSiteUser.mediaListOptions

                        FriendEntry(
                            UserViewBasic.fromFragment(mediaSiteUser.userViewBasicFragment),
                            ensureNotNull(options?.scoreFormat),
                            ensureNotNull(options?.animeList?.advancedScoringEnabled),
                            EntryView.fromFragment(entry.entryFragmentActual))
                    }
                }
                val media = p2.media
                val mediaType = media?.type
                // A null media or a null type is reported through raiseMissingField on the Raise
                // receiver, with the field name Media type. The friends list has already been
                // built before this check runs.
                if (media == null || mediaType == null) raise.raiseMissingField("Media type")
                // pageInfo is null whenever page is null, and in that case friends is empty too,
                // so Page.fromPageInfo receives both.
                val pageInfo = page?.pageInfo?.pageInfo
                return GetMediaFriendsResponse(
                    mediaType,
                    media,
                    Page.fromPageInfo(pageInfo, friends))
            }

            4 -> {
                p1 as String
                p2 as String
                // Only p2 reaches the result. For p2 = " a.png " the output is <img src="a.png"/>,
                // and branch 5 gives the same string.
                return "<img src=\"" + p2.trim() + "\"/>"
            }
            5 -> {
                p1 as String
                p2 as String
                return "<img src=\"" + p2.trim() + "\"/>"
            }
            6 -> {
                p1 as String
                p2 as kotlin.coroutines.CoroutineContext.Element
                // Joins elements into one string as a fold step. Starting from an empty p1 with
                // elements A and then B, the result is A after the first step and A, B after the
                // second.
                return if (p1.isEmpty()) p2.toString() else p1 + ", " + p2
            }
            7 -> {
                p1 as kotlin.coroutines.CoroutineContext
                p2 as kotlin.coroutines.CoroutineContext.Element
                // Any continuation interceptor is moved to the end of the combined context
                val minusKey: kotlin.coroutines.CoroutineContext = p1.minusKey(p2.key)
                if (minusKey == kotlin.coroutines.EmptyCoroutineContext) return p2
                val interceptor = minusKey[kotlin.coroutines.ContinuationInterceptor.Key]
                return if (interceptor == null) kotlin.coroutines.CombinedContext(minusKey,
                    p2) else {
                    val left =
                        minusKey.minusKey(kotlin.coroutines.ContinuationInterceptor.Key)
                    if (left == kotlin.coroutines.EmptyCoroutineContext) kotlin.coroutines.CombinedContext(
                        p2,
                        interceptor) else kotlin.coroutines.CombinedContext(
                        kotlin.coroutines.CombinedContext(left, p2), interceptor)
                }
            }
            8 -> {
                p1 as Int
                p2 as Int
                return p1 == p2
            }
            9 -> return p1 as Boolean
            10 -> {
                p1 as kotlin.coroutines.CoroutineContext
                p2 as kotlin.coroutines.CoroutineContext.Element
                // Here and in branch 11, the + operator of CoroutineContext merges p2 into p1, and
                // p2 wins when a key is duplicated.
                return p1 + p2
            }
            11 -> {
                p1 as kotlin.coroutines.CoroutineContext
                p2 as kotlin.coroutines.CoroutineContext.Element
                return p1 + p2
            }
            12 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 6) { Text("Anime") }
                }
            }
            13 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 6) { Text("Manga") }
                }
            }
            14 -> return p1 == p2

            15 -> {
                p1 as RecyclerView
                p2 as RecyclerView.ViewHolder
                // Returns true only for view holders whose item view type is 16. The RecyclerView
                // in p1 is not consulted.
                return p2.itemViewType == 16
            }
            16 -> {
                p1 as Int
                return p1 + 1
            }

            17 -> {
                p2 as CoroutineContext.Element
                // Counts thread context elements; a count of zero yields the element itself
                if (p2 is ThreadContextElement<*>) {
                    // Traced as a fold that starts from 0: the first ThreadContextElement returns
                    // the element itself. The next one finds a non-Int p1, counts it as 1 and
                    // returns 2, and a third returns 3. Elements of other kinds pass p1 through
                    // unchanged.
                    val countOrElement = p1 as? Int ?: 1
                    return if (countOrElement == 0) p2 else countOrElement + 1
                }
                return p1
            }

            18 -> {
                p1 as ThreadContextElement<*>?
                p2 as CoroutineContext.Element
                // When folded from null, this keeps the first ThreadContextElement it meets and
                // ignores any later ones. A fold that meets none returns null.
                if (p1 != null) return p1
                if (p2 is ThreadContextElement<*>) return p2
                return null
            }

            19 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 6) { Text("Characters") }
                }
            }
            20 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 6) { Text("Staff") }
                }
            }

            21 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 6) { Text("Studios") }
                }
            }

            22 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 6) { Text("Users") }
                }
            }

            23 -> {
                p1 as SearchFor
                p2 as SearchFor
                // Returns false when either value is Studios. For example, p1 = Studios gives
                // false whatever p2 is.
                return p1 != SearchFor.Studios && p2 != SearchFor.Studios
            }

            24 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // The label is the content lambda of branch 25.
                    invokeComposable(p1, 390) {
                        // Each call of the label lambda creates a new branch 25 instance and runs
                        // it on the current composer with changed flags 0. The preference row is
                        // shown selected and disabled.
                        RadioPreference({ DispatchingFunction2(25)(currentComposer, 0) }, selected = true, enabled = false)
                    }
                }
            }

            25 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 6) { Text("Soooooo") }
                }
            }
            26 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // The title is the content lambda of branch 27.
                    invokeComposable(p1, 3078) {
                        // The row is shown disabled with a fixed summary. A fresh branch 27
                        // instance is created each time the title lambda runs.
                        PreferenceItem({ DispatchingFunction2(27)(currentComposer, 0) }, enabled = false, summary = "Why is it like this")
                    }
                }
            }
            27 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 6) { Text("zhopa") }
                }
            }

            28 -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    invokeComposable(p1, 48) {
                        // The cancel icon carries a content description and is tinted with the
                        // theme's error colour.
                        Icon(
                            painterResource(moe.galraria.aluminium.R.drawable.ic_cancel_24),
                            "Remove filter",
                            tint = MaterialTheme.colorScheme.error)
                    }
                }
            }
            else -> {
                p1 as androidx.compose.runtime.Composer
                p2 as Int

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val composerImpl = p1 as ComposerImpl
                    // The replace group brackets the remembered slot, so rememberedValue reads the
                    // value that this same call site stored in earlier compositions.
                    composerImpl.startReplaceGroup(1849434622)
                    // The click handler is created once and kept in the composition
                    var onClick = composerImpl.rememberedValue()
                    // rememberedValue returns Composer.Empty while nothing is stored yet. The
                    // NotificationFactories(16) instance is therefore made on the first
                    // composition and reused after that, which gives IconButton the same click
                    // handler on every recomposition.
                    if (onClick === Composer.Empty) {
                        onClick = NotificationFactories(16)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The button's content is the icon of branch 28.
                    invokeComposable(composerImpl, 196614) {
                        IconButton(function) { DispatchingFunction2(28)(currentComposer, 0) }
                    }
                }
            }
        }

        return kotlin.Unit
    }
}

// Runs composable content with the caller's composer, as a compiled composable lambda is invoked
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
