/*
 * Provides the two composable bodies used by the forum browse fragment, chosen by kind. The
 * default kind wraps its content in AluminiumTheme and passes a remembered composable lambda that
 * is a kind 0 instance of this same class. Kind 0 collects the view model's state, takes the
 * category when the mode is Browse, and shows CategoryFilters with a remembered ForumBrowseLambda
 * of kind 2 as the callback.
 */
package forum.browse.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.api.forum.Category;
import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;
import moe.galraria.aluminium.features.forum.ui.browser.CategoryFiltersKt;
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2Fragment;
import moe.galraria.aluminium.v1.features.forum.browse.ForumUiState;
import moe.galraria.aluminium.v1.features.forum.browse.Mode;

public final /* synthetic */ class ForumBrowseComposable implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ForumBrowse2Fragment fragment;

    public /* synthetic */ ForumBrowseComposable(ForumBrowse2Fragment forumBrowse2Fragment, int i) {
        this.kind = i;
        this.fragment = forumBrowse2Fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        final ForumBrowse2Fragment forumBrowse2Fragment = this.fragment;
        switch (i) {
            case 0:
                // The content is built unless the low two bits of the flags equal 2 and the
                // composer is skipping. In that case only skipToGroupEnd() is called.
                if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // collectAsState subscribes to the state flow, so each new state value
                    // recomposes this body.
                    Mode mode = ((ForumUiState) SnapshotStateKt.collectAsState(forumBrowse2Fragment.getViewModel().getState(), null, composer, 0, 1).getValue()).getMode();
                    // Any mode other than Browse gives a null category; e.g. Overview mode passes
                    // null to CategoryFilters.
                    if (!(mode instanceof Mode.Browse)) {
                        mode = null;
                    }
                    Mode.Browse browse = (Mode.Browse) mode;
                    Category category = browse != null ? browse.getCategory() : null;
                    Composer composerImpl = (Composer) composer;
                    // The replace group keyed 5004770 scopes the remembered callback, so its slot
                    // is found again on recomposition.
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed = composerImpl.changed(forumBrowse2Fragment);
                    Object remembered = composerImpl.rememberedValue();
                    // Rebuild the category callback only when the fragment changed or nothing is remembered yet
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ForumBrowseLambda(forumBrowse2Fragment, 2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    CategoryFiltersKt.CategoryFilters(category, (Function1) remembered, composer, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            default:
                if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The key -1724071449 identifies the remembered lambda across recompositions
                    // and true marks it as tracked. The inner instance is created anew on each
                    // run, but rememberComposableLambda keeps its stored lambda and updates it.
                    ThemeKt.AluminiumTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1724071449, true, new ForumBrowseComposable(forumBrowse2Fragment, 0), composer, 54), composer, 384, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
        }
    }
}
