/*
 * Steps a progress count down or up on click, writes it into the count field, then calls
 * updateButtons with the same count, maximum and limit. The count lives in a Ref.IntRef, so each
 * holder of that reference sees the change.
 */
package app.lambdas2

import android.view.View
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.databinding.DialogAddProgressMoleculeBinding
import moe.galraria.aluminium.features.home.dialog.updateButtons

class ProgressCounterClickListener(
    private val limit: Int,
    private val mode: Int,
    private val maximum: Int?,
    private val counter: Ref.IntRef,
    private val binding: DialogAddProgressMoleculeBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Mode 0 stops at zero: from 0 nothing changes and updateButtons is not called.
                if (counter.element > 0) {
                    counter.element -= 1
                    binding.fieldCount.setText(counter.element.toString())

                    updateButtons(binding, counter, maximum, limit)
                }
            }
            else -> {
                // Any other mode increments with no check against maximum or limit here.
                counter.element += 1
                binding.fieldCount.setText(counter.element.toString())

                updateButtons(binding, counter, maximum, limit)
            }
        }
    }
}
