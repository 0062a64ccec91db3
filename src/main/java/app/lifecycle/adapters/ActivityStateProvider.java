package app.lifecycle.adapters;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One provider class serves several owners. Kind decides how target is cast, so a mismatched kind
 * and target throws ClassCastException on save.
 */
public final class ActivityStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object target;

    public ActivityStateProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0: {
                FragmentActivity fragmentActivity = (FragmentActivity) target;
                int i = FragmentActivity.R;
                // Repeat until no fragment state changes any more.
                while (FragmentActivity.I(fragmentActivity.H())) {
                }
                // ON_STOP is dispatched only after the loop exits. This branch always saves an
                // empty bundle; it runs for its side effects.
                fragmentActivity.N.f(Lifecycle.Event.ON_STOP);
                return new Bundle();
            }
            case 1: {
                return ((FragmentManager) target).W();
            }
            case 2: {
                return SavedStateHandle.a((SavedStateHandle) target);
            }
            case 3: {
                ComponentActivity componentActivity = (ComponentActivity) target;
                int i2 = ComponentActivity.L;
                // Each collection is copied, so later changes to the registry do not alter the
                // saved bundle.
                Bundle bundle = new Bundle();
                ActivityResultRegistry activityResultRegistry = componentActivity.A;
                activityResultRegistry.getClass();
                LinkedHashMap linkedHashMap = activityResultRegistry.b;
                // Request codes and keys come from the same LinkedHashMap, so both lists share one
                // order: {"a"=5, "b"=7} saves codes [5, 7] and keys ["a", "b"], paired by index.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                        new ArrayList<>(linkedHashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                        new ArrayList<>((Collection) linkedHashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS",
                        new ArrayList<>(activityResultRegistry.d));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT",
                        new Bundle(activityResultRegistry.g));
                return bundle;
            }
            default: {
                Map map = ((SaveableStateRegistry) target).b();
                Bundle bundle2 = new Bundle();
                // Each value list is stored as a parcelable list under its key. An existing
                // ArrayList is stored as is; any other List is copied. An empty map saves an empty
                // bundle.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    bundle2.putParcelableArrayList(str,
                            list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
                }
                return bundle2;
            }
        }
    }
}
