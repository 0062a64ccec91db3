package user.favoritesedit.actions;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.backhandler.BackInvokedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment$touchCallback$2$1;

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
                // Item count of the fragment's section, boxed so it can be returned as the
                // Function0 result.
                return Integer.valueOf(this.fragment.section.getItems().size());
            case 1:
                return this.fragment.getViewModel().editState.active;
            case 2:
                this.fragment.getViewModel().editState.reset();
                return Unit.INSTANCE;
            case 3:
                // Case 5 builds this callback type. Here it is read through
                // touchHelperCallbackLazy, and any other type there fails the cast.
                return new ItemTouchHelper((EditableFavoritesFragment$touchCallback$2$1) this.fragment.touchHelperCallbackLazy.getValue());
            case 4:
                return new BackInvokedAction(6, this.fragment);
            case 5:
                return new EditableFavoritesFragment$touchCallback$2$1(this.fragment);
            // Any $id outside 0 to 5 resets the edit state, the same as case 2.
            default:
                this.fragment.getViewModel().editState.reset();
                return Unit.INSTANCE;
        }
    }
}
