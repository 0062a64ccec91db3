/*
 * Maps an Apollo normalized cache to one piece of data for the media being previewed, looked up by
 * the media id in the view model's argument spec; kind picks which lookup runs.
 */
package preview.actions;

import com.apollographql.apollo.cache.normalized.api.NormalizedCache;

import kotlin.jvm.functions.Function1;

import moe.galraria.aluminium.core.presentation.dialogs.ApolloCacheKt;
import moe.galraria.aluminium.v1.features.preview.Preview2ViewModel;

public final class CacheMapper implements Function1 {
    public final int kind;
    public final Preview2ViewModel model;

    public CacheMapper(Preview2ViewModel preview2ViewModel, int i) {
        this.kind = i;
        this.model = preview2ViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so any kind throws ClassCastException for other
        // input; kind 0 returns extra entry info, 1 menu info, any other the cover image.
        NormalizedCache normalizedCache = (NormalizedCache) obj;
        switch (i) {
            case 0:
                return ApolloCacheKt.getExtraEntryInfo(normalizedCache, this.model.getArgSpec().getMediaId());
            case 1:
                return ApolloCacheKt.getMediaMenuInfo(normalizedCache, this.model.getArgSpec().getMediaId());
            default:
                return ApolloCacheKt.getCoverImage(normalizedCache, this.model.getArgSpec().getMediaId());
        }
    }
}
