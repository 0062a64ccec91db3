/*
 * Describes the selections of a forum overview query that loads three short thread lists in one
 * request. Each list is the root Page field under its own alias with perPage 5, holding a threads
 * field sorted by latest reply or by creation time. The releaseDiscussion list also filters by a
 * fixed category id. Every thread is read through the same Thread fragment with __typename beside
 * it. No part of the query uses variables, so its arguments are the same on every call.
 */
package moe.galraria.aluminium.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import moe.galraria.aluminium.fragment.selections.ThreadFragmentSelections
import moe.galraria.aluminium.type.GraphQLString
import moe.galraria.aluminium.type.Page
import moe.galraria.aluminium.type.Query
import moe.galraria.aluminium.type.Thread

object GetForumOverviewQuerySelections {
  /**
   * Root list in the order recentlyActive, newlyCreated, releaseDiscussion. Response data is keyed
   * by these aliases.
   */
  public val forumOverviewSelections: List<CompiledSelection>

  init {
    // Thread items for releaseDiscussion. __typename lets the parser test each object against the
    // fragment's Thread type condition before it reads ThreadFragmentSelections.threadFields.
    val __releaseDiscussion = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "Thread",
        possibleTypes = listOf("Thread")
      )
        .selections(ThreadFragmentSelections.threadFields)
        .build()
    )

    // Thread items for newlyCreated, with the same content as __releaseDiscussion kept in a
    // separate list.
    val __newlyCreated = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "Thread",
        possibleTypes = listOf("Thread")
      )
        .selections(ThreadFragmentSelections.threadFields)
        .build()
    )

    // Thread items for recentlyActive. It is built before forumOverviewSelections because that
    // list refers to it.
    val __recentlyActive = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "Thread",
        possibleTypes = listOf("Thread")
      )
        .selections(ThreadFragmentSelections.threadFields)
        .build()
    )

    // All three fields are named Page, so the aliases keep their results apart, because GraphQL
    // rejects two fields with one response key but different arguments. perPage 5 caps each list
    // at five threads. recentlyActive and releaseDiscussion both sort by REPLIED_AT_DESC, given as
    // a one-element enum list. releaseDiscussion differs only by its threadsCategoryId argument of
    // 5, so it returns up to five threads of that category, ordered by latest reply.
    forumOverviewSelections = listOf(
      CompiledField.Builder(
        name = "Page",
        type = Page.type
      )
        .alias("recentlyActive")
        .arguments(
          listOf(
            CompiledArgument.Builder(Query.pagePerPage)
              .value(5)
              .build()
          )
        )
        .selections(
          listOf(
            CompiledField.Builder(
              name = "threads",
              type = Thread.type.list()
            )
              .arguments(
                listOf(
                  CompiledArgument.Builder(Page.threadsSort)
                    .value(listOf("REPLIED_AT_DESC"))
                    .build()
                )
              )
              .selections(__recentlyActive)
              .build()
          )
        )
        .build(),
      CompiledField.Builder(
        name = "Page",
        type = Page.type
      )
        .alias("newlyCreated")
        .arguments(
          listOf(
            CompiledArgument.Builder(Query.pagePerPage)
              .value(5)
              .build()
          )
        )
        .selections(
          listOf(
            CompiledField.Builder(
              name = "threads",
              type = Thread.type.list()
            )
              .arguments(
                listOf(
                  CompiledArgument.Builder(Page.threadsSort)
                    .value(listOf("CREATED_AT_DESC"))
                    .build()
                )
              )
              .selections(__newlyCreated)
              .build()
          )
        )
        .build(),
      CompiledField.Builder(
        name = "Page",
        type = Page.type
      )
        .alias("releaseDiscussion")
        .arguments(
          listOf(
            CompiledArgument.Builder(Query.pagePerPage)
              .value(5)
              .build()
          )
        )
        .selections(
          listOf(
            CompiledField.Builder(
              name = "threads",
              type = Thread.type.list()
            )
              .arguments(
                listOf(
                  CompiledArgument.Builder(Page.threadsCategoryId)
                    .value(5)
                    .build(),
                  CompiledArgument.Builder(Page.threadsSort)
                    .value(listOf("REPLIED_AT_DESC"))
                    .build()
                )
              )
              .selections(__releaseDiscussion)
              .build()
          )
        )
        .build()
    )
  }
}
