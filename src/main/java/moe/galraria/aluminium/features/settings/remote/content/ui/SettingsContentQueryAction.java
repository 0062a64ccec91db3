package moe.galraria.aluminium.features.settings.remote.content.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Action that refreshes content settings by launching the view model's queryData coroutine.
 */
public final class SettingsContentQueryAction implements Function0 {
    public final SettingsContentActivity activity;

    public SettingsContentQueryAction(SettingsContentActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final Object invoke() {
        int stableVersion = SettingsContentActivity.STABLE_VERSION;
        SettingsContentViewModel viewModel = this.activity.getViewModel();
        // Runs queryData in the view model's coroutine scope.
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new SettingsContentViewModel$queryData$1(viewModel, null), 3);
        // Returns as soon as the coroutine is launched; the query finishes asynchronously.
        return Unit.INSTANCE;
    }
}
