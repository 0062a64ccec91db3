package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas.MultiLambda

/**
 * The titles of the advanced scores settings, built once and reused across compositions; each
 * integer is the key the Compose runtime uses to identify that lambda.
 */
object `ComposableSingletons$SettingsAdvancedScoresActivityKt` {
    /** "Use Advanced scores", the title of the main switch. */
    @JvmField val lambda1: ComposableLambda = composableLambdaInstance(-1426410733, false, MultiLambda(2, 0))

    /** "Edit advanced scores", the title of the item that opens the editor. */
    @JvmField val lambda2: ComposableLambda = composableLambdaInstance(1587532050, false, MultiLambda(3, 0))
}
