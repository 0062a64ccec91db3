/*
 * Turns nullable tracking preferences into one options mutation when invoked. Scalar preferences
 * map straight to inputs. The status filter is expanded into one activity option entry per list
 * status. When the filter is null, the whole activity options input is absent rather than an empty
 * list.
 */
package app.actions;

import com.apollographql.apollo.api.Optional;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.SaveTrackingOptionsMutation;
import moe.galraria.aluminium.core.data.api.medialist.ListSort;
import moe.galraria.aluminium.service.repository.ViewerRepositoryImpl;
import moe.galraria.aluminium.type.ListActivityOptionInput;
import moe.galraria.aluminium.type.MediaListOptionsInput;
import moe.galraria.aluminium.type.MediaListStatus;
import moe.galraria.aluminium.type.ScoreFormat;

/**
 * Builds the tracking options mutation, passing each nullable field through
 * Optional.Companion.presentIfNotNull.
 */
public final class SaveTrackingOptionsSupplier implements Function0 {
    public final ScoreFormat scoreFormat;
    public final ListSort sort;
    public final MediaListOptionsInput animeOptions;
    public final MediaListOptionsInput mangaOptions;
    public final Integer limit;
    /**
     * Null leaves the activity options out entirely; an empty set still gives six entries, all
     * marked true, because contains is false for each status.
     */
    public final Set statusFilter;

    public SaveTrackingOptionsSupplier(ScoreFormat scoreFormat, ListSort sort, MediaListOptionsInput animeOptions, MediaListOptionsInput mangaOptions, Integer limit, Set statusFilter) {
        super();
        this.scoreFormat = scoreFormat;
        this.sort = sort;
        this.animeOptions = animeOptions;
        this.mangaOptions = mangaOptions;
        this.limit = limit;
        this.statusFilter = statusFilter;
    }

    @Override
    public final Object invoke() {
        int classInitMarker = ViewerRepositoryImpl.Companion.getInitial();
        Optional scoreFormatInput = Optional.Companion.presentIfNotNull(this.scoreFormat);
        ListSort listSort = this.sort;
        ArrayList list = null;
        // A null sort gives an absent input; otherwise only the sort's value field is sent.
        Optional sortInput = Optional.Companion.presentIfNotNull(listSort != null ? listSort.value : null);
        Optional animeOptionsInput = Optional.Companion.presentIfNotNull(this.animeOptions);
        Optional mangaOptionsInput = Optional.Companion.presentIfNotNull(this.mangaOptions);
        Optional limitInput = Optional.Companion.presentIfNotNull(this.limit);
        Set statusFilter = this.statusFilter;
        if(statusFilter != null) {
            // The six statuses are listed explicitly, so the output always has exactly six entries
            // in the order CURRENT, PLANNING, COMPLETED, DROPPED, PAUSED, REPEATING; any other
            // status in the filter has no effect.
            MediaListStatus[] statuses = (MediaListStatus[]) CollectionsKt.listOf(new MediaListStatus[]{MediaListStatus.CURRENT, MediaListStatus.PLANNING, MediaListStatus.COMPLETED, MediaListStatus.DROPPED, MediaListStatus.PAUSED, MediaListStatus.REPEATING}).toArray(new MediaListStatus[0]);
            list = new ArrayList<>(statuses.length);
            // Activity is enabled for every status not in the filter
            for(MediaListStatus mediaListStatus : statuses) {
                Optional.Present statusInput = new Optional.Present<>(mediaListStatus);
                // The flag is the negation of membership: with the filter {DROPPED}, DROPPED gets
                // false and the other five get true.
                Optional.Present disabledInput = new Optional.Present<>(!statusFilter.contains(mediaListStatus));
                list.add(new ListActivityOptionInput(disabledInput, statusInput));
            }
        }
        Optional activityOptionsInput = Optional.Companion.presentIfNotNull(list);
        return new SaveTrackingOptionsMutation(scoreFormatInput, sortInput, animeOptionsInput, mangaOptionsInput, limitInput, activityOptionsInput);
    }
}
