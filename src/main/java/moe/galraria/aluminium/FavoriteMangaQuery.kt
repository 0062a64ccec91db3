/*
 * Builds the FavoriteManga GraphQL query, which fetches one page of a user's favourite manga, and
 * models its response as nested data classes. A caller gives a userId and an optional page.
 * serializeVariables writes those as JSON variables, document() supplies the query text they go
 * with, and adapter() reads the response into Data. rootField() describes the same selections as a
 * compiled field tree rooted at the Query type. The response classes follow the query's shape from
 * Data through User, Favourites, Manga and Edge to Node, and Node and PageInfo carry the MediaView
 * and PageInfo fragments.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import moe.galraria.aluminium.fragment.MediaView
import moe.galraria.aluminium.selections.FavoriteMangaQuerySelections
import moe.galraria.aluminium.adapter.FavoriteMangaQuery_ResponseAdapter_Data

/**
 * page is Optional so that leaving it out differs from sending null: Optional.Absent omits the
 * variable, Optional.Present(null) sends page as null, and Optional.Present(2) sends 2.
 */
public data class FavoriteMangaQuery(
  public val page: Optional<Int?>,
  public val userId: Int,
) : Query<FavoriteMangaQuery.Data> {
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = moe.galraria.aluminium.type.Query.type
    ).selections(FavoriteMangaQuerySelections.selections).build()
  }

  override fun adapter(): ObjectAdapter<FavoriteMangaQuery.Data> =
      FavoriteMangaQuery_ResponseAdapter_Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The page variable is only written when it was given
    if (page is Optional.Present) {
      writer.name("page")
      // The present() adapter unwraps the Present value before writing it, so Present(3) is
      // written as 3.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, page)
    }
    // userId matches the non-null $userId: Int! in the document, so it is written on every call.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  public companion object {
    public const val OPERATION_ID: String =
        "296de75c9f8e0e64d088bfb89c5798e85f6c3df3daf17037fa5cefbc99539c1b"

    /**
     * The $ signs are escaped so Kotlin does not interpolate them. The query name and variables
     * here must match OPERATION_NAME and what serializeVariables writes.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query FavoriteManga(\$page: Int, \$userId: Int!) { User(id: \$userId) { favourites { manga(page: \$page) { edges { favouriteOrder node { __typename ...MediaView id } } pageInfo { __typename ...PageInfo } } } id __typename } }  fragment MediaView on Media { id type title { userPreferred english romaji native } coverImage { large } episodes chapters volumes format status(version: 2) genres countryOfOrigin seasonYear averageScore popularity startDate { year month day } isAdult bannerImage __typename }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }"

    public const val OPERATION_NAME: String = "FavoriteManga"
  }

  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val favourites: Favourites?,
    public val id: Int,
    public val typename: String,
  )

  public data class Favourites(
    public val manga: Manga?,
  )

  public data class Manga(
    public val edges: List<Edge?>?,
    public val pageInfo: PageInfo?,
  )

  public data class Edge(
    public val favouriteOrder: Int?,
    public val node: Node?,
  )

  /**
   * Node keeps id beside mediaView because the query selects id next to the ...MediaView spread.
   */
  public data class Node(
    public val typename: String,
    public val id: Int,
    public val mediaView: MediaView,
  )

  public data class PageInfo(
    public val typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )
}
