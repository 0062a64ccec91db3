package app.sidesheet;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetRunnable implements Runnable {
    public final int id;
    public final int value;
    public final Object target;

    public SideSheetRunnable(int i, int i2, Object obj) {
        // The constructor takes the value first and the tag second, which is the reverse of the
        // field order.
        this.id = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                try {
                    java.lang.reflect.Field viewRef = SideSheetBehavior.class.getDeclaredField("viewRef");
                    viewRef.setAccessible(true);
                    View view = (View) ((java.lang.ref.WeakReference) viewRef.get(sideSheetBehavior)).get();
                    // If the weak reference no longer holds a view, the call does nothing.
                    if (view != null) {
                        java.lang.reflect.Method startSettling = SideSheetBehavior.class.getDeclaredMethod("startSettling", View.class, int.class, boolean.class);
                        startSettling.setAccessible(true);
                        startSettling.invoke(sideSheetBehavior, view, this.value, false);
                        return;
                    }
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure, such as a missing field or method, surfaces as an
                    // unchecked IllegalStateException.
                    throw new IllegalStateException(e);
                }
                return;
        }
    }
}
