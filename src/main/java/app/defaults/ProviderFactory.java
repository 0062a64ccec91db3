/*
 * Produces one of 29 preset objects on demand, picked by the index fixed at construction: kotlinx
 * serializers for lists, pairs, enums and filter lists, LiveData and StateFlow holders, favorites
 * and overview fragments, an OkHttp builder, a configured Json instance and two constants. Callers
 * hold it as a Function0 and call invoke whenever they need the value, so the index alone decides
 * what comes back.
 */
package app.defaults;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PairSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonKt;

import moe.galraria.aluminium.api.heart.FavoriteType;
import moe.galraria.aluminium.app.preferences.core.SafeListSerializer;
import moe.galraria.aluminium.app.preferences.keys.ForumThreadFilter;
import moe.galraria.aluminium.app.preferences.keys.ForumUserFilter;
import moe.galraria.aluminium.core.data.api.medialist.ListSort;
import moe.galraria.aluminium.core.data.api.medialist.ListTheme;
import moe.galraria.aluminium.featuresexp.user.favorites.FavoriteListFragment;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserOverviewFragment;
import moe.galraria.aluminium.type.ScoreFormat;

import okhttp3.OkHttpClient;

import user.favoritesedit.actions.UserFavoritesLambda;

/**
 * Supplies a value selected by index: serializers, live data holders,
 * fragments and builders.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Set once in the constructor and never changed, so every invoke on one instance takes the
     * same branch.
     */
    public final int index;

    public ProviderFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Branches that call a constructor build a new object on every invoke, so a caller that
        // needs one shared holder or serializer must keep the first result itself.
        switch (index) {
            // Matches any index outside 0 to 28, including negative ones, and returns the same
            // nullable-string list serializer as case 28.
            default:
                return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 28:
                return new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 27:
                // The first argument is the serial name and the second the constants the
                // serializer can encode; cases 25 to 27 repeat this for three enums.
                return EnumsKt.createSimpleEnumSerializer("moe.galraria.aluminium.core.data.api.medialist.ListTheme", ListTheme.values());
            case 26:
                return EnumsKt.createSimpleEnumSerializer("moe.galraria.aluminium.core.data.api.medialist.ListSort", ListSort.values());
            case 25:
                return EnumsKt.createSimpleEnumSerializer("moe.galraria.aluminium.type.ScoreFormat", ScoreFormat.values());
            case 24:
                // The flow starts holding null, so collectors get null before any real value is
                // set.
                return StateFlowKt.MutableStateFlow(null);
            case 23:
                return new MutableLiveData<>();
            case 22:
                return new MutableLiveData<>();
            case 21:
                // Starts from Json.Default and applies UserFavoritesLambda(18) as the
                // configuration block.
                return JsonKt.Json(kotlinx.serialization.json.Json.Default, (kotlin.jvm.functions.Function1) new UserFavoritesLambda(18));
            case 20:
                return new UserOverviewFragment();
            case 19:
                // Cases 19 and 16 return shared constants rather than new objects.
                return Unit.INSTANCE;
            case 18:
                return new OkHttpClient.Builder();
            case 17:
                return new MutableLiveData<>();
            case 16:
                return Boolean.TRUE;
            case 15:
                return new MutableLiveData<>();
            case 14:
                return new MutableLiveData<>();
            case 13:
                return new MutableLiveData<>();
            case 12:
                return new ArrayListSerializer<>(IntSerializer.INSTANCE);
            case 11:
                // Cases 10 and 11 wrap the filter's companion serializer in SafeListSerializer.
                return new SafeListSerializer<>(ForumUserFilter.Companion.serializer());
            case 10:
                return new SafeListSerializer<>(ForumThreadFilter.Companion.serializer());
            case 9:
                // Cases 5 to 9 each build a favorites list fragment for one FavoriteType: 5 Anime,
                // 6 Manga, 7 Characters, 8 Staff, 9 Studios.
                return FavoriteListFragment.Companion.newInstance(FavoriteType.Studios);
            case 8:
                return FavoriteListFragment.Companion.newInstance(FavoriteType.Staff);
            case 7:
                return FavoriteListFragment.Companion.newInstance(FavoriteType.Characters);
            case 6:
                return FavoriteListFragment.Companion.newInstance(FavoriteType.Manga);
            case 5:
                return FavoriteListFragment.Companion.newInstance(FavoriteType.Anime);
            case 4:
                return new MutableLiveData<>();
            case 3:
                return new MutableLiveData<>();
            case 2:
                // Unlike the no-argument constructor in cases 3 and 4, this one starts with a
                // value set, and that value is null.
                return new MutableLiveData<>(null);
            case 1:
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 0:
                // Encodes a pair whose first element is a required int and whose second may be
                // null.
                return new PairSerializer<>(IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE));
        }
    }
}
