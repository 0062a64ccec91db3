package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation;

import app.handlers.AnimatorUpdateDispatcher;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import moe.galraria.aluminium.core.ui.util.Keyboard;
import moe.galraria.aluminium.core.ui.view.TextField;
import moe.galraria.aluminium.databinding.ItemAdvancedScoreEditRowBinding;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.data.AdvancedScore;

/**
 * Handles both editor buttons: mode 0 saves the scores and any other mode adds a score row.
 */
public final class ScoreEditorClickListener
  implements View.OnClickListener
{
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
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new AdvancedScoresEditorViewModel$mutationSaveScores$1(viewModel, null), 3);
        return;
      }
    default: 
      {
        // Re-enabled on both return paths of this branch; any new return must also restore it, or
        // the add button stays dead.
        activity.getBinding().addButton.setClickable(false);
        List scores = activity.getViewModel().scores;
        noBlankScore:
        {
          if (scores == null || !scores.isEmpty())
          {
            Iterator iterator = scores.iterator();
            do
            {
              if (!iterator.hasNext()) {
                break noBlankScore;
              }
            } while (!StringsKt.v(((AdvancedScore)iterator.next()).name));
            // A score without a name exists already: focus its field instead of adding another
            Iterator indexIterator = activity.getViewModel().scores.iterator();
            // Position of the first score for which StringsKt.v holds, or -1 when none does.
            int index = 0;
            while (true)
            {
              if (!indexIterator.hasNext())
              {
                index = -1;
                break;
              }
              if (StringsKt.v(((AdvancedScore)indexIterator.next()).name)) {
                break;
              }
              index++;
            }
            AdvancedScoreAdapter2.AdvancedScore2ViewHolder holder = (AdvancedScoreAdapter2.AdvancedScore2ViewHolder)activity.getBinding().scoresRecyclerView.K(index, false);
            // The holder is null when that row has no view bound; the keyboard call then receives
            // a null field.
            if (holder != null)
            {
              ItemAdvancedScoreEditRowBinding binding = holder.binding;
              if (binding != null) {
                field = binding.nameField;
              }
            }
            Keyboard.INSTANCE.getClass();
            Keyboard.showKeyboard(activity, field);
            activity.getBinding().addButton.setClickable(true);
            return;
          }
        }
        // Looked up before the new score is appended, so this is the current last row; with 3
        // scores, position 2 is animated.
        AdvancedScoreAdapter2.AdvancedScore2ViewHolder holder = (AdvancedScoreAdapter2.AdvancedScore2ViewHolder)activity.getBinding().scoresRecyclerView.K(activity.getViewModel().scores.size() - 1, false);
        AdvancedScoreAdapter2 adapter = activity.getAdapter();
        adapter.getClass();
        if (holder != null)
        {
          ValueAnimator animator = ValueAnimator.ofFloat(0.0F);
          animator.setDuration(500L);
          animator.setInterpolator(new FastOutSlowInInterpolator());
          animator.addUpdateListener(new AnimatorUpdateDispatcher(holder, 0, adapter));
          animator.start();
        }
        AdvancedScoresEditorViewModel viewModel = activity.getViewModel();
        // Builds a new list and assigns it instead of changing the old list in place.
        ArrayList newScores = CollectionsKt.q0(viewModel.scores);
        AdvancedScore score = new AdvancedScore();
        score.name = "";
        newScores.add(score);
        viewModel.scores = newScores;
        AdvancedScoreAdapter2 scoresAdapter = activity.getAdapter();
        // The adapter gets its own copy, separate from the ViewModel's list.
        ArrayList adapterScores = CollectionsKt.q0(activity.getViewModel().scores);
        scoresAdapter.getClass();
        scoresAdapter.scores = adapterScores;
        // Passes the new size; after adding to 3 scores this is 4.
        activity.getAdapter().p(activity.getAdapter().scores.size());
        BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new AdvancedScoresEditorActivity$makeNewScore$1(activity, null), 3);
        activity.getBinding().addButton.setClickable(true);
        return;
      }
    }
  }
}
