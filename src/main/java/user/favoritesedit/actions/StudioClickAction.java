/*
 * Click actions for a studio on the editable favorites screen, chosen by constructor argument
 * order. Studio first sets $id 1, which falls to the default branch and opens the studio page from
 * the fragment. Fragment first sets $id 0 and toggles the studio id as a favorite through the view
 * model. The argument order maps to the same actions as the character, media and staff classes
 * even though the id numbers are swapped.
 */
package user.favoritesedit.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.api.studio.Studio;
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment;

public final class StudioClickAction implements Function0 {
    public final Studio studio;
    public final EditableFavoritesFragment fragment;
    public final int $id;

    public StudioClickAction(Studio studio, EditableFavoritesFragment editableFavoritesFragment) {
        this.$id = 1;
        this.studio = studio;
        this.fragment = editableFavoritesFragment;
    }

    public StudioClickAction(EditableFavoritesFragment editableFavoritesFragment, Studio studio) {
        this.$id = 0;
        this.fragment = editableFavoritesFragment;
        this.studio = studio;
    }

    @Override
    public final Object invoke() {
        // Here id 0 is the toggle, the reverse of the sibling actions, so an id must be read
        // together with the constructor that set it.
        switch (this.$id) {
            case 0:
                this.fragment.getViewModel().toggleFavorite(this.studio.getId());
                return Unit.INSTANCE;
            default:
                StudioPageActivity.Companion companion = StudioPageActivity.Companion;
                Studio studio = this.studio;
                EditableFavoritesFragment editableFavoritesFragment = this.fragment;
                companion.getClass();
                StudioPageActivity.Companion.newIntent(studio).startFromFragment(editableFavoritesFragment);
                return Unit.INSTANCE;
        }
    }
}
