/*
 * Click actions for a staff member on the editable favorites screen, chosen by constructor
 * argument order. Staff first gives $id 0, where invoke opens the staff member's person page from
 * the fragment. Fragment first gives $id 1, where invoke toggles the staff id as a favorite
 * through the fragment's view model. Each call returns Unit.
 */
package user.favoritesedit.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.api.staff.Staff;
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment;

public final class StaffClickAction implements Function0 {
    public final Staff staff;
    public final EditableFavoritesFragment fragment;
    public final int $id;

    public StaffClickAction(Staff staff, EditableFavoritesFragment editableFavoritesFragment) {
        this.$id = 0;
        this.staff = staff;
        this.fragment = editableFavoritesFragment;
    }

    public StaffClickAction(EditableFavoritesFragment editableFavoritesFragment, Staff staff) {
        this.$id = 1;
        this.fragment = editableFavoritesFragment;
        this.staff = staff;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                PersonPageActivity.Companion companion = PersonPageActivity.Companion;
                Staff staff = this.staff;
                EditableFavoritesFragment editableFavoritesFragment = this.fragment;
                companion.getClass();
                // Unlike the media action, the intent is built from the whole Staff object rather
                // than its id.
                PersonPageActivity.Companion.intentForStaff(staff).startFromFragment(editableFavoritesFragment);
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().toggleFavorite(this.staff.getId());
                return Unit.INSTANCE;
        }
    }
}
