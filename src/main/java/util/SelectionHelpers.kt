package util

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable

// Small builders shared by the compiled GraphQL selection sets.
object SelectionHelpers {
    // A one-element selection list: the field with its arguments and sub-selections.
    fun buildSelections(arguments: Array<CompiledArgument>, builder: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
        listOf(builder.arguments(arguments.toList()).selections(selections).build())

    // A leaf field without arguments.
    fun createScalarField(name: String, type: CompiledType): CompiledField = CompiledField.Builder(name, type).build()

    // An argument whose value is the operation variable of the given name.
    fun createVariableArgument(name: String, builder: CompiledArgument.Builder): CompiledArgument =
        builder.value(CompiledVariable(name)).build()
}
