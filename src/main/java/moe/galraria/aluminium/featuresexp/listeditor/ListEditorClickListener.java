/*
 * Click handler shared by the list editor's save button and its add-list button, with the stored
 * code choosing the behaviour. Saving disables the button, hides the keyboard and asks the
 * ViewModel to save. Adding either focuses an unsaved blank list that already exists, or appends a
 * new blank custom list whose ordinal is one above the highest. In the second case the ViewModel's
 * lists and the adapter's models are updated, the insertion is reported and the activity is asked
 * to make the new list. The add button stays unclickable for the whole operation.
 */
package moe.galraria.aluminium.featuresexp.listeditor;

import app.handlers.AnimatorUpdateDispatcher;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import moe.galraria.aluminium.core.ui.util.Keyboard;
import moe.galraria.aluminium.core.ui.view.TextField;
import moe.galraria.aluminium.databinding.ItemAnimeListBinding;

public final class ListEditorClickListener implements View.OnClickListener {
    /**
     * 0 means save; any other value means add a list.
     */
    public final int $build;
    public final ListEditorActivity $activity;

    public ListEditorClickListener(final ListEditorActivity $activity, final int $build) {
        this.$build = $build;
        this.$activity = $activity;
    }

    @Override
    public final void onClick(View v) {
        int build = this.$build;
        TextField field = null;
        ListEditorActivity activity = this.$activity;
        switch (build) {
            case 0:
                {
                    ListEditorActivity.Companion companion = ListEditorActivity.Companion;
                    // The save button is disabled before the save is requested and is not
                    // re-enabled in this class.
                    activity.getBinding().saveButton.setEnabled(false);
                    Keyboard.INSTANCE.getClass();
                    Keyboard.hide(activity);
                    ListEditorViewModel model = activity.getViewModel();
                    model.mutationSaveLists();
                    return;
                }
            default:
                {
                    ListEditorActivity.Companion companion = ListEditorActivity.Companion;
                    // Paired with setClickable(true) after both branches, so a second tap cannot
                    // start a parallel add while this one runs.
                    activity.getBinding().fab.setClickable(false);
                    Log.d("ListEditorActivity", "makeNewList: has empty slot");
                    List lists = activity.getViewModel().getLists();
                    int i;
                    l1: {
                        // The scan stops at the first custom list not yet on the server whose name
                        // is blank. i is 1 only in that case.
                        if (lists == null || !lists.isEmpty()) {
                            for (MediaListUiModel model : (List<MediaListUiModel>) lists) {
                                if (model instanceof CustomMediaListUiModel) {
                                    CustomMediaListUiModel model1 = (CustomMediaListUiModel) model;
                                    if (!model1.getExists() && StringsKt.isBlank(model1.getName())) {
                                        i = 1;
                                        break l1;
                                    }
                                }
                            }
                        }
                        i = 0;
                    }
                    Log.d("ListEditorActivity", "makeNewList: branch");
                    if (i != 0) {
                        // an empty list already exists: focus its name field instead of adding another
                        Log.d("ListEditorActivity", "makeNewList: if branch");
                        // A second pass finds the position of that blank list. i1 counts every
                        // item walked, custom or not, and is used as the layout position. For
                        // example, items [standard, standard, blank custom] give 2. If nothing
                        // matches, i1 is -1.
                        Iterator iterator = activity.getViewModel().getLists().iterator();
                        int i1 = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                i1 = -1;
                                break;
                            }
                            MediaListUiModel model = (MediaListUiModel) iterator.next();
                            if (model instanceof CustomMediaListUiModel) {
                                CustomMediaListUiModel model1 = (CustomMediaListUiModel) model;
                                if (!model1.getExists() && StringsKt.isBlank(model1.getName())) {
                                    break;
                                }
                            }
                            i1++;
                        }
                        ListEditorAdapter.MediaListViewHolder holder = (ListEditorAdapter.MediaListViewHolder) activity.getBinding().recyclerView
                                .findViewHolderForLayoutPosition(i1);
                        // If the row is not laid out, holder is null, field stays null, and
                        // Keyboard.show is still called with the null field.
                        if (holder != null) {
                            ItemAnimeListBinding binding = holder.getBinding();
                            if (binding != null) {
                                field = binding.tvNameEditable;
                            }
                        }
                        Keyboard.INSTANCE.getClass();
                        Keyboard.show(activity, field);
                    } else {
                        Log.d("ListEditorActivity", "makeNewList: else branch");
                        // The holder is looked up for the current last row, before the new list is
                        // appended.
                        ListEditorAdapter.MediaListViewHolder holder = (ListEditorAdapter.MediaListViewHolder) activity.getBinding().recyclerView
                                .findViewHolderForLayoutPosition(activity.getViewModel().getLists().size() - 1);
                        ListEditorAdapter adapter = activity.getAdapter();
                        adapter.getClass();
                        // The animation only starts when that last row is laid out. It runs one
                        // float animator for 500 ms, and its updates go to a dispatcher holding
                        // the row and the adapter.
                        if (holder != null) {
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0F);
                            animator.setDuration(500L);
                            animator.setInterpolator(new FastOutSlowInInterpolator());
                            animator.addUpdateListener(new AnimatorUpdateDispatcher(holder, 2, adapter));
                            animator.start();
                        }
                        Log.d("ListEditorActivity", "makeNewList: add list");
                        ListEditorViewModel model = activity.getViewModel();
                        // The working copy gets the new list appended and then replaces the
                        // ViewModel's list through setLists.
                        ArrayList list = new ArrayList(model.getLists());
                        Iterable modelLists = model.getLists();
                        ArrayList list1 = new ArrayList<>();
                        // Only custom lists take part in the ordinal search below.
                        for (Object o : modelLists) {
                            if (o instanceof CustomMediaListUiModel) {
                                list1.add(o);
                            }
                        }
                        CustomMediaListUiModel.Companion listCompanion = CustomMediaListUiModel.Companion;
                        // the new list gets the highest existing id plus one
                        Iterator iterator = list1.iterator();
                        Object o;
                        if (!iterator.hasNext()) {
                            o = null;
                        } else {
                            o = iterator.next();
                            if (iterator.hasNext()) {
                                // Only a strictly larger ordinal replaces the current pick, so on
                                // a tie the first one seen wins. For example, ordinals 0, 3, 2
                                // pick 3, and the new list gets 4. With no custom lists o stays
                                // null, and the new list gets 0.
                                int id = ((CustomMediaListUiModel) o).getOrdinal();
                                do {
                                    Object o1;
                                    Object o2 = o1 = iterator.next();
                                    int id1 = ((CustomMediaListUiModel) o1).getOrdinal();
                                    if (id < id1) {
                                        o = o2;
                                        id = id1;
                                    }
                                } while (iterator.hasNext());
                            }
                        }
                        CustomMediaListUiModel model1 = (CustomMediaListUiModel) o;
                        int i1 = model1 != null ? model1.getOrdinal() + 1 : 0;
                        listCompanion.getClass();
                        // The new list has a blank name and exists is false, which matches the
                        // blank-list test above. A later tap before it is named therefore focuses
                        // it instead of adding another.
                        list.add(new CustomMediaListUiModel("", i1, false, ""));
                        model.setLists(list);
                        ListEditorAdapter adapter1 = activity.getAdapter();
                        // The adapter gets its own copy of the ViewModel's lists, not the same
                        // instance.
                        ArrayList list2 = new ArrayList(activity.getViewModel().getLists());
                        adapter1.getClass();
                        // Items are replaced before the new last item is reported inserted.
                        adapter1.setModels(list2);
                        Log.d("ListEditorActivity", "makeNewList: notifyItemInserted");
                        // The reported position is the last index after setModels. For example,
                        // with 5 models, position 4 is reported inserted.
                        activity.getAdapter().notifyItemInserted(activity.getAdapter().getModels().size() - 1);
                        Log.d("ListEditorActivity", "makeNewList: after notifyItemInserted");
                        activity.makeNewList();
                    }
                    activity.getBinding().fab.setClickable(true);
                    return;
                }
        }
    }
}
