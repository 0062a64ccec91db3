/*
 * Confirms a minimum year from an EditText dialog: it reads minYearRef, floors it, passes it to
 * the callback and then dismisses the dialog, and both mode branches do the same.
 */
package app.filter.dialog

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

public class YearFloorConfirmCallback(
    public val dialogRef: Ref.ObjectRef<Any?>,
    public val callback: Function1<Any?, Any?>,
    public val minYearRef: Ref.ObjectRef<Any?>,
    public val mode: Int
) : (EditText) -> Unit {
    public override fun invoke(editText: EditText): Unit {
        when (mode) {
            0 -> {
                // Years below 1907 are raised to 1907
                val year = maxOf((minYearRef.element as Int?) ?: 0, 1907)
                callback.invoke(year)
                (dialogRef.element as AlertDialog).dismiss()
            }
            else -> {
                val year = maxOf((minYearRef.element as Int?) ?: 0, 1907)
                callback.invoke(year)
                (dialogRef.element as AlertDialog).dismiss()
            }
        }
    }
}
