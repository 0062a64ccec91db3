/*
 * Static wrappers for loading resource tables at runtime and for building window-insets animation
 * objects, each forwarding its arguments to one framework constructor or call.
 */
package app.compat;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.graphics.Insets;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class ResourcesInsetsHelper {

    // Intentionally empty.
    public static void noOp() {}

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor pfd) throws IOException {
        // The null second argument supplies no AssetsProvider, so only the resources table read
        // from pfd is loaded; read failures surface as IOException.
        return ResourcesProvider.loadFromTable(pfd, null);
    }

    public static WindowInsetsAnimation.Bounds createInsetsAnimationBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createWindowInsetsAnimation(final int type, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(type, interpolator, duration);
    }

    public static FileDescriptor createMemoryFileDescriptor() throws ErrnoException {
        // Creates an anonymous in-memory file. The name is only a label, flags 0 selects no memfd
        // options, and failure throws ErrnoException.
        return Os.memfd_create("temp.arsc", 0);
    }

    // Intentionally empty.
    public static void noOpSecondary() {}

    public static void setInsets(WindowInsets.Builder builder, final int typeMask, Insets insets) {
        // typeMask chooses which inset types receive insets, so one call can set several types at
        // once.
        builder.setInsets(typeMask, insets);
    }
}
