/*
 * Runs when an EditText action closes a range dialog: it passes the shared from and to references
 * and the callback to a static range helper picked by mode, then dismisses the AlertDialog held in
 * dialogRef, which must be set by then or the cast throws.
 */
package app.filter.dialog

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment

public class DismissAfterApplyCallback(
    public val dialogRef: Ref.ObjectRef<Any?>,
    public val fromRef: Ref.ObjectRef<Any?>,
    public val toRef: Ref.ObjectRef<Any?>,
    public val callback: Function1<Any?, Any?>,
    public val mode: Int
) : (EditText) -> Unit {
    public override fun invoke(editText: EditText): Unit {
        when (mode) {
            0 -> {
                FilterMediaListSheet4Fragment.dispatchSortedRange(
                    fromRef,
                    toRef,
                    callback
                )
                (dialogRef.element as AlertDialog).dismiss()
            }
            else -> {
                // Every mode other than 0 lands here, not only 1.
                FilterMediaListSheetFragment.clampYearRange(
                    fromRef,
                    toRef,
                    callback
                )
                (dialogRef.element as AlertDialog).dismiss()
            }
        }
    }
}
