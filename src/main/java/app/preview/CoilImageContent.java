/*
 * Captures every argument of one CoilImage call so the call can be repeated later with a new
 * Composer. invoke ignores the second argument's value, adjusts the stored changed flags and
 * passes everything else through unchanged.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.core.ui.compose.CoilImageKt;

// Restart lambda that re-invokes CoilImage with the captured arguments on recomposition.
public final class CoilImageContent implements Function2 {
    public final String model;
    public final Modifier modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final int flags;
    public final List transformations;
    /**
     * The Compose changed-bit mask for the call site; invoke sets bit 0 before using it.
     */
    public final int changedFlags;
    public final int nextChangedFlags;

    public CoilImageContent(String str, Modifier modifier, Alignment alignment,
                            ContentScale contentScale, float f, int i, List list,
                            int i2, int i3) {
        this.model = str;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.flags = i;
        this.transformations = list;
        this.changedFlags = i2;
        this.nextChangedFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags 0b110 become 0b111 before updateChangedFlags adjusts them for
        // the restart.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CoilImageKt.CoilImage(this.model, this.modifier, this.alignment, this.contentScale, this.alpha,
                this.flags, this.transformations, composer, a2, this.nextChangedFlags);
        return Unit.INSTANCE;
    }
}
