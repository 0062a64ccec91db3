/*
 * Declares the abstract component types of the Hilt graph as nested classes, in the hierarchy
 * singleton, activity-retained, activity, fragment and view model. Each class lists the
 * entry-point and injector interfaces it must satisfy. Hilt managers reach a component through
 * generatedComponent() and cast it to one of these interfaces, so these lists decide which classes
 * can be injected. Child components are built through builder entry points their parents
 * implement. SingletonC exposes the retained builder, ActivityRetainedC the activity builder, and
 * ActivityC the fragment builder. Activity and fragment injection share the single types ActivityC
 * and FragmentC rather than one type per class.
 */
package moe.galraria.aluminium;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment_GeneratedInjector;
import moe.galraria.aluminium.core.presentation.dialogs.ThreadPreviewFragment_GeneratedInjector;
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity_GeneratedInjector;
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment_GeneratedInjector;
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment_GeneratedInjector;
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity_GeneratedInjector;
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.features.home.HomeFragment_GeneratedInjector;
import moe.galraria.aluminium.features.login.WelcomeActivity_GeneratedInjector;
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity_GeneratedInjector;
import moe.galraria.aluminium.features.quicksearch.SearchFragment_GeneratedInjector;
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.SettingsActivity_GeneratedInjector;
import moe.galraria.aluminium.features.settings.core.SelectThreadSheet_GeneratedInjector;
import moe.galraria.aluminium.features.settings.core.SelectUserSheet_GeneratedInjector;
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
import moe.galraria.aluminium.features.user.social.fragment.UserCommentsFragment_GeneratedInjector;
import moe.galraria.aluminium.features.user.social.fragment.UserListFragment_GeneratedInjector;
import moe.galraria.aluminium.features.user.social.fragment.UserThreadsFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaSheet_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.listeditor.SettingsEditListsActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaPageThreadsFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaThreadsActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.page_person.fragment.PersonOverviewFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPosts2Fragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.review.ReviewActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.review.ReviewsActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.favorites.FavoriteListFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity_GeneratedInjector;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserOverviewFragment_GeneratedInjector;
import moe.galraria.aluminium.garbage.SingleFragmentActivity_GeneratedInjector;
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2Fragment_GeneratedInjector;
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4Activity_GeneratedInjector;
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity_GeneratedInjector;
import moe.galraria.aluminium.v1.features.notifications.ui.group.NotificationGroupActivity_GeneratedInjector;
import moe.galraria.aluminium.v1.features.preview.MediaPreview2Fragment_GeneratedInjector;
import moe.galraria.aluminium.v1.features.push.clear.DismissBroadcastReceiver_GeneratedInjector;

/**
 * The Hilt component types, one nested class per component; the implementations are the
 * *CImpl classes beside this file.
 */
public final class AluminiumApp_HiltComponents {
  /**
   * The private constructor means this outer class cannot be instantiated from outside; it only
   * groups the nested component types.
   */
  private AluminiumApp_HiltComponents() {}

  /**
   * Root component. Besides building the retained component, it injects the application itself and
   * DismissBroadcastReceiver, so both casts succeed only while they stay listed.
   */
  public abstract static class SingletonC
      implements FragmentGetContextFix.FragmentGetContextFixEntryPoint
      ,HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
      ,GeneratedComponent
      ,AluminiumApp_GeneratedInjector
      ,DismissBroadcastReceiver_GeneratedInjector
                                {
  }

  /**
   * Sits between the singleton and activity components and survives configuration changes. It hands
   * out the builder for ActivityC and exposes the retained lifecycle.
   */
  public abstract static
  class
  ActivityRetainedC
  implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent
  {}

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
  public abstract static
  class
  ActivityC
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
      ReviewsActivity_GeneratedInjector,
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

  /**
   * Shared fragment component. Each fragment or sheet injector listed here must stay in the list,
   * because a fragment's injection casts this component to its own injector interface.
   * FragmentEntryPoint supplies the default view model factory for fragments.
   */
  public abstract static
  class
  FragmentC
  implements
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent,

      MediaPreviewFragment_GeneratedInjector,
      ThreadPreviewFragment_GeneratedInjector,
      ForumBrowseFragment_GeneratedInjector,
      ForumSearchFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SelectThreadSheet_GeneratedInjector,
      SelectUserSheet_GeneratedInjector,
      UserCommentsFragment_GeneratedInjector,
      UserListFragment_GeneratedInjector,
      UserThreadsFragment_GeneratedInjector,
      BrowseFilterFragment_GeneratedInjector,
      ExploreFragment_GeneratedInjector,
      SelectMediaSheet_GeneratedInjector,
      MediaSocialFragment_GeneratedInjector,
      MediaOverviewFragment_GeneratedInjector,
      MediaPageThreadsFragment_GeneratedInjector,
      ActorsFragment_GeneratedInjector,
      PersonOverviewFragment_GeneratedInjector,
      RolesFragment_GeneratedInjector,
      FeedFragment_GeneratedInjector,
      UserPosts2Fragment_GeneratedInjector,
      FavoriteListFragment_GeneratedInjector,
      EditableFavoritesFragment_GeneratedInjector,
      UserOverviewFragment_GeneratedInjector,
      ForumBrowse2Fragment_GeneratedInjector,
      MediaPreview2Fragment_GeneratedInjector
  {}

  /**
   * Per-view-model component, reached through HiltViewModelFactory when a Hilt view model is
   * created.
   */
  public abstract static
  class
  ViewModelC
  implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent
  {}
}
