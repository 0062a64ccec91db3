/*
 * Handles clicks in the score editor, with mode choosing the action. Mode 0 disables the save
 * button and asks the view model to save the scores; any other mode adds a score row. When a score
 * with a blank name already exists, no row is added; the keyboard is shown for that row's name
 * field instead. Otherwise the last visible row is animated, an empty-named score is appended to
 * fresh copies of the view model and adapter lists, the adapter is told of the insert, and the
 * activity's makeNewScore runs. The fab is unclickable during the add path and is made clickable
 * again at both of its exits.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation;

import app.handlers.AnimatorUpdateDispatcher;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import moe.galraria.aluminium.core.ui.util.Keyboard;
import moe.galraria.aluminium.core.ui.view.TextField;
import moe.galraria.aluminium.databinding.ItemAdvancedScoreEditRowBinding;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.data.AdvancedScore;

public final class ScoreEditorClickListener
  implements View.OnClickListener
{
  /**
   * Zero selects saving; any other value selects adding a score.
   */
  public final int mode;
  public final AdvancedScoresEditorActivity activity;
  
  public ScoreEditorClickListener(AdvancedScoresEditorActivity paramAdvancedScoresEditorActivity, int paramInt)
  {
    this.mode = paramInt;this.activity = paramAdvancedScoresEditorActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    int i = this.mode;
    TextField field = null;
    AdvancedScoresEditorActivity activity = this.activity;
    switch (i)
    {
    case 0: 
      {
        // Save: disable the button and start saving the scores
        activity.getBinding().saveButton.setEnabled(false);
        AdvancedScoresEditorViewModel viewModel = activity.getViewModel();
        viewModel.mutationSaveScores();
        return;
      }
    default: 
      {
        // Blocks repeated fab taps until this click's work is finished.
        activity.getBinding().fab.setClickable(false);
        List scores = activity.getViewModel().getScores();
        noBlankScore:
        {
          // An empty list skips the blank-name search and goes straight to adding.
          if (scores == null || !scores.isEmpty())
          {
            Iterator iterator = scores.iterator();
            // Stops at the first score whose name is blank; reaching the end means no name is
            // blank, so the add path below runs.
            do
            {
              if (!iterator.hasNext()) {
                break noBlankScore;
              }
            } while (!StringsKt.isBlank(((AdvancedScore)iterator.next()).getName()));
            // A score without a name exists already: focus its field instead of adding another
            Iterator indexIterator = activity.getViewModel().getScores().iterator();
            // Position of the first score whose name is blank, or -1 when none is.
            int index = 0;
            // For names "A", "", "B" the loop stops on the second item with index 1; for "A", "B"
            // it runs out and index becomes -1.
            while (true)
            {
              if (!indexIterator.hasNext())
              {
                index = -1;
                break;
              }
              if (StringsKt.isBlank(((AdvancedScore)indexIterator.next()).getName())) {
                break;
              }
              index++;
            }
            // With index -1, or a row that is not laid out, no holder is found and field stays
            // null; that null is still passed to showKeyboard.
            AdvancedScoreAdapter2.AdvancedScore2ViewHolder holder = (AdvancedScoreAdapter2.AdvancedScore2ViewHolder)activity.getBinding().recyclerView.findViewHolderForLayoutPosition(index);
            if (holder != null)
            {
              ItemAdvancedScoreEditRowBinding binding = holder.getBinding();
              if (binding != null) {
                field = binding.tvNameEditable;
              }
            }
            Keyboard.INSTANCE.getClass();
            Keyboard.showKeyboard(activity, field);
            activity.getBinding().fab.setClickable(true);
            return;
          }
        }
        // The current last row is looked up before the new score exists, so for 3 scores this is
        // position 2; when that row is off screen the holder is null and no animation runs.
        AdvancedScoreAdapter2.AdvancedScore2ViewHolder holder = (AdvancedScoreAdapter2.AdvancedScore2ViewHolder)activity.getBinding().recyclerView.findViewHolderForLayoutPosition(activity.getViewModel().getScores().size() - 1);
        AdvancedScoreAdapter2 adapter = activity.getAdapter();
        adapter.getClass();
        if (holder != null)
        {
          // The animator runs for 500 ms with ease-in-out timing, and each frame goes to
          // AnimatorUpdateDispatcher with the holder and the adapter.
          ValueAnimator animator = ValueAnimator.ofFloat(0.0F);
          animator.setDuration(500L);
          animator.setInterpolator(new FastOutSlowInInterpolator());
          animator.addUpdateListener(new AnimatorUpdateDispatcher(holder, 0, adapter));
          animator.start();
        }
        AdvancedScoresEditorViewModel viewModel = activity.getViewModel();
        // A new list is built rather than the current one changed, so setScores receives a
        // different reference.
        ArrayList newScores = new ArrayList(viewModel.getScores());
        AdvancedScore score = new AdvancedScore("");
        newScores.add(score);
        viewModel.setScores(newScores);
        AdvancedScoreAdapter2 scoresAdapter = activity.getAdapter();
        // The adapter gets its own copy of the view model's updated list, which then holds the new
        // score.
        ArrayList adapterScores = new ArrayList(activity.getViewModel().getScores());
        scoresAdapter.getClass();
        scoresAdapter.setScores(adapterScores);
        // Reports the new last row; after adding to 3 scores this is position 3.
        activity.getAdapter().notifyItemInserted(activity.getAdapter().getScores().size() - 1);
        activity.makeNewScore();
        activity.getBinding().fab.setClickable(true);
        return;
      }
    }
  }
}
