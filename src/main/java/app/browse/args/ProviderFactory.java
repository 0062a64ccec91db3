/*
 * Builds objects on demand through Function0.invoke, choosing what to build from the kind fixed at
 * construction. Kinds 0 to 27 and a default case produce empty LiveData holders, kotlinx
 * serializers (enums, ordered sets of strings, tags and links, Int-to-Int maps, account lists), an
 * empty score adapter, the browse filter list and grid-editor UI pieces. Several kinds only read a
 * static field of an owner class and return Unit, and kind 23 always throws. Only the
 * GridEditorActivity constructor stores an activity; the other two leave it null. Each call reads
 * only the final fields, so one instance can be invoked repeatedly, and cases that use new return
 * a fresh object every time.
 */
package app.browse.args;

import android.animation.TimeInterpolator;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Section;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

import moe.galraria.aluminium.api.link.ExternalLink;
import moe.galraria.aluminium.api.media.MediaTag;
import moe.galraria.aluminium.app.preferences.core.SafeListSerializer;
import moe.galraria.aluminium.core.data.api.medialist.ListTheme;
import moe.galraria.aluminium.core.data.api.viewer.ContentOptions;
import moe.galraria.aluminium.core.data.api.viewer.MediaListTypeOptions;
import moe.galraria.aluminium.core.data.store.LocalStorage;
import moe.galraria.aluminium.features.texteditor.ReplyEditorViewModel;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoreAdapter2;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorActivity;
import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.BaseItemAnimator;
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaCardItem;
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaDetailedItem;
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterChoiceRepository;
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterGroup;
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup;
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.FilterOption;
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity;
import moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaSheet;
import moe.galraria.aluminium.type.MediaType;
import moe.galraria.aluminium.type.UserStaffNameLanguage;
import moe.galraria.aluminium.type.UserTitleLanguage;
import moe.galraria.aluminium.v1.core.data.accounts.Account;
import moe.galraria.aluminium.v1.core.data.accounts.Accounts;

/**
 * Lazy value providers; the kind selects which value is built. Some kinds only
 * touch their owner class and yield Unit.
 */
public final class ProviderFactory implements Function0{
    /**
     * Selects the branch in invoke. Values 0 to 27 have their own case; any other value, negatives
     * included, falls to the default, which builds a SelectMediaSheet.
     */
    public final int kind;
    /**
     * Read only by kind 25, as the GridLayoutManager context. It stays null unless the
     * GridEditorActivity constructor was used, so kind 25 must be created through that
     * constructor.
     */
    public final GridEditorActivity activity;

    /**
     * Leaves activity null, so this constructor suits every kind except 25.
     */
    public ProviderFactory(int kind) {
        this.kind = kind;
        this.activity = null;
    }

    /**
     * Fixes kind 16 whatever the arguments are. Neither the animator nor the view holder is kept,
     * and kind 16 returns Unit after reading BaseItemAnimator.defaultInterpolator.
     */
    public ProviderFactory(BaseItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder) {
        kind = 16;
        activity = null;
    }

    /**
     * Kind 25, whose grid layout manager is built on the activity.
     */
    public ProviderFactory(GridEditorActivity activity){
        // Forced to 25, so invoke on this instance always yields a GridLayoutManager bound to the
        // given activity.
        kind = 25;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Assigned by every case that breaks. Case 0 returns directly and case 23 throws, so
        // neither of them assigns it.
        Object result;
        switch (kind) {
            // Returns at once instead of breaking; the result is the same as storing the value in
            // result and falling to the final return.
            case (0): {
                ReplyEditorViewModel.Companion companion = ReplyEditorViewModel.Companion;
                // A new, empty holder with no value set, created on each invoke. Kinds 5 and 6
                // build the same kind of holder.
                MutableLiveData liveData = new MutableLiveData<>();
                return liveData;
            }
            case (1): {
                ContentOptions.Companion companion = ContentOptions.Companion;
                UserTitleLanguage[] values = UserTitleLanguage.values();
                // The serializer is named by the enum's fully qualified class name and covers the
                // values() array, which lists the constants in declaration order. Kinds 2 and 3
                // follow the same pattern for two other enums.
                result = (Object) (EnumsKt.createSimpleEnumSerializer("moe.galraria.aluminium.type.UserTitleLanguage", values));
                break;
            }
            case (2): {
                ContentOptions.Companion companion = ContentOptions.Companion;
                UserStaffNameLanguage[] values = UserStaffNameLanguage.values();
                result = (Object) (EnumsKt.createSimpleEnumSerializer("moe.galraria.aluminium.type.UserStaffNameLanguage", values));
                break;
            }
            case (3): {
                MediaListTypeOptions.Companion companion = MediaListTypeOptions.Companion;
                ListTheme[] values = ListTheme.values();
                result = (Object) (EnumsKt.createSimpleEnumSerializer("moe.galraria.aluminium.core.data.api.medialist.ListTheme", values));
                break;
            }
            case (4): {
                AdvancedScoresEditorActivity.Companion companion = AdvancedScoresEditorActivity.Companion;
                ArrayList list = new ArrayList();
                AdvancedScoreAdapter2 scoreAdapter2 = new AdvancedScoreAdapter2();
                AdvancedScoreAdapter2 adv = scoreAdapter2;
                // The new adapter gets an empty ArrayList before it is returned, so it starts with
                // no scores.
                adv.setScores(list);
                result = (Object) scoreAdapter2;
                break;
            }
            case (5): {
                MutableLiveData liveData = new MutableLiveData<>();
                result = liveData;
                break;
            }
            case (6): {
                MutableLiveData liveData = new MutableLiveData<>();
                result = liveData;
                break;
            }
            case (7): {
                LocalStorage.Companion companion = LocalStorage.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Set serializer for strings; decoding yields a LinkedHashSet, which keeps
                // elements in the order they were read. Kinds 8 to 10 wrap the MediaTag and
                // ExternalLink serializers in the same way, and 9 and 10 are identical.
                result = (Object) (new LinkedHashSetSerializer<>(stringSerializer));
                break;
            }
            case (8): {
                LocalStorage.Companion companion = LocalStorage.Companion;
                KSerializer<MediaTag> tagSerializer = MediaTag.Companion.serializer();
                result = (Object) (new LinkedHashSetSerializer<>(tagSerializer));
                break;
            }
            case (9): {
                LocalStorage.Companion companion = LocalStorage.Companion;
                KSerializer<ExternalLink> linkSerializer = ExternalLink.Companion.serializer();
                result = (Object) (new LinkedHashSetSerializer<>(linkSerializer));
                break;
            }
            case (10): {
                LocalStorage.Companion companion = LocalStorage.Companion;
                KSerializer<ExternalLink> linkSerializer = ExternalLink.Companion.serializer();
                result = (Object) (new LinkedHashSetSerializer<>(linkSerializer));
                break;
            }
            case (11): {
                LocalStorage.Favourites.Companion companion = LocalStorage.Favourites.Companion;
                IntSerializer induced = IntSerializer.INSTANCE;
                IntSerializer intSerializer = induced;
                // Map serializer whose Int keys and Int values are both handled by the one
                // IntSerializer instance. Decoding yields a LinkedHashMap, and kinds 11 to 15 all
                // return this same shape.
                result = (Object) (new LinkedHashMapSerializer<>(intSerializer, intSerializer));
                break;
            }
            case (12): {
                LocalStorage.Favourites.Companion companion = LocalStorage.Favourites.Companion;
                IntSerializer induced = IntSerializer.INSTANCE;
                IntSerializer intSerializer = induced;
                result = (Object) (new LinkedHashMapSerializer<>(intSerializer, intSerializer));
                break;
            }
            case (13): {
                LocalStorage.Favourites.Companion companion = LocalStorage.Favourites.Companion;
                IntSerializer induced = IntSerializer.INSTANCE;
                IntSerializer intSerializer = induced;
                result = (Object) (new LinkedHashMapSerializer<>(intSerializer, intSerializer));
                break;
            }
            case (14): {
                LocalStorage.Favourites.Companion companion = LocalStorage.Favourites.Companion;
                IntSerializer induced = IntSerializer.INSTANCE;
                IntSerializer intSerializer = induced;
                result = (Object) (new LinkedHashMapSerializer<>(intSerializer, intSerializer));
                break;
            }
            case (15): {
                LocalStorage.Favourites.Companion companion = LocalStorage.Favourites.Companion;
                IntSerializer induced = IntSerializer.INSTANCE;
                IntSerializer intSerializer = induced;
                result = (Object) (new LinkedHashMapSerializer<>(intSerializer, intSerializer));
                break;
            }
            case (16): {
                TimeInterpolator interpolator = BaseItemAnimator.defaultInterpolator;
                // Kinds 16 to 20 and 22 produce Unit. Kinds 16, 17, 19 and 20 first read a static
                // field of their owner class and discard it; 18 and 22 read nothing.
                result = Unit.INSTANCE;
                break;
            }
            case (17): {
                TimeInterpolator interpolator = BaseItemAnimator.defaultInterpolator;
                result = Unit.INSTANCE;
                break;
            }
            case (18): {
                Unit unit = Unit.INSTANCE;
                result = (Object) unit;
                break;
            }
            case (19): {
                int none = MediaCardItem.$stable;
                result = Unit.INSTANCE;
                break;
            }
            case (20): {
                int unset = MediaDetailedItem.$stable;
                result = Unit.INSTANCE;
                break;
            }
            case (21): {
                FilterChoiceRepository choiceRepository = FilterChoiceRepository.INSTANCE;
                // Holds twenty entries, each pairing a MediaType or null with a filter option.
                // Three are tied to ANIME (Season, Episodes, Duration), two to MANGA (Chapters,
                // Volumes), and the other fifteen carry null. For example, the fourth pair is
                // (ANIME, Season group).
                Pair[] pairs = new Pair[]{
                        new Pair<MediaType, FilterOption.Group>((MediaType) null, new FilterOption.Group(FilterGroup.Genres)),
                        new Pair<MediaType, FilterOption.Group>((MediaType) null, new FilterOption.Group(FilterGroup.Format)),
                        new Pair<MediaType, FilterOption.Group>((MediaType) null, new FilterOption.Group(FilterGroup.Status)),
                        new Pair<MediaType, FilterOption.Group>(MediaType.ANIME, new FilterOption.Group(FilterGroup.Season)),
                        new Pair<MediaType, FilterOption.NumericGroup>((MediaType) null, new FilterOption.NumericGroup(FilterNumericGroup.StartYear)),
                        new Pair<MediaType, FilterOption.NumericGroup>((MediaType) null, new FilterOption.NumericGroup(FilterNumericGroup.EndYear)),
                        new Pair<MediaType, FilterOption.Group>((MediaType) null, new FilterOption.Group(FilterGroup.Country)),
                        new Pair<MediaType, FilterOption.Group>((MediaType) null, new FilterOption.Group(FilterGroup.Source)),
                        new Pair<MediaType, FilterOption.NumericGroup>(MediaType.ANIME, new FilterOption.NumericGroup(FilterNumericGroup.Episodes)),
                        new Pair<MediaType, FilterOption.NumericGroup>(MediaType.ANIME, new FilterOption.NumericGroup(FilterNumericGroup.Duration)),
                        new Pair<MediaType, FilterOption.NumericGroup>(MediaType.MANGA, new FilterOption.NumericGroup(FilterNumericGroup.Chapters)),
                        new Pair<MediaType, FilterOption.NumericGroup>(MediaType.MANGA, new FilterOption.NumericGroup(FilterNumericGroup.Volumes)),
                        new Pair<MediaType, FilterOption.NumericGroup>((MediaType) null, new FilterOption.NumericGroup(FilterNumericGroup.Popularity)),
                        new Pair<MediaType, FilterOption.NumericGroup>((MediaType) null, new FilterOption.NumericGroup(FilterNumericGroup.Score)),
                        new Pair<MediaType, FilterOption.Group>((MediaType) null, new FilterOption.Group(FilterGroup.Tags)),
                        new Pair<MediaType, FilterOption.NumericGroup>((MediaType) null, new FilterOption.NumericGroup(FilterNumericGroup.MinTagRank)),
                        new Pair<MediaType, FilterOption.Group>((MediaType) null, new FilterOption.Group(FilterGroup.Licensors)),
                        new Pair<MediaType, FilterOption.IsDoujin>((MediaType) null, FilterOption.IsDoujin.INSTANCE),
                        new Pair<MediaType, FilterOption.OnList>((MediaType) null, FilterOption.OnList.INSTANCE),
                        new Pair<MediaType, FilterOption.IsAdult>((MediaType) null, FilterOption.IsAdult.INSTANCE)
                };
                // The array order is the order of the list.
                result = CollectionsKt.listOf(pairs);
                break;
            }
            case (22): {
                Unit unit = Unit.INSTANCE;
                result = (Object) unit;
                break;
            }
            case (23): {
                // Built the default brand scheme of LocalBrandColors (four brand colors and an
                // unspecified card surface). ExtendedColorScheme takes Compose Color values, which
                // Java can't pass, LocalBrandColors now has no default, and nothing builds this
                // kind.
                throw new IllegalStateException("LocalBrandColors has no default scheme");
            }
            case (24): {
                Accounts.Companion companion = Accounts.Companion;
                KSerializer<Account> accountSerializer = Account.Companion.serializer();
                // Wraps the Account serializer in SafeListSerializer so it encodes a list of
                // accounts.
                result = (Object) (new SafeListSerializer<>(accountSerializer));
                break;
            }
            case (25): {
                int marker = GridEditorActivity.$stable;
                // Kinds 25 to 27 and the default each read GridEditorActivity.$stable, then
                // build a new object.
                GridLayoutManager gridlayoutManager = new GridLayoutManager(activity, 5);
                // Span count 5 puts five cells in each row of the default vertical grid, laid out
                // on the activity passed to the third constructor.
                result = gridlayoutManager;
                break;
            }
            case (26): {
                int marker = GridEditorActivity.$stable;
                // Each invoke returns a new, empty adapter; kind 27 likewise returns a new, empty
                // Section.
                GroupieAdapter adapter = new GroupieAdapter();
                result = (Object) adapter;
                break;
            }
            case (27): {
                int marker = GridEditorActivity.$stable;
                result = (Object) (new Section());
                break;
            }
            default: {
                int marker = GridEditorActivity.$stable;
                SelectMediaSheet mediaSheet = new SelectMediaSheet();
                // Reached for kind 28 and above and for any negative kind.
                result = (Object) mediaSheet;
            }
        }
        return result;
    }
}
