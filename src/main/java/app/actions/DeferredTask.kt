/*
 * DeferredTask holds five untyped argument slots and a kind selector, and runs one of four actions
 * when invoked. Each branch first casts the slots to the types it expects, so the caller must fill
 * them in the right order. Kind 0 builds a SaveThreadMutation, kinds 1 and 2 finish the old-holder
 * and new-holder sides of a change animation, and any other kind reads a fragment from the
 * normalized cache. The result is the mutation, Unit, or whatever the cache read returns.
 */
package app.actions

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.api.Executable
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.annotations.ApolloInternal
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo.cache.normalized.api.readDataFromCacheInternal
import moe.galraria.aluminium.SaveThreadMutation
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.BaseItemAnimator
import moe.galraria.aluminium.fragment.MediaViewImpl

class DeferredTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val kind: Int) : () -> Any? {

    @OptIn(ApolloInternal::class)
    override fun invoke(): Any? {
        // A wrong type in any slot throws ClassCastException here, not when the task is built.
        return when (kind) {
            0 -> {
                // The unchecked casts of the two sets are not verified element by element, and a
                // null fourth slot fails at once because the categories set is cast as non-null.
                val integer = first as Int?
                val text = second as String?
                val otherText = third as String?
                val categories = fourth as Set<Category>
                // Each string in this set becomes an Int through toIntOrNull, so non-numeric
                // entries are sent as null: {"3", "x"} becomes [3, null].
                val set = fifth as Set<String>?
                val optionalInteger = Optional.presentIfNotNull(integer)
                val optionalText = Optional.presentIfNotNull(text)
                val ids = categories.map { it.id }
                // Only the category ids are sent, and a null set is left out.
                SaveThreadMutation(optionalInteger, optionalText, otherText ?: "", ArrayList(ids), Optional.presentIfNotNull(set?.map { it.toIntOrNull() }))
            }

            1 -> {
                val baseItemAnimator = first as BaseItemAnimator
                val viewPropertyAnimator = second as ViewPropertyAnimator
                val viewHolder = third as RecyclerView.ViewHolder
                val view = fourth as View
                val changeInfo = fifth as BaseItemAnimator.ChangeInfo
                // The animator and holder are reset and the translation is cleared before the
                // finish callbacks run, so the view is back in its resting place when listeners
                // see the change end.
                baseItemAnimator.resetAnimator(viewPropertyAnimator)
                baseItemAnimator.resetHolder(viewHolder)
                view.setTranslationX(0.0f)
                view.setTranslationY(0.0f)
                // The true flag marks the old holder's side of the change, and a null oldHolder
                // throws NullPointerException here.
                baseItemAnimator.dispatchChangeFinished(changeInfo.oldHolder!!, true)
                // The holder leaves changingHolders before dispatchFinishedWhenDone, so that call
                // no longer sees it as running.
                baseItemAnimator.changingHolders.remove(changeInfo.oldHolder)
                // Runs last, after the holder has been removed from changingHolders.
                baseItemAnimator.dispatchFinishedWhenDone()
                Unit
            }

            // This mirrors kind 1 for the new holder, passing false to dispatchChangeFinished and
            // removing newHolder instead.
            2 -> {
                val baseItemAnimator2 = first as BaseItemAnimator;
                val viewHolder2 = third as RecyclerView.ViewHolder;
                val view2 = fourth as View;
                val changeInfo2 = fifth as BaseItemAnimator.ChangeInfo;
                baseItemAnimator2.resetAnimator(second as ViewPropertyAnimator)
                baseItemAnimator2.resetHolder(viewHolder2)
                view2.setTranslationX(0.0f)
                view2.setTranslationY(0.0f)
                baseItemAnimator2.dispatchChangeFinished(changeInfo2.newHolder!!, false)
                baseItemAnimator2.changingHolders.remove(changeInfo2.newHolder)
                baseItemAnimator2.dispatchFinishedWhenDone()
                Unit
            }

            else -> {
                val defaultApolloStore = first as ApolloStore;
                val mediaViewImpl = second as MediaViewImpl;
                val cacheKey = third as CacheKey;
                val cacheHeaders = fourth as CacheHeaders;
                val variables = fifth as Executable.Variables;
                // Reads the fragment's data from the cache, starting at cacheKey and the fragment's
                // root selections. The store hands its cache out through accessCache; its resolver
                // is Apollo's default, FieldPolicyCacheResolver, since the app's client sets none.
                defaultApolloStore.accessCache { cache ->
                    mediaViewImpl.readDataFromCacheInternal(cacheKey, cache, FieldPolicyCacheResolver, cacheHeaders, variables)
                }
            }
        }
    }
}
