/*
 * Static wrappers over platform window calls. setSystemBarsAppearance changes only the bits named
 * in its mask. So 8 or 16 as both value and mask turns the light status-bar or light
 * navigation-bar appearance on, and 0 with that mask turns it off without touching other bits.
 */
package app.animation2;

import android.app.ActivityManager;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class SystemBarsHelper {
    public static List getExitReasons(ActivityManager activityManager) {
        // A null package name means the caller's own package. Pid 0 and maxNum 0 ask for entries
        // from every process with no count limit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    /**
     * Returns true only when the status-bar inset type is currently reported as visible.
     */
    public static boolean isStatusBarVisible(WindowInsets windowInsets) {
        return windowInsets.isVisible(WindowInsets.Type.statusBars());
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void resetAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }
}
