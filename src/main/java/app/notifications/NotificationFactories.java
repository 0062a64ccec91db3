/*
 * Zero-argument factory whose output depends on a fixed variant number. Most variants build a new
 * object on each invoke: adapters, sections, LiveData holders, a fragment, a chart animation spec,
 * or serialization helpers. Some variants build nothing and return Unit, acting as empty
 * callbacks. Nothing is cached, so two invokes of a constructing variant return two distinct
 * objects.
 */
package app.notifications;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.MutableLiveData;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Section;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

import moe.galraria.aluminium.api.character.CharacterName;
import moe.galraria.aluminium.api.forum.ThreadComment;
import moe.galraria.aluminium.api.staff.Staff;
import moe.galraria.aluminium.core.ui.FastOutExtraSlowInEasingKt;
import moe.galraria.aluminium.features.quicksearch.SearchMediaAdapter;
import moe.galraria.aluminium.featuresexp.page_person.fragment.PersonOverviewFragment;
import moe.galraria.aluminium.featuresexp.posteditor.common.EditorToolbar;
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity;
import moe.galraria.aluminium.featuresexp.stats.ui.charts.ChartColors;
import moe.galraria.aluminium.featuresexp.stats.ui.charts.ChartThemeKtKt;
import moe.galraria.aluminium.type.ModRole;
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.ComposableSingletons$PreferencesKt;

public final class NotificationFactories implements Function0 {
    /**
     * Values 0 through 28 pick an explicit case; any other value reaches the default case and gets
     * a string-list serializer.
     */
    public final int variant;

    public NotificationFactories(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int offset = NotificationActivity.INITIAL_OFFSET;
                // A new adapter per call, so a caller needing one shared adapter must keep the
                // first result.
                return new GroupieAdapter();
            case 1:
                int offset2 = NotificationActivity.INITIAL_OFFSET;
                // Each call gives a new, empty Section, separate from any adapter until a caller
                // adds it.
                return new Section();
            case 2:
                // Created without a value, so observers get nothing until a value is set.
                return new MutableLiveData();
            case 3:
                // A new fragment per invoke, with no arguments set here.
                return new PersonOverviewFragment();
            case 4:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            case 6:
                // Cases 6 and 7 both produce fresh adapters, each unconnected to the other.
                return new SearchMediaAdapter();
            case 7:
                return new GroupieAdapter();
            case 8:
                return new Section();
            case 9:
                return new Section();
            case 10:
                return new Section();
            case 11:
                return new Section();
            case 12:
                return new MutableLiveData();
            case 13:
                return new MutableLiveData();
            case 14:
                return new MutableLiveData();
            case 15:
                int noFlags = EditorToolbar.NO_FLAGS;
                // Cases 15 through 18, 22 and 23 return Unit without doing any work, so they act
                // as empty callbacks.
                return Unit.INSTANCE;
            case 16:
                ComposableSingletons$PreferencesKt singletons = ComposableSingletons$PreferencesKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                PostDetailActivity.Companion postCompanion = PostDetailActivity.Companion;
                // Cases 19 through 21 build one adapter and two sections, each a separate new
                // object per call.
                return new GroupieAdapter();
            case 20:
                PostDetailActivity.Companion postCompanion2 = PostDetailActivity.Companion;
                return new Section();
            case 21:
                PostDetailActivity.Companion postCompanion3 = PostDetailActivity.Companion;
                return new Section();
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                CharacterName.Companion characterCompanion = CharacterName.Companion;
                // Cases 24, 25 and the default build the same kind of serializer, for a list of
                // plain strings.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 25:
                CharacterName.Companion characterCompanion2 = CharacterName.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 26:
                ProvidableCompositionLocal chartTheme = ChartThemeKtKt.getLocalChartTheme();
                // Animation spec of 600 ms duration and no delay, using the shared easing curve.
                return AnimationSpecKt.tween(600, 0, FastOutExtraSlowInEasingKt.easing);
            case 27:
                ProvidableCompositionLocal chartTheme2 = ChartThemeKtKt.getLocalChartTheme();
                ChartColors.Companion.getClass();
                // Returns the shared default palette instead of building a new one.
                return ChartColors.Companion.getDefaultColors();
            case 28:
                ThreadComment.ThreadCommentJsonLiteral.UserJsonLiteral.Companion userCompanion = ThreadComment.ThreadCommentJsonLiteral.UserJsonLiteral.Companion;
                // Decodes into a set that keeps insertion order and drops duplicate roles; each
                // role is written by its enum constant name.
                return new LinkedHashSetSerializer(EnumsKt.createSimpleEnumSerializer("moe.galraria.aluminium.type.ModRole", ModRole.values()));
            default:
                Staff.Companion companion = Staff.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }
}
