/*
 * Converts the JSON response of the forum overview query to and from GetForumOverviewQuery.Data.
 * Data holds three sections: recentlyActive, newlyCreated and releaseDiscussion. Each section
 * holds a nullable list of thread entries. Each thread entry is read in two passes over the same
 * buffered JSON object: the first pass takes only __typename, then the reader rewinds and
 * ThreadFragment reads the thread's own fields. Writing follows the same structure in reverse,
 * putting the typename and the fragment fields into one flat object.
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
import moe.galraria.aluminium.GetForumOverviewQuery
import moe.galraria.aluminium.fragment.ThreadFragmentImpl_ResponseAdapter

public object GetForumOverviewQuery_ResponseAdapter {
  /**
   * @return [GetForumOverviewQuery.Data]
   */
  public object Data : Adapter<GetForumOverviewQuery.Data> {
    /**
     * The order of these names is fixed, because selectName returns the index of the matched name
     * and the when branches in fromJson rely on 0, 1 and 2 meaning these three keys in this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "recentlyActive",
      "newlyCreated",
      "releaseDiscussion",
    )

    /**
     * The loop continues until selectName stops returning a listed index, and the else branch then
     * ends it. Any key that never appears leaves its variable null, which Data accepts, so an
     * empty object gives a Data with all three sections null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumOverviewQuery.Data {
      var recentlyActive: GetForumOverviewQuery.RecentlyActive? = null
      var newlyCreated: GetForumOverviewQuery.NewlyCreated? = null
      var releaseDiscussion: GetForumOverviewQuery.ReleaseDiscussion? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each section is read with obj(false), which does not buffer, because these section
          // adapters never rewind the reader.
          0 -> recentlyActive = RecentlyActive.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> newlyCreated = NewlyCreated.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> releaseDiscussion = ReleaseDiscussion.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetForumOverviewQuery.Data(
        recentlyActive = recentlyActive,
        newlyCreated = newlyCreated,
        releaseDiscussion = releaseDiscussion
      )
    }

    /**
     * All three names are always written, even when a value is null, so a null section comes out
     * as a JSON null rather than a missing key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetForumOverviewQuery.Data) {
      writer.name("recentlyActive")
      RecentlyActive.obj(false).nullable().toJson(writer, customScalarAdapters, value.recentlyActive)

      writer.name("newlyCreated")
      NewlyCreated.obj(false).nullable().toJson(writer, customScalarAdapters, value.newlyCreated)

      writer.name("releaseDiscussion")
      ReleaseDiscussion.obj(false).nullable().toJson(writer, customScalarAdapters, value.releaseDiscussion)
    }
  }

  /**
   * @return [GetForumOverviewQuery.RecentlyActive]
   */
  public object RecentlyActive : Adapter<GetForumOverviewQuery.RecentlyActive> {
    /**
     * This list has only one name, so 0 is the only index the when branch can match.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "threads",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumOverviewQuery.RecentlyActive {
      var threads: List<GetForumOverviewQuery.Thread?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters are wrapped from the inside out: a nullable list whose elements are
          // nullable, buffered thread objects. For example, [null, {...}] becomes a two-element
          // list whose first element is null. obj(true) buffers each element so that
          // Thread.fromJson can rewind over it.
          0 -> threads = Thread.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetForumOverviewQuery.RecentlyActive(
        threads = threads
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetForumOverviewQuery.RecentlyActive) {
      writer.name("threads")
      Thread.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.threads)
    }
  }

  /**
   * @return [GetForumOverviewQuery.Thread]
   */
  public object Thread : Adapter<GetForumOverviewQuery.Thread> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * This adapter reads the same object twice: the first pass finds __typename, and the second
     * pass hands the whole object to ThreadFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumOverviewQuery.Thread {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind returns the reader to the start of this object so the fragment adapter can see
      // every field, including fields the first loop skipped. It works only because obj(true) in
      // the caller supplied a buffered reader.
      reader.rewind()
      val threadFragment = ThreadFragmentImpl_ResponseAdapter.ThreadFragment.fromJson(reader, customScalarAdapters)

      // __typename is required, so a thread object without it makes missingField fail instead of
      // producing a Thread with a null typename.
      return GetForumOverviewQuery.Thread(
        typename = typename ?: missingField(reader, "__typename"),
        threadFragment = threadFragment
      )
    }

    /**
     * The fragment's fields are written into the same object right after __typename, with no
     * nested object, which matches the flat shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetForumOverviewQuery.Thread) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      ThreadFragmentImpl_ResponseAdapter.ThreadFragment.toJson(writer, customScalarAdapters, value.threadFragment)
    }
  }

  /**
   * @return [GetForumOverviewQuery.NewlyCreated]
   */
  public object NewlyCreated : Adapter<GetForumOverviewQuery.NewlyCreated> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "threads",
    )

    /**
     * This adapter works the same way as RecentlyActive, except that its elements are read by
     * Thread1, so the resulting list type is Thread1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumOverviewQuery.NewlyCreated {
      var threads: List<GetForumOverviewQuery.Thread1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are buffered by obj(true) for the same reason as in RecentlyActive:
          // Thread1.fromJson rewinds over each element.
          0 -> threads = Thread1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetForumOverviewQuery.NewlyCreated(
        threads = threads
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetForumOverviewQuery.NewlyCreated) {
      writer.name("threads")
      Thread1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.threads)
    }
  }

  /**
   * @return [GetForumOverviewQuery.Thread1]
   */
  public object Thread1 : Adapter<GetForumOverviewQuery.Thread1> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * This is the same two-pass read as Thread: the typename comes first, then a rewind, then the
     * fragment reads the same buffered object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumOverviewQuery.Thread1 {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Removing this rewind would leave the reader past the object's end, so ThreadFragment would
      // not see the thread's fields.
      reader.rewind()
      val threadFragment = ThreadFragmentImpl_ResponseAdapter.ThreadFragment.fromJson(reader, customScalarAdapters)

      return GetForumOverviewQuery.Thread1(
        typename = typename ?: missingField(reader, "__typename"),
        threadFragment = threadFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetForumOverviewQuery.Thread1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      ThreadFragmentImpl_ResponseAdapter.ThreadFragment.toJson(writer, customScalarAdapters, value.threadFragment)
    }
  }

  /**
   * @return [GetForumOverviewQuery.ReleaseDiscussion]
   */
  public object ReleaseDiscussion : Adapter<GetForumOverviewQuery.ReleaseDiscussion> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "threads",
    )

    /**
     * This adapter has the same structure as the other two sections, with its elements read by
     * Thread2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumOverviewQuery.ReleaseDiscussion {
      var threads: List<GetForumOverviewQuery.Thread2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> threads = Thread2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetForumOverviewQuery.ReleaseDiscussion(
        threads = threads
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetForumOverviewQuery.ReleaseDiscussion) {
      writer.name("threads")
      Thread2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.threads)
    }
  }

  /**
   * @return [GetForumOverviewQuery.Thread2]
   */
  public object Thread2 : Adapter<GetForumOverviewQuery.Thread2> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Thread2 is read the same way as Thread and Thread1; only the resulting type differs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetForumOverviewQuery.Thread2 {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val threadFragment = ThreadFragmentImpl_ResponseAdapter.ThreadFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename fails here too, so each of the three lists can only hold threads that
      // have a typename or null elements.
      return GetForumOverviewQuery.Thread2(
        typename = typename ?: missingField(reader, "__typename"),
        threadFragment = threadFragment
      )
    }

    /**
     * The typename is written first and the fragment fields follow in the same object, which
     * mirrors Thread2.fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetForumOverviewQuery.Thread2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      ThreadFragmentImpl_ResponseAdapter.ThreadFragment.toJson(writer, customScalarAdapters, value.threadFragment)
    }
  }
}
