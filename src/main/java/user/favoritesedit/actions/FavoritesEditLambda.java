/*
 * Supplies the fragment's lazily built helpers and simple callbacks from one Function0 class. Ids
 * 0 and 1 read the section's item count and the view model's edit flag. Id 2, like any id outside
 * 0 to 5, leaves edit mode. Id 3 wraps the fragment's touch callback in an ItemTouchHelper, id 4
 * builds a back action, and id 5 builds the touch callback itself.
 */
package user.favoritesedit.actions;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.backhandler.BackInvokedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.FavoritesTouchCallback;

// Lazy values and callbacks of EditableFavoritesFragment, chosen by $id.
public final class FavoritesEditLambda implements Function0 {
    public final EditableFavoritesFragment fragment;
    public final int $id;

    public FavoritesEditLambda(EditableFavoritesFragment editableFavoritesFragment, int i) {
        this.$id = i;
        this.fragment = editableFavoritesFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // The count is boxed because invoke must return Object, and a section with no
                // items yields 0.
                return Integer.valueOf(this.fragment.getSection().getItemCount());
            case 1:
                return this.fragment.getViewModel().isEdit();
            case 2:
                this.fragment.getViewModel().setEdit(false);
                return Unit.INSTANCE;
            case 3:
                // Case 5 builds this callback type. Here it is read through the fragment's lazy
                // touchCallback.
                return new ItemTouchHelper(this.fragment.getTouchCallback());
            case 4:
                return new BackInvokedAction(6, this.fragment);
            case 5:
                return new FavoritesTouchCallback(this.fragment);
            // Behaves exactly like case 2, so id 2 and any id above 5 or below 0 are
            // interchangeable.
            default:
                this.fragment.getViewModel().setEdit(false);
                return Unit.INSTANCE;
        }
    }
}
