/*
 * Click actions for a character on the editable favorites screen, chosen by which constructor
 * builds the object. Passing the character first sets $id 0, and invoke opens that character's
 * person page from the fragment. Passing the fragment first sets $id 1, and invoke asks the
 * fragment's view model to toggle the character's favorite by id. Either way invoke returns Unit
 * and may run any number of times.
 */
package user.favoritesedit.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.api.character.Character;
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment;

public final class CharacterClickAction implements Function0 {
    public final Character character;
    public final EditableFavoritesFragment fragment;
    public final int $id;

    public CharacterClickAction(Character character, EditableFavoritesFragment editableFavoritesFragment) {
        this.$id = 0;
        this.character = character;
        this.fragment = editableFavoritesFragment;
    }

    public CharacterClickAction(EditableFavoritesFragment editableFavoritesFragment, Character character) {
        this.$id = 1;
        this.fragment = editableFavoritesFragment;
        this.character = character;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0 toggles the favorite, so only the character-first constructor leads
        // to navigation.
        switch (this.$id) {
            case 0:
                PersonPageActivity.Companion companion = PersonPageActivity.Companion;
                Character character = this.character;
                EditableFavoritesFragment editableFavoritesFragment = this.fragment;
                companion.getClass();
                PersonPageActivity.Companion.intentForCharacter(character).startFromFragment(editableFavoritesFragment);
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().toggleFavorite(this.character.getId());
                return Unit.INSTANCE;
        }
    }
}
