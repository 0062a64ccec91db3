/*
 * Converts JSON to and from TrackingOptionsFragment and its nested data classes, with one adapter
 * object for each nested type. The TrackingOptionsFragment adapter reads the top-level fields and
 * hands nested objects to the MediaListOptions and Options adapters, which pass work down to
 * MangaList, AnimeList and DisabledListActivity. Each nested adapter is wrapped with obj, nullable
 * and list to match the JSON shape. Every fromJson loops over selectName, assigns fields by index
 * until a non-matching result ends the loop, and then builds its data class. Every toJson writes
 * the same keys in RESPONSE_NAMES order without opening or closing the object itself.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.type.adapter.MediaListStatus_ResponseAdapter
import moe.galraria.aluminium.type.adapter.ScoreFormat_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName")
object TrackingOptionsFragmentImpl_ResponseAdapter {
	/**
	 * Reads one element of the disabledListActivity array, which pairs a list status with a
	 * disabled flag; both values may be null.
	 */
	object DisabledListActivity : Adapter<moe.galraria.aluminium.fragment.TrackingOptionsFragment.DisabledListActivity> {
		/**
		 * The position of each name is the index that selectName returns, so the when branches in
		 * fromJson depend on this order; reordering the list without renumbering the branches
		 * sends values into the wrong fields.
		 */
		private val RESPONSE_NAMES: List<String> = listOf("type", "disabled")
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
		    moe.galraria.aluminium.fragment.TrackingOptionsFragment.DisabledListActivity {
			var type: MediaListStatus? = null
			var disabled: Boolean? = null
			// A key that never appears leaves its variable null, and a repeated key overwrites the
			// earlier value because each match simply reassigns.
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					// The enum adapter is made nullable so a JSON null gives a null status instead
					// of going to the enum conversion.
					0 -> type = MediaListStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
					1 -> disabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return moe.galraria.aluminium.fragment.TrackingOptionsFragment.DisabledListActivity(
			        type = type, disabled = disabled)
		}

		/**
		 * Only name/value pairs are written here; the enclosing braces come from the obj wrapper
		 * that Options applies to this adapter.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
		                    value: moe.galraria.aluminium.fragment.TrackingOptionsFragment.DisabledListActivity) {
			writer.name("type")
			MediaListStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
			writer.name("disabled")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
		}
	}

	object TrackingOptionsFragment : Adapter<moe.galraria.aluminium.fragment.TrackingOptionsFragment> {
		/**
		 * Index 2 ("id") is stored in the listId property, so the JSON key and the Kotlin name
		 * differ.
		 */
		private val RESPONSE_NAMES: List<String> = listOf("mediaListOptions", "options", "id",
		        "__typename")
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
		    moe.galraria.aluminium.fragment.TrackingOptionsFragment {
			var mediaListOptions: moe.galraria.aluminium.fragment.TrackingOptionsFragment.MediaListOptions?
			        = null
			var options: moe.galraria.aluminium.fragment.TrackingOptionsFragment.Options? = null
			var id: Int? = null
			var typenamefield: String? = null
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					// obj(false) lets this adapter read the nested object's braces around
					// MediaListOptions.fromJson, and nullable turns a JSON null into a null field.
					0 -> mediaListOptions = MediaListOptions.obj(false).nullable().fromJson(reader,
					        customScalarAdapters)
					1 -> options = Options.obj(false).nullable().fromJson(reader,
					        customScalarAdapters)
					// id and __typename use non-nullable adapters, unlike every other field in
					// this file.
					2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
					3 -> typenamefield = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// missingField returns Nothing, so when id is absent it throws instead of continuing;
			// after both checks id and typenamefield smart-cast to non-null types for the
			// constructor.
			if(id == null) {
				missingField(reader, "id")
			}
			if(typenamefield == null) {
				missingField(reader, "__typename")
			}
			// The optional parts stay null when absent, and only the two checked fields are
			// guaranteed.
			return moe.galraria.aluminium.fragment.TrackingOptionsFragment(
				    mediaListOptions = mediaListOptions,
				    options = options,
				    listId = id,
				    typename = typenamefield
				)
		}

		/**
		 * This top-level adapter is not wrapped with obj in this file, so the caller must have
		 * already begun the JSON object before calling toJson.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
		                    value: moe.galraria.aluminium.fragment.TrackingOptionsFragment) {
			writer.name("mediaListOptions")
			MediaListOptions.obj(false).nullable().toJson(writer, customScalarAdapters,
			        value.mediaListOptions)
			writer.name("options")
			Options.obj(false).nullable().toJson(writer, customScalarAdapters, value.options)
			writer.name("id")
			// listId is written back under "id", so a read followed by a write keeps the original
			// key.
			IntAdapter.toJson(writer, customScalarAdapters, value.listId)
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		}
	}

	object Options : Adapter<moe.galraria.aluminium.fragment.TrackingOptionsFragment.Options> {
		/**
		 * Index 0 is activityMergeTime and index 1 is disabledListActivity, matching the branches
		 * below.
		 */
		private val RESPONSE_NAMES: List<String> = listOf("activityMergeTime", "disabledListActivity")
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
		    moe.galraria.aluminium.fragment.TrackingOptionsFragment.Options {
			var activityMergeTime: Int? = null
			var disabledListActivity:
			        List<moe.galraria.aluminium.fragment.TrackingOptionsFragment.DisabledListActivity?>? =
			        null
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					0 -> activityMergeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
					// Both the list and each element are nullable. For example, [null, {"type":
					// null, "disabled": true}] gives a two-element list whose first entry is null
					// and whose second has disabled = true, while a JSON null for the whole key
					// gives a null list.
					1 -> disabledListActivity =
					        DisabledListActivity.obj(false).nullable().list().nullable()
					        .fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return moe.galraria.aluminium.fragment.TrackingOptionsFragment.Options(
				    activityMergeTime = activityMergeTime,
				    disabledListActivity = disabledListActivity
				)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
		                    value: moe.galraria.aluminium.fragment.TrackingOptionsFragment.Options) {
			writer.name("activityMergeTime")
			NullableIntAdapter.toJson(writer, customScalarAdapters, value.activityMergeTime)
			writer.name("disabledListActivity")
			// The wrapper chain matches the one used for reading, so written arrays keep their
			// null elements in place.
			DisabledListActivity.obj(false).nullable().list().nullable()
			        .toJson(writer, customScalarAdapters, value.disabledListActivity)
		}
	}

	object MediaListOptions : Adapter<moe.galraria.aluminium.fragment.TrackingOptionsFragment.MediaListOptions>
	        {
		/**
		 * mangaList and animeList are nested objects read by their own adapters, while scoreFormat
		 * and rowOrder are read inline.
		 */
		private val RESPONSE_NAMES: List<String> = listOf("scoreFormat", "rowOrder", "mangaList",
		        "animeList")
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
		    moe.galraria.aluminium.fragment.TrackingOptionsFragment.MediaListOptions {
			var scoreFormat: ScoreFormat? = null
			var rowOrder: String? = null
			var mangaList: moe.galraria.aluminium.fragment.TrackingOptionsFragment.MangaList? = null
			var animeList: moe.galraria.aluminium.fragment.TrackingOptionsFragment.AnimeList? = null
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					// ScoreFormat_ResponseAdapter converts the enum, and nullable lets the field
					// be null or absent.
					0 -> scoreFormat = ScoreFormat_ResponseAdapter.nullable().fromJson(reader,
					        customScalarAdapters)
					1 -> rowOrder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					2 -> mangaList = MangaList.obj(false).nullable().fromJson(reader,
					        customScalarAdapters)
					3 -> animeList = AnimeList.obj(false).nullable().fromJson(reader,
					        customScalarAdapters)
					else -> break
				}
			}
			return moe.galraria.aluminium.fragment.TrackingOptionsFragment.MediaListOptions(
				    scoreFormat = scoreFormat,
				    rowOrder = rowOrder,
				    mangaList = mangaList,
				    animeList = animeList
				)
		}

		/**
		 * Keys are written in the same order as RESPONSE_NAMES, and null nested lists are written
		 * as JSON null through the nullable wrapper.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
		                    value: moe.galraria.aluminium.fragment.TrackingOptionsFragment.MediaListOptions) {
			writer.name("scoreFormat")
			ScoreFormat_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
			        value.scoreFormat)
			writer.name("rowOrder")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.rowOrder)
			writer.name("mangaList")
			MangaList.obj(false).nullable().toJson(writer, customScalarAdapters, value.mangaList)
			writer.name("animeList")
			AnimeList.obj(false).nullable().toJson(writer, customScalarAdapters,
			        value.animeList)
		}
	}

	/**
	 * MangaList and AnimeList read identical keys into separate data types, so a change to one
	 * adapter's fields must be repeated in the other to keep them alike.
	 */
	object MangaList : Adapter<moe.galraria.aluminium.fragment.TrackingOptionsFragment.MangaList> {
		private val RESPONSE_NAMES: List<String> = listOf("splitCompletedSectionByFormat",
		        "advancedScoringEnabled", "theme")
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
		    moe.galraria.aluminium.fragment.TrackingOptionsFragment.MangaList {
			var splitCompletedSectionByFormat: Boolean? = null
			var advancedScoringEnabled: Boolean? = null
			// theme is untyped, so whatever JSON value appears under "theme" is kept as a generic
			// value in an Any? variable.
			var theme: Any? = null
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					0 -> splitCompletedSectionByFormat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					1 -> advancedScoringEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					// NullableAnyAdapter accepts any JSON value, including null, instead of
					// requiring one fixed type.
					2 -> theme = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return moe.galraria.aluminium.fragment.TrackingOptionsFragment.MangaList(
				    splitCompletedSectionByFormat = splitCompletedSectionByFormat,
				    advancedScoringEnabled = advancedScoringEnabled,
				    theme = theme
				)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
		                    value: moe.galraria.aluminium.fragment.TrackingOptionsFragment.MangaList) {
			writer.name("splitCompletedSectionByFormat")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.splitCompletedSectionByFormat)
			writer.name("advancedScoringEnabled")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.advancedScoringEnabled)
			writer.name("theme")
			// The untyped theme value goes back through the same any-value adapter, so the value
			// read by fromJson is written out again by this call.
			NullableAnyAdapter.toJson(writer, customScalarAdapters, value.theme)
		}
	}

	/**
	 * AnimeList has the same three keys and adapters as MangaList but builds the AnimeList type.
	 */
	object AnimeList : Adapter<moe.galraria.aluminium.fragment.TrackingOptionsFragment.AnimeList> {
		private val RESPONSE_NAMES: List<String> = listOf("splitCompletedSectionByFormat",
		        "advancedScoringEnabled", "theme")
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
		    moe.galraria.aluminium.fragment.TrackingOptionsFragment.AnimeList {
			var splitCompletedSectionByFormat: Boolean? = null
			var advancedScoringEnabled: Boolean? = null
			var theme: Any? = null
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					0 -> splitCompletedSectionByFormat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					1 -> advancedScoringEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					2 -> theme = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return moe.galraria.aluminium.fragment.TrackingOptionsFragment.AnimeList(
				    splitCompletedSectionByFormat = splitCompletedSectionByFormat,
				    advancedScoringEnabled = advancedScoringEnabled,
				    theme = theme
				)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
		                    value: moe.galraria.aluminium.fragment.TrackingOptionsFragment.AnimeList) {
			writer.name("splitCompletedSectionByFormat")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.splitCompletedSectionByFormat)
			writer.name("advancedScoringEnabled")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.advancedScoringEnabled)
			writer.name("theme")
			// This is the last key written for an AnimeList object, matching the last entry of its
			// RESPONSE_NAMES.
			NullableAnyAdapter.toJson(writer, customScalarAdapters, value.theme)
		}
	}
}
