package moe.galraria.aluminium.featuresexp.listeditor

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import editor.EditListsContent
import app.lambdas.MultiLambda

/**
 * These lambdas are built once and reused across compositions; each integer is the key the Compose
 * runtime uses to identify that lambda.
 */
object `ComposableSingletons$SettingsEditListsActivityKt` {
    val firstLambda: ComposableLambda = composableLambdaInstance(-1563443451, false, MultiLambda(29, 0))
    val secondLambda: ComposableLambda = composableLambdaInstance(57595777, false, EditListsContent(0))
    val thirdLambda: ComposableLambda = composableLambdaInstance(775376932, false, EditListsContent(1))
    val fourthLambda: ComposableLambda = composableLambdaInstance(-1898551136, false, EditListsContent(2))
}
