/*
 * Defers building a media-list request, or showing a share sheet, until invoke is called; kind
 * decides how the untyped slots first and second are read. Kind 0 reads them as two Integer counts
 * and builds a progress mutation. Kind 1 reads them as the edited and the stored EntryView and
 * builds a save mutation. Any other kind reads a Context and a comment model and shows a share
 * sheet. The casts in invoke rely on the constructor having stored matching types, and a mismatch
 * shows up as a ClassCastException only at invoke time.
 */
package app.actions;

import android.content.Context;

import com.apollographql.apollo.api.Optional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.SaveEntryMutation;
import moe.galraria.aluminium.UpdateProgressMutation;
import moe.galraria.aluminium.api.forum.ThreadComment;
import moe.galraria.aluminium.core.data.api.medialist.EntryView;
import moe.galraria.aluminium.core.domain.FullDate;
import moe.galraria.aluminium.core.presentation.interaction.ForumCommentInteraction;
import moe.galraria.aluminium.features.forum.ui.thread.ThreadCommentUiModel;
import moe.galraria.aluminium.service.repository.MediaListRepositoryImpl;
import moe.galraria.aluminium.ui.dialog.share.ShareContent;
import moe.galraria.aluminium.ui.dialog.share.ShareSheet;

public final class MediaActionSupplier implements Function0 {
    // 0: progress update, 1: full entry save, otherwise: share a forum comment
    public final int kind;
    public final int mediaId;
    /**
     * Kind 0 takes an Integer or null here, kind 1 an EntryView that must be non-null because
     * invoke reads it directly, and other kinds a Context.
     */
    public final Object first;
    /**
     * Kind 0 takes an Integer or null, kind 1 the stored EntryView or null, and other kinds a
     * ThreadCommentUiModel.
     */
    public final Object second;

    public MediaActionSupplier(int mediaId, Serializable first, Serializable second, int kind) {
        super();
        this.kind = kind;
        this.mediaId = mediaId;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind at 2 so that invoke takes the share branch; mediaId becomes the first argument of
     * ShareContent.ThreadComment.
     */
    public MediaActionSupplier(Context context, int mediaId, ThreadCommentUiModel comment) {
        super();
        this.kind = 2;
        this.first = context;
        this.mediaId = mediaId;
        this.second = comment;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                Integer editedV = (Integer) this.first;
                Integer currentV = (Integer) this.second;
                // Each present count is raised by one before it is sent: first 4 and second 2 send
                // 5 and 3. A null count becomes an absent input.
                Optional progressInput = Optional.Companion.presentIfNotNull(editedV != null ? Integer.valueOf(editedV.intValue() + 1) : null);
                Optional volumesInput = Optional.Companion.presentIfNotNull(currentV != null ? Integer.valueOf(currentV.intValue() + 1) : null);
                return new UpdateProgressMutation(this.mediaId, progressInput, volumesInput);
            }
            case 1: {
                EntryView edited = (EntryView) this.first;
                EntryView current = (EntryView) this.second;
                Optional.Present mediaIdInput = new Optional.Present<>(this.mediaId);
                // Each field goes through absentIfEqual with the edited value first and the stored
                // value second; when current is null, the stored side is null for every field.
                Optional statusInput = MediaListRepositoryImpl.absentIfEqual(edited.getStatus(), current != null ? current.getStatus() : null);
                Optional progressInput = MediaListRepositoryImpl.absentIfEqual(Integer.valueOf(edited.getProgress()), current != null ? Integer.valueOf(current.getProgress()) : null);
                Optional volumesInput = MediaListRepositoryImpl.absentIfEqual(edited.getProgressVolumes(), current != null ? current.getProgressVolumes() : null);
                Optional scoreInput = MediaListRepositoryImpl.absentIfEqual(Double.valueOf(edited.getScore()), current != null ? Double.valueOf(current.getScore()) : null);
                // Both dates pass through toFuzzyDateInput before absentIfEqual, so the converted
                // inputs are compared, not the raw dates.
                Optional startedAtInput = MediaListRepositoryImpl.absentIfEqual(FullDate.Companion.toFuzzyDateInput(edited.getStartedAt()), FullDate.Companion.toFuzzyDateInput(current != null ? current.getStartedAt() : null));
                Optional completedAtInput = MediaListRepositoryImpl.absentIfEqual(FullDate.Companion.toFuzzyDateInput(edited.getCompletedAt()), FullDate.Companion.toFuzzyDateInput(current != null ? current.getCompletedAt() : null));
                Optional repeatInput = MediaListRepositoryImpl.absentIfEqual(Integer.valueOf(edited.getRepeat()), current != null ? Integer.valueOf(current.getRepeat()) : null);
                // Keep only the custom lists switched on
                LinkedHashMap enabledLists = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) (Set) edited.getCustomLists().entrySet()) {
                    if ((Boolean) entry.getValue()) {
                        enabledLists.put(entry.getKey(), entry.getValue());
                    }
                }
                // Only the names of enabled lists survive, in the source map's iteration order:
                // {a=true, b=false, c=true} yields [a, c].
                ArrayList customListNames = new ArrayList<>(enabledLists.size());
                for (Map.Entry entry : (Set<Map.Entry>) enabledLists.entrySet()) {
                    customListNames.add((String) entry.getKey());
                }
                // Notes, list names, the private flag and the hidden flag are always sent, whether
                // or not they changed. Advanced scores pass through toList and
                // Optional.Companion.presentIfNotNull.
                return new SaveEntryMutation(Optional.Absent.INSTANCE, mediaIdInput, statusInput, scoreInput, progressInput, volumesInput, startedAtInput, completedAtInput, repeatInput, new Optional.Present<>(edited.getNotes()), new Optional.Present<java.util.List<String>>(customListNames), new Optional.Present<>(edited.isPrivate()), new Optional.Present<>(edited.getHidden()), (Optional) Optional.Companion.presentIfNotNull(CollectionsKt.toList((Iterable) edited.getAdvancedScores().values())));
            }
            // The sheet is shown as a side effect and Unit is returned, so this branch gives the
            // caller no request object.
            default: {
                Context context = (Context) this.first;
                ThreadCommentUiModel comment = (ThreadCommentUiModel) this.second;
                ForumCommentInteraction interaction = ForumCommentInteraction.INSTANCE;
                ThreadComment threadComment = comment.getComment();
                // The share content carries mediaId, the comment's id and its body, read from the
                // comment inside the UI model.
                new ShareSheet(context, new ShareContent.ThreadComment(this.mediaId, threadComment.getId(), threadComment.getBody())).show();
                return Unit.INSTANCE;
            }
        }
    }
}
