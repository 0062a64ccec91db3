/*
 * Supplies objects on demand through a no-argument function whose result depends on an integer
 * kind fixed at construction. Each invoke call runs one branch of a when. Most branches construct
 * a new adapter, Section, LiveData holder or fragment, and a few return constant values. Kind 0
 * assembles a rate-limiting bucket with two limits, and kinds 19 and 20 look up SQLiteDatabase
 * methods by reflection. Kind 20 relies on kind 19 by building a second factory with that kind and
 * reading its result; no other state is kept between calls.
 */
package app.factory

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.lifecycle.MutableLiveData
import androidx.room.InvalidationTracker
import com.ralratec.bucket4k.SuspendingBucket
import com.ralratec.bucket4k.SuspendingBucketConfiguration
import com.ralratec.bucket4k.SuspendingBucketImpl
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import io.github.bucket4j.Bandwidth
import io.github.bucket4j.ConfigurationBuilder
import java.lang.reflect.Method
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment
import moe.galraria.aluminium.featuresexp.page_person.fragment.SimpleUiState

/**
 * The kind picks the branch of invoke, and any value outside 0 to 28, negatives included, falls to
 * the else branch and yields a Section.
 */
internal class ComponentFactory(
    private val kind: Int,
) : () -> Any? {

    // The tracker argument is not kept.
    @Suppress("unused")
    constructor(tracker: InvalidationTracker, kind: Int) : this(kind)

    @Override
    override fun invoke(): Any? {
        // Holds the reflection result for kinds 19 and 20; it stays null when a lookup throws, so
        // those kinds return null instead of propagating the error.
        var method: Method? = null
        when (kind) {
            0 -> {
                val cfg = SuspendingBucketConfiguration()
                // First limit has capacity 5 with a greedy refill of 5 tokens per 5 seconds, so
                // tokens come back gradually, roughly one per second, rather than all at once at
                // the end of the period.
                val b1 = Bandwidth.builder().capacity(5)
                val fiveSeconds = 5.toDuration(DurationUnit.SECONDS)
                // toComponents passes whole seconds and leftover nanoseconds, so 5 seconds becomes
                // (5, 0) and then java.time.Duration.ofSeconds(5, 0).
                val build = b1.refillGreedy(5, fiveSeconds.toComponents<java.time.Duration> { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds.toLong(), nanoseconds.toLong()) }).build()
                val list = cfg.mutableLimits
                list.add(build)
                // Second limit caps sustained use at 60 per minute, so a caller can burst 5
                // quickly, but a consume only passes while both limits still have tokens.
                val b2 = Bandwidth.builder().capacity(60)
                val oneMinute = 1.toDuration(DurationUnit.MINUTES)
                val build2 = b2.refillGreedy(60, oneMinute.toComponents<java.time.Duration> { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds.toLong(), nanoseconds.toLong()) }).build()
                list.add(build2)
                // The limits are copied before being fed to ConfigurationBuilder, and a null entry
                // fails with IllegalArgumentException instead of reaching the builder.
                val list2 = list.toList()
                val cfgBuilder = ConfigurationBuilder()
                val iterator = list2.iterator()
                while (iterator.hasNext()) {
                    val bandwidth = iterator.next() ?: throw IllegalArgumentException("Bandwidth can not be null")
                    cfgBuilder.addLimit(bandwidth)
                }
                val it = cfgBuilder.build()
                // The time meter comes from the same configuration object as the limits, so refill
                // timing follows whatever meter that configuration supplies.
                val meter = cfg.timeMeter
                return SuspendingBucket(SuspendingBucketImpl(it, meter))
            }

            1 -> {
                val adapter = ListEditorAdapter()
                // The adapter starts with an empty mutable model list rather than whatever it
                // holds by default.
                adapter.models = ArrayList()
                return adapter
            }

            2 -> {
                var list = MutableLiveData<kotlin.Pair<kotlin.Boolean, kotlin.Boolean>>()
                return list
            }

            3 -> {
                var errors = MutableLiveData<kotlin.Pair<kotlin.String, kotlin.String>>()
                return errors
            }

            4 -> {
                return GroupieAdapter()
            }

            5 -> {
                return 999999999
            }

            6 -> {
                return Unit
            }

            7 -> {
                return Unit
            }

            8 -> {
                return true
            }

            9 -> {
                return MutableLiveData<Any?>()
            }

            10 -> {
                return MutableLiveData<Any?>()
            }

            11 -> {
                return MutableLiveData<Any?>()
            }

            12 -> {
                return MutableLiveData<Any?>()
            }

            13 -> {
                return MutableLiveData<Any?>()
            }

            14 -> {
                return MutableLiveData<Any?>()
            }

            15 -> {
                return MutableLiveData<Any?>()
            }

            16 -> {
                return GroupieAdapter()
            }

            17 -> {
                return Section()
            }

            18 -> {
                return MediaOverviewFragment()
            }

            19 -> {
                try {
                    var it = SQLiteDatabase::class.java
                    // Empty varargs selects the overload with no parameters, and setAccessible
                    // lets later invoke calls reach the method whatever its declared access.
                    var method2 = it.getDeclaredMethod("getThreadSession", *arrayOfNulls(0))
                    method2.setAccessible(true)
                    method = method2
                } catch (t: Throwable) {
                }
                // Null here means the lookup or the access change threw and was swallowed.
                return method
            }

            20 -> {
                try {
                    // The getThreadSession method, looked up as kind 19 does. Any Throwable is
                    // dropped, and method stays null.
                    val it = ComponentFactory(19).invoke() as Method?
                    if (it != null) {
                        // The return type of getThreadSession is the class searched next, so a
                        // null return type leaves method null.
                        var returnType = it.getReturnType()
                        if (returnType != null) {
                            // The lookup needs the exact parameter list int,
                            // SQLiteTransactionListener, int, CancellationSignal; any mismatch
                            // throws and leaves method null.
                            var it2 = returnType.getDeclaredMethod("beginTransaction", *arrayOf(Int::class.java, SQLiteTransactionListener::class.java, Int::class.java, CancellationSignal::class.java))
                            method = it2
                        }
                    }
                } catch (th: Throwable) {
                }
                return method
            }

            21 -> {
                return Section()
            }

            22 -> {
                return Unit
            }

            23 -> {
                return MutableLiveData<Any?>()
            }

            24 -> {
                return MutableLiveData<Any?>()
            }

            25 -> {
                // The LiveData starts out holding a new SimpleUiState, so observers receive a
                // value as soon as they attach instead of waiting for a first post.
                var copy = SimpleUiState()
                return MutableLiveData(copy)
            }

            26 -> {
                return Section()
            }

            27 -> {
                return Unit
            }

            28 -> {
                return GroupieAdapter()
            }

            else -> {
                return Section()
            }
        }
    }
}
