/*
 * When the dialog is shown on API 31 or later, starts a blur animation on the stored window's
 * decor view, passing 1, then 40 and 160 to animateBlur.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;

import moe.galraria.aluminium.extensions.WindowBlurKt;

public final class BlurOnShowListener implements DialogInterface.OnShowListener {
    public final Window window;

    public BlurOnShowListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Below API 31 nothing happens. A null window, decor view or returned animator also ends
        // the method without error.
        if (Build.VERSION.SDK_INT >= 31) {
            Window dialogWindow = this.window;
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                if (decorView != null) {
                    ValueAnimator animateBlur = WindowBlurKt.animateBlur(decorView, 1.0f, 40.0f, 160L, false);
                    if (animateBlur != null) {
                        animateBlur.start();
                    }
                }
            }
        }
    }
}
