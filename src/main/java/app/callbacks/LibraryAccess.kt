/*
 * Reflection helpers that reach a named field or method on any object. They search the declared
 * members of the runtime class first, then each superclass in turn.
 */
@file:JvmName("LibraryAccess")

package app.callbacks

/**
 * Some bodies in this package belong to library classes and read state those classes keep private
 * (the shipped build had made it reachable). These read such a field or run such a method by its
 * name, looking through the receiver's class and then its superclasses.
 */
fun Any.libraryField(name: String): Any? {
    var type: Class<*>? = javaClass
    while (type != null) {
        // The first match by name wins, so a field in a subclass hides a superclass field of the
        // same name.
        val field = type.declaredFields.firstOrNull { it.name == name }
        if (field != null) return field.apply { isAccessible = true }.get(this)
        type = type.superclass
    }
    throw NoSuchFieldException(name)
}

fun Any.libraryCall(name: String, vararg args: Any?): Any? {
    var type: Class<*>? = javaClass
    while (type != null) {
        // Methods match by name and argument count only, so among same-arity overloads whichever
        // declaredMethods lists first is invoked.
        val method = type.declaredMethods.firstOrNull { it.name == name && it.parameterCount == args.size }
        if (method != null) return method.apply { isAccessible = true }.invoke(this, *args)
        type = type.superclass
    }
    throw NoSuchMethodException(name)
}
