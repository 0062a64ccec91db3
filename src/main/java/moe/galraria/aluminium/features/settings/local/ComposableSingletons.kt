/*
 * Holds Compose content lambdas for the settings and test screens. Each is built once and stored
 * in a field, so every composition reuses the same instance. Each nested object groups one
 * screen's lambdas as @JvmField fields, which the JVM exposes as static fields. The test-cache
 * group adds three loader and collector pairs. In each pair, the loader's suspend invoke collects
 * a flow from TestCacheActivity.cache and passes every emitted value to its collector. The
 * collector writes that value into the MutableState both share, so composables reading that state
 * recompose.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose3.ComposeContentLambda
import app.compose3.SettingsPreviewContent
import app.handlers.ComposeLambdaSwitch
import app.licenses.SettingsScreenLambda
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.core.data.util.cache.CacheWrite
import moe.galraria.aluminium.core.data.util.cache.mapFlow
import moe.galraria.aluminium.core.data.util.cache.valueFlow

/**
 * Holds only the per-screen nested objects and has no members of its own.
 */
object ComposableSingletons {

    object SettingsAccountsActivityKt {
        /**
         * composableLambdaInstance takes a group key, a tracked flag and a body. Every key in this
         * file is distinct, so a new entry needs its own key. Passing false turns tracking off, so
         * the runtime does not watch these bodies for changed captured values.
         */
        @JvmField val accountsContent1: ComposableLambda = composableLambdaInstance(-1199817733, false, SettingsScreenLambda(1, 0))
        @JvmField val accountsContent2: ComposableLambda = composableLambdaInstance(497575148, false, SettingsScreenLambda(2, 0))
        @JvmField val accountsContent3: ComposableLambda = composableLambdaInstance(-902557592, false, SettingsScreenLambda(3, 0))
    }

    object SettingsDeveloperActivityKt {
        /**
         * The second argument to SettingsScreenLambda is 0 in every entry. Only the first argument
         * varies, running 1 to 29 across the groups.
         */
        @JvmField val developerContent1: ComposableLambda = composableLambdaInstance(1975657557, false, SettingsScreenLambda(4, 0))
        @JvmField val developerContent2: ComposableLambda = composableLambdaInstance(-172743274, false, SettingsScreenLambda(5, 0))
        @JvmField val developerContent3: ComposableLambda = composableLambdaInstance(623019786, false, SettingsScreenLambda(6, 0))
        @JvmField val developerContent4: ComposableLambda = composableLambdaInstance(-262654264, false, SettingsScreenLambda(7, 0))
        @JvmField val developerContent5: ComposableLambda = composableLambdaInstance(-2043064833, false, SettingsScreenLambda(8, 0))
    }

    object SettingsExperimentalActivityKt {
        /**
         * Icon and title lambdas for the same option are separate fields, each with its own key
         * and its own SettingsScreenLambda argument.
         */
        @JvmField val blurIcon: ComposableLambda = composableLambdaInstance(664002435, false, SettingsScreenLambda(9, 0))
        @JvmField val blurTitle: ComposableLambda = composableLambdaInstance(384511904, false, SettingsScreenLambda(10, 0))
        @JvmField val gifIcon: ComposableLambda = composableLambdaInstance(-1095357436, false, SettingsScreenLambda(11, 0))
        @JvmField val gifTitle: ComposableLambda = composableLambdaInstance(-1374847967, false, SettingsScreenLambda(12, 0))
        @JvmField val autoClearTitle: ComposableLambda = composableLambdaInstance(-2021477330, false, SettingsScreenLambda(13, 0))
        @JvmField val listEditorTitle: ComposableLambda = composableLambdaInstance(1900899176, false, SettingsScreenLambda(14, 0))
        @JvmField val listEditorIcon: ComposableLambda = composableLambdaInstance(-366748956, false, SettingsScreenLambda(15, 0))
    }

    object SettingsGeneralActivityKt {
        @JvmField val generalContent1: ComposableLambda = composableLambdaInstance(890482915, false, SettingsScreenLambda(16, 0))
        /**
         * The first argument is 29 here, between 16 and 17, so the field's number does not match
         * the argument passed.
         */
        @JvmField val generalContent2: ComposableLambda = composableLambdaInstance(-1377165217, false, SettingsScreenLambda(29, 0))
        /**
         * This group mixes the two content classes. SettingsPreviewContent has its own number
         * sequence, starting at 0 here, separate from the SettingsScreenLambda arguments.
         */
        @JvmField val generalContent3: ComposableLambda = composableLambdaInstance(-598386487, false, SettingsPreviewContent(0))
        @JvmField val generalContent4: ComposableLambda = composableLambdaInstance(-1888355882, false, SettingsPreviewContent(1))
        @JvmField val generalContent5: ComposableLambda = composableLambdaInstance(-1765451945, false, SettingsScreenLambda(17, 0))
        @JvmField val generalContent6: ComposableLambda = composableLambdaInstance(-1088781353, false, SettingsScreenLambda(18, 0))
        @JvmField val generalContent7: ComposableLambda = composableLambdaInstance(-289206824, false, SettingsScreenLambda(19, 0))
        @JvmField val generalContent8: ComposableLambda = composableLambdaInstance(510367705, false, SettingsScreenLambda(20, 0))
        @JvmField val generalContent9: ComposableLambda = composableLambdaInstance(-1761623759, false, SettingsScreenLambda(21, 0))
        @JvmField val generalContent10: ComposableLambda = composableLambdaInstance(-289345166, false, SettingsScreenLambda(22, 0))
        @JvmField val generalContent11: ComposableLambda = composableLambdaInstance(1182933427, false, SettingsScreenLambda(23, 0))
        @JvmField val generalContent12: ComposableLambda = composableLambdaInstance(-1639755276, false, SettingsScreenLambda(24, 0))
        @JvmField val generalContent13: ComposableLambda = composableLambdaInstance(-167476683, false, SettingsScreenLambda(25, 0))
        @JvmField val generalContent14: ComposableLambda = composableLambdaInstance(1304801910, false, SettingsScreenLambda(26, 0))
        @JvmField val generalContent15: ComposableLambda = composableLambdaInstance(347041288, false, SettingsScreenLambda(27, 0))
        @JvmField val generalContent16: ComposableLambda = composableLambdaInstance(770164868, false, SettingsScreenLambda(28, 0))
    }

    object SettingsInboxActivityKt {
        /**
         * These three fields continue the SettingsPreviewContent sequence with 2, 3 and 4.
         */
        @JvmField val groupLikeSpamTitle: ComposableLambda = composableLambdaInstance(187662579, false, SettingsPreviewContent(2))
        @JvmField val groupLikesTitle: ComposableLambda = composableLambdaInstance(603794625, false, SettingsPreviewContent(3))
        @JvmField val groupOrderTitle: ComposableLambda = composableLambdaInstance(1755855293, false, SettingsPreviewContent(4))
    }

    object SettingsNotifTestActivityKt {
        @JvmField val notifTestContent1: ComposableLambda = composableLambdaInstance(-273209740, false, SettingsPreviewContent(5))
        /**
         * The arguments do not follow field order. Fields 2 to 7 pass 12 to 17, and fields 8 to 13
         * pass 6 to 11.
         */
        @JvmField val notifTestContent2: ComposableLambda = composableLambdaInstance(1873356725, false, SettingsPreviewContent(12))
        @JvmField val notifTestContent3: ComposableLambda = composableLambdaInstance(-275044106, false, SettingsPreviewContent(13))
        @JvmField val notifTestContent4: ComposableLambda = composableLambdaInstance(1871522359, false, SettingsPreviewContent(14))
        @JvmField val notifTestContent5: ComposableLambda = composableLambdaInstance(-276878472, false, SettingsPreviewContent(15))
        @JvmField val notifTestContent6: ComposableLambda = composableLambdaInstance(1869687993, false, SettingsPreviewContent(16))
        @JvmField val notifTestContent7: ComposableLambda = composableLambdaInstance(-278712838, false, SettingsPreviewContent(17))
        @JvmField val notifTestContent8: ComposableLambda = composableLambdaInstance(1867853627, false, SettingsPreviewContent(6))
        @JvmField val notifTestContent9: ComposableLambda = composableLambdaInstance(-280547204, false, SettingsPreviewContent(7))
        @JvmField val notifTestContent10: ComposableLambda = composableLambdaInstance(1391805099, false, SettingsPreviewContent(8))
        @JvmField val notifTestContent11: ComposableLambda = composableLambdaInstance(123135020, false, SettingsPreviewContent(9))
        @JvmField val notifTestContent12: ComposableLambda = composableLambdaInstance(-1145535059, false, SettingsPreviewContent(10))
        @JvmField val notifTestContent13: ComposableLambda = composableLambdaInstance(120535726, false, SettingsPreviewContent(11))
    }

    object SettingsPushNotificationsActivityKt {
        /**
         * The SettingsPreviewContent arguments run from 18 to 27 in field order.
         */
        @JvmField val pushContent1: ComposableLambda = composableLambdaInstance(1103732542, false, SettingsPreviewContent(18))
        @JvmField val pushContent2: ComposableLambda = composableLambdaInstance(2140706037, false, SettingsPreviewContent(19))
        @JvmField val pushContent3: ComposableLambda = composableLambdaInstance(-1619913615, false, SettingsPreviewContent(20))
        @JvmField val pushContent4: ComposableLambda = composableLambdaInstance(-1486326704, false, SettingsPreviewContent(21))
        @JvmField val pushContent5: ComposableLambda = composableLambdaInstance(-164365553, false, SettingsPreviewContent(22))
        @JvmField val pushContent6: ComposableLambda = composableLambdaInstance(-719139212, false, SettingsPreviewContent(23))
        @JvmField val pushContent7: ComposableLambda = composableLambdaInstance(871021587, false, SettingsPreviewContent(24))
        @JvmField val pushContent8: ComposableLambda = composableLambdaInstance(34226644, false, SettingsPreviewContent(25))
        @JvmField val pushContent9: ComposableLambda = composableLambdaInstance(1204918993, false, SettingsPreviewContent(26))
        @JvmField val pushContent10: ComposableLambda = composableLambdaInstance(1264059692, false, SettingsPreviewContent(27))
    }

    object TestCacheActivityKt {
        @JvmField val testCacheContent1: ComposableLambda = composableLambdaInstance(1799075647, false, SettingsPreviewContent(28))
        @JvmField val testCacheContent2: ComposableLambda = composableLambdaInstance(1295365288, false, SettingsPreviewContent(29))
        /**
         * This 17 goes to ComposeLambdaSwitch, a different class from the SettingsScreenLambda
         * that receives 17 in the general group. The two values are unrelated.
         */
        @JvmField val testCacheContent3: ComposableLambda = composableLambdaInstance(-1888575317, false, ComposeLambdaSwitch(17))
        /**
         * The only lambda here whose body is written inline. It calls CacheTestContent instead of
         * passing a content class instance.
         */
        @JvmField val content: ComposableLambda = composableLambdaInstance(-208010799, false, @Composable { CacheTestContent() })
        @JvmField val testCacheContent5: ComposableLambda = composableLambdaInstance(1628563952, false, ComposeContentLambda(0, 0))
        /**
         * Pairs with CacheWriteCollector. The state it is given is the one the collector writes,
         * so composables reading it see each cache update.
         */
        class CacheWriteLoader(val state: MutableState<CacheWrite<*, *>?>) {

            // Called like a function on the instance. It suspends for as long as collection of the
            // updates flow runs, so the calling coroutine stays busy until the flow ends or the
            // coroutine is cancelled.
            suspend operator fun invoke() {
                // Each collect call gets a fresh collector wrapping the same state. Starting a
                // second collection therefore adds a second writer to that state, not a
                // replacement.
                TestCacheActivity.cache.updates.collect(CacheWriteCollector(state))
            }
        }
        /**
         * The flow element type is nullable, so a null emission is passed straight through.
         */
        class CacheWriteCollector(val state: MutableState<CacheWrite<*, *>?>) : FlowCollector<CacheWrite<*, *>?> {
            override suspend fun emit(value: CacheWrite<*, *>?) {
                // Overwrites the previous value without comparing it. A null emission resets the
                // state to null, the same as before the first write.
                state.value = value
            }
        }
        /**
         * Same loader pattern as CacheWriteLoader, but it observes the cache as a whole map via
         * mapFlow.
         */
        class MapLoader(val state: MutableState<Map<*, *>?>) {

            suspend operator fun invoke() {
                // mapFlow is applied to the cache on each invoke, so every call starts its own
                // flow and its own collection.
                TestCacheActivity.cache.mapFlow().collect(MapCollector(state))
            }
        }

        /**
         * The collector accepts only non-null maps while the state is nullable. The state
         * therefore stays null until the first map arrives and never returns to null afterwards.
         */
        class MapCollector(val state: MutableState<Map<*, *>?>) : FlowCollector<Map<*, *>> {
            override suspend fun emit(value: Map<*, *>) {
                // Stores the map reference as emitted. The state holds whatever map instance the
                // flow hands over.
                state.value = value
            }
        }
        /**
         * Same loader pattern, narrowed to the single string value that valueFlow produces for the
         * argument "1".
         */
        class StringLoader(val state: MutableState<String?>) {

            suspend operator fun invoke() {
                // The argument "1" is fixed here, so this loader always observes that one entry,
                // whatever the other fields hold.
                TestCacheActivity.cache.valueFlow("1").collect(StringCollector(state))
            }
        }

        /**
         * Unlike MapCollector, this collector accepts nulls. When valueFlow emits null, the state
         * is set back to null.
         */
        class StringCollector(val state: MutableState<String?>) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // Each emission replaces the shown text outright. No earlier value is kept.
                state.value = value
            }
        }

    }
}
