/*
 * Supplies a composable body as a Kotlin two-argument function that calls a sort sheet's row
 * composable with the arguments captured at construction. Variant 0 calls SortOptionRow on a
 * SortMediaListSheetCompose4Fragment, and any other value calls SortOptionItem on a
 * SortMediaListSheetComposeFragment. The stored fragment must therefore be of the class its
 * variant expects. The first argument is the Composer; the second is an Integer that is only
 * unboxed.
 */
package app.filter.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SortMediaListSheetComposeFragment;
import moe.galraria.aluminium.ui.common.sheetsnew.NestedScrollViewSheetFragment;
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortMediaListSheetCompose4Fragment;

public final class SortSheetComposeContent implements Function2 {
    public final int variant;
    public final boolean collapsible;
    public final NestedScrollViewSheetFragment fragment;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    /**
     * The eighth integer parameter is not stored; only the ninth, i2, picks the variant.
     */
    public SortSheetComposeContent(NestedScrollViewSheetFragment nestedScrollViewSheetFragment, Modifier modifier, String str, String str2, boolean z, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.fragment = nestedScrollViewSheetFragment;
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.collapsible = z;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // A fragment of the other sheet class fails this cast with ClassCastException.
                SortMediaListSheetCompose4Fragment sortMediaListSheetCompose4Fragment = (SortMediaListSheetCompose4Fragment) this.fragment;
                ((Integer) obj2).intValue();
                // Every captured value is passed through unchanged, so each invocation redraws the
                // row with the same title, subtitle, collapsible flag and callbacks.
                sortMediaListSheetCompose4Fragment.SortOptionRow(this.modifier, this.title, this.subtitle, this.collapsible, this.onConfirm, this.onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                SortMediaListSheetComposeFragment sortMediaListSheetComposeFragment = (SortMediaListSheetComposeFragment) this.fragment;
                ((Integer) obj2).intValue();
                sortMediaListSheetComposeFragment.SortOptionItem(this.modifier, this.title, this.subtitle, this.collapsible, this.onConfirm, this.onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
