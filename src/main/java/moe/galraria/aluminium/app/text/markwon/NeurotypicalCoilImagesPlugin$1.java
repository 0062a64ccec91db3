/*
 * Carries the app instance that the Coil loader uses as the context of its image requests.
 */
package moe.galraria.aluminium.app.text.markwon;

import moe.galraria.aluminium.AluminiumApp;

class NeurotypicalCoilImagesPlugin$1 implements NeurotypicalCoilImagesPlugin.CoilStore {
    public final AluminiumApp app;

    public NeurotypicalCoilImagesPlugin$1(AluminiumApp app) {
        this.app = app;
    }
}
