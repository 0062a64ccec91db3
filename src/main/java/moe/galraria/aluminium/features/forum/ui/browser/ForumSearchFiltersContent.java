/*
 * Compose content lambda for the search fragment's category filter. It reads the current category
 * from the view model's LiveData and renders CategoryFilters. The callback it passes in forwards
 * each picked category to selectCategory on the model. invoke takes a Composer and an int flags
 * value and always returns Unit.
 */
package moe.galraria.aluminium.features.forum.ui.browser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.api.forum.Category;

public final class ForumSearchFiltersContent implements Function2 {
    public final ForumSearchFragment fragment;

    public ForumSearchFiltersContent(ForumSearchFragment forumSearchFragment) {
        this.fragment = forumSearchFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the flags equal 2 and the composer is
        // skipping. For example, flags 6 gives 6 & 3 = 2, so a skipping composer jumps to the
        // group end, while flags 4 gives 0 and always renders.
        if ((((Integer) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            ForumSearchFragment this_with = this.fragment;
            // observeAsState subscribes during composition, so a new LiveData value causes
            // recomposition and this read picks it up.
            Category category = (Category) LiveDataAdapterKt.observeAsState(this_with.getViewModel().getCategoryLiveData(), composer, 0).getValue();
            ForumSearchViewModel model = this_with.getViewModel();
            Composer composerImpl = (Composer) composer;
            // Must be paired with endReplaceGroup below; the remembered callback lives in this
            // group's slot.
            composerImpl.startReplaceGroup(5004770);
            boolean changed = composerImpl.changed(model);
            Object remembered = composerImpl.rememberedValue();
            // The selectCategory callback is rebuilt only when the model check reports a change
            // or the slot holds Composer.Companion.getEmpty(). Otherwise CategoryFilters gets the same
            // callback instance on each run.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1<Category, Unit>) picked -> {
                    ForumCategorySelectionKt.selectCategory(model, picked);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceGroup();
            CategoryFiltersKt.CategoryFilters(category, (Function1) remembered, composerImpl, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
