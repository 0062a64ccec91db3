/*
 * Flags variant that exposes exactly one enum value as singleFlag.
 */
package moe.galraria.aluminium.dev.convenience

interface Single<T : Enum<T>> : Flags<T> {
    val singleFlag: T
}
