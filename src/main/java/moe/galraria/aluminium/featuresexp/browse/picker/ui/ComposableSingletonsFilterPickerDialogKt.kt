/*
 * Holds one shared composable lambda that takes a composer and an int and emits no content.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsFilterPickerDialogKt {
    val filterPickerDialogLambda =
        composableLambdaInstance(458297124, false) { _: Composer, _: Int -> }
}
