/*
 * Lets code that holds a Composer directly call material3 and settings composables. compose runs a
 * Unit composable with the caller's composer and change flags. value runs one that returns a
 * result and passes no flags. isDefault reads the default masks. Colors cross as the Long bit
 * pattern of Color.value and are rebuilt with Color(ULong). Composable arguments arrive as Any and
 * are cast back before the call.
 */
package settings.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceContainer
import moe.galraria.aluminium.v1.features.settings.core.ui.ProvideContentColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import moe.galraria.aluminium.v1.features.settings.core.ui.SwitchPreference

/**
 * The one way the hand-written Compose bodies of the settings screens (Java classes, and Kotlin
 * classes that hold the Composer themselves) reach composables they cannot call directly: those
 * with mangled JVM names, and, from Kotlin, any composable. Each call runs a composable lambda
 * with the body's composer, as the Compose compiler turns a composable lambda into a function of
 * (Composer, Int). Where a call carries the default mask of the composable, a set bit means the
 * argument at that position is left to its default.
 */
@Suppress("UNCHECKED_CAST")
object ComposeBridge {

    /**
     * Example: a caller passing 6 (0b0110) runs content with 7 (0b0111).
     */
    @JvmStatic
    fun compose(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        // [changed] describes the arguments of the composable that content calls, not content: the
        // force bit keeps content from skipping, so that what it captured anew (checked, summary) shows.
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /**
     * Passing 0 gives content no change information, and its return value is handed back.
     * stringResource, collectAsState and the theme color reads go through here because they return
     * something.
     */
    @JvmStatic
    fun <T> value(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, 0)

    /**
     * The index counts from the lowest bit. With default 8 (0b1000), index 3 is set and indexes 0
     * to 2 are not. Infix and binds tighter than !=, so the mask is applied before the comparison.
     */
    private fun isDefault(default: Int, index: Int) = default and (1 shl index) != 0

    /** material3 Text with every default but the text. */
    @JvmStatic
    fun Text(text: String, composer: Composer, changed: Int) = compose(composer, changed) { Text(text) }

    /** material3 Icon; a set bit 3 of [default] leaves the tint to the content color. */
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, tint: Long, composer: Composer, changed: Int, default: Int) =
        compose(composer, changed) {
            // Index 3 is tint's place in material3 Icon, after painter, contentDescription and
            // modifier. Without bit 3 the tint bits are rebuilt into a Color, so passing
            // UNSPECIFIED yields Color.Unspecified.
            Icon(
                painter,
                contentDescription,
                tint = if (isDefault(default, 3)) LocalContentColor.current else Color(tint.toULong()),
            )
        }

    /** material3 Icon of a vector image, tinted with the content color. */
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, composer: Composer, changed: Int) =
        compose(composer, changed) { Icon(imageVector, contentDescription) }

    /** The packed bits of Color.Unspecified, the tint that leaves an icon's own colors. */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    /** The packed bits of the error color of the current theme. */
    @JvmStatic
    fun errorColor(composer: Composer): Long = value(composer) { MaterialTheme.colorScheme.error }.value.toLong()

    /**
     * Reads the resources of the composition's context, as stringResource does.
     */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = value(composer) { stringResource(id) }

    /**
     * The State is remembered at this call's place in the composition and holds initial until the
     * flow emits.
     */
    @JvmStatic
    fun <T> collectAsState(flow: Flow<T>, initial: T, composer: Composer): State<T> =
        value(composer) { flow.collectAsState(initial) }

    /**
     * block arrives as Any and is cast to a suspend lambda on CoroutineScope. The effect starts
     * when first composed and restarts whenever key changes.
     */
    @JvmStatic
    fun LaunchedEffect(key: Any?, block: Any, composer: Composer) = compose(composer, 0) {
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }

    /** The colors of PreferenceDefaults.createPreferenceColors; colors travel as packed bits. */
    @JvmStatic
    fun createPreferenceColors(contentColor: Long, containerColor: Long, composer: Composer, default: Int): PreferenceColors =
        value(composer) {
            // Bit 0 picks onSurface for the content and bit 1 picks primary for the container. For
            // example, default 2 keeps contentColor and takes primary.
            PreferenceDefaults.createPreferenceColors(
                if (isDefault(default, 0)) MaterialTheme.colorScheme.onSurface else Color(contentColor.toULong()),
                if (isDefault(default, 1)) MaterialTheme.colorScheme.primary else Color(containerColor.toULong()),
            )
        }

    @JvmStatic
    fun defaultPreferenceColors(color: Long, composer: Composer, default: Int): PreferenceColors = value(composer) {
        // Bit 0 selects the overload without arguments, and color is then ignored.
        if (isDefault(default, 0)) PreferenceDefaults.defaultPreferenceColors()
        else PreferenceDefaults.defaultPreferenceColors(Color(color.toULong()))
    }

    @JvmStatic
    fun defaultPreferenceColorsLight(containerColor: Long, composer: Composer): PreferenceColors = value(composer) {
        // This call takes no default mask, so containerColor is always used.
        PreferenceDefaults.defaultPreferenceColorsLight(Color(containerColor.toULong()))
    }

    /** ProvideContentColor, its color as packed bits. */
    @JvmStatic
    fun ProvideContentColor(color: Long, style: TextStyle, content: Any, composer: Composer, changed: Int) =
        compose(composer, changed) { ProvideContentColor(Color(color.toULong()), style, content as @Composable () -> Unit) }

    /** PreferenceContainer, its color as packed bits and its height in dp. */
    @JvmStatic
    fun PreferenceContainer(
        modifier: Modifier,
        color: Long,
        height: Float,
        padding: PaddingValues,
        content: Any,
        composer: Composer,
        changed: Int,
    ) = compose(composer, changed) {
        // height is taken as a dp count; for example, 56f becomes 56.dp.
        PreferenceContainer(modifier, Color(color.toULong()), height.dp, padding, content as @Composable RowScope.() -> Unit)
    }

    /** The padding of a preference row, PreferenceDefaults.defaultPaddingValues with its default. */
    @JvmStatic
    fun defaultPaddingValues(): PaddingValues = PreferenceDefaults.defaultPaddingValues()

    /** PreferenceItem, its arguments in the order of the composable. */
    @JvmStatic
    fun PreferenceItem(
        title: Any,
        modifier: Modifier?,
        enabled: Boolean,
        summary: String?,
        icon: Any?,
        trailing: Any?,
        colors: PreferenceColors?,
        contentPadding: PaddingValues?,
        onClick: Function0<*>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = compose(composer, changed) {
        // Bits follow the composable's parameters: 1 modifier, 2 enabled, 3 summary, 4 icon, 5
        // trailing, 6 colors, 7 contentPadding, 8 onClick. For example, default 262 sets bits 1, 2
        // and 8, which gives Modifier, enabled true and no onClick. A null modifier, colors or
        // contentPadding also falls back to the default. onClick is wrapped so its result is
        // dropped and Unit returned.
        PreferenceItem(
            title as @Composable () -> Unit,
            if (isDefault(default, 1) || modifier == null) Modifier else modifier,
            if (isDefault(default, 2)) true else enabled,
            if (isDefault(default, 3)) null else summary,
            if (isDefault(default, 4)) null else icon as (@Composable () -> Unit)?,
            if (isDefault(default, 5)) null else trailing as (@Composable () -> Unit)?,
            if (isDefault(default, 6) || colors == null) PreferenceDefaults.defaultPreferenceColors() else colors,
            if (isDefault(default, 7) || contentPadding == null) PreferenceDefaults.defaultPaddingValues() else contentPadding,
            if (isDefault(default, 8)) null else onClick?.let { { it.invoke(); Unit } },
        )
    }

    /** SwitchPreference, its arguments in the order of the composable. */
    @JvmStatic
    fun SwitchPreference(
        title: Any,
        modifier: Modifier?,
        checked: Boolean,
        enabled: Boolean,
        summary: String?,
        icon: Any?,
        colors: PreferenceColors?,
        onClick: Function0<*>?,
        onCheckedChange: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = compose(composer, changed) {
        // Here checked sits at bit 2 and is always passed, so enabled moves to bit 3, summary to
        // 4, icon to 5, colors to 6, onClick to 7 and onCheckedChange to 8. A null or defaulted
        // callback becomes an empty lambda rather than null. onCheckedChange is cast to take a
        // Boolean, and its result is dropped.
        SwitchPreference(
            title as @Composable () -> Unit,
            if (isDefault(default, 1) || modifier == null) Modifier else modifier,
            checked,
            if (isDefault(default, 3)) true else enabled,
            if (isDefault(default, 4)) null else summary,
            if (isDefault(default, 5)) null else icon as (@Composable () -> Unit)?,
            if (isDefault(default, 6) || colors == null) PreferenceDefaults.defaultPreferenceColors() else colors,
            if (isDefault(default, 7) || onClick == null) ({}) else ({ onClick.invoke(); Unit }),
            if (isDefault(default, 8) || onCheckedChange == null) ({}) else
                (onCheckedChange as (Boolean) -> Any?).let { change -> { it: Boolean -> change(it); Unit } },
        )
    }
}
