/*
 * Maps an integer type to the body of one two-argument function object, so one class can stand in
 * for many settings-screen lambdas. The type is fixed at construction. The composable body is
 * picked once into a field, and each call to invoke switches on the same type. Composable types
 * run that body with the composer and change flags passed as the two arguments. Types 20 and 21
 * return true for any input, and type 22 folds one execution context element into an accumulated
 * context.
 */
package app.about.compose

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.apollographql.apollo.api.ExecutionContext
import moe.galraria.aluminium.R
import moe.galraria.aluminium.compose.components.OpenInNewIcon
import moe.galraria.aluminium.features.settings.core.about.AppIcon
import moe.galraria.aluminium.features.settings.core.about.GithubIcon
import moe.galraria.aluminium.features.settings.core.about.LinkItem
import moe.galraria.aluminium.features.settings.core.about.Links
import moe.galraria.aluminium.v1.features.settings.core.ui.ImagePreference
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem

/**
 * Two-argument function whose body is chosen by [type]: most types are composable
 * contents of the settings screens, the rest are a RecyclerView predicate and an
 * execution context merge step.
 */
class SettingsContentLambda(val type: Int) : Function2<Any?, Any?, Any?> {

	// The first argument is ignored; only the type selects the body.
	constructor(ignored: Int, type: Int) : this(type)

	private val content: (@Composable () -> Unit)? = when (type) {
		// Each branch is a block that returns a lambda, so the field holds the lambda itself
		// instead of running it during construction.
		0 -> { {
			Icon(
				painter = painterResource(id = R.drawable.ic_play_store_24),
				contentDescription = null,
				tint = Color.Unspecified
			)
		} }
		1 -> { {
			Text("Donate")
		} }
		2 -> { {
			Image(painter = painterResource(id = R.drawable.da_michiru), contentDescription = null)
		} }
		3 -> { {
			Text("Website")
		} }
		4 -> { {
			// LinkItem takes a title slot and a plain text value shown under it.
			LinkItem({ Text("Website") }, "galraria.moe")
		} }
		5 -> { {
			Links()
		} }
		6 -> { {
			Text("Website")
		} }
		7 -> { {
			Icon(
				painter = painterResource(id = R.drawable.ic_link_24),
				contentDescription = null
			)
		} }
		8 -> { {
			Text("AniList")
		} }
		9 -> { {
			GithubIcon()
		} }
		10 -> { {
			Text("Aluminium")
		} }
		11 -> { {
			Image(
				painter = painterResource(id = R.drawable.ic_launcher_background),
				contentDescription = null
			)
			Image(
				painter = painterResource(id = R.drawable.ic_launcher_foreground),
				contentDescription = null
			)
		} }
		12 -> { {
			ImagePreference(
				title = { Text("Aluminium") },
				summary = "An AniList client",
				icon = {
					Image(
						painter = painterResource(id = R.drawable.ic_launcher_background),
						contentDescription = null
					)
					Image(
						painter = painterResource(id = R.drawable.ic_launcher_foreground),
						contentDescription = null
					)
				}
			)
		} }
		13 -> { {
			Text("Version")
		} }
		14 -> { {
			PreferenceItem(
				{ Text("Version") },
				summary = "0.3.20"
			)
		} }
		15 -> { {
			Text("Build date")
		} }
		16 -> { {
			Text("Open-Source Licenses")
		} }
		17 -> { {
			AppIcon()
		} }
		18 -> { {
			GithubIcon()
		} }
		// Type 19 has an empty body, so invoking it emits no UI and returns Unit.
		19 -> { {
		} }
		// These types never reach the composer branch of invoke, so they need no body.
		20, 21, 22 -> null
		23 -> { {
			Text("No donation options available")
		} }
		24 -> { {
			PreferenceItem(
				{ Text("No donation options available") }
			)
		} }
		25 -> { {
			Text("Support AniList & AniChart")
		} }
		26 -> { {
			OpenInNewIcon()
		} }
		27 -> { {
			Icon(
				painter = painterResource(R.drawable.ic_open_in_new_24),
				contentDescription = null,
				tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.54f)
			)
		} }
		28 -> { {
			Icon(
				painter = painterResource(R.drawable.ic_arrow_right_alt_24),
				contentDescription = null,
				tint = MaterialTheme.colorScheme.onSurfaceVariant
			)
		} }
		else -> { {
			// Any type above 28, and any negative type, falls into this branch.
			Text("Load all licenses")
		} }
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?): Any? = when (type) {
		// Item decoration predicates that accept every (RecyclerView, ViewHolder) pair.
		20, 21 -> true
		22 -> {
			// These casts throw ClassCastException if the arguments are not a context and an
			// element.
			val acc = p1 as ExecutionContext
			val elem = p2 as ExecutionContext.Element
			// minusKey drops any element already stored under elem's key before elem is added, so
			// elem takes that key's place. For example, acc holding A under key K and B under key
			// L, merged with A2 under K, gives B and A2.
			acc.minusKey(elem.key) + elem
		}
		else -> {
			// A composable lambda is compiled to a function of the composer and the change flags.
			(content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
			// Unit is returned explicitly so the Any? result of invoke has a value for composable
			// types.
			Unit
		}
	}
}
