/*
 * Wraps an Apollo call of any data type in a read-only property.
 */
package moe.galraria.aluminium.core.data.networking.util

import com.apollographql.apollo.ApolloCall

class CachePolicyCall(val call: ApolloCall<*>)
