/*
 * Draws the rows that settings screens are built from. PreferenceItem makes a row clickable only
 * when it is enabled and has a handler, and it animates the row's colors whenever enabled changes.
 * It picks a 56 or 72 dp height by whether a summary is given. It lays out the icon, a weighted
 * title-and-summary column and a trailing slot inside PreferenceContainer, setting each slot's
 * color and text style through ProvideContentColor. Summaries pass through AnimatedTitle, so
 * changed text cross-fades.
 */
package moe.galraria.aluminium.v1.features.settings.core.ui

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.core.ui.FastOutExtraSlowInEasing
import moe.galraria.aluminium.core.ui.compose.theme.brandColors

@Composable
fun AnimatedTitle(title: String?) {
    // The transition lambda is remembered, so one spec instance is reused across recompositions.
    // When title becomes null, the old text still fades out while nothing new appears.
    AnimatedContent(
        targetState = title,
        transitionSpec = remember<AnimatedContentTransitionScope<String?>.() -> ContentTransform> {
            { fadeIn() togetherWith fadeOut() }
        },
    ) { targetTitle ->
        if (targetTitle != null) Text(targetTitle)
    }
}

@Composable
fun PreferenceItem(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    summary: String? = null,
    icon: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    colors: PreferenceColors = PreferenceDefaults.defaultPreferenceColors(),
    contentPadding: PaddingValues = PreferenceDefaults.defaultPaddingValues(),
    onClick: (() -> Unit)? = null,
) {
    // While disabled or without onClick, no clickable modifier is added, so the row gets no click
    // handling or press indication at all.
    val itemModifier = if (enabled && onClick != null) {
        modifier.then(Modifier.clickable { onClick() })
    } else modifier
    // Flipping enabled moves the color to the other PreferenceColors value over a 500 ms tween
    // instead of switching at once.
    val containerColor by animateColorAsState(
        if (enabled) rememberUpdatedState(colors.containerEnabled).value
        else rememberUpdatedState(colors.containerDisabled).value,
        tween(500, easing = FastOutExtraSlowInEasing),
    )
    val contentColor by animateColorAsState(
        if (enabled) rememberUpdatedState(colors.contentEnabled).value
        else rememberUpdatedState(colors.contentDisabled).value,
        tween(500, easing = FastOutExtraSlowInEasing),
    )
    // A summary adds a second text line, so a row with a summary is 72 dp tall and one without is
    // 56 dp.
    val height = if (summary == null) ItemHeight else TallItemHeight

    PreferenceContainer(itemModifier, height = height, padding = contentPadding){
        if (icon != null) ProvideContentColor(containerColor, MaterialTheme.typography.labelLarge, icon)

        // weight(1f) gives the text column all the width left after the icon and trailing slots,
        // which pushes the trailing slot to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            ProvideContentColor(contentColor, MaterialTheme.typography.titleMedium, title)
            if(summary != null) ProvideContentColor(contentColor, MaterialTheme.typography.bodyMedium) { AnimatedTitle(summary) }
        }

        if (trailing != null) ProvideContentColor(containerColor, MaterialTheme.typography.labelLarge, trailing)
    }
}

/**
 * Sets LocalContentColor and the text style for content, so Text and icons inside use them unless
 * they are given explicit values.
 */
@Composable
internal fun ProvideContentColor(contentColor: Color, textStyle: TextStyle, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalContentColor provides contentColor
    ) {
        ProvideTextStyle(textStyle, content)
    }
}

@Composable
internal fun PreferenceContainer(
    modifier: Modifier,
    color: Color = MaterialTheme.brandColors().cardSurface,
    height: Dp,
    padding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    // The background is drawn on the outer Box, so it covers the whole modifier area, clickable
    // region included. Height is applied before padding, so the padding is taken from inside the
    // fixed row height rather than added to it.
    Box(modifier.background(color, RectangleShape)) {
        Row(Modifier
            .height(height)
            .padding(padding), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}

@Composable
internal fun StringResourceText(
    @StringRes id: Int,
) = Text(stringResource(id))

internal val ItemHeight = 56.dp
internal val TallItemHeight = 72.dp
internal val SectionPadding = 16.dp
internal val ItemSpacing = 4.dp
internal val HeaderPadding = SectionPadding
internal val TitlePadding = HeaderPadding
internal val IconPadding = TitlePadding
/**
 * Each of these aliases the one above, so all four equal SectionPadding, which is 16 dp.
 */
internal val ItemPadding = IconPadding
