/*
 * Runs a deferred action when the dialog is dismissed. Then, from API 31 on, it starts a blur
 * animation on the stored window's decor view with the values 40 then 0.1, mirroring
 * BlurOnShowListener's 1 then 40.
 */
package app.ui.listeners;

import app.actions.DeferredAction;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;

import moe.galraria.aluminium.extensions.WindowBlurKt;

public final class BlurOnDismissListener implements DialogInterface.OnDismissListener {
    public final DeferredAction controller;
    public final Window window;

    public BlurOnDismissListener(DeferredAction deferredAction, Window window) {
        this.controller = deferredAction;
        this.window = window;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The deferred action is invoked before the version check, so older devices still run it.
        // Any null among the window, decor view or animator skips only the blur.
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
