/*
 * Shows a live countdown to an airing time by rewriting the fragment's airing trait text, and sets
 * a fixed message when the countdown ends. Each tick turns the remaining milliseconds into whole
 * seconds and picks a format by size: seconds only, minutes and seconds, hours with minutes and
 * seconds, or days with hours and minutes. Every tick reads the fragment's binding and context, so
 * the timer must be cancelled before the view goes away, which the fragment does in onDestroyView.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.fragment

import android.os.CountDownTimer
import kotlin.time.Duration.Companion.milliseconds
import app.listeners.FilterLabelFunction
import moe.galraria.aluminium.R

/**
 * The 1000 ms interval gives one onTick per second until millisInFuture runs out.
 */
internal class MediaOverviewCountdownTimer(
    private val fragment: MediaOverviewFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        fragment.binding.traitAiring.textValue.text = "Just aired!"
    }

    override fun onTick(millisUntilFinished: Long) {
        // Truncates toward zero, so 61999 ms becomes 61 s and lands in the minutes branch.
        val time = millisUntilFinished.milliseconds.inWholeSeconds
        val context = fragment.requireContext()

        // ss and mm are called with a count and return the suffix placed after the seconds and
        // minutes numbers.
        val ss = FilterLabelFunction(context, 3)
        val mm = FilterLabelFunction(context, 4)

        val cs = when {
            time > 60 -> when {
                time <= 3600 -> {
                    // Covers 61 to 3600 s; for 125 s this gives mb = 2 and sb = 5.
                    val mb = time % 86400 % 3600 / 60
                    val sb = time % 86400 % 3600 % 60

                    "$mb${mm(mb)} $sb${ss(sb)}"
                }

                // For 7384 s this gives hb = 2, mb = 3 and sb = 4.
                time <= 86_400 -> {
                    val hb = time % 86400 / 3600
                    val mb = time % 86400 % 3600 / 60
                    val sb = time % 86400 % 3600 % 60

                    "$hb${
                        context.resources.getQuantityString(
                            R.plurals.Generic_unit_HourNarrow,
                            hb.toInt(),
                            0
                        )
                            .drop(1)
                    } $mb${mm(mb)} $sb${ss(sb)}"
                }

                else -> {
                    // Past one day, seconds are dropped; 90061 s gives db = 1, hb = 1 and mb = 1.
                    val db = time / 86400
                    val hb = time % 86400 / 3600
                    val mb = time % 86400 % 3600 / 60

                    "$db${
                        context.resources.getQuantityString(
                            R.plurals.Generic_unit_DayNarrow,
                            db.toInt(),
                            0
                        )
                            .drop(1)
                    } $hb${
                        context.resources.getQuantityString(
                            R.plurals.Generic_unit_HourNarrow,
                            hb.toInt(),
                            0
                        )
                            .drop(1)
                    } $mb${mm(mb)}"
                }
            }

            else -> String.format("%01d" + ss(time), time)
        }

        fragment.binding.traitAiring.textValue.text = cs
    }
}
