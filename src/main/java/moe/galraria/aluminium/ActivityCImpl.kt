/*
 * Serves as the per-activity Dagger graph. It fills the injectable fields of settings, forum, user
 * and notification activities, hands out fragment component builders and supplies the Hilt
 * ViewModel factory. Most dependencies are read from SingletonCImpl providers at injection time.
 * The markdown renderer is the one binding held at this level: it is built lazily from the
 * activity and then reused. Fragment components built from here keep a reference to this instance
 * and reuse its ViewModel factory, so the key list below serves the activity and its fragments
 * alike.
 */
package moe.galraria.aluminium

import android.app.Activity

import com.apollographql.apollo.ApolloClient

import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Provider

import moe.galraria.aluminium.app.text.markwon.buildMarkwon
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.data.db.cache.room.CacheDB
import moe.galraria.aluminium.di.Markdown
import moe.galraria.aluminium.di.MarkwonMarkdown
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.features.settings.SettingsActivity
import moe.galraria.aluminium.features.settings.core.about.SettingsAboutActivity
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateActivity
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity
import moe.galraria.aluminium.features.settings.local.SettingsDeveloperActivity
import moe.galraria.aluminium.features.settings.local.SettingsExperimentalActivity
import moe.galraria.aluminium.features.settings.local.SettingsGeneralActivity
import moe.galraria.aluminium.features.settings.local.SettingsInboxActivity
import moe.galraria.aluminium.features.settings.local.SettingsPushNotificationsActivity
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity
import moe.galraria.aluminium.features.settings.local.entry.SettingsEntryEditorActivity
import moe.galraria.aluminium.features.settings.local.entry.SettingsScoreSliderActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.features.notifications.ui.group.NotificationGroupActivity

/**
 * One instance exists per ActivityCBuilder.build() call and holds the activity it was built for.
 * Each public inject method delegates to a private helper that assigns fields and returns the same
 * instance; the callers here drop that return value.
 */
internal class ActivityCImpl : AluminiumApp_HiltComponents.ActivityC {
  val singletonCImpl: SingletonCImpl

  /**
   * Self-reference handed to FragmentCBuilder, so each fragment component can delegate its
   * ViewModel factory back to this activity component.
   */
  val activityCImpl: ActivityCImpl = this

  val activityRetainedCImpl: ActivityRetainedCImpl

  /**
   * Passed to buildMarkwon when the markdown provider first runs.
   */
  val activity: Activity

  /**
   * Typed as Any and cast at use. The DoubleCheck wrapper makes the first get() build the
   * MarkwonMarkdown and makes later calls return that same object, so each activity component owns
   * at most one renderer.
   */
  val markdownProvider: Provider<Any>

  /**
   * ActivityCBuilder.build() calls this only after its null check, so activity is never null here.
   */
  constructor(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity
  ) {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
    this.activity = activity
    // Creation is deferred. SwitchingProvider reads the activity only when get() first runs, so a
    // component that never injects a ForumThreadActivity never builds a renderer.
    this.markdownProvider = DoubleCheck.provider(SwitchingProvider<Any>(this))
  }

  /**
   * Builds a new key map and a new ViewModelCBuilder on every call. The Hilt factory receives the
   * keys together with that builder, which draws on the singleton and retained components.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
  }

  /**
   * Some overrides carry the class name in the method name and route to helpers suffixed 2, while
   * the rest overload inject. Both forms only assign fields and return.
   */
  override fun injectSettingsPushNotificationsActivity(activity: SettingsPushNotificationsActivity) {
    injectSettingsPushNotificationsActivity2(activity)
  }

  override fun inject(activity: SettingsDonateActivity) {
    injectSettingsDonateActivity(activity)
  }

  override fun inject(activity: NotificationGroupActivity) {
    injectNotificationGroupActivity(activity)
  }

  override fun injectSettingsBlocksActivity(activity: SettingsBlocksActivity) {
    injectSettingsBlocksActivity2(activity)
  }

  override fun inject(activity: SettingsInboxActivity) {
    injectSettingsInboxActivity(activity)
  }

  override fun inject(activity: SettingsAccountsActivity) {
    injectSettingsAccountsActivity(activity)
  }

  override fun inject(activity: ForumThreadActivity) {
    injectForumThreadActivity(activity)
  }

  override fun injectSettingsScoreSliderActivity(activity: SettingsScoreSliderActivity) {
    injectSettingsScoreSliderActivity2(activity)
  }

  override fun inject(activity: UserActivity) {
    injectUserActivity(activity)
  }

  override fun inject(activity: SettingsExperimentalActivity) {
    injectSettingsExperimentalActivity(activity)
  }

  override fun inject(activity: SettingsDeveloperActivity) {
    injectSettingsDeveloperActivity(activity)
  }

  override fun injectSettingsActivity(activity: SettingsActivity) {
    injectSettingsActivity2(activity)
  }

  override fun injectSettingsAboutActivity(activity: SettingsAboutActivity) {
    injectSettingsAboutActivity2(activity)
  }

  override fun injectSettingsEntryEditorActivity(activity: SettingsEntryEditorActivity) {
    injectSettingsEntryEditorActivity2(activity)
  }

  /**
   * Returns a fresh builder on each call. The caller must set the fragment before build(), which
   * wires the new FragmentCImpl to this activity component.
   */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder {
    return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
  }

  override fun inject(activity: SettingsGeneralActivity) {
    injectSettingsGeneralActivity(activity)
  }

  private fun injectSettingsAboutActivity2(instance: SettingsAboutActivity): SettingsAboutActivity {
    // Each get() goes to SingletonCImpl. The cast throws ClassCastException if that provider
    // yields anything other than Settings.
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectSettingsAccountsActivity(instance: SettingsAccountsActivity):
      SettingsAccountsActivity {
    // The account manager comes from the same singleton provider that SettingsActivity also reads.
    instance.accountMgmt = singletonCImpl.accountMgmtProvider.get() as AccountMgmt
    return instance
  }

  private fun injectSettingsActivity2(instance: SettingsActivity): SettingsActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    // Settings is assigned before accountMgmt. The two assignments are independent, so the order
    // only decides which provider runs first.
    instance.accountMgmt = singletonCImpl.accountMgmtProvider.get() as AccountMgmt
    return instance
  }

  private fun injectSettingsBlocksActivity2(instance: SettingsBlocksActivity): SettingsBlocksActivity
      {
    // The settings instance is resolved but not stored on the activity.
    singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectSettingsDeveloperActivity(instance: SettingsDeveloperActivity):
      SettingsDeveloperActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    // The web service and cache database are resolved but not stored on the activity.
    singletonCImpl.webServiceProvider.get() as WebService
    singletonCImpl.appDatabaseProvider.get() as CacheDB
    return instance
  }

  private fun injectSettingsDonateActivity(instance: SettingsDonateActivity): SettingsDonateActivity
      {
    // The settings instance is resolved but not stored on the activity.
    singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectSettingsEntryEditorActivity2(instance: SettingsEntryEditorActivity):
      SettingsEntryEditorActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectSettingsExperimentalActivity(instance: SettingsExperimentalActivity):
      SettingsExperimentalActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectSettingsGeneralActivity(instance: SettingsGeneralActivity):
      SettingsGeneralActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    // Among the activities in this component, only this one receives the ApolloClient.
    instance.apolloClient = singletonCImpl.apolloClientProvider.get() as ApolloClient
    return instance
  }

  private fun injectSettingsInboxActivity(instance: SettingsInboxActivity): SettingsInboxActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectSettingsPushNotificationsActivity2(instance:
      SettingsPushNotificationsActivity): SettingsPushNotificationsActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectSettingsScoreSliderActivity2(instance: SettingsScoreSliderActivity):
      SettingsScoreSliderActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectForumThreadActivity(instance: ForumThreadActivity): ForumThreadActivity {
    // This is the only field filled from this component's own provider. The cast succeeds only as
    // long as MarkwonMarkdown is a Markdown.
    instance.markdown = markdownProvider.get() as Markdown
    return instance
  }

  private fun injectNotificationGroupActivity(instance: NotificationGroupActivity):
      NotificationGroupActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectUserActivity(instance: UserActivity): UserActivity {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  /**
   * Wraps 54 fully qualified ViewModel class names, each mapped to true, in a LazyClassKeyMap so
   * that lookups can be made by Class without loading every listed class up front. The capacity
   * passed to MapBuilder equals the entry count. Adding a new Hilt ViewModel means adding its name
   * here and raising the capacity, for example from 54 to 55.
   */
  private fun getViewModelKeys(): Map<Class<*>, Boolean> {
    // Keys are Strings while the map is built; LazyClassKeyMap.of turns the result into the
    // Class-keyed map this method returns.
    return LazyClassKeyMap.of(MapBuilder.newMapBuilder<String, Boolean>(54).apply {
      put("moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsViewModel", true)
      put("moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorViewModel", true)
      put("moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterViewModel", true)
      put("moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaViewModel", true)
      put("moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesViewModel", true)
      put("moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3ViewModel", true)
      put("moe.galraria.aluminium.featuresexp.explore.ExploreViewModel", true)
      put("moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingViewModel", true)
      put("moe.galraria.aluminium.featuresexp.posts.ui.list.FeedViewModel", true)
      put("moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2ViewModel", true)
      put("moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseViewModel", true)
      put("moe.galraria.aluminium.features.forum.ui.browser.ForumSearchViewModel", true)
      put("moe.galraria.aluminium.features.forum.ui.thread.ForumThreadViewModel", true)
      put("moe.galraria.aluminium.featuresexp.grideditor.GridEditorViewModel", true)
      put("moe.galraria.aluminium.features.home.HomeViewModel", true)
      put("moe.galraria.aluminium.featuresexp.listeditor.ListEditorViewModel", true)
      put("moe.galraria.aluminium.MainViewModel", true)
      put("moe.galraria.aluminium.featuresexp.bratetec.BrateTecViewModel", true)
      put("moe.galraria.aluminium.features.medialistbrowser.ui.MediaList3ViewModel", true)
      put("moe.galraria.aluminium.v1.features.medialist.ui.MediaList4ViewModel", true)
      put("moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2ViewModel", true)
      put("moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaPageThreadsViewModel", true)
      put("moe.galraria.aluminium.featuresexp.mediadetails.reviews.MediaReviewsViewModel", true)
      put("moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialViewModel", true)
      put("moe.galraria.aluminium.featuresexp.garvavan.GarvaVanViewModel", true)
      put("moe.galraria.aluminium.featuresexp.media.details.stats.MediaStatsViewModel", true)
      put("moe.galraria.aluminium.v1.features.notifications.ui.group.NotificationGroupViewModel", true)
      put("moe.galraria.aluminium.v1.features.notifications.ui.NotificationViewModel", true)
      put("moe.galraria.aluminium.featuresexp.page_person.PersonPageViewModel", true)
      put("moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailViewModel", true)
      put("moe.galraria.aluminium.v1.features.preview.Preview2ViewModel", true)
      put("moe.galraria.aluminium.core.presentation.dialogs.PreviewViewModel", true)
      put("moe.galraria.aluminium.features.texteditor.ReplyEditorViewModel", true)
      put("moe.galraria.aluminium.featuresexp.review.ReviewViewModel", true)
      put("moe.galraria.aluminium.featuresexp.page_person.fragment.RolesViewModel", true)
      put("moe.galraria.aluminium.features.schedule.view.ScheduleViewModel", true)
      put("moe.galraria.aluminium.features.quicksearch.SearchViewModel", true)
      put("moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaViewModel", true)
      put("moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresViewModel", true)
      put("moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksViewModel", true)
      put("moe.galraria.aluminium.features.settings.remote.content.ui.SettingsContentViewModel", true)
      put("moe.galraria.aluminium.features.settings.core.donate.SettingsDonateViewModel", true)
      put("moe.galraria.aluminium.features.settings.remote.notifications.SettingsNotificationsViewModel", true)
      put("moe.galraria.aluminium.features.settings.local.SettingsPushViewModel", true)
      put("moe.galraria.aluminium.features.settings.remote.tracking.ui.SettingsTrackingViewModel", true)
      put("moe.galraria.aluminium.features.studiodetails.StudioPageViewModel", true)
      put("moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorViewModel", true)
      put("moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesViewModel", true)
      put("moe.galraria.aluminium.featuresexp.user.list.UserListViewModel", true)
      put("moe.galraria.aluminium.featuresexp.posts.ui.list.UserPostsViewModel", true)
      put("moe.galraria.aluminium.features.user.social.UserSocialViewModel", true)
      put("moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserViewModel", true)
      put("moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesViewModel", true)
      put("moe.galraria.aluminium.features.login.WelcomeViewModel", true)
    }.build())
  }

  /**
   * Supplies the activity-scoped markdown binding. It keeps the owning ActivityCImpl so the
   * activity is read at get() time rather than at construction.
   */
  class SwitchingProvider<T> : Provider<T> {
    val activityCImpl: ActivityCImpl

    constructor(activityCImpl: ActivityCImpl) {
      this.activityCImpl = activityCImpl
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Each direct get() builds a new Markwon from the activity with the flag true. Callers go
      // through the DoubleCheck wrapper, which limits this to one build per component. The
      // unchecked cast to T is accepted because the wrapper is declared over Any.
      return MarkwonMarkdown(buildMarkwon(activityCImpl.activity, true)) as T
    }
  }
}
