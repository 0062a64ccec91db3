/*
 * Keeps four composable lambdas as static fields, each built once by composableLambdaInstance with
 * a fixed key, tracking off, and a body object picked by an index.
 */
package moe.galraria.aluminium.featuresexp.listeditor

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas.MultiLambda
import app.listeditor.DispatchingFunction2

object `ComposableSingletons$SettingsEditListsActivityKt` {
    @JvmField val animeListsTitle: ComposableLambda = composableLambdaInstance(-1563443451, false, MultiLambda(29, 0))
    /**
     * The three DispatchingFunction2 bodies differ only by their index, 0 to 2.
     */
    @JvmField val animeListsSummary: ComposableLambda = composableLambdaInstance(57595777, false, DispatchingFunction2(0))
    @JvmField val mangaListsTitle: ComposableLambda = composableLambdaInstance(775376932, false, DispatchingFunction2(1))
    @JvmField val mangaListsSummary: ComposableLambda = composableLambdaInstance(-1898551136, false, DispatchingFunction2(2))
}
