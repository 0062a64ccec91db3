/*
 * Fills the injectable fields of four fragments from SingletonCImpl providers and lends out the
 * ViewModel factory of its parent activity component. Each public inject override delegates to a
 * private helper that assigns fields and returns the instance. This component holds no bindings of
 * its own, so every injected value is read from the singleton graph at injection time.
 */
package moe.galraria.aluminium

import com.apollographql.apollo.ApolloClient

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment
import moe.galraria.aluminium.core.presentation.dialogs.ThreadPreviewFragment
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPosts2Fragment
import moe.galraria.aluminium.v1wip.EagerKVReader
import moe.galraria.aluminium.v1wip.EagerReader

internal class FragmentCImpl : AluminiumApp_HiltComponents.FragmentC {
  val singletonCImpl: SingletonCImpl

  val activityCImpl: ActivityCImpl

  constructor(
    singletonCImpl: SingletonCImpl,
    activityCImpl: ActivityCImpl
  ) {
    this.singletonCImpl = singletonCImpl
    this.activityCImpl = activityCImpl
  }

  /**
   * Delegating means fragments use the same ViewModel key list as their activity, and each call
   * still builds a fresh factory there.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    return activityCImpl.getHiltInternalFactoryFactory()
  }

  override fun inject(fragment: UserPosts2Fragment) {
    injectUserPosts2Fragment(fragment)
  }

  override fun inject(fragment: MediaOverviewFragment) {
    injectMediaOverviewFragment(fragment)
  }

  override fun inject(fragment: MediaPreviewFragment) {
    injectMediaPreviewFragment(fragment)
  }

  override fun inject(fragment: ThreadPreviewFragment) {
    injectThreadPreviewFragment(fragment)
  }

  private fun injectMediaOverviewFragment(instance: MediaOverviewFragment): MediaOverviewFragment {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectMediaPreviewFragment(instance: MediaPreviewFragment): MediaPreviewFragment {
    instance.entryCache = singletonCImpl.cacheDbRepositoryProvider.get() as CacheDbRepository
    // MediaPreviewFragment receives four collaborators. The generic type arguments in the casts to
    // EagerKVReader and EagerReader are not checked at run time, so a provider that returns a
    // reader of another element type fails only when the fragment uses the value.
    instance.eagerEntryCache =
        singletonCImpl.eagerKVReaderProvider.get() as EagerKVReader<Int, MediaOptionalEntryView>
    instance.localStorage = singletonCImpl.eagerReaderProvider.get() as EagerReader<LocalStorage>
    instance.apolloClient = singletonCImpl.apolloClientProvider.get() as ApolloClient
    return instance
  }

  private fun injectThreadPreviewFragment(instance: ThreadPreviewFragment): ThreadPreviewFragment {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }

  private fun injectUserPosts2Fragment(instance: UserPosts2Fragment): UserPosts2Fragment {
    instance.settings = singletonCImpl.settingsProvider.get() as Settings
    return instance
  }
}
