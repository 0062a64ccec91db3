/*
 * Builds small pieces of editor UI and adapts callback results, choosing the behaviour by the
 * selector fixed at construction. Each branch casts p1 to the type that branch expects, so a
 * caller must pair each selector with the matching argument or a ClassCastException follows.
 * Branches that only notify return Unit and discard what callback returns. The view-building
 * branches hand the configured view to callback or attach it as a listener, then return that view.
 * The date branch returns formatted text or null.
 */
package app.editor.entry

import android.animation.LayoutTransition
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.widget.CompoundButtonCompat
import com.google.android.material.chip.ChipGroup
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.radiobutton.MaterialRadioButton
import java.util.Calendar
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.domain.AbstractDate
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.utils.format.formatPartialDate
import settings.compose.CheckedChangeListener

// Runs one of several view/compose callbacks, chosen by selector.
class EntryUiLambda(private val selector: Int, private val callback: Function1<Any?, Any?>) :
	Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? = when (selector) {
		0 -> {
			// An epoch-millisecond Long is turned into a FullDate before it reaches callback.
			callback(FullDate.fromEpochMillis(p1 as Long))
			Unit
		}

		1 -> {
			callback(p1 as LazyListScope)
			Unit
		}

		2 -> ChipGroup(p1 as Context, null).run {
			// The negative vertical spacing pulls chip rows closer together. Every change type
			// shares one 500 ms transition with the same interpolator. Parent hierarchy animation
			// is off, so layout changes animate only inside this group.
			chipSpacingVertical = with(Helper) { (-8).dpToPx }.toInt()
			val transition = LayoutTransition()
			isEnabled = true
			transition.enableTransitionType(LayoutTransition.CHANGING)
			transition.enableTransitionType(LayoutTransition.APPEARING)
			transition.enableTransitionType(LayoutTransition.DISAPPEARING)
			transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
			transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
			transition.setDuration(500L)
			transition.setInterpolator(LayoutTransition.CHANGING, fastOutExtraSlowInInterpolator())
			transition.setInterpolator(LayoutTransition.APPEARING, fastOutExtraSlowInInterpolator())
			transition.setInterpolator(LayoutTransition.DISAPPEARING, fastOutExtraSlowInInterpolator())
			transition.setInterpolator(LayoutTransition.CHANGE_APPEARING, fastOutExtraSlowInInterpolator())
			transition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, fastOutExtraSlowInInterpolator())
			transition.setAnimateParentHierarchy(false)
			layoutTransition = transition
			// Several chips may be selected at once.
			isSingleSelection = false
			// callback receives the group after the transition is attached, so chips it adds
			// already animate as they appear.
			callback(this)
			this
		}

		3 -> {
			// callback picks a date from the entry, and a null date yields null instead of text.
			val date = callback(p1 as MediaAndEntryView) as AbstractDate?
			if (date == null) {
				null
			} else {
				val year = date.year
				val month = date.month
				val day = date.day
				var partialDate = FuzzyDate(year, month, day)
				// The current year is left out of the formatted date.
				if (year != null && year == Calendar.getInstance().get(Calendar.YEAR))
					partialDate = FuzzyDate(null, month, day)

				// For example, month 3 and day 14 in the current year format from only month and
				// day. The same month and day with another year, or with a null year, keep every
				// part they have.
				formatPartialDate(partialDate.year, partialDate.month, partialDate.day)
			}
		}

		4 -> {
			callback(p1 as LazyListScope)
			Unit
		}

		5 -> {
			val context = p1 as Context
			var button = MaterialRadioButton(context, null)
			// The tint is read before the button drawable is cleared, so the end-side indicator
			// can keep the original colouring.
			val tint = CompoundButtonCompat.getButtonTintList(button)
			try {
				button.setButtonDrawable(null)
				val value = TypedValue()
				context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorSingle, value, true)
				// The theme's single-choice indicator becomes the end compound drawable, so the
				// mark sits after the label.
				button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, value.resourceId, 0)
				button.setPaddingRelative(0, 0, Helper.dpToPx(8).toInt(), 0)
				button.compoundDrawablesRelative[2].setTintList(tint)
			} catch (e: Exception) {
				// If any step throws, the button is instead inflated from layout_radio_button, and
				// its end drawable takes the first button's tint.
				Log.d("Preference", "Error creating radio button programmatically", e)
				val view = LayoutInflater.from(context).inflate(R.layout.layout_radio_button, null, false)
					?: throw NullPointerException("rootView")
				val inflated = view as MaterialRadioButton
				inflated.compoundDrawablesRelative[2].setTintList(CompoundButtonCompat.getButtonTintList(button))
				button = inflated
			}
			// Both the built and the inflated button get the same listener wrapping callback with
			// 0, while the switch below wraps it with 2.
			button.setOnCheckedChangeListener(CheckedChangeListener(0, callback))
			button
		}

		else -> {
			Log.d("MaterialSwitch", "factory")
			// Any selector not matched above builds a MaterialSwitch.
			val button: CompoundButton = MaterialSwitch(p1 as Context, null)
			button.setOnCheckedChangeListener(CheckedChangeListener(2, callback))
			button
		}
	}
}
