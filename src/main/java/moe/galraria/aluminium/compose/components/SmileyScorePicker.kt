/*
 * Renders a row of three tappable smiley buttons that picks a score of 1, 2 or 3.
 * SmileyScorePickerVM3 reads the score from the view model's combinedEntry flow and, once a value
 * arrives, hands it to SmileyScorePicker. SmileyScorePicker keeps the current selection in local
 * state and passes each tap on to onScoreSelected. Each button is a PickerAtom, which swaps its
 * outline icon for a filled one, fades its border and grows a radial gradient from the tap point
 * when it becomes selected.
 */
package moe.galraria.aluminium.compose.components

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3ViewModel
import com.google.android.material.color.utilities.TonalPalette

/**
 * A single round cell whose look is driven entirely by isSelected from the caller; it never
 * changes its own selection and only reports taps, with the tap offset in its own pixel
 * coordinates.
 */
@Composable
fun PickerAtom(
    isSelected: Boolean,
    modifier: Modifier,
    colour: Color,
    unselectedIcon: Painter,
    selectedIcon: Painter,
    onClick: (Offset) -> Unit
) {
    // These hold the x and y of the last tap that selected the atom, and they become the gradient
    // centre; they are remembered so the gradient keeps growing from that point across
    // recompositions.
    var radiusOrigin by remember { mutableStateOf(0f) }
    var centerOrigin by remember { mutableStateOf(0f) }
    // Gradient radius in pixels. It rests at a small positive value instead of zero, because a
    // radial gradient needs a radius above zero.
    val radiusAnimation = remember { Animatable(initialValue = 0.1f) }
    // The brush is rebuilt on every recomposition. Reading radiusAnimation.value here makes each
    // animation frame recompose, so the brush follows the animated radius.
    val brush = Brush.radialGradient(
        center = Offset(radiusOrigin, centerOrigin),
        radius = radiusAnimation.value,
        colors = listOf(colour, Color(0xFFFFFF))
    )

    // Keyed on isSelected, so a change cancels any running animation. Selecting grows the radius
    // to 300 px over 500 ms, and deselecting shrinks it back over a slower 700 ms.
    LaunchedEffect(isSelected) {
        if (isSelected) {
            launch { radiusAnimation.animateTo(300f, animationSpec = tween(500)) }
        } else {
            launch { radiusAnimation.animateTo(0.1f, animationSpec = tween(700)) }
        }
    }

    // The alpha of the filled icon only. It fades in 40 ms after the selection changes.
    val selectedIconAlpha by animateFloatAsState(
        if (isSelected) 1f else 0f,
        tween(durationMillis = 300, delayMillis = 40)
    )

    // The border fades to fully transparent when the atom is selected and back to the outline
    // colour when it is not, over 200 ms.
    val borderColour by animateColorAsState(
        targetValue = if (isSelected) {
            MaterialTheme.colorScheme.outline.copy(alpha = 0f)
        } else { MaterialTheme.colorScheme.outline },
        animationSpec = tween(200)
    )

    val border = BorderStroke(1.dp, borderColour)

    Surface(
        modifier = modifier
            .size(36.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(50))
            .pointerInput(Unit) {
                detectTapGestures(onTap = { offset ->
                    // The gradient grows from the tapped point when the atom gets selected
                    if (!isSelected) {
                        radiusOrigin = offset.x
                        centerOrigin = offset.y
                    }
                    onClick(offset)
                })
            },
        shape = RoundedCornerShape(50),
        color = androidx.compose.ui.graphics.Color(0x9CCC65),
        border = border
    ) {
        // The outline icon is always drawn. The filled icon is stacked over it and shown through
        // alpha, so the swap is a crossfade with no change in layout.
        Icon(unselectedIcon, "", tint = colour)

        Icon(
            modifier = Modifier.alpha(selectedIconAlpha),
            painter = selectedIcon,
            contentDescription = "",
            tint = colour
        )
        Canvas(modifier = modifier.clip(RoundedCornerShape(50)), onDraw = { drawRect(brush) })
    }
}

/**
 * entryScore only seeds selectedSegment on the first composition. Because remember has no key,
 * later changes to entryScore do not move the selection.
 */
@Composable
fun SmileyScorePicker(entryScore: Int, onSegmentSelected: (Int) -> Unit) {
    var selectedSegment: Int by remember { mutableStateOf(entryScore) }

    val context: Context = LocalContext.current

    // These three base colours are resolved again on every recomposition.
    var statusAlarmColour: Int = context.getColor(R.color.red)
    var statusAlarmContainerColour: Int = context.getColor(R.color.yellow)
    var statusOkayContainerColour: Int = context.getColor(R.color.green)

    // Each colour is replaced by one tone of its tonal palette, on the 0 to 100 lightness scale.
    // The first gets tone 60 and the other two get the lighter tone 75.
    statusAlarmColour = TonalPalette.fromInt(statusAlarmColour).tone(60)
    statusAlarmContainerColour = TonalPalette.fromInt(statusAlarmContainerColour).tone(75)
    statusOkayContainerColour = TonalPalette.fromInt(statusOkayContainerColour).tone(75)


    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each atom compares its fixed number with selectedSegment, so at most one is selected.
        // Tapping an atom that is already selected still reports its number again.
        PickerAtom(
            isSelected = selectedSegment == 1,
            modifier = Modifier.weight(1f),
            colour = Color(statusAlarmColour),
            unselectedIcon = painterResource(R.drawable.ic_smiley_bad_24),
            selectedIcon = painterResource(R.drawable.ic_smiley_bad_fill_24),
            onClick = { selectedSegment = 1; onSegmentSelected(selectedSegment) }
        )

        PickerAtom(
            isSelected = selectedSegment == 2,
            modifier = Modifier.weight(1f),
            colour = Color(statusAlarmContainerColour),
            unselectedIcon = painterResource(R.drawable.ic_smiley_meh_24),
            selectedIcon = painterResource(R.drawable.ic_smiley_meh_fill_24),
            onClick = { selectedSegment = 2; onSegmentSelected(selectedSegment) }
        )

        PickerAtom(
            isSelected = selectedSegment == 3,
            modifier = Modifier.weight(1f),
            colour = Color(statusOkayContainerColour),
            unselectedIcon = painterResource(R.drawable.ic_smiley_good_24),
            selectedIcon = painterResource(R.drawable.ic_smiley_good_fill_24),
            onClick = { selectedSegment = 3; onSegmentSelected(selectedSegment) }
        )
    }
}

@Composable
fun SmileyScorePickerVM3(viewModel: EntryEditor3ViewModel) {
    // Each element of combinedEntry is mapped to the score of its second part. The initial null
    // means nothing is drawn until the flow emits.
    val entryScoreState = viewModel.combinedEntry.map { it.second.score }.collectAsState(null)
    val entryScore = remember { entryScoreState }.value
    // The score is converted with toInt and passed down, and selections go straight to the view
    // model's onScoreSelected.
    entryScore?.let {
        SmileyScorePicker(
            entryScore = it.toInt(),
            onSegmentSelected = viewModel::onScoreSelected
        )
    }
}
