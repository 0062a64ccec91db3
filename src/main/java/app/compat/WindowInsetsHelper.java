/*
 * Static wrappers that create a WindowInsets.Builder, empty or from existing insets, and set its
 * inset categories, plus one CoordinatorLayout attribute save and one executor-based service bind.
 * The setters only modify the builder they are given.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

import moe.galraria.aluminium.R;

public abstract class WindowInsetsHelper {
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets insets) {
        // Starts from the values of existing insets, so later setters change only the categories
        // they touch.
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets left) {
        // The one Insets value sets all four sides of the system window insets.
        builder.setSystemWindowInsets(left);
    }

    public static void saveCoordinatorLayoutAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet set, TypedArray attributes) {
        // Records attribute data for this styleable with R.attr.coordinatorLayoutStyle as the
        // default style attribute and 0 as the default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, set, attributes, R.attr.coordinatorLayoutStyle, 0);
    }

    public static boolean bindServiceWithFlags(Context context, Intent intent, Executor executor, ServiceConnection conn) {
        // The flags are fixed at 0x1081. ServiceConnection callbacks run on executor, and a false
        // result means the bind did not succeed.
        return context.bindService(intent, 0x1081, executor, conn);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
