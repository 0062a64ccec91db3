/*
 * Returns a new list with the element at i replaced, so [a,b,c].replaceAt(1,x) gives [a,x,c]; an
 * out-of-range i changes nothing.
 */
package moe.galraria.aluminium.v1.util

fun <T> List<T>.replaceAt(i: Int, value: T): List<T> {
    return mapIndexed { index, t ->
        if (index == i) {
            return@mapIndexed value
        } else {
            return@mapIndexed t
        }
    }
}
