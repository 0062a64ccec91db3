/*
 * Applies one advanced-score change to the entry being edited. Given a score, it copies the
 * entry's current advanced-score map from the activity's view model, sets the score under the key
 * fixed at construction, and hands the whole map to updateEntryScore. Callers such as
 * ScoreSliderListener therefore supply only the number.
 */
package app.editor.entry;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity;
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3ViewModel;

public final class ScoreUpdater implements Function1 {
    public final int alpha;
    public final EntryEditor3Activity activity;
    public final String key;

    public ScoreUpdater(EntryEditor3Activity entryEditor3Activity, String str, int i) {
        this.alpha = i;
        this.activity = entryEditor3Activity;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Double score = (Double) obj;
        switch (this.alpha) {
            case 0: {
                EntryEditor3Activity.Companion companion = EntryEditor3Activity.Companion;
                EntryEditor3ViewModel viewModel = this.activity.getViewModel();
                // Putting into a fresh LinkedHashMap copy leaves the entry's own map unchanged and
                // keeps its key order. An existing key is overwritten in place, and a new key is
                // appended last.
                LinkedHashMap scores = new LinkedHashMap(this.activity.getViewModel().getUserEntry().getAdvancedScores());
                scores.put(this.key, score);
                viewModel.updateEntryScore(scores);
                return Unit.INSTANCE;
            }
            default: {
                EntryEditor3Activity.Companion companion = EntryEditor3Activity.Companion;
                EntryEditor3ViewModel viewModel = this.activity.getViewModel();
                LinkedHashMap scores = new LinkedHashMap(this.activity.getViewModel().getUserEntry().getAdvancedScores());
                scores.put(this.key, score);
                viewModel.updateEntryScore(scores);
                return Unit.INSTANCE;
            }
        }
    }
}
