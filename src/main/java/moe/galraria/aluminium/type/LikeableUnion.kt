/*
 * Declares the LikeableUnion schema union over six object types: three activity kinds,
 * ActivityReply, Thread and ThreadComment.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.UnionType

/**
 * Likeable union type
 */
public  abstract class LikeableUnion {
    public companion object {
        /**
         * Building this reads each member's companion type, so those companions are initialised
         * first.
         */
        public val type: UnionType = UnionType(
          "LikeableUnion",
          ListActivity.type,
          TextActivity.type,
          MessageActivity.type,
          ActivityReply.type,
          Thread.type,
          ThreadComment.type
        )
    }
}
