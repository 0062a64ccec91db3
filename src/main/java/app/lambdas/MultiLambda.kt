/*
 * Packs many unrelated two-argument callbacks into one Function2, where the kind fixed at
 * construction picks which body each invoke call runs. The bodies form groups: Compose content
 * that takes a Composer and a changed flag, range labels that turn two Ints into text, MediaFilter
 * builders that pair an Int with an Equality2, and an ApiError mapper that reads string resources
 * through a Context. A few pass-through and predicate helpers make up the rest. Each body casts
 * its arguments to the types it expects, so the caller must pass arguments that match the chosen
 * kind or a ClassCastException follows. Composable bodies run their content through
 * invokeComposable with the caller's composer.
 */
package app.lambdas

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.api.Operation
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.compose.SquiggleBlock
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.Equality2
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1.core.data.networking.error.HttpError
import moe.galraria.aluminium.v1.core.data.networking.error.IOError
import moe.galraria.aluminium.v1.core.data.networking.error.Incomplete
import moe.galraria.aluminium.v1.core.data.networking.error.NotDeleted
import moe.galraria.aluminium.v1.core.data.networking.error.NotFound
import moe.galraria.aluminium.v1.core.data.networking.error.RateLimited
import moe.galraria.aluminium.v1.core.data.networking.error.ServiceDown
import moe.galraria.aluminium.v1.core.data.networking.error.Unauthorized
import moe.galraria.aluminium.v1.core.data.networking.error.UnknownError
import moe.galraria.aluminium.v1.core.data.networking.error.InternalError
import moe.galraria.aluminium.v1.core.ui.util.format.formatCompactNumber
import moe.galraria.aluminium.v1.core.ui.util.format.formatNumber
import kotlin.math.min

/**
 * Several two-argument lambdas sharing one class; [kind] selects which body runs.
 *
 * @param kind The kind of lambda.
 */
class MultiLambda(val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Any?, Any?, Any> {

    // Always the SquiggleBlock lambda, whatever the argument
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(26, 0)

    /**
     * The return type is non-null Any, so bodies with nothing to produce end in Unit to satisfy
     * the signature.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            // Ignores p1; a null or non-Data p2 fails the non-null cast and throws.
            0 -> p2 as Operation.Data // toEither: pass the data through

            1 -> TODO("On remove success")

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The content is skipped only when the low two bits of changed equal 2 and the
                // composer allows skipping; for example, changed 6 gives 6 and 3 = 2, while
                // changed 0 gives 0, so the text is emitted again.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Runs the Text with the caller's composer and passes 0 as its changed flag.
                    invokeComposable(composer, 0) {
                        Text(
                            text = "Use Advanced scores",
                        )
                    }
                }
                // Yields Unit so the branch has a value whichever path ran.
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer, 0) {
                        Text(
                            text = "Edit advanced scores",
                        )
                    }
                }
                Unit
            }

            // Returns the constant 1 for any arguments.
            4 -> 1

            // Both bounds must be non-null Ints; 3 and 12 give "3-12 vol.".
            5 -> {        // volumes range
                val n1 = p1 as Int;
                val n2 = p2 as Int;

                "${n1}-${n2} vol."
            }

            6 -> {        // popularity range, values in thousands
                // The inputs count thousands, so 5 and 150 become 5000 and 150000 before
                // formatting. Inputs above 2,147,483 overflow Int and wrap to a negative value.
                val pop1 = (p1 as Int) * 1000
                val pop2 = (p2 as Int) * 1000

                fun display(n: Int) = formatCompactNumber(n)

                "${display(pop1)}-${display(pop2)} users"
            }

            // 40 and 85 give "40-85%".
            7 -> {        // score
                val s1 = (p1 as Int);
                val s2 = (p2 as Int);

                "${s1}-${s2}%"
            }

            // 12 and 24 give "12-24 ep.".
            8 -> {        // episodes range
                val n1 = p1 as Int;
                val n2 = p2 as Int;

                "${n1}-${n2} ep."
            }

            // 20 and 45 give "20-45 min".
            9 -> {        // duration range
                val n1 = p1 as Int;
                val n2 = p2 as Int;

                "${n1}-${n2} min"
            }

            // 10 and 200 give "10-200 ch.".
            10 -> {       // chapters range
                val n1 = p1 as Int;
                val n2 = p2 as Int;

                "${n1}-${n2} ch."
            }

            // Turns an ApiError into a ReadableError with a title, a description and a short
            // message. The is checks run top to bottom, so a value that matched several of them
            // would take the earliest branch.
            11 -> { // Parse ApiError
                val context = p1 as Context;
                val e = p2 as ApiError;
                when (e) {
                    is Unauthorized -> {
                        // A status code of 401 gives the title "401" and the short message "401 ·
                        // Unauthorised".
                        ReadableError(
                            title = e.statusCode.toString(),
                            description = "Unauthorised",
                            shortMessage = "${e.statusCode.toString()} · " + "Unauthorised"
                        )
                    }

                    is InternalError -> {
                        ReadableError(
                            title = e.statusCode.toString(),
                            description = "This is a common AniList error, please try again later",
                            shortMessage = "${e.statusCode.toString()} · " + "This is a common AniList error, please try again later"
                        )
                    }

                    is NotFound -> {
                        ReadableError(
                            title = e.statusCode.toString(),
                            description = "Not found",
                            shortMessage = "${e.statusCode.toString()} · " + "Not found"
                        )
                    }

                    is RateLimited -> {
                        // Unlike most branches here, this one takes all three texts from string
                        // resources, so they follow the device locale.
                        ReadableError(
                            title = context.getString(R.string.error_RateLimit),
                            description = context.getString(R.string.error_RateLimit_description),
                            shortMessage = context.getString(R.string.error_RateLimit)
                        )
                    }

                    is ServiceDown -> {
                        ReadableError(
                            title = "Madoka... The API is not responding",
                            description = "${e.statusCode} · AniList is down, please try again later",
                            shortMessage = "${e.statusCode} · AniList is down, please try again later",
                        )
                    }

                    is HttpError -> {
                        // With no errors and status 400, the description is "HTTP request failed
                        // with status code 400" and the short message is "400 · HTTP request
                        // failed". With errors a and b, they become "a · b" and "400 · a · b".
                        ReadableError(
                            title = e.statusCode.toString(),
                            description = e.errors.let { if (it.isEmpty()) "HTTP request failed with status code ${e.statusCode}" else it.joinToString(" · ") },
                            shortMessage = if (e.errors.isEmpty()) "${e.statusCode} · HTTP request failed" else "${e.statusCode} · ${e.errors.joinToString(" · ")}"
                        )
                    }

                    is IOError -> {
                        ReadableError(
                            title = context.getString(R.string.error_Network),
                            description = context.getString(R.string.error_Network_description),
                            shortMessage = context.getString(R.string.error_Network)
                        )
                    }

                    // Describes the failure by the cause's class name and the message
                    is UnknownError -> {
                        // Only the presence of a cause selects the detailed form; the message just
                        // fills it in, and a null message falls back to a fixed sentence.
                        val msg = e.message;
                        val cause = e.cause;
                        cause?.let {
                            ReadableError(
                                title = context.getString(R.string.error_Unknown),
                                description = context.getString(
                                    R.string.error_Unknown_description,
                                    msg ?: "No description provided."
                                ),
                                shortMessage = context.getString(
                                    R.string.error_Unknown_short, it.run {
                                        // The short text is the cause's simple class name, then,
                                        // when a message exists, " · " followed by the message.
                                        buildString {
                                            append(it::class.simpleName)

                                            msg?.let { msg ->
                                                append(" · ")
                                                // min keeps substring in range when the message is
                                                // shorter than 50 characters; a 70-character message
                                                // keeps its first 50 characters and gains "...".
                                                append(msg.substring(0, min(msg.length, 50)))

                                                if (msg.length > 50)
                                                    append("...")
                                            }
                                        }
                                    }
                                )
                            )
                        } ?: run {
                            // Without a cause, the texts come only from fixed resources, and any
                            // message is dropped.
                            ReadableError(
                                title = context.getString(R.string.error_Unknown_fr),
                                description = context.getString(R.string.error_Unknown_no_description),
                                shortMessage = context.getString(R.string.error_Unknown_fr)
                            )
                        }
                    }

                    is Incomplete -> {
                        // An expected value of Media with a null actual gives "Expected Media, but
                        // got nothing (null)". The same text is built again for the short message.
                        val error = "Expected ${e.expected}, but got ${e.actual ?: "nothing (null)"}"
                        val description = "AniList could not return what you asked for: $error"
                        val shortMessage = "Missing data · " + "Expected ${e.expected}, but got ${e.actual ?: "nothing (null)"}"

                        ReadableError(
                            title = "Insufficient data",
                            description = description,
                            shortMessage = shortMessage
                        )
                    }

                    is NotDeleted -> {
                        // The texts are fixed and use no status code or other field of the error.
                        ReadableError(
                            title = "Deletion failed",
                            description = "AniList couldn't delete this, please try again",
                            shortMessage = "AniList couldn't delete this, please try again"
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // The empty block evaluates to Unit and ignores both arguments.
            12 -> {}                // no-op view callback

            // Kinds 13 to 18 each build a filter from the Int in p1 and the Equality2 in p2, and a
            // null in either one throws.
            13 -> MediaFilter.Episodes(p1 as Int, p2 as Equality2)

            14 -> MediaFilter.Duration(p1 as Int, p2 as Equality2)

            15 -> MediaFilter.Chapters(p1 as Int, p2 as Equality2)

            16 -> MediaFilter.Volumes(p1 as Int, p2 as Equality2)

            17 -> MediaFilter.Popularity(
                p1 as Int,
                p2 as Equality2
            )

            18 -> MediaFilter.Score(p1 as Int, p2 as Equality2)

            // Uses only p1; p2 is never read or cast.
            19 -> MediaFilter.MinTagRank(p1 as Int)

            // toSpanning is called inside Equality2.run, so it resolves with Equality2 as the
            // receiver scope before the start-year filter is built.
            20 -> MediaFilter.Year(
                p1 as Int,
                MediaFilter.Year.Which.Start,
                Equality2.run { (p2 as Equality2).toSpanning() }
            )

            // Same as kind 20 except that the filter applies to the end year.
            21 -> MediaFilter.Year(
                p1 as Int,
                MediaFilter.Year.Which.End,
                Equality2.run { (p2 as Equality2).toSpanning() }
            )

            // The value counts thousands, so 12 is formatted as 12000, and the same overflow limit
            // as kind 6 applies.
            22 -> formatNumber((p1 as Int) * 1000)          // value is in thousands

            // Content that emits nothing; apart from the skip check, the composer is left
            // untouched.
            23 -> {                                         // empty composable content
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kinds 24 and 25 pair p2 with true and ignore p1; a null p2 gives Pair(null, true).
            24 -> (p2) to true              // explore page data
            25 -> p2 to true               // explore page data
            // changed is only cast, never tested, so this body never skips; it always runs
            // SquiggleBlock with changed 1.
            26 -> {
                val composer = p1 as Composer
                p2 as Int
                invokeComposable(composer, 1) { SquiggleBlock() }
                Unit
            }

            // Ignores p1 and returns true only when the holder's item view type is 2.
            27 -> ((p2 as RecyclerView.ViewHolder).itemViewType == 2)

            // Behaves the same as kind 23: it skips when allowed and otherwise emits nothing.
            28 -> {                                         // empty composable content
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every kind without its own branch, including negative values and values above
                // 28, lands here and renders this label.
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer, 0) {
                        Text(
                            text = "Anime lists"
                        )
                    }
                }
                Unit
            }

        }
    }
}

// Runs composable content with the caller's composer, as a compiled composable lambda is invoked
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
