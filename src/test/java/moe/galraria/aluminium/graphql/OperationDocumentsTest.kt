/*
 * Checks that every generated GraphQL operation class on the test class path has a document that
 * parses and validates against the schema file under stubs/server/data. operationClasses scans
 * file-based class path directories of the package and keeps the *Query and *Mutation classes that
 * implement Operation. The test builds each one through newInstance, which fills constructor
 * parameters by recursing through placeholder. Validation errors and parse exceptions are gathered
 * per class and reported together in one assertion message.
 */
package moe.galraria.aluminium.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import graphql.parser.Parser
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.UnExecutableSchemaGenerator
import graphql.validation.Validator
import java.io.File
import java.lang.reflect.Constructor
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Every operation document in the tree validates against the schema that the stand-in server
 * serves. Operation classes are found on the class path (moe.galraria.aluminium.*Query /
 * *Mutation) and built with placeholder variables, which document() does not depend on.
 */
class OperationDocumentsTest {

    /**
     * UnExecutableSchemaGenerator builds a schema with no data fetchers, which is enough for
     * validation. The file path is relative to the directory the tests run in.
     */
    private val schema = UnExecutableSchemaGenerator.makeUnExecutableSchema(
        SchemaParser().parse(File("stubs/server/data/schema.graphqls"))
    )

    private fun operationClasses(): List<Class<*>> {
        val loader = javaClass.classLoader
        // Only directory resources are scanned: a resource inside a jar has protocol "jar" and is
        // dropped. The same package can come from several class path roots, which is why the names
        // are made distinct below.
        return loader.getResources("moe/galraria/aluminium").toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).listFiles().orEmpty().toList() }
            .map { it.name }
            .filter { Regex("[A-Z]\\w*(Query|Mutation)\\.class").matches(it) }
            .distinct()
            .map { Class.forName("moe.galraria.aluminium." + it.removeSuffix(".class"), false, loader) }
            .filter { Operation::class.java.isAssignableFrom(it) }
    }

    /**
     * Cases are tried in order. Optional.Present must be matched before the general Optional case,
     * which would otherwise turn it into Absent. Any type that ArrayList can be assigned to,
     * including List, Collection and Object, gets an empty list. Enums get their first constant,
     * and every other type is built recursively.
     */
    private fun placeholder(type: Class<*>): Any? = when {
        type == Int::class.javaPrimitiveType -> 0
        type == Boolean::class.javaPrimitiveType -> false
        type == String::class.java -> ""
        type == Optional.Present::class.java -> Optional.Present(null)
        Optional::class.java.isAssignableFrom(type) -> Optional.Absent
        type.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any?>()
        type.isEnum -> type.enumConstants.first()
        else -> newInstance(type)
    }

    /**
     * Takes the public constructor with the most parameters and skips Kotlin's synthetic
     * default-argument constructors, which carry DefaultConstructorMarker, so every parameter is
     * passed explicitly. maxBy throws when no public constructor is left, which fails the test at
     * that class.
     */
    private fun newInstance(type: Class<*>): Any {
        val constructor: Constructor<*> = type.constructors
            .filter { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
            .maxBy { it.parameterCount }
        return constructor.newInstance(*constructor.parameterTypes.map(::placeholder).toTypedArray())
    }

    @Test
    fun everyDocumentValidatesAgainstTheSchema() {
        val operations = operationClasses()
        // The floor of 70 stops the test from passing when the scan finds few or no classes, for
        // example when classes are not in a file directory.
        assertTrue("only ${operations.size} operation classes found", operations.size >= 70)
        val failures = operations.mapNotNull { cls ->
            val document = (newInstance(cls) as Operation<*>).document()
            // A parse failure or validator exception becomes that class's error list instead of
            // ending the loop, so one run reports every bad document.
            val errors = try {
                Validator().validateDocument(schema, Parser.parse(document), Locale.ENGLISH).map { it.message }
            } catch (e: Exception) {
                listOf(e.toString())
            }
            if (errors.isEmpty()) null else "${cls.simpleName}: $errors"
        }
        // The joined failures form the message, so a failing run lists each class with its errors.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
