/*
 * Defines the MediaView fragment for Apollo. rootField pairs the Media type with the field list
 * from MediaViewSelections under a root named "data", and adapter supplies the object adapter that
 * parses MediaView. The class holds no state and takes no variables.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.fragment.selections.MediaViewSelections
import moe.galraria.aluminium.type.Media

class MediaViewImpl : Fragment<MediaView> {
  override fun rootField(): CompiledField {
    val _methodCache = Media.type
    val _fieldCache = MediaViewSelections
    return CompiledField.Builder(
      name = "data",
      type = _methodCache
    ).selections(_fieldCache.selections
    ).build()
  }

  /**
   * Wraps the field-level MediaView adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): ObjectAdapter<MediaView> = MediaViewImpl_ResponseAdapter.MediaView.obj(
      false)

  /**
   * The body is empty because this fragment takes no variables, so nothing is written whatever
   * withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
  }

  /**
   * Instances carry no state, so any two instances of this class are equal and share a hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()
}
