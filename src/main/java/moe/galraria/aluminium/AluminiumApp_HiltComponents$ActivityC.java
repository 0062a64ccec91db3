package moe.galraria.aluminium;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity_GeneratedInjector;
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity_GeneratedInjector;
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.features.login.WelcomeActivity_GeneratedInjector;
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity_GeneratedInjector;
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.SettingsActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.core.about.SettingsAboutActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.core.licenses.SettingsLicensesActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.local.SettingsDeveloperActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.local.SettingsExperimentalActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.local.SettingsGeneralActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.local.SettingsInboxActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.local.SettingsPushNotificationsActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.local.entry.SettingsEntryEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.local.entry.SettingsScoreSliderActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.remote.content.ui.SettingsContentActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.remote.notifications.SettingsNotificationsActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.remote.tracking.ui.SettingsTrackingActivity_GeneratedInjector;
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity_GeneratedInjector;
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.features.user.social.UserSocialActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.listeditor.SettingsEditListsActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaThreadsActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.review.ReviewActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity_GeneratedInjector;
import moe.galraria.aluminium.garbage.SingleFragmentActivity_GeneratedInjector;
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4Activity_GeneratedInjector;
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity_GeneratedInjector;
import moe.galraria.aluminium.v1.features.notifications.ui.group.NotificationGroupActivity_GeneratedInjector;

/**
 * Single activity-level component type. Every activity injector interface is listed here, so the
 * object returned by generatedComponent() can be cast to any of them. Hilt_MainActivity$1 relies
 * on this when it casts to MainActivity_GeneratedInjector. An activity whose injector is missing
 * from this list would fail that cast with a ClassCastException the first time it injects.
 * ActivityEntryPoint is the hook DefaultViewModelFactories.getActivityFactory uses to reach the
 * activity's view model factory. FragmentComponentBuilderEntryPoint lets fragments hosted by these
 * activities build their FragmentC from this component, which makes FragmentC a child of it. When
 * moving or renaming an activity, update both the import and this list.
 */
public abstract
class
AluminiumApp_HiltComponents$ActivityC
implements
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent,

    MainActivity_GeneratedInjector,
    EntryEditor3Activity_GeneratedInjector,
    ForumThreadActivity_GeneratedInjector,
    ThreadEditorActivity_GeneratedInjector,
    WelcomeActivity_GeneratedInjector,
    MediaList2Activity_GeneratedInjector,
    ScheduleActivity_GeneratedInjector,
    SettingsActivity_GeneratedInjector,
    SettingsAboutActivity_GeneratedInjector,
    SettingsDonateActivity_GeneratedInjector,
    SettingsLicensesActivity_GeneratedInjector,
    SettingsAccountsActivity_GeneratedInjector,
    SettingsDeveloperActivity_GeneratedInjector,
    SettingsExperimentalActivity_GeneratedInjector,
    SettingsGeneralActivity_GeneratedInjector,
    SettingsInboxActivity_GeneratedInjector,
    SettingsPushNotificationsActivity_GeneratedInjector,
    SettingsBlocksActivity_GeneratedInjector,
    SettingsEntryEditorActivity_GeneratedInjector,
    SettingsScoreSliderActivity_GeneratedInjector,
    SettingsContentActivity_GeneratedInjector,
    SettingsNotificationsActivity_GeneratedInjector,
    SettingsTrackingActivity_GeneratedInjector,
    StudioPageActivity_GeneratedInjector,
    ReplyEditorActivity_GeneratedInjector,
    UserSocialActivity_GeneratedInjector,
    AdvancedScoresEditorActivity_GeneratedInjector,
    SettingsAdvancedScoresActivity_GeneratedInjector,
    BrowseMediaActivity_GeneratedInjector,
    GridEditorActivity_GeneratedInjector,
    ListEditorActivity_GeneratedInjector,
    SettingsEditListsActivity_GeneratedInjector,
    BrateTecActivity_GeneratedInjector,
    MediaPage2Activity_GeneratedInjector,
    MediaColorTestActivity_GeneratedInjector,
    MediaThreadsActivity_GeneratedInjector,
    GarvaVanActivity_GeneratedInjector,
    PersonPageActivity_GeneratedInjector,
    PostDetailActivity_GeneratedInjector,
    ReviewActivity_GeneratedInjector,
    FavoriteStreamingActivity_GeneratedInjector,
    UserFavoritesActivity_GeneratedInjector,
    ViewerFavoritesActivity_GeneratedInjector,
    UserListActivity_GeneratedInjector,
    UserActivity_GeneratedInjector,
    SingleFragmentActivity_GeneratedInjector,
    MediaList4Activity_GeneratedInjector,
    NotificationActivity_GeneratedInjector,
    NotificationGroupActivity_GeneratedInjector
{}
