/*
 * Adapts configuration-change and new-intent events into a call that marks the activity's fragment
 * state as not saved. Both kinds fetch the activity's FragmentController reflectively and call
 * noteStateNotSaved. The kind only sets which type the incoming object is cast to.
 */
package app.lifecycle.adapters;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityIntentConsumer implements Consumer {
    public final int kind;
    public final FragmentActivity activity;

    public ActivityIntentConsumer(FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.activity = fragmentActivity;
    }

    // mFragments is package-private in the library.
    private androidx.fragment.app.FragmentController fragmentController() {
        // The field is looked up again on every call, and any reflection failure surfaces as an
        // IllegalStateException.
        try {
            java.lang.reflect.Field field = FragmentActivity.class.getDeclaredField("mFragments");
            field.setAccessible(true);
            return (androidx.fragment.app.FragmentController) field.get(this.activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if a kind-0 consumer receives anything other
                // than a Configuration.
                Configuration configuration = (Configuration) obj;
                fragmentController().noteStateNotSaved();
                return;
            }
            default: {
                Intent intent = (Intent) obj;
                fragmentController().noteStateNotSaved();
                return;
            }
        }
    }
}
