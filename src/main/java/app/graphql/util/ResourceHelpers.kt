/*
 * Groups stateless helpers for several jobs. It has small builders that assemble Apollo compiled
 * fields, arguments and object types, string assembly in fixed orders, and a type switch that
 * closes or releases resources. It also has a Compose group step, a Kotlin reflection property
 * reference and two protobuf size sums. The builder helpers change the builder passed in and then
 * call build, so a builder reused after one call still holds the selections, arguments or value
 * already set.
 */
package app.graphql.util

import android.content.res.TypedArray
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.Composer
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteStatement
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.api.ObjectType
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

// Shared helpers for GraphQL builders, string building and resource cleanup.
object ResourceHelpers {

    /**
     * Throws ClassCastException for any non-null value and returns normally only for null.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun requireNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    /**
     * The argument's value becomes a reference to the operation variable named key, not a literal,
     * so its actual value is taken from the request's variables.
     */
    inline fun withVariable(key: String, builder: CompiledArgument.Builder): CompiledArgument {
        builder.value(CompiledVariable(key))
        return builder.build()
    }

    inline fun createArgumentDefinition(name: String): CompiledArgumentDefinition {
        val builder = CompiledArgumentDefinition.Builder(name)
        return builder.build()
    }

    inline fun createScalarField(responseName: String, type: CustomScalarType): CompiledField {
        return CompiledField.Builder(responseName, type).build()
    }

    inline fun createObjectField(responseName: String, type: ObjectType, selections: List<CompiledSelection>): CompiledField {
        val builder = CompiledField.Builder(responseName, type)
        builder.selections(selections)
        return builder.build()
    }

    /**
     * The arguments are copied into a list in array order before the selections are set; an empty
     * array gives an empty argument list.
     */
    inline fun createFieldWithArguments(arguments: Array<CompiledArgument>, builder: CompiledField.Builder, selections: List<CompiledSelection>): CompiledField {
        builder.arguments(listOf(*arguments))
        builder.selections(selections)
        return builder.build()
    }

    inline fun createObjectType(name: String): ObjectType {
        val builder = ObjectType.Builder(name)
        return builder.build()
    }

    /**
     * Returns the exception instead of throwing it, so the caller has to throw it. Advancing the
     * iterator consumes one element: an exhausted iterator throws NoSuchElementException, and a
     * null element throws NullPointerException at the double bang.
     */
    fun unexpectedElement(
        iterator: Iterator<*>
    ) : ClassCastException {
        iterator.next()!!::class
		return ClassCastException()
    }

    /**
     * The built field is wrapped in a read-only list with a single element.
     */
    fun singletonFieldList(builder: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledField> {
        builder.selections(selections)
        return listOf(builder.build())
    }

    fun singletonArgumentList(name: String, builder: CompiledArgument.Builder): List<CompiledArgument> {
        builder.value(CompiledVariable(name))
        return listOf(builder.build())
    }

    fun singletonFieldListWithArguments(arguments: Array<CompiledArgument>, builder: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledField> {
        builder.arguments(listOf(*arguments))
        builder.selections(selections)
        return listOf(builder.build())
    }

    // Shorter names that some selection files use for the builders above.
    fun fieldList(builder: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledField> =
        singletonFieldList(builder, selections)

    fun field(arguments: Array<CompiledArgument>, builder: CompiledField.Builder, selections: List<CompiledSelection>): CompiledField =
        createFieldWithArguments(arguments, builder, selections)

    fun objectField(responseName: String, type: ObjectType, selections: List<CompiledSelection>): CompiledField =
        createObjectField(responseName, type, selections)

    fun scalarField(responseName: String, type: CustomScalarType): CompiledField = createScalarField(responseName, type)

    fun variable(name: String, builder: CompiledArgument.Builder): CompiledArgument = withVariable(name, builder)

    fun variableList(name: String, builder: CompiledArgument.Builder): List<CompiledArgument> =
        singletonArgumentList(name, builder)

    /**
     * Gives the same result as variableList: one argument bound to the named variable, in a
     * single-element list.
     */
    fun variableArgumentList(name: String, builder: CompiledArgument.Builder): List<CompiledArgument> =
        singletonArgumentList(name, builder)

    /**
     * Dispatches on the runtime type. A null closeable matches no branch and reaches the
     * IllegalArgumentException.
     */
    fun closeResource(closeable: AutoCloseable?) {
        when (closeable) {
            is AutoCloseable -> closeable.close()
            is ExecutorService -> {
                // The common pool is shared by the whole process, so it is left running.
                if (closeable === ForkJoinPool.commonPool()) return
                var terminated = closeable.isTerminated
                if (!terminated) {
                    closeable.shutdown()
                    var interrupted = false
                    // Waits in one-day steps until the executor terminates. The first interrupt
                    // escalates to shutdownNow and later ones only loop again. The interrupt flag
                    // is restored after the wait so callers can still see it.
                    while (!terminated) {
                        terminated = try {
                            closeable.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                            false
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            is TypedArray -> closeable.recycle()
            is MediaMetadataRetriever -> closeable.release()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Uses the same type switch as closeResource, applied to a statement; a null statement throws
     * IllegalArgumentException.
     */
    fun closeStatement(closeable: SQLiteStatement?) {
        when (closeable) {
            is AutoCloseable -> closeable.close()
            is ExecutorService -> {
                if (closeable === ForkJoinPool.commonPool()) return
                var terminated = closeable.isTerminated
                if (!terminated) {
                    closeable.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        terminated = try {
                            closeable.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                            false
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            is TypedArray -> closeable.recycle()
            is MediaMetadataRetriever -> closeable.release()
            else -> throw IllegalArgumentException()
        }
    }

    inline fun concat(a: String, b: String): String {
        return a + b
    }

    /**
     * The order is prefix, suffix1, suffix2, the number, then suffix3: prefix a, suffixes b, c and
     * d with callId 7 give abc7d.
     */
    inline fun buildStringBuilder(callId: Int, prefix: String, suffix1: String, suffix2: String, suffix3: String): StringBuilder {
        return StringBuilder(prefix).append(suffix1).append(suffix2).append(callId).append(suffix3)
    }

    /**
     * The fragment is appended through its toString.
     */
    inline fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    // Appends an Int and a Char, then builds the string.
    inline fun appendIntAndChar(builder: StringBuilder, position: Int, separator: Char): String {
        builder.append(position)
        builder.append(separator)
        return builder.toString()
    }

    // Appends two Int/String pairs.
    inline fun appendPairs(builder: StringBuilder, firstVal: Int, firstSfx: String, secondVal: Int, secondSfx: String) {
        builder.append(firstVal)
        builder.append(firstSfx)
        builder.append(secondVal)
        builder.append(secondSfx)
    }

    // Appends what the factory resolves for the class, then builds the string.
    inline fun appendClassName(factory: ReflectionFactory, clazz: Class<*>, builder: StringBuilder): String {
        builder.append(factory.getOrCreateKotlinClass(clazz))
        return builder.toString()
    }

    inline fun newStringBuilderThree(prefix: String, value: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    inline fun newStringBuilderFive(prefix: String, str1: String, str2: String, str3: String, str4: String): StringBuilder {
        return StringBuilder(prefix).append(str1).append(str2).append(str3).append(str4)
    }

    inline fun appendViewDescription(recyclerView: RecyclerView, builder: StringBuilder): String {
        // A leading space separates this description from what the builder already holds. A null
        // adapter or layout manager prints as null.
        builder.append(" $recyclerView, adapter:${recyclerView.adapter}, layout:${recyclerView.layoutManager}, context:${recyclerView.context}")
        return builder.toString()
    }

    /**
     * The char goes last even though it is the first parameter: base c, prefix a and suffix b give
     * abc.
     */
    inline fun concatWithChar(base: Char, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(suffix).append(base).toString()
    }

    inline fun newStringBuilder(prefix: String): StringBuilder {
        return StringBuilder().append(prefix)
    }

    inline fun buildStringFive(str1: String, str2: String, str3: String, str4: String, str5: String): String {
        return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5).toString()
    }

    // Appends four strings.
    inline fun appendStrings(builder: StringBuilder, str1: String, str2: String, str3: String, str4: String) {
        builder.append(str1)
        builder.append(str2)
        builder.append(str3)
        builder.append(str4)
    }

    // Closes the open group, opens the remember group [key] and returns what it holds.
    fun buildComposerValue(composer: Composer, isNode: Boolean, key: Int): Any? {
        // The end has to come before the start so the new replace group is a sibling of the group
        // just closed. rememberedValue then returns that slot's stored value, or Composer.Empty if
        // nothing is stored.
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    fun mutableProperty(
        javaClass: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: ReflectionFactory
    ): KMutableProperty1<*, *> {
        // Builds a mutable property reference from the class, name, JVM signature and flags, and
        // lets the factory return the reflection object for it.
        return factory.mutableProperty1(
            MutablePropertyReference1Impl(
                javaClass, name, signature, flags
            )
        )
    }

    // Protobuf-Java related

    fun computeVarintSize(
        fieldNumber: Int,
        length: Int,
        arrayLength: Int
    ): Int {
        // Adds the tag bytes for the field number to the two given sizes: field 1 has a one-byte
        // tag, so length 3 and arrayLength 4 sum to 8.
        return CodedOutputStream.computeTagSize(fieldNumber) + length + arrayLength
    }

    fun computeVarintSizeSum(
        computedSizes: Int,
        attributesTagSize: Int,
        totalTagsSize: Int,
        encodedAttributesSizes: Int
    ): Int {
        // Adds the varint length of computedSizes to the other three sizes. 100 needs one byte and
        // 200 needs two, so computedSizes 200 with 1, 2 and 3 sums to 8.
        return (CodedOutputStream.computeUInt32SizeNoTag(computedSizes) + attributesTagSize
                + totalTagsSize + encodedAttributesSizes)
    }
}
