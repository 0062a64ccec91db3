/*
 * Draws a centred two-line date header: the day of the month above the weekday name, each animated
 * when the date changes. A null date hides the day number and leaves an empty weekday line. The
 * top padding animates between 0 and 1 dp.
 */
package moe.galraria.aluminium.features.schedule.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate

@Composable
fun DateHeader(date: LocalDate?) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Moves towards 1 dp whenever formatDate yields a value for the date, and back to 0 dp
        // when it yields null, which includes a null date.
        val topPadding by animateDpAsState(if (date?.formatDate() == null) 0.dp else 1.dp)

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The new number slides in from a full height below while the old one slides a full
            // height up, both fading. contentKey is the day of month, so only a change in that
            // number animates: going from 3 March to 3 April keeps the same content without a
            // slide.
            AnimatedContent(
                targetState = date,
                modifier = Modifier.padding(top = topPadding),
                transitionSpec = {
                    (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
                },
                contentAlignment = Alignment.Center,
                label = "Penis",
                contentKey = { it?.dayOfMonth },
            ) {
                if (it != null) {
                    Text(
                        text = it.dayOfMonth.toString(),
                        style = MaterialTheme.typography.body1,
                    )
                }
            }

            // With no contentKey the whole date is the key, so any date change cross-fades here,
            // even between two days that share a weekday. The text is the uppercase enum name,
            // such as MONDAY.
            AnimatedContent(
                targetState = date,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                contentAlignment = Alignment.Center,
                label = "Penis2",
            ) {
                Text(
                    text = it?.dayOfWeek?.name ?: "",
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}
