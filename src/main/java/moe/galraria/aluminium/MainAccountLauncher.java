/*
 * A callback that, when invoked, starts a coroutine in the activity's lifecycle scope to log the
 * stored account out, then returns at once without waiting for it.
 */
package moe.galraria.aluminium;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import moe.galraria.aluminium.v1.core.data.accounts.Account;

public final class MainAccountLauncher implements Function0<Unit> {
    public final MainActivity activity;
    public final Account account;

    public MainAccountLauncher(MainActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final Unit invoke() {
        MainActivity activity = this.activity;
        // Tying the job to lifecycleScope cancels the logout if the activity is destroyed first;
        // DEFAULT start schedules it right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> activity.logOutAccount(account, continuation));
        return Unit.INSTANCE;
    }
}
