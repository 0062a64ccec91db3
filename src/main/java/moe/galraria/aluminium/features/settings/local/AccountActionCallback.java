/*
 * Adapts a no-argument Kotlin callback so that, when invoked, it launches one of two coroutines
 * for one account in the lifecycle scope of a SettingsAccountsActivity. The action code fixed at
 * construction picks the coroutine, and the activity and account are passed unchanged to whichever
 * one runs. invoke returns Unit at once without waiting for that coroutine.
 */
package moe.galraria.aluminium.features.settings.local;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import moe.galraria.aluminium.v1.core.data.accounts.Account;

public final class AccountActionCallback implements Function0
{
    /**
     * Zero selects the first coroutine, and every other value, negative ones included, falls to
     * the default branch.
     */
    public final int action;
    public final SettingsAccountsActivity activity;
    public final Account account;
    
    public AccountActionCallback(final SettingsAccountsActivity activity, final Account account, final int action) {
        this.action = action;
        this.activity = activity;
        this.account = account;
    }
    
    @Override
    public final Object invoke() {
        // The action selects which account coroutine is launched.
        switch (this.action) {
            case 0: {
                final SettingsAccountsActivity activity = this.activity;
                final Account account = this.account;
                // Because the job is tied to the activity's lifecycle scope, it is cancelled when
                // the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsAccountsActivity$Content$1$1$1$1$3$1$1$1$1(activity, account, null));
                return Unit.INSTANCE;
            }
            default: {
                final SettingsAccountsActivity activity = this.activity;
                final Account account = this.account;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsAccountsActivity$Content$1$1$1$1$3$1$1$2$1(activity, account, null));
                return Unit.INSTANCE;
            }
        }
    }
}
