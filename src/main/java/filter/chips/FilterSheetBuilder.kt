/*
 * Supplies the starting values and views of the media list filter sheet, one kind per call, and
 * returns them as Any?, so the caller must cast the result. Kinds 0, 1 and 3 wrap the view model's
 * current format, status or origin country in a new mutable state. Every other kind except 2,
 * negatives included, wraps a copy of the genres. Kind 2 builds the sheet's header view: a
 * vertical layout holding a Compose view with the chip rows, a horizontal row with the date chip
 * and a hidden arrow icon, and a spacer. While building, it stores the row, the chip and the icon
 * into the fragment's chipHolder, selectChip and iconFunny properties.
 */
package filter.chips

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.extensions.setupLayoutTransition
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.v1.features.medialist.ui.view.inflateChip
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.getDrawableCompat
import moe.galraria.convenience.resolveColor
import unnamed.setPaddings

class FilterSheetBuilder(private val fragment: FilterMediaListSheetFragment, private val kind: Int) : () -> Any? {

        override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    return mutableStateOf(fragment.viewModel.mediaFormat)
                }
                1 -> {
                    return mutableStateOf(fragment.viewModel.mediaStatus)
                }
                // with(Helper) puts dpToPx in scope for the sizes below.
                2 -> with(Helper) {
                    val root = LinearLayout(fragment.requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        orientation = LinearLayout.VERTICAL

                        addChildView(
                            ComposeView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )

                                // The ComposeView passes itself in as the view argument, so the
                                // handlers built inside FilterSheetContent receive this same
                                // ComposeView.
                                setContent {
                                    FilterSheetThemed(fragment, this)
                                }
                            }
                        )

                        addChildView(
                            LinearLayout(context).apply {
                                with(fragment) {
                                    // Inside with(fragment), chipHolder resolves to the fragment's
                                    // property while this@apply still names the new row, so the
                                    // fragment keeps a reference to this row.
                                    chipHolder = this@apply
                                }

                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )

                                setVerticalGravity(Gravity.CENTER)
                                setPaddings(
                                    left = 16.dpToPx(),
                                    right = 16.dpToPx()
                                )

                                // Child order matters to code that indexes this row: the chip is
                                // added first (index 0) and the icon second (index 1).
                                orientation = LinearLayout.HORIZONTAL
                                setupLayoutTransition(500)

                                addChildView(
                                    inflateChip(context).apply {
                                        with(fragment) {
                                            selectChip = this@apply
                                        }

                                        // The chip acts as a button rather than a toggle. It
                                        // cannot be checked and has no checked icon, while the add
                                        // icon stays visible.
                                        isCheckable = false
                                        text =
                                            fragment.getString(R.string.MediaListBrowser_label_SelectDate)

                                        // Text and icon use tone L90 over an L60 fill with an L40
                                        // stroke, each resolved through the context.
                                        setTextColor(context.resolveColor(TonalColor.L90))
                                        chipStrokeColor =
                                            ColorStateList.valueOf(context.resolveColor(TonalColor.L40))

                                        chipBackgroundColor =
                                            ColorStateList.valueOf(context.resolveColor(TonalColor.L60))

                                        elevation = .0f

                                        checkedIcon = null
                                        chipIcon = context.getDrawableCompat(R.drawable.ic_add_24)
                                        chipIconTint =
                                            ColorStateList.valueOf(context.resolveColor(TonalColor.L90))

                                        isChipIconVisible = true
                                    }
                                )

                                addChildView(
                                    ImageView(context).apply {
                                        with(fragment) {
                                            iconFunny = this@apply
                                        }

                                        // A 24dp square with 8dp on each side. The dpToPx values
                                        // are converted to Int because LayoutParams and margins
                                        // take whole pixels.
                                        layoutParams = LinearLayout.LayoutParams(
                                            24.dpToPx().toInt(),
                                            24.dpToPx().toInt()
                                        ).also {
                                            it.setMargins(8.dpToPx().toInt(), 0, 8.dpToPx().toInt(), 0)
                                        }

                                        requestLayout()

                                        // The icon starts hidden, and GONE takes no space, so at
                                        // first the row shows only the chip.
                                        visibility = View.GONE

                                        setImageDrawable(
                                            context.getDrawableCompat(
                                                R.drawable.ic_arrows_horizontal_24
                                            )
                                        )

                                        // SRC_IN paints the arrow's opaque pixels with tone L70
                                        // and keeps its transparent areas.
                                        setColorFilter(
                                            context.resolveColor(TonalColor.L70),
                                            PorterDuff.Mode.SRC_IN
                                        )
                                    }
                                )
                            }
                        )

                        addChildView(
                            Space(context).apply {
                                // A fixed 16dp gap below the chip row, at full width.
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    16.dpToPx().toInt()
                                )
                            }
                        )
                    }

                    // Only kind 2 returns a View. Every other branch returns a MutableState.
                    return root
                }
                3 -> {
                    return mutableStateOf(fragment.viewModel.originCountry)
                }
                else -> {
                    val genres = fragment.viewModel.genres
                    // Null genres give an empty set. Copying into a new linked set drops
                    // duplicates and keeps first-seen order, so the state holds its own collection
                    // rather than the view model's.
                    return mutableStateOf(genres?.toCollection(linkedSetOf()) ?: linkedSetOf())
                }
            }
        }
    }
