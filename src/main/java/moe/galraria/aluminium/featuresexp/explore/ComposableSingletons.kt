/*
 * Holds two composable lambdas as singletons. Each is created once with its own key, untracked,
 * and wraps a ComposeLambdaSwitch with a different argument.
 */
package moe.galraria.aluminium.featuresexp.explore

import androidx.compose.runtime.internal.composableLambdaInstance
import app.handlers.ComposeLambdaSwitch

internal object ComposableSingletons {
  object ViewLambdas {
    val contentLambda1 = composableLambdaInstance(-1687614736, false, ComposeLambdaSwitch(1))
    val contentLambda2 = composableLambdaInstance(-1161057561, false, ComposeLambdaSwitch(2))
  }
}
