/*
 * Holds the CharacterConnection schema object type; characterConnectionType is a getter that
 * returns that same object.
 */
package moe.galraria.aluminium.type

import app.graphql.util.ResourceHelpers
import com.apollographql.apollo.api.ObjectType

public  abstract class CharacterConnection {
    public companion object {
        public val type: ObjectType = ResourceHelpers.createObjectType("CharacterConnection")
        val characterConnectionType get() = type
    }
}
