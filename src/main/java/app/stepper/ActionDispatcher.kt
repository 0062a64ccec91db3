/*
 * Kind 0 gives a Snackbar a try-again action whose click goes through CallbackClickListener(1,
 * callback), and returns Unit. Kind 1 requires a SQLiteConnection argument. Kind 1 and every other
 * kind return the callback's result.
 */
package app.stepper

import androidx.sqlite.SQLiteConnection
import com.google.android.material.snackbar.Snackbar
import moe.galraria.aluminium.R

class ActionDispatcher(
    private val kind: Int,
    private val callback: () -> Any?,

) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (p1 as Snackbar)
                    .setAction(
                        p1.context.getString(R.string.Generic_label_TryAgainAction),
                        CallbackClickListener(1, callback),
                    )
                Unit
            }

            1 -> {
                p1 as SQLiteConnection
                callback()
            }

            else -> callback()
        }
}
