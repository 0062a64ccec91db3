/*
 * Builds Inter from one variable font resource by setting its wght and opsz axes. It gives either
 * a one-font family at any weight and optical size, or a single font fixed at optical size 14 for
 * use in a family with several weights.
 */
package moe.galraria.aluminium.core.ui.compose.theme

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import moe.galraria.aluminium.R

@OptIn(ExperimentalTextApi::class)
fun interVariableFamily(weight: Float, opticalSize: Float) =
    FontFamily(
        Font(
            R.font.inter_variable,
            variationSettings =
                FontVariation.Settings(FontVariation.Setting("wght", weight), FontVariation.Setting("opsz", opticalSize))
        )
    )


/**
 * The declared FontWeight truncates the axis value, so 450.7 becomes 450 and weight matching sees
 * the whole number.
 */
@OptIn(ExperimentalTextApi::class)
fun interWeightFont(weight: Float) = Font(
    R.font.inter_variable,
    weight = FontWeight(weight.toInt()),
    variationSettings =
    FontVariation.Settings(FontVariation.Setting("wght", weight), FontVariation.Setting("opsz", 14f), )
)
