/*
 * A three-argument Kotlin function object whose invoke picks one of four actions by kind and
 * applies it to target: toggling a floating action button, forwarding a Throwable to a callback,
 * releasing a semaphore permit, or unlocking a mutex. Nothing runs until invoke is called, and
 * every branch returns Unit.
 */
package app.handlers;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

import app.callbacks3.DispatchingLambda;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorActivity;

public final class ScopedFunction3 implements Function3 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value runs the
     * mutex unlock.
     */
    public final int kind;
    /**
     * Cast to the type that kind expects, so a mismatched pair fails with ClassCastException only
     * when invoke runs.
     */
    public final Object target;

    public ScopedFunction3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The owner argument, MutexImpl's private CancellableContinuationWithOwner, is not stored.
     * Kind 3 falls through to the default branch.
     */
    public ScopedFunction3(MutexImpl mutex, Object owner) {
        this.kind = 3;
        this.target = mutex;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                AdvancedScoresEditorActivity activity = (AdvancedScoresEditorActivity) this.target;
                // The two Integer casts check the argument types even though their values are
                // dropped. true hides the button and false shows it.
                boolean isActive = ((Boolean) obj).booleanValue();
                ((Integer) obj2).intValue();
                ((Integer) obj3).intValue();
                AdvancedScoresEditorActivity.Companion companion = AdvancedScoresEditorActivity.Companion;
                FloatingActionButton mainActionButton = activity.getBinding().fab;
                if (isActive) {
                    mainActionButton.hide();
                } else {
                    mainActionButton.show();
                }
                return Unit.INSTANCE;
            case 1:
                DispatchingLambda callback = (DispatchingLambda) this.target;
                // Only the Throwable from the first argument reaches the callback; obj2 is
                // ignored.
                Throwable th = (Throwable) obj;
                CoroutineContext context = (CoroutineContext) obj3;
                callback.invoke(th);
                return Unit.INSTANCE;
            case 2:
                SemaphoreAndMutexImpl semaphore = (SemaphoreAndMutexImpl) this.target;
                // All three arguments are ignored, and each call releases one permit.
                semaphore.release();
                return Unit.INSTANCE;
            default:
                MutexImpl mutex = (MutexImpl) this.target;
                // MutexImpl first resets its owner field, which is private to it; unlock then
                // releases the lock. No caller uses this kind.
                mutex.unlock(null);
                return Unit.INSTANCE;
        }
    }
}
