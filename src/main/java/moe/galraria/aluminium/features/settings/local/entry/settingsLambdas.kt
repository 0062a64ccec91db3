/*
 * Exposes six top-level composable slots, each created once when the file's class loads. Each
 * calls ComposeContentLambda with a selector from 5 to 10 and a second argument of 0.
 */
package moe.galraria.aluminium.features.settings.local.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose3.ComposeContentLambda

// Titles of the switch rows of the entry editor settings, drawn by ComposeContentLambda.

val settingsLambda1: @Composable () -> Unit = { ComposeContentLambda(5, 0).invoke(currentComposer, 0) }

/**
 * Selectors rise by one per name; settingsLambda2 takes 6.
 */
val settingsLambda2: @Composable () -> Unit = { ComposeContentLambda(6, 0).invoke(currentComposer, 0) }

val settingsLambda3: @Composable () -> Unit = { ComposeContentLambda(7, 0).invoke(currentComposer, 0) }

val settingsLambda4: @Composable () -> Unit = { ComposeContentLambda(8, 0).invoke(currentComposer, 0) }

val settingsLambda5: @Composable () -> Unit = { ComposeContentLambda(9, 0).invoke(currentComposer, 0) }

val settingsLambda6: @Composable () -> Unit = { ComposeContentLambda(10, 0).invoke(currentComposer, 0) }
