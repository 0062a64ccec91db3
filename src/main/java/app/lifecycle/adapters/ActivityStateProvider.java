/*
 * Supplies saved-state bundles for five kinds of owner, chosen by kind: a FragmentActivity, a
 * FragmentManager, a SavedStateHandle, a ComponentActivity's activity result registry, or a
 * Compose SaveableStateRegistry. The target is cast to the type its kind expects, so kind and
 * target must be paired. Reflective calls reach library members that are not public and rethrow
 * lookup failures as IllegalStateException.
 */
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

public final class ActivityStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    /**
     * Its runtime type must match the kind: 0 FragmentActivity, 1 FragmentManager, 2
     * SavedStateHandle, 3 ComponentActivity, any other value SaveableStateRegistry.
     */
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
                // Repeat until no fragment state changes any more (package-private in the library).
                // ON_STOP is dispatched only after the loop exits. This branch always saves an
                // empty bundle; it runs for its side effects.
                try {
                    java.lang.reflect.Method markCreated = FragmentActivity.class.getDeclaredMethod("markFragmentsCreated");
                    markCreated.setAccessible(true);
                    markCreated.invoke(fragmentActivity);
                    java.lang.reflect.Field registry = FragmentActivity.class.getDeclaredField("mFragmentLifecycleRegistry");
                    registry.setAccessible(true);
                    ((androidx.lifecycle.LifecycleRegistry) registry.get(fragmentActivity)).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return new Bundle();
            }
            case 1: {
                try {
                    java.lang.reflect.Method saveAll = FragmentManager.class.getDeclaredMethod("saveAllStateInternal");
                    saveAll.setAccessible(true);
                    // The Bundle comes straight from the fragment manager's own save routine and
                    // is returned unchanged.
                    return (Bundle) saveAll.invoke(target);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 2: {
                return ((SavedStateHandle) target).savedStateProvider().saveState();
            }
            case 3: {
                ComponentActivity componentActivity = (ComponentActivity) target;
                Bundle bundle = new Bundle();
                // The registry writes its entries into the fresh bundle, which is returned even if
                // nothing was added.
                componentActivity.getActivityResultRegistry().onSaveInstanceState(bundle);
                return bundle;
            }
            default: {
                // Each map key becomes a bundle key holding its saved values as a parcelable list.
                // For example, {"q" -> [a, b]} yields one key "q" holding [a, b], and an empty map
                // gives an empty bundle.
                Map map = ((SaveableStateRegistry) target).performSave();
                Bundle bundle2 = new Bundle();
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
