package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose3.ComposeContentLambda
import app.compose3.SettingsPreviewContent
import app.handlers.ComposeLambdaSwitch
import app.licenses.SettingsScreenLambda
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.core.data.util.cache.CacheWrite
import moe.galraria.aluminium.core.data.util.cache.mapFlow
import moe.galraria.aluminium.core.data.util.cache.valueFlow

/**
 * Each nested object builds its lambdas once, when the object is first loaded, so compositions
 * reuse the same instances instead of allocating new lambdas on every recomposition.
 */
object ComposableSingletons {

    /**
     * The first argument is the group key; the keys within each object all differ.
     */
    object SettingsAccountsActivityKt {
        val accountsContent1 = ComposableLambdaImpl(-1199817733, SettingsScreenLambda(1), false)
        val accountsContent2 = ComposableLambdaImpl(497575148, SettingsScreenLambda(2), false)
        val accountsContent3 = ComposableLambdaImpl(-902557592, SettingsScreenLambda(3), false)
    }

    object SettingsDeveloperActivityKt {
        val developerContent1 = ComposableLambdaImpl(1975657557, SettingsScreenLambda(4), false)
        val developerContent2 = ComposableLambdaImpl(-172743274, SettingsScreenLambda(5), false)
        val developerContent3 = ComposableLambdaImpl(623019786, SettingsScreenLambda(6), false)
        val developerContent4 = ComposableLambdaImpl(-262654264, SettingsScreenLambda(7), false)
        val developerContent5 = ComposableLambdaImpl(-2043064833, SettingsScreenLambda(8), false)
    }

    object SettingsExperimentalActivityKt {
        val experimentalContent1 = ComposableLambdaImpl(664002435, SettingsScreenLambda(9), false)
        val experimentalContent2 = ComposableLambdaImpl(384511904, SettingsScreenLambda(10), false)
        val experimentalContent3 = ComposableLambdaImpl(-1095357436, SettingsScreenLambda(11), false)
        val experimentalContent4 = ComposableLambdaImpl(-1374847967, SettingsScreenLambda(12), false)
        val experimentalContent5 = ComposableLambdaImpl(-2021477330, SettingsScreenLambda(13), false)
        val experimentalContent6 = ComposableLambdaImpl(1900899176, SettingsScreenLambda(14), false)
        val experimentalContent7 = ComposableLambdaImpl(-366748956, SettingsScreenLambda(15), false)
    }

    object SettingsGeneralActivityKt {
        val generalContent1 = ComposableLambdaImpl(890482915, SettingsScreenLambda(16), false)
        /**
         * The selector numbers do not follow the property numbering: this one uses 29, not 17.
         * Changing a selector changes which content is drawn, not just its position.
         */
        val generalContent2 = ComposableLambdaImpl(-1377165217, SettingsScreenLambda(29), false)
        val generalContent3 = ComposableLambdaImpl(-598386487, SettingsPreviewContent(0), false)
        val generalContent4 = ComposableLambdaImpl(-1888355882, SettingsPreviewContent(1), false)
        val generalContent5 = ComposableLambdaImpl(-1765451945, SettingsScreenLambda(17), false)
        val generalContent6 = ComposableLambdaImpl(-1088781353, SettingsScreenLambda(18), false)
        val generalContent7 = ComposableLambdaImpl(-289206824, SettingsScreenLambda(19), false)
        val generalContent8 = ComposableLambdaImpl(510367705, SettingsScreenLambda(20), false)
        val generalContent9 = ComposableLambdaImpl(-1761623759, SettingsScreenLambda(21), false)
        val generalContent10 = ComposableLambdaImpl(-289345166, SettingsScreenLambda(22), false)
        val generalContent11 = ComposableLambdaImpl(1182933427, SettingsScreenLambda(23), false)
        val generalContent12 = ComposableLambdaImpl(-1639755276, SettingsScreenLambda(24), false)
        val generalContent13 = ComposableLambdaImpl(-167476683, SettingsScreenLambda(25), false)
        val generalContent14 = ComposableLambdaImpl(1304801910, SettingsScreenLambda(26), false)
        val generalContent15 = ComposableLambdaImpl(347041288, SettingsScreenLambda(27), false)
        val generalContent16 = ComposableLambdaImpl(770164868, SettingsScreenLambda(28), false)
    }

    object SettingsInboxActivityKt {
        val inboxContent1 = ComposableLambdaImpl(187662579, SettingsPreviewContent(2), false)
        val inboxContent2 = ComposableLambdaImpl(603794625, SettingsPreviewContent(3), false)
        val inboxContent3 = ComposableLambdaImpl(1755855293, SettingsPreviewContent(4), false)
    }

    object SettingsNotifTestActivityKt {
        /**
         * Selectors here jump from 5 to 12–17 and back to 6–11. Across the file,
         * SettingsPreviewContent uses each selector from 0 to 29 exactly once, and
         * SettingsScreenLambda uses each from 1 to 29 exactly once.
         */
        val notifTestContent1 = ComposableLambdaImpl(-273209740, SettingsPreviewContent(5), false)
        val notifTestContent2 = ComposableLambdaImpl(1873356725, SettingsPreviewContent(12), false)
        val notifTestContent3 = ComposableLambdaImpl(-275044106, SettingsPreviewContent(13), false)
        val notifTestContent4 = ComposableLambdaImpl(1871522359, SettingsPreviewContent(14), false)
        val notifTestContent5 = ComposableLambdaImpl(-276878472, SettingsPreviewContent(15), false)
        val notifTestContent6 = ComposableLambdaImpl(1869687993, SettingsPreviewContent(16), false)
        val notifTestContent7 = ComposableLambdaImpl(-278712838, SettingsPreviewContent(17), false)
        val notifTestContent8 = ComposableLambdaImpl(1867853627, SettingsPreviewContent(6), false)
        val notifTestContent9 = ComposableLambdaImpl(-280547204, SettingsPreviewContent(7), false)
        val notifTestContent10 = ComposableLambdaImpl(1391805099, SettingsPreviewContent(8), false)
        val notifTestContent11 = ComposableLambdaImpl(123135020, SettingsPreviewContent(9), false)
        val notifTestContent12 = ComposableLambdaImpl(-1145535059, SettingsPreviewContent(10), false)
        val notifTestContent13 = ComposableLambdaImpl(120535726, SettingsPreviewContent(11), false)
    }

    object SettingsPushNotificationsActivityKt {
        val pushContent1 = ComposableLambdaImpl(1103732542, SettingsPreviewContent(18), false)
        val pushContent2 = ComposableLambdaImpl(2140706037, SettingsPreviewContent(19), false)
        val pushContent3 = ComposableLambdaImpl(-1619913615, SettingsPreviewContent(20), false)
        val pushContent4 = ComposableLambdaImpl(-1486326704, SettingsPreviewContent(21), false)
        val pushContent5 = ComposableLambdaImpl(-164365553, SettingsPreviewContent(22), false)
        val pushContent6 = ComposableLambdaImpl(-719139212, SettingsPreviewContent(23), false)
        val pushContent7 = ComposableLambdaImpl(871021587, SettingsPreviewContent(24), false)
        val pushContent8 = ComposableLambdaImpl(34226644, SettingsPreviewContent(25), false)
        val pushContent9 = ComposableLambdaImpl(1204918993, SettingsPreviewContent(26), false)
        val pushContent10 = ComposableLambdaImpl(1264059692, SettingsPreviewContent(27), false)
    }

    object TestCacheActivityKt {
        val testCacheContent1 = ComposableLambdaImpl(1799075647, SettingsPreviewContent(28), false)
        val testCacheContent2 = ComposableLambdaImpl(1295365288, SettingsPreviewContent(29), false)
        /**
         * These last three use other lambda classes, so their selectors are independent of the two
         * shared sequences above.
         */
        val testCacheContent3 = ComposableLambdaImpl(-1888575317, ComposeLambdaSwitch(17), false)
        val testCacheContent4 = ComposableLambdaImpl(-208010799, CacheTestContent(), false)
        val testCacheContent5 = ComposableLambdaImpl(1628563952, ComposeContentLambda(0), false)
        /**
         * Mirrors every CacheWrite from the cache flow into the given state.
         */
        class CacheWriteLoader(val state: MutableState<CacheWrite?>) {

            // Suspends for as long as the flow keeps emitting. Cancelling the calling coroutine is
            // what stops the updates.
            suspend operator fun invoke() {
                TestCacheActivity.cache.flow.collect(CacheWriteCollector(state))
            }
        }
        class CacheWriteCollector(val state: MutableState<CacheWrite?>) : FlowCollector<CacheWrite?> {
            /**
             * Null values are written through as well, so a null emission resets the state to
             * null.
             */
            override suspend fun emit(value: CacheWrite?) {
                state.value = value
            }
        }
        /**
         * Mirrors the cache as a map. Each emission replaces the whole map held in the state.
         */
        class MapLoader(val state: MutableState<Map<*, *>?>) {

            suspend operator fun invoke() {
                TestCacheActivity.cache.mapFlow().collect(MapCollector(state))
            }
        }

        /**
         * The state type is nullable, but this collector only writes non-null maps. A null can
         * only come from whoever created the state.
         */
        class MapCollector(val state: MutableState<Map<*, *>?>) : FlowCollector<Map<*, *>> {
            override suspend fun emit(value: Map<*, *>) {
                state.value = value
            }
        }
        /**
         * Watches only the value stored under key "1". Other keys never reach this state.
         */
        class StringLoader(val state: MutableState<String?>) {

            suspend operator fun invoke() {
                TestCacheActivity.cache.valueFlow("1").collect(StringCollector(state))
            }
        }

        class StringCollector(val state: MutableState<String?>) : FlowCollector<String?> {
            /**
             * Writing a MutableState causes readers to recompose. When emissions arrive faster
             * than frames, the last value wins.
             */
            override suspend fun emit(value: String?) {
                state.value = value
            }
        }

    }
}
