/*
 * A DataStore that holds one value of type A; FocusedImpl is its implementation here.
 */
package moe.galraria.aluminium.core.data.util.datastore.lens

import androidx.datastore.core.DataStore

interface Focused<A> : DataStore<A>
