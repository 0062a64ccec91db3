/*
 * Converts the JSON response of GetReviewQuery to and from its Kotlin model, with one adapter
 * object per nested type. Parsing descends Data → Review → Media → Title. Each fromJson collects
 * fields by name into local nullables until the reader reports no further listed field, then
 * builds the model, failing through missingField when a required field is absent. Review reads its
 * object twice, once for its own fields and once for the shared review fragment, so the reader it
 * gets must be rewindable.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetReviewQuery
import moe.galraria.aluminium.fragment.`ReviewFragmentImpl_ResponseAdapter$ReviewFragment`

public object GetReviewQuery_ResponseAdapter {
  public object Data : Adapter<GetReviewQuery.Data> {
    public val typeNames: List<String> = listOf("Review")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewQuery.Data {
      var _review: GetReviewQuery.Review? = null
      while (true) {
        when (reader.selectName(typeNames)) {
          // Built with obj(true) so the review object is buffered, which lets Review.fromJson call
          // rewind; with obj(false) there would be nothing to rewind.
          0 -> _review = Review.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetReviewQuery.Data(
        review = _review
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetReviewQuery.Data
    ) {
      writer.name("Review")
      // Writes the same key "Review" that fromJson matches, so a round trip finds it again.
      Review.obj(true).nullable().toJson(writer, customScalarAdapters, value.review)
    }
  }

  public object Media : Adapter<GetReviewQuery.Media> {
    public val fieldNames: List<String> = listOf("title", "bannerImage", "id", "__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewQuery.Media {
      var _title: GetReviewQuery.Title? = null
      var _bannerImage: String? = null
      var _id: Int? = null
      var _typename: String? = null
      while (true) {
        // selectName gives the index of the matched name in fieldNames, so "id" yields 2; any
        // other result ends the loop.
        when (reader.selectName(fieldNames)) {
          0 -> _title = Title.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and __typename are required: a null here means no value was read for them, and
      // missingField fails the parse instead of building a Media.
      return GetReviewQuery.Media(
        title = _title,
        bannerImage = _bannerImage,
        id = _id ?: missingField(reader, "id"),
        typename = _typename ?: missingField(reader, "__typename")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetReviewQuery.Media
    ) {
      writer.name("title")
      Title.obj(false).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("bannerImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  public object Review : Adapter<GetReviewQuery.Review> {
    public val fieldNames: List<String> = listOf("__typename", "body", "media")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewQuery.Review {
      var _typename: String? = null
      var _body: String? = null
      var _media: GetReviewQuery.Media? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _media = Media.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // The fragment adapter consumes the whole buffered object again from its start, and the
      // fields read above are kept alongside its result.
      val reviewFragment = `ReviewFragmentImpl_ResponseAdapter$ReviewFragment`.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment read, so a missing one fails after both
      // passes have run.
      return GetReviewQuery.Review(
        typename = _typename ?: missingField(reader, "__typename"),
        body = _body,
        media = _media,
        reviewFragment = reviewFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetReviewQuery.Review
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("media")
      Media.obj(false).nullable().toJson(writer, customScalarAdapters, value.media)
      // The fragment's fields are written to the same writer right after media, with no name of
      // their own, mirroring the second read in fromJson.
      `ReviewFragmentImpl_ResponseAdapter$ReviewFragment`.toJson(writer, customScalarAdapters, value.reviewFragment)
    }
  }

  public object Title : Adapter<GetReviewQuery.Title> {
    public val fieldNames: List<String> = listOf("userPreferred")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewQuery.Title {
      var _userPreferred: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> _userPreferred = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // userPreferred stays null both when the key is absent and when its JSON value is null.
      return GetReviewQuery.Title(
        userPreferred = _userPreferred
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetReviewQuery.Title
    ) {
      writer.name("userPreferred")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPreferred)
    }
  }
}
