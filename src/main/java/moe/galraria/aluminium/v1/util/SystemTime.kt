/*
 * Gives Unix time in whole seconds by truncating milliseconds, so 1999 ms becomes 1.
 */
package moe.galraria.aluminium.v1.util

fun currentTimeSeconds(): Long {
    return System.currentTimeMillis() / 1000
}
