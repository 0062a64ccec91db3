package moe.galraria.aluminium.features.settings.remote.tracking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose3.ComposeContentLambda

// Slots of the rows of the tracking settings that have no text of their own.

/** Title of the advanced scores switch. */
val advancedScoresTitle: @Composable () -> Unit = { ComposeContentLambda(18, 0).invoke(currentComposer, 0) }

/** Icon of the advanced scores switch. */
val advancedScoresSubtitle: @Composable () -> Unit = { ComposeContentLambda(19, 0).invoke(currentComposer, 0) }

/** Title of the row that opens the statistics update on the web. */
val updateStatsTitle: @Composable () -> Unit = { ComposeContentLambda(20, 0).invoke(currentComposer, 0) }

/** The open-in-browser icon of that row. */
val updateStatsSubtitle: @Composable () -> Unit = { ComposeContentLambda(17, 0).invoke(currentComposer, 0) }
