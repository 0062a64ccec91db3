/*
 * Defines a GraphQL query that fetches one page of comments from a thread. Both threadId and page
 * are required and are written on every request. The document fixes the page size at 15 and sorts
 * comments by ID. The reply is parsed into Data, then Page, which holds the paging fragment in
 * PageInfo and the comments in PageThrdCommentsFragment.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.adapter.ThrdCmmntsQuery_ResponseAdapter
import moe.galraria.aluminium.fragment.PageThrdCommentsFragment
import moe.galraria.aluminium.selections.ThrdCmmntsQuerySelections

/**
 * Neither argument is Optional, so every request carries both, matching the Int! declarations in
 * the document.
 */
data class ThrdCmmntsQuery(
  public val threadId: Int,
  public val page: Int,
) : Query<ThrdCmmntsQuery.Data> {
  public override fun id(): String =
      "0e1b1bcbf525fee6c2049f644bf8ceb2fb33289e0e8fccae070b0cc5022d7976"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes both variables without a presence check, because a non-null Int always has a value to
   * send.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("threadId")
    IntAdapter.toJson(writer, customScalarAdapters, threadId)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, page)
  }

  public override fun adapter(): ObjectAdapter<Data> = ThrdCmmntsQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {

    return CompiledField.Builder(
      name = "data",
      type = moe.galraria.aluminium.type.Query.type,
    ).selections(ThrdCmmntsQuerySelections.selections).build()
  }

  public data class Data(
    public val page: Page?,
  ) : Query.Data

  /**
   * pageInfo is nullable, but the comment fragment is not, so a Page must always carry the comment
   * fields.
   */
  public data class Page(
    public val typename: String,
    public val pageInfo: PageInfo?,
    public val pageThrdCommentsFragment: PageThrdCommentsFragment,
  )

  /**
   * The nested class is also called PageInfo, so its fragment field needs the fully qualified type
   * name to avoid resolving to itself.
   */
  public data class PageInfo(
    public val typename: String,
    public val pageInfo: moe.galraria.aluminium.fragment.PageInfo,
  )

  public companion object {
    /**
     * hasNextPage, currentPage and lastPage from the PageInfo fragment let a caller decide whether
     * to request page + 1 with the same threadId.
     */
    public val OPERATION_DOCUMENT: String =
        "query ThrdCmmntsQuery(${'$'}threadId: Int!, ${'$'}page: Int!) { Page(page: ${'$'}page, perPage: 15) { __typename pageInfo { __typename ...PageInfo } ...PageThrdCommentsFragment } }  fragment PageInfo on PageInfo { hasNextPage currentPage lastPage }  fragment PageThrdCommentsFragment on Page { threadComments(threadId: ${'$'}threadId, sort: ID) { id comment user { id avatar { large medium } name moderatorRoles donatorTier donatorBadge __typename } likeCount isLiked isLocked createdAt childComments } }"

    public val OPERATION_NAME: String = "ThrdCmmntsQuery"
  }
}
