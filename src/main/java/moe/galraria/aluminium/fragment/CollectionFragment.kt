/*
 * Models the collection fragment as nullable lists of entries, where each entry carries its
 * typename, optional media and nested fragment data.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.MediaListStatus

data class CollectionFragment(
  val lists: kotlin.collections.List<List?>?,
) : Fragment.Data {
  /**
   * This type is named List, so the outer class spells out kotlin.collections.List to mean the
   * standard list type.
   */
  data class List(
    val name: String?,
    val status: MediaListStatus?,
    val entries: kotlin.collections.List<Entry?>?,
  )

  data class Entry(
    val __typename: String,
    val media: Media?,
    val entryFragmentActual: EntryFragmentActual,
  )

  data class Media(
    val __typename: String,
    val id: Int,
    val mediaView: MediaView,
  )
}
