/*
 * Flattens a tree of thread comments into a depth-first list of display models. Each model holds
 * the comment's level, the image URLs taken from its body and flags for drawing connector lines.
 * parseInto appends each comment before its replies, then patches in its reply count once that
 * subtree is done.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import android.util.Log
import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.app.text.processing.processImageTags
import org.jsoup.Jsoup

data class ThreadCommentUiModel(
  val comment: ThreadComment,
  val level: Int,
  val connectors: Connectors,
  val images: List<String>,
  val collapsed: Boolean,
  val hidden: Boolean,
  val childCount: Int
) {
  data class Connectors(
    val above: Boolean,
    val below: Boolean,
    val stemOut: Boolean,
    val paddingConnectors: List<Boolean>
  )

  object Parser {
    fun parse(list: List<ThreadComment>): ArrayList<ThreadCommentUiModel> {
      return ArrayList<ThreadCommentUiModel>().also {
        parseInto(it, list, true, 0, arrayListOf())
      }
    }

    // Returns the number of comments in this subtree, nested replies included
    internal fun parseInto(
      list: ArrayList<ThreadCommentUiModel>,
      comments: List<ThreadComment>,
      topLevel: Boolean,
      level: Int,
      previousPaddingConnectors: ArrayList<Boolean>
    ): Int {
      var index = 0
      var total = 0
      while (comments.getOrNull(index) != null) {
        val comment = comments[index]
        val paddingConnectors = arrayListOf<Boolean>().also { arr ->
          arr.addAll(previousPaddingConnectors)
          // A reply with siblings adds a flag that is true unless it is the last sibling;
          // top-level comments and only children add none.
          if (!topLevel && comments.size != 1) {
            arr.add(index != comments.size - 1)
          }
        }

        // Replies branch off a stem only when they have at least one sibling.
        val stemOut = !topLevel && comments.size > 1

        val images = run {
          // scuffed a bit
          val document = Jsoup.parse(comment.body.processImageTags { _, url -> "<img src=\"$url\">" })
          Log.d("TAG", "Images in comment ${comments[index].id}")
          for (i in document.select("img")) {
            Log.d("TAG", i.tag().toString())
            Log.d("TAG", i.attr("src"))
          }

          // Image tags are rewritten as img elements so Jsoup can collect their src values; empty
          // sources are dropped.
          Jsoup.parse(comment.body.processImageTags { _, url -> "<img src=\"$url\">" })
            .select("img")
            .map { it.attr("src").also { Log.d("TAG", it) } }
            .filter { it.isNotEmpty() }
        }

        val model = ThreadCommentUiModel(
          collapsed = false,
          comment = comment,
          level = level,
          connectors = Connectors(
            above = if (level != 0) !stemOut else false,
            below = comments[index].childComments.isNotEmpty(),
            stemOut = stemOut,
            paddingConnectors = paddingConnectors
          ),
          images = images,
          hidden = false,
          childCount = -1
        )

        list.add(
          model
        )

        val childCount = parseInto(list, comments[index].childComments, false, level + 1, paddingConnectors)

        // Looks the model up by comment id and swaps in a copy holding the count; if ids repeat,
        // the first match is updated.
        val position = list.indexOfFirst { it.comment.id == comments[index].id }
        list[position] = list[position].copy(
          childCount = childCount
        )
        total += childCount
        index++
      }

      // Two comments with 3 and 0 descendants return 2 + 3 = 5.
      return index + total
    }
  }
}
