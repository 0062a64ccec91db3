/*
 * Wires the app's process-wide objects. Each field is a provider, and SwitchingProvider.get() maps
 * a fixed number to the constructor call for one binding, fetching that binding's dependencies
 * through the other fields. Because objects are built on first get() rather than in the
 * constructor, the dependency order is settled at call time. For example, the first request for
 * WebService (5) builds the ApolloClient (4), which builds the RateLimitTracker (3) and
 * AccountMgmt (2), and the tracker in turn builds the CoroutineScope (0). The worker factories
 * keep the SwitchingProvider so they can read other providers back out of this component.
 */
package moe.galraria.aluminium

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.room.Room

import com.apollographql.apollo.ApolloClient

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.settings.actualSettingsDataStore
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.appLocalStorage
import moe.galraria.aluminium.core.data.store.inMemoryLocalStorageReader
import moe.galraria.aluminium.data.db.cache.CacheDbDataSource
import moe.galraria.aluminium.data.db.cache.CacheDbDataSourceImpl
import moe.galraria.aluminium.data.db.cache.InMemoryViewerEntryReader
import moe.galraria.aluminium.data.db.cache.room.CacheDB
import moe.galraria.aluminium.data.memory.PostLruCache
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.data.repository.CacheDbRepositoryImpl
import moe.galraria.aluminium.data.repository.CharacterRepository
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.data.repository.ContentCacheRepositoryImpl
import moe.galraria.aluminium.data.repository.LoginRepositoryImpl
import moe.galraria.aluminium.data.repository.StaffRepository
import moe.galraria.aluminium.data.repository.StudioRepository
import moe.galraria.aluminium.di.MarkwonMarkdownParser
import moe.galraria.aluminium.featuresexp.review.ReviewShadows
import moe.galraria.aluminium.service.repository.ForumRepositoryImpl
import moe.galraria.aluminium.service.repository.LoveRepositoryImpl
import moe.galraria.aluminium.service.repository.MediaListRepositoryImpl
import moe.galraria.aluminium.service.repository.MediaRepositoryImpl
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl
import moe.galraria.aluminium.service.repository.UserRepositoryImpl
import moe.galraria.aluminium.service.repository.ViewerRepositoryImpl
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew
import moe.galraria.aluminium.v1.core.data.networking.createApolloClient
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitTracker
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitTrackerImpl
import moe.galraria.aluminium.v1wip.NotificationRepository

/**
 * Singleton component: one instance per process, built by Hilt_AluminiumApp. Every binding is a
 * DoubleCheck around a SwitchingProvider, so each object is created on its first get() and shared
 * by the activity, fragment, view-model and worker components from then on.
 *
 * The fields are JvmFields because Hilt_AluminiumApp and Hilt_MainActivity$1 read them from Java.
 */
internal class SingletonCImpl : AluminiumApp_HiltComponents.SingletonC {
  @JvmField
  val applicationContextModule: ApplicationContextModule

  /**
   * A self reference, so SwitchingProvider and the worker factories reach the component through
   * one field name.
   */
  @JvmField
  val singletonCImpl: SingletonCImpl = this

  /**
   * Bindings 1, 3, 11 and 12 all take this one scope, so their coroutines share a single
   * SupervisorJob on Dispatchers.IO.
   */
  @JvmField
  val coroutineScopeProvider: Provider<Any>

  @JvmField
  val settingsProvider: Provider<Any>

  @JvmField
  val accountMgmtProvider: Provider<Any>

  @JvmField
  val rateLimitTrackerProvider: Provider<Any>

  /**
   * The ApolloClient is the one shared client: WebService and the repositories of cases 14, 16, 18
   * and 21 to 24 take it directly.
   */
  @JvmField
  val apolloClientProvider: Provider<Any>

  @JvmField
  val webServiceProvider: Provider<Any>

  /**
   * Only one CacheDB is opened, because cases 7, 9 and 10 all read it through this memoized
   * provider.
   */
  @JvmField
  val appDatabaseProvider: Provider<Any>

  @JvmField
  val cacheDbDataSourceProvider: Provider<Any>

  /**
   * Holds the DataStore<LocalStorage> from case 8. Cases 9, 12, 14, 15, 17 and 18 all receive this
   * same object.
   */
  @JvmField
  val localStorageProvider: Provider<Any>

  @JvmField
  val cacheDbRepositoryProvider: Provider<Any>

  @JvmField
  val contentCacheRepositoryProvider: Provider<Any>

  /**
   * Builds an InMemoryViewerEntryReader on first get(). That first call also builds the cache data
   * source, the content cache repository and the shared scope if they do not exist yet.
   */
  @JvmField
  val eagerKVReaderProvider: Provider<Any>

  @JvmField
  val eagerReaderProvider: Provider<Any>

  @JvmField
  val postLruCacheProvider: Provider<Any>

  @JvmField
  val mediaRepositoryProvider: Provider<Any>

  @JvmField
  val viewerRepositoryProvider: Provider<Any>

  @JvmField
  val userRepositoryProvider: Provider<Any>

  @JvmField
  val loveRepositoryProvider: Provider<Any>

  @JvmField
  val mediaListRepositoryProvider: Provider<Any>

  @JvmField
  val postsRepositoryProvider: Provider<Any>

  @JvmField
  val forumRepositoryProvider: Provider<Any>

  @JvmField
  val characterRepositoryProvider: Provider<Any>

  @JvmField
  val staffRepositoryProvider: Provider<Any>

  @JvmField
  val studioRepositoryProvider: Provider<Any>

  @JvmField
  val loginRepositoryProvider: Provider<Any>

  @JvmField
  val markdownParserProvider: Provider<Any>

  @JvmField
  val reviewShadowsProvider: Provider<Any>

  /**
   * NotificationWorkerFactory.create() reads this provider, so every NotificationWorker shares the
   * repository built in case 27.
   */
  @JvmField
  val notificationRepositoryProvider: Provider<Any>

  /**
   * None of these four is wrapped in DoubleCheck, so every get() returns a new factory object.
   */
  @JvmField
  val newNotificationWorkerProvider: Provider<Any>

  @JvmField
  val notificationCleanerWorkerProvider: Provider<Any>

  @JvmField
  val notificationWorkerProvider: Provider<Any>

  @JvmField
  val rateLimitWorkerProvider: Provider<Any>

  /**
   * Each number passed below must match its case in SwitchingProvider.get(). Renumbering only one
   * side would hand a field an object of another type, and the as cast in whichever binding reads
   * it would fail.
   */
  constructor(applicationContextModule: ApplicationContextModule) {
    this.applicationContextModule = applicationContextModule
    // Nothing is built here: each provider creates its object on the first get(), after every
    // field below has been set.
    this.coroutineScopeProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 0))
    this.settingsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 1))
    this.accountMgmtProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 2))
    this.rateLimitTrackerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 3))
    this.apolloClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 4))
    this.webServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 5))
    this.appDatabaseProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 6))
    this.cacheDbDataSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 7))
    this.localStorageProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 8))
    this.cacheDbRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 9))
    this.contentCacheRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 10))
    this.eagerKVReaderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 11))
    this.eagerReaderProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 12))
    this.postLruCacheProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 13))
    this.mediaRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 14))
    this.viewerRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 15))
    this.userRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 16))
    this.loveRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 17))
    this.mediaListRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 18))
    this.postsRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 19))
    this.forumRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 20))
    this.characterRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 21))
    this.staffRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 22))
    this.studioRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 23))
    this.loginRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 24))
    this.markdownParserProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 25))
    this.reviewShadowsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 26))
    this.notificationRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 27))
    // The worker factories hold no state, so they are not memoized.
    this.newNotificationWorkerProvider = SwitchingProvider<Any>(this, 28)
    this.notificationCleanerWorkerProvider = SwitchingProvider<Any>(this, 29)
    this.notificationWorkerProvider = SwitchingProvider<Any>(this, 30)
    this.rateLimitWorkerProvider = SwitchingProvider<Any>(this, 31)
  }

  /**
   * The application context that ApplicationContextModule was built with.
   */
  fun context(): Context =
      ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

  /**
   * Comes from the same module as context(). Case 20 is the only binding that takes the
   * Application.
   */
  fun application(): Application =
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)

  /**
   * Empty: the fragment getContext() fix keeps its default.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  /**
   * Each call gives a fresh builder; every retained component built from it shares this
   * singleton component.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
    return ActivityRetainedCBuilder(singletonCImpl)
  }

  /**
   * Builds the binding numbered id. Dependencies are read through the other providers, so a
   * binding asks only for what it needs and the DoubleCheck around it keeps one instance.
   */
  class SwitchingProvider<T> : Provider<T> {
    /**
     * The component whose fields this provider reads to fetch dependencies.
     */
    val singletonCImpl: SingletonCImpl

    /**
     * Chooses the case in get(). Values 0 to 31 are handled.
     */
    val id: Int

    constructor(singletonCImpl: SingletonCImpl, id: Int) {
      this.singletonCImpl = singletonCImpl
      this.id = id
    }

    /**
     * Each case builds a concrete object, and the when result is cast to T. Every field declares T
     * as Any, so the cast never narrows the type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val s = singletonCImpl
      // An id with no case throws AssertionError(id). Every number passed in the constructor
      // therefore needs a branch here.
      return when (id) {
        // Application-wide scope: a failing child does not cancel its siblings.
        0 -> CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Settings is built on the settings DataStore taken from the application context, plus the
        // shared scope from case 0.
        1 -> Settings(s.context().actualSettingsDataStore,
            s.coroutineScopeProvider.get() as CoroutineScope)
        2 -> AccountMgmtImplNew(s.context())
        3 -> RateLimitTrackerImpl(s.coroutineScopeProvider.get() as CoroutineScope)
        // The client and RateLimitWorkerFactory both receive the tracker from case 3, so requests
        // and the worker use one tracker instance.
        4 -> createApolloClient(s.rateLimitTrackerProvider.get() as RateLimitTracker, s.context(),
            s.accountMgmtProvider.get() as AccountMgmt)
        5 -> WebService(s.apolloClientProvider.get() as ApolloClient)
        // Opens the Room database named CacheDB in the application context. Without the
        // DoubleCheck around this case, every get() would open another instance.
        6 -> Room.databaseBuilder(s.context(), CacheDB::class.java, "CacheDB").build()
        7 -> CacheDbDataSourceImpl(s.appDatabaseProvider.get() as CacheDB)
        // Returns the Context's appLocalStorage property directly, with no wrapper.
        8 -> s.context().appLocalStorage
        // Takes CacheDB both directly and through the data source from case 7, and both refer to
        // the single instance from case 6.
        9 -> CacheDbRepositoryImpl(s.accountMgmtProvider.get() as AccountMgmt,
            s.cacheDbDataSourceProvider.get() as CacheDbDataSource,
            s.localStorageProvider.get() as DataStore<LocalStorage>,
            s.webServiceProvider.get() as WebService, s.appDatabaseProvider.get() as CacheDB)
        10 -> ContentCacheRepositoryImpl(s.appDatabaseProvider.get() as CacheDB)
        11 -> InMemoryViewerEntryReader(s.cacheDbDataSourceProvider.get() as CacheDbDataSource,
            s.coroutineScopeProvider.get() as CoroutineScope,
            s.contentCacheRepositoryProvider.get() as ContentCacheRepository)
        // Reads the same DataStore that case 8 returns, and starts its reader in the shared scope.
        12 -> (s.localStorageProvider.get() as DataStore<LocalStorage>)
            .inMemoryLocalStorageReader(s.coroutineScopeProvider.get() as CoroutineScope)
        13 -> PostLruCache()
        14 -> MediaRepositoryImpl(s.webServiceProvider.get() as WebService,
            s.apolloClientProvider.get() as ApolloClient,
            s.localStorageProvider.get() as DataStore<LocalStorage>)
        // The parameter is declared DataStore<*>, but the object passed is the same one from case
        // 8 that the other repositories receive as DataStore<LocalStorage>.
        15 -> ViewerRepositoryImpl(s.webServiceProvider.get() as WebService,
            s.localStorageProvider.get() as DataStore<*>)
        16 -> UserRepositoryImpl(s.webServiceProvider.get() as WebService,
            s.cacheDbRepositoryProvider.get() as CacheDbRepository,
            s.apolloClientProvider.get() as ApolloClient)
        17 -> LoveRepositoryImpl(s.webServiceProvider.get() as WebService,
            s.localStorageProvider.get() as DataStore<LocalStorage>)
        18 -> MediaListRepositoryImpl(s.webServiceProvider.get() as WebService,
            s.accountMgmtProvider.get() as AccountMgmt,
            s.localStorageProvider.get() as DataStore<LocalStorage>,
            s.cacheDbRepositoryProvider.get() as CacheDbRepository,
            s.apolloClientProvider.get() as ApolloClient)
        19 -> PostsRepositoryImpl(s.webServiceProvider.get() as WebService,
            s.postLruCacheProvider.get() as PostLruCache)
        // The forum repository also takes the Settings from case 1, which in turn pulls in the
        // shared scope.
        20 -> ForumRepositoryImpl(s.webServiceProvider.get() as WebService,
            s.settingsProvider.get() as Settings, s.application())
        21 -> CharacterRepository(s.apolloClientProvider.get() as ApolloClient,
            s.contentCacheRepositoryProvider.get() as ContentCacheRepository)
        22 -> StaffRepository(s.apolloClientProvider.get() as ApolloClient,
            s.contentCacheRepositoryProvider.get() as ContentCacheRepository)
        23 -> StudioRepository(s.apolloClientProvider.get() as ApolloClient,
            s.cacheDbRepositoryProvider.get() as CacheDbRepository,
            s.contentCacheRepositoryProvider.get() as ContentCacheRepository)
        24 -> LoginRepositoryImpl(s.apolloClientProvider.get() as ApolloClient,
            s.accountMgmtProvider.get() as AccountMgmt)
        25 -> MarkwonMarkdownParser()
        26 -> ReviewShadows()
        27 -> NotificationRepository(s.webServiceProvider.get() as WebService)
        // Cases 28 to 31 pass this SwitchingProvider, and each factory reaches the component's
        // providers through its singletonCImpl.
        28 -> NewNotificationWorkerFactory(this)
        29 -> NotificationCleanerWorkerFactory(this)
        30 -> NotificationWorkerFactory(this)
        31 -> RateLimitWorkerFactory(this)
        else -> throw AssertionError(id)
      } as T
    }
  }
}
