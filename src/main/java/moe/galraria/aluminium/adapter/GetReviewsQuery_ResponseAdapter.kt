/*
 * Converts the JSON response of GetReviewsQuery to and from its Kotlin model. Data holds an
 * optional Page, and Page holds an optional pageInfo plus an optional list of optional reviews.
 * PageInfo and Review each read only __typename themselves, then rewind and hand the whole object
 * to a shared fragment adapter. Because of that rewind, Page wraps both of them with obj(true).
 * Page itself never rewinds and is read unbuffered.
 */
package moe.galraria.aluminium.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.GetReviewsQuery
import moe.galraria.aluminium.fragment.PageInfoImpl_ResponseAdapter
import moe.galraria.aluminium.fragment.`ReviewFragmentImpl_ResponseAdapter$ReviewFragment`

public object GetReviewsQuery_ResponseAdapter {
  public object Data : Adapter<GetReviewsQuery.Data> {
    public val typeNames: List<String> = listOf("Page")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewsQuery.Data {
      var _page: GetReviewsQuery.Page? = null
      while (true) {
        when (reader.selectName(typeNames)) {
          // Page does not rewind, so obj(false) streams it without buffering.
          0 -> _page = Page.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetReviewsQuery.Data(
        page = _page
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetReviewsQuery.Data
    ) {
      writer.name("Page")
      Page.obj(false).nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }

  public object Page : Adapter<GetReviewsQuery.Page> {
    public val fieldNames: List<String> = listOf("pageInfo", "reviews")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewsQuery.Page {
      var _pageInfo: GetReviewsQuery.PageInfo? = null
      var _reviews: List<GetReviewsQuery.Review?>? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // Buffered because PageInfo.fromJson rewinds the reader.
          0 -> _pageInfo = PageInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the inside out: each element is a buffered, nullable
          // Review, and the list itself may be null. For example, [null, {...}] yields a list of
          // two entries, the first of them null.
          1 -> _reviews =
              Review.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetReviewsQuery.Page(
        pageInfo = _pageInfo,
        reviews = _reviews
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetReviewsQuery.Page
    ) {
      writer.name("pageInfo")
      PageInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("reviews")
      // Mirrors the read chain, so a null list writes null and null elements write null entries.
      Review.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.reviews)
    }
  }

  public object PageInfo : Adapter<GetReviewsQuery.PageInfo> {
    public val fieldNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewsQuery.PageInfo {
      var _typeName: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // Only __typename is matched here; the other pageInfo fields are read by the fragment
          // adapter after the rewind.
          0 -> _typeName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // Reads the buffered object again from its start, so the fragment sees __typename as well as
      // its own fields.
      val pageInfoFragment = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      // A missing __typename fails only here, after the fragment read has also run.
      return GetReviewsQuery.PageInfo(
        typeName = _typeName ?: missingField(reader, "__typename"),
        pageInfoFragment = pageInfoFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetReviewsQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
      // Fragment fields follow __typename on the same writer, matching the two-pass read.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfoFragment)
    }
  }

  public object Review : Adapter<GetReviewsQuery.Review> {
    public val fieldNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetReviewsQuery.Review {
      var _typeName: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> _typeName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // Same two-pass pattern as PageInfo: the review fields come from the shared fragment, and
      // only __typename comes from this adapter.
      val reviewFragment = `ReviewFragmentImpl_ResponseAdapter$ReviewFragment`.fromJson(reader, customScalarAdapters)
      return GetReviewsQuery.Review(
        typeName = _typeName ?: missingField(reader, "__typename"),
        reviewFragment = reviewFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetReviewsQuery.Review
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
      // Writes the fragment's review fields after __typename on the same writer.
      `ReviewFragmentImpl_ResponseAdapter$ReviewFragment`.toJson(writer, customScalarAdapters, value.reviewFragment)
    }
  }
}
