/*
 * When the dialog is cancelled, runs a deferred action. Then, on Android 12 (API 31) and later, it
 * animates the blur on the dialog window's decor view with 40 and 0.1, the reverse of the values
 * BlurOnShowListener uses.
 */
package app.ui.listeners;

import app.actions.DeferredAction;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;

import moe.galraria.aluminium.extensions.WindowBlurKt;

public final class BlurOnCancelListener implements DialogInterface.OnCancelListener {
    public final DeferredAction controller;
    public final Window window;

    public BlurOnCancelListener(DeferredAction deferredAction, Window window) {
        this.controller = deferredAction;
        this.window = window;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The action runs first and on every API level. A null window, decor view or animator
        // makes only the blur step do nothing.
        this.controller.invoke();
        if (Build.VERSION.SDK_INT >= 31) {
            Window dialogWindow = this.window;
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                if (decorView != null) {
                    ValueAnimator animateBlur = WindowBlurKt.animateBlur(decorView, 40.0f, 0.1f, 150L, false);
                    if (animateBlur != null) {
                        animateBlur.start();
                    }
                }
            }
        }
    }
}
