/*
 * Holds the state for a user profile screen: it loads the profile, derives an avatar bitmap and an
 * accent colour palette from it, pages the user's posts and toggles following. The user's identity
 * comes from saved-state keys. getUserDetails chooses the signed-in viewer query or a lookup by id
 * or name, and writes every response into one ProfileUiState flow. An init pipeline watches that
 * flow for a new user object, then loads the avatar and builds the palette and banner drawables in
 * separate coroutines, fills in a missing id or name, and refreshes a matching stored account. The
 * paged posts read userId and the saved filters each time they fetch.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import coil.imageLoader
import com.apollographql.apollo.ApolloClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.UserDetailsQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.post.Post
import moe.galraria.aluminium.core.data.api.user.ProfileView
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.featuresexp.user.profileref.data.getUserProfile
import moe.galraria.aluminium.featuresexp.user.profileref.data.getViewerProfile
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.color.AccentPalette
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.model.ProfileUiState
import moe.galraria.aluminium.featuresexp.userlist.paging.VMPagedData
import moe.galraria.aluminium.featuresexp.userprofile.makeBitmap
import moe.galraria.aluminium.service.repository.LoveRepository
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.UserRepository
import moe.galraria.aluminium.service.repository.UserRepositoryImpl
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew
import moe.galraria.aluminium.v1.features.posts.list.data.getUserPosts
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter
import moe.galraria.aluminium.v1.features.push.clear.handleAutoClear
import moe.galraria.materialcolor.hct.Hct
import com.google.android.material.color.utilities.HctSolver
import com.google.android.material.color.utilities.TonalPalette

@HiltViewModel
class UserViewModel @Inject constructor(
  val app: Application,
  val savedState: SavedStateHandle,
  val userRepository: UserRepository,
  loveRepository: LoveRepository,
  val postsRepository: PostsRepository,
  val accountMgmt: AccountMgmt,
  val apolloClient: ApolloClient,
  val contentCacheRepository: ContentCacheRepository,
  val localStorage: DataStore<Preferences>
) : AndroidViewModel(app) {
  init {
    // Initializers run in declaration order, so this runs before userId, username and isSelf are
    // read from the saved state.
    handleAutoClear(savedState)
  }

  var userId = savedState.get<Int>("UserID")
  var username = savedState.get<String>("Username")
  /**
   * Only a stored true counts; a missing key or false leaves this false until getUserDetails
   * matches the active account.
   */
  var isSelf = savedState.get<Boolean>("isSelf") == true

  private val mutableUiState = MutableStateFlow(
    ProfileUiState(
      isLoading = false,
      error = null,
      data = null,
      palette = null,
      avatar = null
    )
  )

  val uiState: StateFlow<ProfileUiState> = mutableUiState.asStateFlow()

  /**
   * When neither key is present, userId becomes -1, so later lookups and the posts pager always
   * have an id to use.
   */
  init {
    if (userId == null && username == null) {
      userId = -1
    }

    // The avatar and palette updates below write back into this same flow. distinctUntilChanged
    // stops those writes from starting this work again, as long as the user value compares equal;
    // only a different user object reruns it.
    mutableUiState
      .map { it.data?.asUser()?.user }
      .filterNotNull()
      .distinctUntilChanged()
      .onEach {
        val u = it.user
        val upstreamUrl = u?.avatar?.large

        // Load the avatar, preferring the image loader's disk cache
        viewModelScope.launch(Dispatchers.IO) {
          // A disk-cache hit is decoded straight from the cached file. If there is no snapshot or
          // decoding returns null, makeBitmap is used instead. With no avatar URL, the avatar is
          // cleared to null.
          val bitmap = if (upstreamUrl != null) {
            val b = app.imageLoader
              .diskCache
              ?.openSnapshot(upstreamUrl)
              ?.use {
                Log.d("uvm", it.data.toFile().path)
                BitmapFactory.decodeFile(it.data.toFile().path)
              }
            b ?: makeBitmap(app, upstreamUrl, false)
          } else null

          mutableUiState.update { u ->
            u.copy(avatar = bitmap)
          }
        }

        // Handle accent colour
        viewModelScope.launch(Dispatchers.Default) {
          val mark = TimeSource.Monotonic.markNow()

          val isDark = getApplication<Application>().isDarkThemeActive()

          val assetColor = u?.options?.profileColor
          val accentAssetColor = when (assetColor) {
            "orange" -> "#EF881A"
            "blue" -> "#3DB4F2"
            "purple" -> "#C063FF"
            "green" -> "#4CCA51"
            "red" -> "#E13333"
            "gray" -> "#677B94"
            "pink" -> "#FC9DD6"
            else -> assetColor
          }
          // An unmapped name or a null colour makes parseColor throw, and the fallback is the same
          // value that "blue" maps to.
          val accentColour = try {
            Color.parseColor(accentAssetColor)
          } catch (e: Exception) {
            Color.parseColor("#3DB4F2")
          }

          // Idea here:
          // Take the hue of the accent and rotate it towards
          // the hue of the primary colour, by half the distance
          // and at most 15 degrees.
          val primaryHct = Hct(accentColour)
          // The accent side of the comparison comes from the accentColor property, not from the
          // profile colour parsed above.
          val accentHct = Hct(accentColor)

          // Algorithmic approach to gauge direction bias
          // Map [0, 360] distance to a [0, 180] range
          // Find absolute diff between hue(s)
          val loHue = Math.abs(primaryHct.hue - accentHct.hue)

          // Reverse direction when > 180
          val loHueAbs = minOf((180.0 - Math.abs(loHue - 180.0)) * 0.5, 15.0)

          // Worked example: if `primaryHct.hue` is 350 and `accentHct.hue` is 10, loHue is 340,
          // loHueAbs is min((180 - 160) * 0.5, 15) = 10, the wrapped difference is 20 (≤ 180) so
          // dir is 1, and desiredHue is (350 + 10) % 360 = 0.
          val dir = if ((accentHct.hue - primaryHct.hue).rem(360.0)
              .let { if (it < 0) it + 360.0 else it } <= 180.0
          ) 1.0 else -1.0

          // A second example: with primary hue 100 and accent hue 300, loHue is 200 and the half
          // distance is 80, capped to 15. The wrapped difference is 200, so dir is -1 and
          // desiredHue is 85.
          val desiredHue = ((primaryHct.hue + loHueAbs * dir) % 360.0)
            .let { if (it < 0) it + 360 else it }

          // Only the hue changes; chroma and tone stay those of the parsed profile colour.
          val newHuePrimary = HctSolver.solveToInt(desiredHue, primaryHct.chroma, primaryHct.tone)
          val finalColor = Hct(newHuePrimary)
          val c = finalColor.argb

          val p = TonalPalette.fromInt(c)
          // The light and dark themes use separate tone sets, picked once from the theme active
          // when this coroutine runs.
          val tones = if (!isDark) {
            AccentPalette.Companion.ToneTokens(40, 100, 80, 10, 30, 70, 100, 40, 70, 70, 30)
          } else {
            AccentPalette.Companion.ToneTokens(80, 20, 20, 90, 80, 30, 80, 30, 10, 30, 70)
          }

          val primary = p.tone(tones.tone1)
          val onPrimary = p.tone(tones.tone2)
          val primaryContainer = p.tone(tones.tone3)
          val onPrimaryContainer = p.tone(tones.tone4)
          val artPrimaryContainer = p.tone(tones.tone5)
          val primaryContainerHct = Hct(artPrimaryContainer)
          // Rebuilds the container colour with `chroma` halved; artPClSat is read only after this.
          primaryContainerHct.setArgb(
            HctSolver.solveToInt(
              primaryContainerHct.hue,
              primaryContainerHct.chroma / 2,
              primaryContainerHct.tone
            )
          )
          val artPClSat = primaryContainerHct.argb
          val primarySatContainer = p.tone(tones.tone6)
          // This is a plain black or white chosen by theme, not a tone from the palette.
          val inverse = if (isDark) Color.WHITE else Color.BLACK
          // Fixed at tone 10 in both themes, unlike the token-driven tones around it.
          val inverseSurface = p.tone(10)
          val albumWithPrimary = p.tone(tones.tone7)
          val onAlbumWithPrimary = p.tone(tones.tone8)
          val imageBgFade = p.tone(tones.tone9)
          val flairPrimary = p.tone(tones.tone10)
          val onFlair = p.tone(tones.tone11)
          val analogousHct = Hct(p.tone(tones.tone10))
          // Shifts the flair tone's hue back 15 degrees and wraps below zero. For example, hue 10
          // becomes 370 - 15 = 355, and hue 40 becomes 25.
          analogousHct.apply {
            val hue = this.hue
            this.setArgb(
              HctSolver.solveToInt((if (hue > 15.0) hue else (hue + 360)) - 15, this.chroma, this.tone)
            )
          }
          val analogueFlair = analogousHct.argb

          val paletteEntry = AccentPalette(
            p,
            primary,
            onPrimary,
            primaryContainer,
            onPrimaryContainer,
            artPClSat,
            primarySatContainer,
            inverse,
            albumWithPrimary,
            onAlbumWithPrimary,
            inverseSurface,
            imageBgFade,
            flairPrimary,
            onFlair,
            analogueFlair
          )
          // A top-to-bottom fade of inverseSurface from 12% to 56% opacity. It is stored on the
          // view model rather than in the UI state.
          gradientDrawable = GradientDrawable()
            .apply {
              colors = intArrayOf(
                with(Helper) { inverseSurface.withAlpha(0.12f) },
                with(Helper) { inverseSurface.withAlpha(0.56f) }
              )
              orientation = GradientDrawable.Orientation.TOP_BOTTOM
            }

          bannerColorDrawable = ColorDrawable()
            .apply {
              color = imageBgFade
            }

          // Only the palette is replaced; data, error and avatar keep their current values.
          mutableUiState.update { u ->
            u.copy(palette = paletteEntry)
          }

          Log.e("UserVM", "Profile colours took ${mark.elapsedNow()}ms")
        }

        // Fills in whichever identifier the route lacked, so that following, the posts pager and
        // the account match below can use it.
        if (userId == null && u != null) {
          userId = u.id
        }

        if (username == null && u != null) {
          username = u.name
        }

        // Refresh the stored account's details when this profile is a signed-in account
        val accounts = (accountMgmt as AccountMgmtImplNew).observeAccounts().first()
        val uids = accounts.map { acc -> acc.userId }
        for (uid in uids) {
          // At most one account is updated: the loop breaks on the first stored account whose id
          // equals this profile's id.
          if (userId != null && uid == userId) {
            val uname = u?.name
            val ubanner = u?.bannerImage
            userId?.let { id ->
              (accountMgmt as AccountMgmtImplNew)
                .updateAccount(
                  id,
                  Option.fromNullable(uname),
                  Option.fromNullable(upstreamUrl),
                  Option.fromNullable(ubanner),
                  None
                )
            }
            break
          }
        }
      }
      .launchIn(viewModelScope)
  }

  val revealState = MutableStateFlow(Triple(false, false, false))
  val bannerRevealState = MutableStateFlow(false to false)

  var gradientDrawable: GradientDrawable? = null
  var bannerColorDrawable: ColorDrawable? = null

  /**
   * The status bar height in pixels, from the activity's window insets.
   */
  var statusBarHeight = 0
  var pendingValue = 0

  init {
    // Every new instance resets the post filter to All, overwriting any value restored into the
    // saved state.
    savedState["postFilter"] = PostTypeFilter.All
  }

  var accentColor = Color.BLUE

  /**
   * When userId is null, fetching is skipped and a successful empty page is returned instead.
   */
  val posts = VMPagedData
    .pagedData(
      viewModel = this,
      fetch = { page ->
        userId
          ?.let { uid ->
            val type = savedState.get<PostTypeFilter>("postFilter")
              ?: PostTypeFilter.All
            // Both filters are read from the saved state on each page fetch, so changing a key
            // affects only fetches made after the change.
            val lf = savedState.get<MediaTypeFilter>("listFilter")
              ?: MediaTypeFilter.All

            getUserPosts(
                postsRepository,
                userId = uid,
                page = page,
                filterByActivityType = type,
                filterByMediaType = lf
              )
          } ?: Response.Success(Page(1, true, null, emptyList<Post>()))
      }
    )

  fun getUserDetails() {
    viewModelScope.launch {

      // A profile opened without the isSelf flag still counts as the viewer's own when the active
      // account matches either its id or its username.
      if (!isSelf) {
        val account = (accountMgmt as AccountMgmtImplNew).observeActiveAccount().first()
        if ((account?.userId != null) && (userId != null) && account.userId == userId) {
          isSelf = true
        }
        if ((account?.username != null) && (account.username == username)) {
          isSelf = true
        }
      }

      if (isSelf) {
        getViewerProfile(
          apolloClient,
          contentCacheRepository,
          accountMgmt,
          // The store behind this binding holds LocalStorage, whatever its declared type.
          @Suppress("UNCHECKED_CAST") (localStorage as DataStore<LocalStorage>)
        )
          .collect { d ->
            mutableUiState.update {
              // Each emission replaces both error and data. A Loading or failed response therefore
              // clears the data shown before, and isLoading is true only while the response is
              // Loading.
              it.copy(
                error = d.exception,
                data = if (d is Response.Success) d.data else null,
                isLoading = d is Response.Loading
              )
            }
          }
      } else {
        // If the state already holds a Blocked or Private view, no new lookup is made, so the data
        // on screen stays in place.
        if ((uiState.value.data as? ProfileView.Blocked) != null) {
          return@launch
        }
        if ((uiState.value.data as? ProfileView.Private) != null) {
          return@launch
        }

        val id = userId
        // An id lookup is preferred when one is known. In the shown code userId is only ever set
        // to non-null values, and the init block gives it -1 when both keys are missing, so the
        // name branch runs only when a username is present.
        val user = (if (id != null) {
          getUserProfile(apolloClient, id.left())
        } else {
          getUserProfile(apolloClient, requireNotNull(username).right())
        })

        user.collect { d -> mutableUiState.update { it.copy(error = d.exception, data = if (d is Response.Success) d.data else null, isLoading = d is Response.Loading) } }
      }
    }
  }

  /**
   * Does nothing until a user id is known.
   */
  fun toggleFollowUser() {
    viewModelScope.launch {
      val id = userId
      id ?: return@launch
      val resp = (userRepository as UserRepositoryImpl).toggleFollow(id)

      // Only the error changes: it becomes whatever exception the follow response carries,
      // replacing any earlier error.
      mutableUiState.update { it.copy(error = resp.exception) }
    }
  }

  /**
   * Follows the same path as the init pipeline, one level deeper. It returns null when no data is
   * loaded or the data is not a user view.
   */
  fun currentUser(): UserDetailsQuery.User? {
    return uiState
      .value
      .data
      ?.asUser()
      ?.user
      ?.user
  }

  companion object
}
