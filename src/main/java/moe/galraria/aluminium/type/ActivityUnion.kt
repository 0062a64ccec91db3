/*
 * Declares the ActivityUnion schema union over the TextActivity, ListActivity and MessageActivity
 * object types, read from their companions.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.UnionType

/**
 * Activity union type
 */
public  abstract class ActivityUnion {
    public companion object {
        public val type: UnionType = UnionType(
          "ActivityUnion",
          TextActivity.type,
          ListActivity.type,
          MessageActivity.type
        )
    }
}
