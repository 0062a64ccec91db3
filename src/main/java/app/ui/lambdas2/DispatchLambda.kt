/*
 * Implements many small unrelated callbacks in one function object, choosing the behaviour by the
 * integer kind given at construction. invoke casts its untyped argument to the type the chosen
 * branch expects and returns that branch's result, which may be Unit, a number, an offset, a
 * transition, a title or a color. Transition branches build more DispatchLambda instances for
 * their offset callbacks (2 uses 1; 10 uses 11, 12, 19 and 20; 14 uses 15 to 18). Inset branches
 * pair an outer InsetterDsl kind with an inner InsetterApplyTypeDsl kind (6 with 5, 7 with 8, 22
 * with 21, 25 with 26).
 */
package app.ui.lambdas2

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.viewbinding.GroupieViewHolder
import convenience.resources.resolveColor
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import java.time.LocalDate
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.FastOutExtraSlowInEasing
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.schedule.view.friendlyDayName

/**
 * The only state is the read-only kind, so one instance may be reused. Any Int is accepted; a kind
 * with no matching branch, including a negative one, reaches the final else branch, which then
 * needs a Context.
 */
class DispatchLambda(
    val kind: Int,
) : (Any?) -> Any? {
    
    /**
     * Needed for the casts to generic scopes and to function types such as (Int) -> Int, which
     * cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch casts p1 before using it, so an argument of the wrong type, or null where a
        // non-null type is expected, throws instead of returning.
        return when (kind) {
            // Empty notification builder block
            0 -> {
                // The cast only checks the argument's type and leaves the builder unchanged. Kind
                // 1 below returns half its Int argument, so a height of 40 gives 20.
                p1 as NotificationCompat.Builder
                Unit
            }
            
            // Vertical slide offset: half the height
            1 -> (p1 as Int).div(2)
            // Text change transition
            2 -> {
                // The target state is compared with the literal: a target that differs gets the
                // animated transform, and one equal to it gets an instant swap.
                val scope = p1 as AnimatedContentTransitionScope<*>
                val transform = if (scope.targetState != "") {
                    // Incoming content slides up from half its own height below (kind 1; a height
                    // of 40 starts 20 px down) and fades in over 500 ms after a 100 ms delay. The
                    // outgoing content shrinks to 0.9 and fades in 200 ms, so it has mostly gone
                    // before the new content appears.
                    val easing = FastOutExtraSlowInEasing
                    ContentTransform(
                        slideInVertically(
                            TweenSpec(durationMillis = 500, delay = 100, easing = easing),
                            DispatchLambda(1) as (Int) -> Int
                        ).plus(
                            fadeIn(animationSpec = TweenSpec(durationMillis = 500, delay = 100, easing = easing))
                        ),
                        scaleOut(
                            animationSpec = tween(durationMillis = 200, easing = easing),
                            targetScale = 0.9f
                        ).plus(
                            fadeOut(animationSpec = tween(durationMillis = 200, easing = easing))
                        )
                    )
                } else {
                    // Zero-duration fades make the change appear at once.
                    ContentTransform(
                        fadeIn(animationSpec = tween(durationMillis = 0)),
                        fadeOut(animationSpec = tween(durationMillis = 0))
                    )
                }
                // `using` attaches a SizeTransform with clip = false, so content is not clipped
                // while the container changes size.
                with(scope) { transform using SizeTransform(clip = false) }
            }
            
            3 -> {
                // Kinds 3 and 4 only check that the argument is a Boolean and return Unit.
                p1 as Boolean
                Unit
            }
            
            4 -> {
                p1 as Boolean
                Unit
            }
            
            // PostDetailActivity insets
            5 -> {
                (p1 as InsetterApplyTypeDsl).padding(bottom = true)
                // Adds bottom padding for the inset type chosen by the outer block, for example by
                // kind 6.
                Unit
            }
            
            // Inside the type block the receiver is an InsetterApplyTypeDsl, which is handed to
            // kind 5, so navigation-bar insets become bottom padding.
            6 -> {
                (p1 as InsetterDsl).type(navigationBars = true) { DispatchLambda(5).invoke(this) }
                Unit
            }
            
            // ScheduleActivity insets
            7 -> {
                (p1 as InsetterDsl).type(navigationBars = true) { DispatchLambda(8).invoke(this) }
                // Does the same as kind 6, but delegates to kind 8.
                Unit
            }
            
            8 -> {
                (p1 as InsetterApplyTypeDsl).padding(bottom = true)
                Unit
            }
            
            // Spacing above a schedule row, depending on the item's extras
            9 -> {
                // The first matching key wins, so an item with both "sameTime" and "daySection"
                // gets 8 dp. An item without "daySection" gets 16 dp, and one with only
                // "daySection" gets 32 dp. Holders that are not Groupie holders get 16 dp. Each
                // value passes through Helper's dpToPx and is then truncated by toInt.
                val holder = p1 as RecyclerView.ViewHolder
                when (holder) {
                    is GroupieViewHolder<*> -> {
                        when {
                            holder.item.extras.containsKey("sameTime") -> with(Helper) { 8.dpToPx }
                            !holder.item.extras.containsKey("daySection") -> with(Helper) { 16.dpToPx }
                            else -> with(Helper) { 32.dpToPx }
                        }
                    }
                    else -> with(Helper) { 16.dpToPx }
                }.toInt()
            }
            
            // Day change transition, without size animation
            10 -> {
                // The cast to LocalDate? is unchecked; a scope over another state type fails only
                // when initialState or targetState is read as a date.
                val scope = p1 as AnimatedContentTransitionScope<LocalDate?>
                val initialDay = scope.initialState
                val targetDay = scope.targetState
                with(scope) {
                    // Moving to the same or an earlier day, or to no day, takes the first branch.
                    // There the new content enters from a full height below (kind 11) and the old
                    // content leaves upward (kind 12). A null initial day always takes the else
                    // branch, where the directions are reversed (kinds 19 and 20). `using null`
                    // means no size animation.
                    if (initialDay != null && (targetDay == null || targetDay <= initialDay)) {
                        ContentTransform(
                            slideIn(initialOffset = DispatchLambda(11) as (IntSize) -> IntOffset) +
                                scaleIn(initialScale = 0.92f) +
                                fadeIn(
                                    animationSpec = tween(
                                        durationMillis = 100, 
                                        delayMillis = 50
                                    )
                                ),
                            slideOut(targetOffset = DispatchLambda(12) as (IntSize) -> IntOffset) +
                                scaleOut(targetScale = 0.92f) +
                                fadeOut(
                                    animationSpec = tween(
                                        durationMillis = 100
                                    )
                                )
                        ) using null
                    } else {
                        ContentTransform(
                            slideIn(initialOffset = DispatchLambda(19) as (IntSize) -> IntOffset) +
                                scaleIn(initialScale = 0.92f) +
                                fadeIn(
                                    animationSpec = tween(
                                        durationMillis = 100, 
                                        delayMillis = 50
                                    )
                                ),
                            slideOut(targetOffset = DispatchLambda(20) as (IntSize) -> IntOffset) +
                                scaleOut(targetScale = 0.92f) +
                                fadeOut(
                                    animationSpec = tween(
                                        durationMillis = 100
                                    )
                                )
                        ) using null
                    }
                }
            }
            
            11 -> IntOffset(x = 0, y = (p1 as IntSize).height)
            // Kind 12 mirrors kind 11. Kind 13, next, returns the day's friendly name, or the
            // fixed title when the day is null.
            12 -> IntOffset(x = 0, y = -(p1 as IntSize).height)
            // Page title for the selected day
            13 -> (p1 as LocalDate?)
                ?.friendlyDayName()
                ?: "Schedule"
            // Day change transition, with unclipped size animation
            14 -> {
                // Kinds 14 and 10 share the direction rule, but kind 14 slides only 80% of the
                // height (a height of 500 gives 400 px) and keeps an unclipped SizeTransform.
                val scope = p1 as AnimatedContentTransitionScope<LocalDate?>
                val initialDay = scope.initialState
                val targetDay = scope.targetState
                with(scope) {
                    if (initialDay != null && (targetDay == null || targetDay <= initialDay)) {
                        ContentTransform(
                            slideIn(initialOffset = DispatchLambda(17) as (IntSize) -> IntOffset) +
                                scaleIn(initialScale = 0.92f) +
                                fadeIn(
                                    animationSpec = tween(
                                        durationMillis = 100, 
                                        delayMillis = 50
                                    )
                                ),
                            slideOut(targetOffset = DispatchLambda(18) as (IntSize) -> IntOffset) +
                                scaleOut(targetScale = 0.92f) +
                                fadeOut(
                                    animationSpec = tween(
                                        durationMillis = 100
                                    )
                                )
                        ) using SizeTransform(clip = false)
                    } else {
                        ContentTransform(
                            slideIn(initialOffset = DispatchLambda(15) as (IntSize) -> IntOffset) +
                                scaleIn(initialScale = 0.92f) +
                                fadeIn(
                                    animationSpec = tween(
                                        durationMillis = 100, 
                                        delayMillis = 50
                                    )
                                ),
                            slideOut(targetOffset = DispatchLambda(16) as (IntSize) -> IntOffset) +
                                scaleOut(targetScale = 0.92f) +
                                fadeOut(
                                    animationSpec = tween(
                                        durationMillis = 100
                                    )
                                )
                        ) using SizeTransform(clip = false)
                    }
                }
            }
            // The product is truncated before it is negated, so a height of 101 gives 80.8, then
            // 80, then -80.
            15 -> IntOffset(x = 0, y = -((p1 as IntSize).height * 0.8f).toInt())
            16 -> IntOffset(x = 0, y = ((p1 as IntSize).height * 0.8f).toInt())
            // Kind 17 returns the same offset as kind 16, and kind 18 the same as kind 15.
            17 -> IntOffset(x = 0, y = ((p1 as IntSize).height * 0.8f).toInt())
            18 -> IntOffset(x = 0, y = -((p1 as IntSize).height * 0.8f).toInt())
            // Kind 19 matches kind 12, and kind 20 matches kind 11; only the branch that uses them
            // differs.
            19 -> IntOffset(x = 0, y = -(p1 as IntSize).height)
            20 -> IntOffset(x = 0, y = (p1 as IntSize).height)
            // FeedFragment insets
            21 -> {
                (p1 as InsetterApplyTypeDsl).margin(bottom = true)
                // Unlike the other inset pairs, this one applies the inset as a bottom margin.
                Unit
            }
            // Including ime makes the bottom margin follow the keyboard as well as the navigation
            // bar.
            22 -> {
                (p1 as InsetterDsl).type(ime = true, navigationBars = true) { DispatchLambda(21).invoke(this) }
                Unit
            }
            // Kinds 23 and 24 are identical: they return true only for an empty list.
            23 -> (p1 as List<*>).isEmpty()
            
            24 -> (p1 as List<*>).isEmpty()
            
            // ReviewActivity insets
            25 -> {
                (p1 as InsetterDsl).type(navigationBars = true) { DispatchLambda(26).invoke(this) }
                // The outer block of this pair: it routes navigation-bar insets into kind 26.
                Unit
            }
            // Adds bottom padding inside the navigation-bar block of kind 25.
            26 -> {
                (p1 as InsetterApplyTypeDsl).padding(bottom = true)
                Unit
            }
            // Delayed crossfade
            27 -> {
                // The cast only checks the scope type. The new content starts fading in only once
                // the 500 ms fade-out has ended, so the two never show together.
                p1 as AnimatedContentTransitionScope<*>
                ContentTransform(
                    fadeIn(
                        animationSpec = tween(
                            durationMillis = 500,
                            delayMillis = 500
                        )
                    ),
                    fadeOut(
                        animationSpec = tween(
                            durationMillis = 500
                        )
                    )
                )
            }
            // Resolves the color from a theme attribute on the given Context; every kind not
            // matched above falls to the pink attribute.
            28 -> (p1 as Context).resolveColor(R.attr.colorStatusDropped)
            else -> (p1 as Context).resolveColor(R.attr.colorPink)
        }
    }
}
