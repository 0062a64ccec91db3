/*
 * Builds the Markwon image plugin according to the GifSupport setting: when it reads true, a
 * NeurotypicalCoilImagesPlugin backed by the app and its shared Coil loader; otherwise the stock
 * CoilImagesPlugin for the app.
 */
package moe.galraria.aluminium.app.text.markwon;

import coil.Coil;
import coil.RealImageLoader;

import io.noties.markwon.image.coil.CoilImagesPlugin;

import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.AluminiumApp;
import moe.galraria.aluminium.app.preferences.keys.GifSupport;
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreferenceKt;

public final class MarkwonCoilPluginProvider implements Function0 {
    @Override
    public final Object invoke() {
        AluminiumApp app = AluminiumApp.Companion.getInstance();
        if (BooleanPreferenceKt.readBoolean(app.getSettings().currentPreferences(), GifSupport.INSTANCE)) {
            NeurotypicalCoilImagesPlugin$1 store = new NeurotypicalCoilImagesPlugin$1(app);
            // The cast requires Coil's loader to be a RealImageLoader; any other implementation
            // throws ClassCastException.
            RealImageLoader loader = (RealImageLoader) Coil.imageLoader(app);
            return new NeurotypicalCoilImagesPlugin(store, loader);
        }
        return CoilImagesPlugin.create(app);
    }
}
