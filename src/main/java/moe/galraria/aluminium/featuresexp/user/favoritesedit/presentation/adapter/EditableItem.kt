package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter

/**
 * A favorites list entry that can be edited (re-sorted or removed).
 */
interface EditableItem {

    /**
     * ID of the favorited entity this item shows.
     */
    fun getEntityId(): Int

}
