@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package moe.galraria.aluminium.app.preferences.core

import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector

// Wraps the library's internal empty vector instead of building a new list.
fun <T> emptyPersistentList(): PersistentListWrapper<T> {
    // Reaching the internal EMPTY depends on the file-level INVISIBLE_MEMBER suppression above.
    return PersistentListWrapper(SmallPersistentVector.EMPTY)
}
