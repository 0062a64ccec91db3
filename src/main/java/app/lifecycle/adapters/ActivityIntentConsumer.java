package app.lifecycle.adapters;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

/**
 * Kind 0 expects a Configuration and any other kind an Intent. Both run the same call on M, and
 * the argument is only cast, so a wrong type throws ClassCastException.
 */
public final class ActivityIntentConsumer implements Consumer {
    public final int kind;
    public final FragmentActivity activity;

    public ActivityIntentConsumer(FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                Configuration configuration = (Configuration) obj;
                this.activity.M.a();
                return;
            }
            default: {
                Intent intent = (Intent) obj;
                this.activity.M.a();
                return;
            }
        }
    }
}
