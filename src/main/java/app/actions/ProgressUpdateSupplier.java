/*
 * Builds a progress mutation for one media id when invoked, adding a fixed delta to each of two
 * optional counts.
 */
package app.actions;

import com.apollographql.apollo.api.Optional;

import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.UpdateProgressMutation;

public final class ProgressUpdateSupplier implements Function0 {
    public final int mediaId;
    public final Integer progress;
    public final int progressDelta;
    public final Integer chapters;
    public final int chaptersDelta;

    public ProgressUpdateSupplier(int mediaId, Integer progress, int progressDelta, Integer chapters, int chaptersDelta) {
        super();
        this.mediaId = mediaId;
        this.progress = progress;
        this.progressDelta = progressDelta;
        this.chapters = chapters;
        this.chaptersDelta = chaptersDelta;
    }

    @Override
    public final Object invoke() {
        Integer progress = this.progress;
        // A null base count becomes an absent input whatever its delta; otherwise progress 7 with
        // delta -1 sends 6. The sum is plain int addition, so a negative delta can give a negative
        // count.
        Optional progressInput = Optional.Companion.presentIfNotNull(progress != null ? Integer.valueOf(progress.intValue() + this.progressDelta) : null);
        Integer chapters = this.chapters;
        Optional chaptersInput = Optional.Companion.presentIfNotNull(chapters != null ? Integer.valueOf(chapters.intValue() + this.chaptersDelta) : null);
        return new UpdateProgressMutation(this.mediaId, progressInput, chaptersInput);
    }
}
