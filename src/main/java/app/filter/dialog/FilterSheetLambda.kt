/*
 * Depending on arg, either clears all media list filters or builds the view tree for the filter
 * sheet's header. The builder branch creates a vertical layout holding a ComposeView that renders
 * the themed FilterSheetContent, a horizontal chip row and a bottom spacer. It also stores the
 * chip row, the date chip and the arrow icon in fragment fields. The reset branch reads the chip
 * row back and the genre group that FilterSheetContent assigns, so it depends on both having been
 * set first.
 */
package app.filter.dialog

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.core.view.get
import com.google.android.material.chip.Chip
import convenience.resources.Token
import convenience.resources.drawableOf
import convenience.resources.themeColor
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.programmatic.add
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.extensions.enableLayoutTransition
import moe.galraria.aluminium.v1.features.medialist.domain.MediaListFilters
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment
import moe.galraria.aluminium.v1.features.medialist.ui.view.inflateChip
import unnamed.setPaddings

// arg 0 resets all filters, any other value builds the sheet's header view
class FilterSheetLambda(
    private val fragment: FilterMediaListSheet4Fragment,
    private val arg: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (arg) {
        0 -> fragment.run {
            // Runs only when yearRange has a range. The child at index 3 is cast to Chip, so that
            // child must exist and be a Chip.
            if (yearRange?.range != null) {
                onChipClosed(chipHolder[3] as Chip)
            }

            // The chip at index 0 is closed for any non-null yearRange, including one without a
            // range, and always after the index 3 chip.
            if (yearRange != null) {
                onChipClosed(chipHolder[0] as Chip)
            }

            // update applies copy to the state flow atomically, replacing every filter with a
            // fresh MediaListFilters while keeping the rest of the state.
            viewModel.uiState.update {
                it.copy(
                    filters = MediaListFilters()
                )
            }

            // Views that are not Chips are skipped by the safe cast. Unchecking a chip that was
            // checked fires its checked-change listener.
            for (elem in genreChipGroup.children) {
                (elem as? Chip)?.run {
                    isChecked = false
                }
            }
        }

        else -> LinearLayout(fragment.requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL

            add(ComposeView(context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

                // arg 1 makes FilterSheetContent wrap the column in the light theme. This
                // ComposeView is passed along as its view.
                setContent {
                    FilterSheetContent(
                        fragment = fragment,
                        view = this,
                        arg = 1
                    ).invoke()
                }
            })

            add(LinearLayout(context).apply {
                // Stored in the fragment, where the reset branch reads children by index. The date
                // chip added below is index 0 and the icon is index 1.
                fragment.chipHolder = this
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                setVerticalGravity(Gravity.CENTER)
                setPaddings(
                    left = 16.dpToPx(),
                    right = 16.dpToPx()
                )
                orientation = LinearLayout.HORIZONTAL
                enableLayoutTransition(500L)

                add(inflateChip(context).apply {
                    fragment.selectChip = this
                    // Not checkable and with no checked icon, so the chip acts as a button with
                    // surface colors and an add icon instead of a toggle.
                    isCheckable = false
                    text = fragment.getString(R.string.MediaListBrowser_label_SelectDate)
                    setTextColor(context.themeColor(Token.color.onSurface))
                    chipStrokeColor = ColorStateList.valueOf(context.themeColor(Token.color.outline))
                    chipBackgroundColor = ColorStateList.valueOf(context.themeColor(Token.color.surface))
                    elevation = 0f
                    checkedIcon = null
                    chipIcon = context.drawableOf(R.drawable.ic_add_24)
                    chipIconTint = ColorStateList.valueOf(context.themeColor(Token.color.onSurface))
                    isChipIconVisible = true
                })

                add(ImageView(context).apply {
                    fragment.iconFunny = this
                    // A 24 dp square with 8 dp side margins. dpToPx results are converted with
                    // toInt for the layout params.
                    layoutParams = LinearLayout.LayoutParams(24.dpToPx().toInt(), 24.dpToPx().toInt())
                        .apply {
                            setMargins(8.dpToPx().toInt(), 0, 8.dpToPx().toInt(), 0)
                        }
                    requestLayout()
                    // Starts hidden, so it takes no room in the row until something makes it
                    // visible.
                    visibility = View.GONE
                    setImageDrawable(
                        context.drawableOf(R.drawable.ic_arrows_horizontal_24)
                    )
                    // SRC_IN tints the arrow drawable with the theme's onSurfaceVariant color.
                    setColorFilter(
                        context.themeColor(Token.color.onSurfaceVariant),
                        PorterDuff.Mode.SRC_IN
                    )
                })
            })

            // Adds 16 dp of empty height below the chip row.
            add(Space(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    16.dpToPx().toInt()
                )
            })
        }
    }
}
