/*
 * Supplies view models on request: getHiltViewModelMap pairs each view-model class name with a
 * SwitchingProvider that carries a numeric id, and SwitchingProvider.get switches on that id to
 * construct the matching view model. Every construction takes its repositories, clients and stores
 * from singletonCImpl's providers and, where a view model needs one, the SavedStateHandle held by
 * this component instance. Some branches also build use-case objects inline, so those objects are
 * new for each view model rather than shared. A map entry and its branch in get are tied only by
 * the same number, so adding a view model means adding both with one new id.
 */
package moe.galraria.aluminium

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.apollographql.apollo.ApolloClient

import dagger.hilt.android.ViewModelLifecycle
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Provider

import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.viewer.ContentOptions
import moe.galraria.aluminium.core.data.api.viewer.TrackingOptions
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.presentation.dialogs.PreviewViewModel
import moe.galraria.aluminium.data.db.cache.room.CacheDB
import moe.galraria.aluminium.data.memory.PostLruCache
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.data.repository.CharacterRepository
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.data.repository.LoginRepository
import moe.galraria.aluminium.data.repository.StaffRepository
import moe.galraria.aluminium.data.repository.StudioRepository
import moe.galraria.aluminium.di.MarkdownParser
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3ViewModel
import moe.galraria.aluminium.features.forum.domain.CreateThreadUseCase
import moe.galraria.aluminium.features.forum.domain.GetForumFeedUseCase
import moe.galraria.aluminium.features.forum.domain.UpdateThreadUseCase
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseViewModel
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchViewModel
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadViewModel
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorViewModel
import moe.galraria.aluminium.features.home.HomeViewModel
import moe.galraria.aluminium.features.login.WelcomeViewModel
import moe.galraria.aluminium.features.medialistbrowser.domain.GetMediaListUseCase
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList3ViewModel
import moe.galraria.aluminium.features.quicksearch.SearchViewModel
import moe.galraria.aluminium.features.schedule.view.ScheduleViewModel
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateViewModel
import moe.galraria.aluminium.features.settings.local.SettingsPushViewModel
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksViewModel
import moe.galraria.aluminium.features.settings.remote.content.domain.SetDisplayAdultContentUseCase
import moe.galraria.aluminium.features.settings.remote.content.domain.SetNameLanguageUseCase
import moe.galraria.aluminium.features.settings.remote.content.domain.SetTitleLanguageUseCase
import moe.galraria.aluminium.features.settings.remote.content.ui.SettingsContentViewModel
import moe.galraria.aluminium.features.settings.remote.notifications.SettingsNotificationsViewModel
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetAdvancedScoresEnabledUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetDefaultSortUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetEnabledListUpdatesUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetMergeTimeUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetScoreFormatUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.domain.SetSplitCompletedUseCase
import moe.galraria.aluminium.features.settings.remote.tracking.ui.SettingsTrackingViewModel
import moe.galraria.aluminium.features.studiodetails.StudioPageViewModel
import moe.galraria.aluminium.features.texteditor.ReplyEditorViewModel
import moe.galraria.aluminium.features.texteditor.domain.EditPostReplyUseCase
import moe.galraria.aluminium.features.texteditor.domain.ReplyToPostUseCase
import moe.galraria.aluminium.features.texteditor.domain.ReplyToThreadCommentUseCase
import moe.galraria.aluminium.features.texteditor.domain.ReplyToThreadUseCase
import moe.galraria.aluminium.features.texteditor.domain.SendMessageUseCase
import moe.galraria.aluminium.features.texteditor.domain.SendStatusUseCase
import moe.galraria.aluminium.features.texteditor.domain.UpdateCommentUseCase
import moe.galraria.aluminium.features.texteditor.domain.UpdateMessageUseCase
import moe.galraria.aluminium.features.texteditor.domain.UpdateStatusUseCase
import moe.galraria.aluminium.features.user.social.UserSocialViewModel
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.domain.SetAdvancedScoresUseCase
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorViewModel
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresViewModel
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecViewModel
import moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterViewModel
import moe.galraria.aluminium.featuresexp.explore.ExploreViewModel
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaViewModel
import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanViewModel
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorViewModel
import moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaViewModel
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorViewModel
import moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialViewModel
import moe.galraria.aluminium.featuresexp.media.details.stats.MediaStatsViewModel
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2ViewModel
import moe.galraria.aluminium.featuresexp.mediadetails.reviews.MediaReviewsViewModel
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaPageThreadsViewModel
import moe.galraria.aluminium.featuresexp.page_person.PersonPageViewModel
import moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsViewModel
import moe.galraria.aluminium.featuresexp.page_person.fragment.RolesViewModel
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailViewModel
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedViewModel
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPostsViewModel
import moe.galraria.aluminium.featuresexp.review.ReviewShadows
import moe.galraria.aluminium.featuresexp.review.ReviewViewModel
import moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingViewModel
import moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesViewModel
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesViewModel
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesViewModel
import moe.galraria.aluminium.featuresexp.user.list.UserListViewModel
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserViewModel
import moe.galraria.aluminium.service.repository.ForumRepository
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.MediaListRepository
import moe.galraria.aluminium.service.repository.MediaRepository
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.UserRepository
import moe.galraria.aluminium.service.repository.ViewerRepository
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2ViewModel
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4ViewModel
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationViewModel
import moe.galraria.aluminium.v1.features.notifications.ui.group.NotificationGroupViewModel
import moe.galraria.aluminium.v1.features.preview.Preview2ViewModel
import moe.galraria.aluminium.v1wip.EagerKVReader
import moe.galraria.aluminium.v1wip.NotificationRepository

/**
 * View-model component: one per view model that the Hilt factory creates, holding that view
 * model's SavedStateHandle. Singleton bindings come from singletonCImpl.
 */
internal class ViewModelCImpl : AluminiumApp_HiltComponents.ViewModelC {
  /**
   * Source of every provider read in SwitchingProvider.get, and of application() and context();
   * ViewModelCBuilder passes in the same instance for every component it builds.
   */
  val singletonCImpl: SingletonCImpl

  /**
   * Handed on unchanged to each SwitchingProvider, alongside the other two components.
   */
  val activityRetainedCImpl: ActivityRetainedCImpl

  /**
   * Lets the provider constructions in getHiltViewModelMap pass this component the same way they
   * pass the two parent components; SwitchingProvider reads savedStateHandle through this
   * reference.
   */
  val viewModelCImpl: ViewModelCImpl = this

  /**
   * Fixed at construction and read by every branch that takes a SavedStateHandle, so all providers
   * made from one map hand out this same handle.
   */
  val savedStateHandle: SavedStateHandle

  /**
   * ViewModelCBuilder.build() calls this only after checkNotNull has passed on both values, so
   * savedStateHandle is never null here.
   */
  constructor(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    viewModelLifecycle: ViewModelLifecycle
  ) {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
    // Assigned before any provider exists, because providers are created only later in
    // getHiltViewModelMap and read this field when their get() runs.
    this.savedStateHandle = savedStateHandle
  }

  /**
   * Keyed by class name like ActivityCImpl's key set. A key listed there but missing here fails
   * in HiltViewModelFactory when that view model is requested.
   */
  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
    // Builds a fresh map and 54 new SwitchingProvider objects on each call; the expected size 54
    // equals the entry count, ids 0 through 53. The providers only hold references and an id, so
    // no view model is constructed until a provider's get() is called.
    return LazyClassKeyMap.of(MapBuilder.newMapBuilder<String, javax.inject.Provider<ViewModel>>(54).apply {
      // Worked example: a request for ActorsViewModel finds this entry, whose provider has id 0;
      // get() then takes branch 0 and builds ActorsViewModel from this component's
      // savedStateHandle plus the media and staff repositories.
      put("moe.galraria.aluminium.featuresexp.page_person.fragment.ActorsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0))
      put("moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1))
      put("moe.galraria.aluminium.featuresexp.browse.picker.ui.BrowseFilterViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2))
      put("moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3))
      put("moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4))
      put("moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3ViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5))
      put("moe.galraria.aluminium.featuresexp.explore.ExploreViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6))
      put("moe.galraria.aluminium.featuresexp.streaming.FavoriteStreamingViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7))
      put("moe.galraria.aluminium.featuresexp.posts.ui.list.FeedViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8))
      put("moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2ViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9))
      // Id 52 sits between 9 and 10 because lookup goes by key, so the order of entries and the
      // order of ids need not match. Branch 52 in get builds ForumBrowseViewModel with the same
      // wiring that branch 9 uses for ForumBrowse2ViewModel.
      put("moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52))
      put("moe.galraria.aluminium.features.forum.ui.browser.ForumSearchViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10))
      put("moe.galraria.aluminium.features.forum.ui.thread.ForumThreadViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11))
      put("moe.galraria.aluminium.featuresexp.grideditor.GridEditorViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12))
      put("moe.galraria.aluminium.features.home.HomeViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13))
      put("moe.galraria.aluminium.featuresexp.listeditor.ListEditorViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14))
      // MainViewModel lives in this file's own package, so it needs no import; branch 15 builds it
      // from accountMgmt and cacheDbRepository alone.
      put("moe.galraria.aluminium.MainViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15))
      put("moe.galraria.aluminium.featuresexp.bratetec.BrateTecViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16))
      put("moe.galraria.aluminium.features.medialistbrowser.ui.MediaList3ViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17))
      put("moe.galraria.aluminium.v1.features.medialist.ui.MediaList4ViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18))
      put("moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2ViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19))
      put("moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaPageThreadsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20))
      put("moe.galraria.aluminium.featuresexp.mediadetails.reviews.MediaReviewsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21))
      // Id 53 is the highest in use. A new entry would take 54, would need a matching branch
      // placed before the else in get, and would leave the expected size given to newMapBuilder no
      // longer equal to the entry count.
      put("moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53))
      put("moe.galraria.aluminium.featuresexp.garvavan.GarvaVanViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22))
      put("moe.galraria.aluminium.featuresexp.media.details.stats.MediaStatsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23))
      put("moe.galraria.aluminium.v1.features.notifications.ui.group.NotificationGroupViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24))
      put("moe.galraria.aluminium.v1.features.notifications.ui.NotificationViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25))
      put("moe.galraria.aluminium.featuresexp.page_person.PersonPageViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26))
      put("moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27))
      put("moe.galraria.aluminium.v1.features.preview.Preview2ViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28))
      put("moe.galraria.aluminium.core.presentation.dialogs.PreviewViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29))
      put("moe.galraria.aluminium.features.texteditor.ReplyEditorViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30))
      put("moe.galraria.aluminium.featuresexp.review.ReviewViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31))
      put("moe.galraria.aluminium.featuresexp.page_person.fragment.RolesViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32))
      put("moe.galraria.aluminium.features.schedule.view.ScheduleViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33))
      put("moe.galraria.aluminium.features.quicksearch.SearchViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34))
      put("moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35))
      put("moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36))
      put("moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37))
      put("moe.galraria.aluminium.features.settings.remote.content.ui.SettingsContentViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38))
      put("moe.galraria.aluminium.features.settings.core.donate.SettingsDonateViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39))
      put("moe.galraria.aluminium.features.settings.remote.notifications.SettingsNotificationsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40))
      put("moe.galraria.aluminium.features.settings.local.SettingsPushViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41))
      put("moe.galraria.aluminium.features.settings.remote.tracking.ui.SettingsTrackingViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42))
      put("moe.galraria.aluminium.features.studiodetails.StudioPageViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43))
      put("moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44))
      put("moe.galraria.aluminium.featuresexp.user.favorites.UserFavoritesViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45))
      put("moe.galraria.aluminium.featuresexp.user.list.UserListViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46))
      put("moe.galraria.aluminium.featuresexp.posts.ui.list.UserPostsViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47))
      put("moe.galraria.aluminium.features.user.social.UserSocialViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48))
      put("moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49))
      put("moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50))
      // Each key must be the full class name with its package, since a key such as
      // "WelcomeViewModel" without the package would never match the class that is requested.
      put("moe.galraria.aluminium.features.login.WelcomeViewModel", SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51))
    }.build())
  }

  /**
   * No view model here takes assisted arguments.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

  /**
   * Builds the view model numbered id with a new instance each call; its dependencies are the
   * singleton bindings, and use cases are built for it.
   */
  class SwitchingProvider<T> : Provider<T> {
    // Read by every branch for repositories, stores, ApolloClient and the application or context.
    val singletonCImpl: SingletonCImpl

    val activityRetainedCImpl: ActivityRetainedCImpl

    // Gives branches the savedStateHandle of the component that made this provider; a provider
    // keeps that one component for its whole life.
    val viewModelCImpl: ViewModelCImpl

    // Picks the when branch in get(); any value outside 0..53 reaches the else and throws.
    val id: Int

    constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      viewModelCImpl: ViewModelCImpl,
      id: Int
    ) {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.viewModelCImpl = viewModelCImpl
      this.id = id
    }

    // The when result is cast to T, and that cast does no runtime check because of erasure. Every
    // map entry uses T = ViewModel, so a branch that returned some other type would fail only
    // where the caller uses the result.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Every call runs the constructor again, so two get() calls on one provider give two
      // separate view models, and keeping one per screen is up to the caller. Each `as` cast on a
      // provider result is checked for its class when the branch runs, so a provider that yields
      // the wrong class throws ClassCastException only when that view model is requested, not when
      // the map is built.
      return when (id) {
        // Arguments are positional and follow the constructor: handle first, then the media and
        // staff repositories.
        0 -> ActorsViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
            singletonCImpl.staffRepositoryProvider.get() as StaffRepository)
        // The viewer repository is fetched twice, once for the view model and once for
        // SetAdvancedScoresUseCase; whether both calls return the same object is decided by
        // viewerRepositoryProvider, not here.
        1 -> AdvancedScoresEditorViewModel(
            singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository,
            SetAdvancedScoresUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository))
        // Erasure means this cast checks only that the object is a DataStore, not its type
        // argument; later branches cast the same localStorageProvider result to DataStore of
        // Preferences, LocalStorage, ContentOptions and TrackingOptions in the same way.
        2 -> BrowseFilterViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.localStorageProvider.get() as DataStore<Any>)
        // Handle first, then the media repository, the settings and the preferences store.
        3 -> BrowseMediaViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
            singletonCImpl.settingsProvider.get() as Settings,
            singletonCImpl.localStorageProvider.get() as DataStore<Preferences>)
        // Uses five dependencies: handle, LocalStorage store, and the user, content-cache and love
        // repositories, in that order.
        4 -> EditableFavoritesViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.localStorageProvider.get() as DataStore<LocalStorage>,
            singletonCImpl.userRepositoryProvider.get() as UserRepository,
            singletonCImpl.contentCacheRepositoryProvider.get() as ContentCacheRepository,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository)
        // The handle comes first here, then the list repository, the preferences store and the
        // settings.
        5 -> EntryEditor3ViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.mediaListRepositoryProvider.get() as MediaListRepository,
            singletonCImpl.localStorageProvider.get() as DataStore<Preferences>,
            singletonCImpl.settingsProvider.get() as Settings)
        // Needs only the ApolloClient; there is no repository or handle in between.
        6 -> ExploreViewModel(
            singletonCImpl.apolloClientProvider.get() as ApolloClient)
        7 -> FavoriteStreamingViewModel(
            singletonCImpl.settingsProvider.get() as Settings,
            singletonCImpl.localStorageProvider.get() as DataStore<LocalStorage>)
        // savedStateHandle is the fourth argument here, not the first as in most branches, because
        // the order is set by this constructor.
        8 -> FeedViewModel(
            singletonCImpl.settingsProvider.get() as Settings,
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt,
            singletonCImpl.postLruCacheProvider.get() as PostLruCache,
            viewModelCImpl.savedStateHandle,
            singletonCImpl.postsRepositoryProvider.get() as PostsRepository,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository,
            singletonCImpl.markdownParserProvider.get() as MarkdownParser)
        // GetForumFeedUseCase is built inline for each view model from the forum repository, the
        // settings and accountMgmt, so it is not shared between view models; branch 52 builds it
        // identically.
        9 -> ForumBrowse2ViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.forumRepositoryProvider.get() as ForumRepository,
            GetForumFeedUseCase(
                singletonCImpl.forumRepositoryProvider.get() as ForumRepository,
                singletonCImpl.settingsProvider.get() as Settings,
                singletonCImpl.accountMgmtProvider.get() as AccountMgmt))
        // Takes no handle, so its state is not kept in this component's SavedStateHandle.
        10 -> ForumSearchViewModel(
            singletonCImpl.forumRepositoryProvider.get() as ForumRepository)
        // Handle first, then the forum and love repositories, the settings and accountMgmt.
        11 -> ForumThreadViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.forumRepositoryProvider.get() as ForumRepository,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository,
            singletonCImpl.settingsProvider.get() as Settings,
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt)
        // Depends only on the handle, so no singleton provider is touched and no provider cast can
        // fail in this branch.
        12 -> GridEditorViewModel(
            viewModelCImpl.savedStateHandle)
        // Takes no handle, so this component's savedStateHandle goes unused for HomeViewModel.
        13 -> HomeViewModel(
            singletonCImpl.mediaListRepositoryProvider.get() as MediaListRepository,
            singletonCImpl.settingsProvider.get() as Settings,
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt,
            singletonCImpl.localStorageProvider.get() as DataStore<LocalStorage>)
        // Gets the user and viewer repositories side by side, plus accountMgmt and the cache
        // repository after them.
        14 -> ListEditorViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.userRepositoryProvider.get() as UserRepository,
            singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository,
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt,
            singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository)
        // Takes no handle; both of its dependencies come from singleton providers.
        15 -> MainViewModel(
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt,
            singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository)
        // The handle comes last here, after the character repository.
        16 -> BrateTecViewModel(
            singletonCImpl.characterRepositoryProvider.get() as CharacterRepository,
            viewModelCImpl.savedStateHandle)
        // GetMediaListUseCase gets its own accountMgmt, list repository, cache repository and
        // LocalStorage store, and the view model then fetches accountMgmt and cacheDbRepository
        // again. The store is read once as DataStore<LocalStorage> for the use case and once as
        // DataStore<Preferences> for the view model.
        17 -> MediaList3ViewModel(
            GetMediaListUseCase(
                singletonCImpl.accountMgmtProvider.get() as AccountMgmt,
                singletonCImpl.mediaListRepositoryProvider.get() as MediaListRepository,
                singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository,
                singletonCImpl.localStorageProvider.get() as DataStore<LocalStorage>),
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt,
            singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository,
            viewModelCImpl.savedStateHandle,
            singletonCImpl.localStorageProvider.get() as DataStore<Preferences>)
        // Same arguments as branch 17, in the same order, plus Settings at the end; a change to
        // GetMediaListUseCase's constructor has to be made in both branches.
        18 -> MediaList4ViewModel(
            GetMediaListUseCase(
                singletonCImpl.accountMgmtProvider.get() as AccountMgmt,
                singletonCImpl.mediaListRepositoryProvider.get() as MediaListRepository,
                singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository,
                singletonCImpl.localStorageProvider.get() as DataStore<LocalStorage>),
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt,
            singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository,
            viewModelCImpl.savedStateHandle,
            singletonCImpl.localStorageProvider.get() as DataStore<Preferences>,
            singletonCImpl.settingsProvider.get() as Settings)
        // The widest constructor, with eleven arguments. It is the only branch that uses
        // eagerKVReaderProvider and appDatabaseProvider, and it also takes application().
        19 -> MediaPage2ViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository,
            singletonCImpl.localStorageProvider.get() as DataStore<LocalStorage>,
            singletonCImpl.application(),
            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository,
            singletonCImpl.mediaListRepositoryProvider.get() as MediaListRepository,
            singletonCImpl.eagerKVReaderProvider.get() as EagerKVReader<Int, MediaOptionalEntryView>,
            singletonCImpl.apolloClientProvider.get() as ApolloClient,
            singletonCImpl.appDatabaseProvider.get() as CacheDB,
            singletonCImpl.contentCacheRepositoryProvider.get() as ContentCacheRepository)
        // Handle first, then the forum repository alone.
        20 -> MediaPageThreadsViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.forumRepositoryProvider.get() as ForumRepository)
        // ApolloClient first and handle second, the reverse of the usual order.
        21 -> MediaReviewsViewModel(
            singletonCImpl.apolloClientProvider.get() as ApolloClient,
            viewModelCImpl.savedStateHandle)
        // Staff repository first, handle last.
        22 -> GarvaVanViewModel(
            singletonCImpl.staffRepositoryProvider.get() as StaffRepository,
            viewModelCImpl.savedStateHandle)
        // Same shape as branch 21: ApolloClient then handle.
        23 -> MediaStatsViewModel(
            singletonCImpl.apolloClientProvider.get() as ApolloClient,
            viewModelCImpl.savedStateHandle)
        // Shares its argument list with PostDetailViewModel (27) and UserPostsViewModel (47):
        // handle, post cache, love and posts repositories, accountMgmt.
        24 -> NotificationGroupViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.postLruCacheProvider.get() as PostLruCache,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository,
            singletonCImpl.postsRepositoryProvider.get() as PostsRepository,
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt)
        // The only branch that calls context() rather than application(), and the only one that
        // uses notificationRepositoryProvider.
        25 -> NotificationViewModel(
            singletonCImpl.notificationRepositoryProvider.get() as NotificationRepository,
            viewModelCImpl.savedStateHandle,
            singletonCImpl.settingsProvider.get() as Settings,
            singletonCImpl.context())
        // Takes the media, character, staff and love repositories between the handle and
        // application().
        26 -> PersonPageViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
            singletonCImpl.characterRepositoryProvider.get() as CharacterRepository,
            singletonCImpl.staffRepositoryProvider.get() as StaffRepository,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository,
            singletonCImpl.application())
        // Same five arguments in the same order as branches 24 and 47.
        27 -> PostDetailViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.postLruCacheProvider.get() as PostLruCache,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository,
            singletonCImpl.postsRepositoryProvider.get() as PostsRepository,
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt)
        // Puts the handle third, after the cache repository and the LocalStorage store.
        28 -> Preview2ViewModel(
            singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository,
            singletonCImpl.localStorageProvider.get() as DataStore<LocalStorage>,
            viewModelCImpl.savedStateHandle,
            singletonCImpl.mediaListRepositoryProvider.get() as MediaListRepository,
            singletonCImpl.apolloClientProvider.get() as ApolloClient,
            singletonCImpl.application())
        // Takes no handle, unlike Preview2ViewModel in branch 28.
        29 -> PreviewViewModel(
            singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository,
            singletonCImpl.mediaListRepositoryProvider.get() as MediaListRepository,
            singletonCImpl.application())
        // Nine use cases are built for each view model, three over forumRepository and six over
        // postsRepository. The constructor receives them by position, so adding or removing one
        // means keeping this order in step with its parameters.
        30 -> ReplyEditorViewModel(
            viewModelCImpl.savedStateHandle,
            ReplyToThreadUseCase(
                singletonCImpl.forumRepositoryProvider.get() as ForumRepository),
            ReplyToThreadCommentUseCase(
                singletonCImpl.forumRepositoryProvider.get() as ForumRepository),
            UpdateCommentUseCase(
                singletonCImpl.forumRepositoryProvider.get() as ForumRepository),
            SendStatusUseCase(
                singletonCImpl.postsRepositoryProvider.get() as PostsRepository),
            UpdateStatusUseCase(
                singletonCImpl.postsRepositoryProvider.get() as PostsRepository),
            SendMessageUseCase(
                singletonCImpl.postsRepositoryProvider.get() as PostsRepository),
            UpdateMessageUseCase(
                singletonCImpl.postsRepositoryProvider.get() as PostsRepository),
            ReplyToPostUseCase(
                singletonCImpl.postsRepositoryProvider.get() as PostsRepository),
            EditPostReplyUseCase(
                singletonCImpl.postsRepositoryProvider.get() as PostsRepository))
        // The only branch that uses reviewShadowsProvider.
        31 -> ReviewViewModel(
            singletonCImpl.apolloClientProvider.get() as ApolloClient,
            viewModelCImpl.savedStateHandle,
            singletonCImpl.reviewShadowsProvider.get() as ReviewShadows)
        // The LocalStorage store comes second, before the three entity repositories.
        32 -> RolesViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.localStorageProvider.get() as DataStore<LocalStorage>,
            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
            singletonCImpl.characterRepositoryProvider.get() as CharacterRepository,
            singletonCImpl.staffRepositoryProvider.get() as StaffRepository)
        // Application first and the preferences store last, with no handle.
        33 -> ScheduleViewModel(
            singletonCImpl.application(),
            singletonCImpl.apolloClientProvider.get() as ApolloClient,
            singletonCImpl.contentCacheRepositoryProvider.get() as ContentCacheRepository,
            singletonCImpl.settingsProvider.get() as Settings,
            singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository,
            singletonCImpl.localStorageProvider.get() as DataStore<Preferences>)
        // Takes all five entity repositories, media, character, staff, studio and user, with the
        // handle last.
        34 -> SearchViewModel(
            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
            singletonCImpl.characterRepositoryProvider.get() as CharacterRepository,
            singletonCImpl.staffRepositoryProvider.get() as StaffRepository,
            singletonCImpl.studioRepositoryProvider.get() as StudioRepository,
            singletonCImpl.userRepositoryProvider.get() as UserRepository,
            viewModelCImpl.savedStateHandle)
        // Only the media repository; no handle.
        35 -> SelectMediaViewModel(
            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository)
        // Builds SetAdvancedScoresEnabledUseCase alone; branch 42 builds another instance of the
        // same use case for SettingsTrackingViewModel.
        36 -> SettingsAdvancedScoresViewModel(
            SetAdvancedScoresEnabledUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository))
        // Application first, then the forum and user repositories.
        37 -> SettingsBlocksViewModel(
            singletonCImpl.application(),
            singletonCImpl.forumRepositoryProvider.get() as ForumRepository,
            singletonCImpl.userRepositoryProvider.get() as UserRepository)
        // Three use cases, and only SetTitleLanguageUseCase also receives a store, cast as
        // DataStore<ContentOptions>. With the direct argument, viewerRepositoryProvider.get() runs
        // four times for one view model.
        38 -> SettingsContentViewModel(
            singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository,
            SetTitleLanguageUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository,
                singletonCImpl.localStorageProvider.get() as DataStore<ContentOptions>),
            SetNameLanguageUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository),
            SetDisplayAdultContentUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository))
        // Needs only application().
        39 -> SettingsDonateViewModel(
            singletonCImpl.application())
        // Needs only the viewer repository.
        40 -> SettingsNotificationsViewModel(
            singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository)
        // Needs only the settings.
        41 -> SettingsPushViewModel(
            singletonCImpl.settingsProvider.get() as Settings)
        // Six use cases: score format also uses cacheDbRepository, default sort a
        // DataStore<TrackingOptions>, split completed a DataStore<Preferences>, and the other
        // three only the viewer repository. With the direct argument,
        // viewerRepositoryProvider.get() runs seven times for one view model.
        42 -> SettingsTrackingViewModel(
            singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository,
            SetScoreFormatUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository,
                singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository),
            SetDefaultSortUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository,
                singletonCImpl.localStorageProvider.get() as DataStore<TrackingOptions>),
            SetSplitCompletedUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository,
                singletonCImpl.localStorageProvider.get() as DataStore<Preferences>),
            SetAdvancedScoresEnabledUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository),
            SetMergeTimeUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository),
            SetEnabledListUpdatesUseCase(
                singletonCImpl.viewerRepositoryProvider.get() as ViewerRepository))
        // Handle first, then the LocalStorage store and the studio and love repositories.
        43 -> StudioPageViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.localStorageProvider.get() as DataStore<LocalStorage>,
            singletonCImpl.studioRepositoryProvider.get() as StudioRepository,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository)
        // CreateThreadUseCase and UpdateThreadUseCase each wrap the forum repository, and the
        // media repository goes to the view model directly.
        44 -> ThreadEditorViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
            CreateThreadUseCase(
                singletonCImpl.forumRepositoryProvider.get() as ForumRepository),
            UpdateThreadUseCase(
                singletonCImpl.forumRepositoryProvider.get() as ForumRepository))
        // Handle and user repository only.
        45 -> UserFavoritesViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.userRepositoryProvider.get() as UserRepository)
        // Same two arguments as branch 45.
        46 -> UserListViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.userRepositoryProvider.get() as UserRepository)
        // Same five arguments as branches 24 and 27.
        47 -> UserPostsViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.postLruCacheProvider.get() as PostLruCache,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository,
            singletonCImpl.postsRepositoryProvider.get() as PostsRepository,
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt)
        // Handle first, then the forum and user repositories.
        48 -> UserSocialViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.forumRepositoryProvider.get() as ForumRepository,
            singletonCImpl.userRepositoryProvider.get() as UserRepository)
        // Nine arguments, with application() first and the preferences store last.
        49 -> UserViewModel(
            singletonCImpl.application(),
            viewModelCImpl.savedStateHandle,
            singletonCImpl.userRepositoryProvider.get() as UserRepository,
            singletonCImpl.loveRepositoryProvider.get() as LoveRepository,
            singletonCImpl.postsRepositoryProvider.get() as PostsRepository,
            singletonCImpl.accountMgmtProvider.get() as AccountMgmt,
            singletonCImpl.apolloClientProvider.get() as ApolloClient,
            singletonCImpl.contentCacheRepositoryProvider.get() as ContentCacheRepository,
            singletonCImpl.localStorageProvider.get() as DataStore<Preferences>)
        // Depends only on the handle, like branch 12.
        50 -> ViewerFavoritesViewModel(
            viewModelCImpl.savedStateHandle)
        // The only branch that uses loginRepositoryProvider; it takes no handle.
        51 -> WelcomeViewModel(
            singletonCImpl.loginRepositoryProvider.get() as LoginRepository)
        // Repeats branch 9's wiring for a different view-model class, so a change to
        // GetForumFeedUseCase's constructor means editing both branches.
        52 -> ForumBrowseViewModel(
            viewModelCImpl.savedStateHandle,
            singletonCImpl.forumRepositoryProvider.get() as ForumRepository,
            GetForumFeedUseCase(
                singletonCImpl.forumRepositoryProvider.get() as ForumRepository,
                singletonCImpl.settingsProvider.get() as Settings,
                singletonCImpl.accountMgmtProvider.get() as AccountMgmt))
        // The last valid id. Any other id throws AssertionError with the id as its message; for
        // example, id 54 gives the message "54".
        53 -> MediaSocialViewModel(
            singletonCImpl.apolloClientProvider.get() as ApolloClient,
            viewModelCImpl.savedStateHandle)
        else -> throw AssertionError(id)
      } as T
    }
  }
}
