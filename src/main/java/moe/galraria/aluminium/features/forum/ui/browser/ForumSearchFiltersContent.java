package moe.galraria.aluminium.features.forum.ui.browser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import moe.galraria.aluminium.api.forum.Category;

/**
 * Compose content for the search filters. It shows the current category and forwards picks to the
 * view model.
 */
public final class ForumSearchFiltersContent implements Function2 {
    public final ForumSearchFragment fragment;

    public ForumSearchFiltersContent(ForumSearchFragment forumSearchFragment) {
        this.fragment = forumSearchFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits equal 2 and the composer is skipping. For
        // example, 6 & 3 = 2 may skip, while 7 & 3 = 3 always runs.
        if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ForumSearchFragment this_with = this.fragment;
            // Reads the view model's category LiveData through the Compose adapter, so a new
            // category value reaches this content.
            Category category = (Category) LiveDataAdapterKt.b(this_with.getViewModel().category, composer).getValue();
            ForumSearchViewModel model = this_with.getViewModel();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V(5004770);
            boolean changed = composerImpl.i(model);
            Object remembered = composerImpl.rememberedValue();
            // The changeCategory reference is rebuilt only when the model check reports a change
            // or the slot holds Composer.Companion.b. Otherwise CategoryFilters gets the same
            // callback instance on each run.
            if (changed || remembered == Composer.Companion.b) {
                remembered = new ForumSearchFragment$onCreateView$1$1$1$1(1, model, ForumSearchViewModel.class, "changeCategory", "changeCategory(Lmoe/galraria/aluminium/api/forum/Category;)V", 0);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.t(false);
            CategoryFiltersKt.CategoryFilters(category, (Function1) ((KFunction) remembered), composerImpl, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
