/*
 * Sets up the Android application: Hilt injects its fields, Coil gets its image loader from it,
 * and WorkManager gets a configuration that uses the Hilt worker factory. In onCreate the app
 * stores itself in the companion so code outside Android components can reach a context. It then
 * may force a font preference, and schedules or cancels the periodic notification sync based on
 * stored preferences. It also starts legacy preference migrations, applies the theme, and
 * registers notification channel groups and channels. The companion's instance is set at the start
 * of onCreate, while its cacheDir is set only inside a background coroutine.
 */
package moe.galraria.aluminium

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.impl.WorkManagerImpl
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.app.notifications.inbox.NotificationWorker
import moe.galraria.aluminium.app.preferences.keys.AniListNotifications
import moe.galraria.aluminium.app.preferences.keys.GifSupport
import moe.galraria.aluminium.app.preferences.keys.SyncInterval
import moe.galraria.aluminium.app.preferences.keys.SyncOnLowBattery
import moe.galraria.aluminium.app.preferences.keys.SyncOnMetered
import moe.galraria.aluminium.app.preferences.keys.getFiltersStore2
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.settings.getSettings
import moe.galraria.aluminium.core.data.util.datastore.lens.set
import moe.galraria.aluminium.core.data.util.datastore.readBoolean
import moe.galraria.aluminium.features.push.getNotificationManager
import moe.galraria.aluminium.v1.core.data.preferences.appPrefs
import moe.galraria.aluminium.v1.core.data.preferences.ignoreCustomFonts
import moe.galraria.aluminium.v1.core.runMigrations
import moe.galraria.aluminium.v1wip.theme.applyTheme

/**
 * Keeps the class from being removed or renamed by code shrinking, since the manifest names it.
 */
@Keep
@HiltAndroidApp
class AluminiumApp : Hilt_AluminiumApp(), ImageLoaderFactory, Configuration.Provider {

    /**
     * Starts as an empty list. Because the flow is mutable and public, any holder of the app can
     * replace the list and collectors see the change.
     */
    val messages = MutableStateFlow(emptyList<UserMessage>())

    /**
     * Filled during super.onCreate by the generated Hilt base class, so reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settings: Settings

    /**
     * Used for the migrations and handed to applyTheme. Neither launch is tied to any component
     * lifecycle.
     */
    @Inject
    lateinit var ioScope: CoroutineScope

    /**
     * Lets WorkManager build workers whose constructor dependencies come from Hilt.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Builds a new Configuration on every read. WorkManager reads it when it initializes on
     * demand, which must happen after injection so workerFactory is set.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Reads one snapshot of the preferences, so the GIF choice is fixed for the loader built here
     * and later toggles don't change it.
     */
    override fun newImageLoader(): ImageLoader {
        val settings = settings.currentPreferences()
        return ImageLoader.Builder(this).apply {
            components {
                // The animated decoder is registered only when GifSupport is true. Otherwise
                // Coil's built-in decoders handle GIF data.
                if (settings.readBoolean(GifSupport)) {
                    add(ImageDecoderDecoder.Factory())
                }
            }
            memoryCache { MemoryCache.Builder(this@AluminiumApp).build() }
            // Kept under the app cache directory, so clearing the app cache also clears the stored
            // images.
            diskCache {
                DiskCache.Builder()
                    .directory(this@AluminiumApp.cacheDir.resolve("image_cache"))
                    .build()
            }
            crossfade(200)
            // Decoded bitmaps stay in regular memory, so they can be drawn on software canvases or
            // read pixel by pixel, at a higher memory cost than hardware bitmaps.
            allowHardware(false)
        }.build()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any coroutine below is launched, so code they call can already use the
        // companion's context.
        instance = this

        // Custom fonts are turned off on Nothing devices running Android 15
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.VANILLA_ICE_CREAM &&
            ("Nothing".equals(Build.MANUFACTURER, ignoreCase = true) ||
                    "Nothing".equals(Build.BRAND, ignoreCase = true))
        ) {
            // Blocks the main thread until the write finishes, so the flag is stored before
            // applyTheme runs further down.
            runBlocking {
                appPrefs
                    .ignoreCustomFonts
                    .set(true)
            }
        }
        // Runs on the IO dispatcher in the process lifecycle scope, so the disk reads below stay
        // off the main thread.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            // Until this coroutine runs, the companion's cacheDir is uninitialized, and reading it
            // earlier throws.
            AluminiumApp.cacheDir = this@AluminiumApp.cacheDir
            val settings = getSettings(this@AluminiumApp)
            // Takes a single snapshot; preference changes after startup are not observed here.
            val prefs = settings.data.first()
            val workManager = WorkManagerImpl.getInstance(this@AluminiumApp)
            val notificationManager = getNotificationManager(this@AluminiumApp)
            // Both the user's preference and the system-level permission to post notifications
            // must hold; if either is missing, the existing schedule is cancelled instead.
            if (prefs.readBoolean(AniListNotifications) &&
                notificationManager.areNotificationsEnabled()
            ) {
                // Stored interval name, falling back to the default entry when missing or invalid
                val intervals = SyncInterval.values()
                // The default is the entry flagged isDefault, else the first entry, else an
                // exception for an empty enum. For example, with entries A, B (flagged) and C, the
                // default is B.
                val defaultInterval = intervals.firstOrNull { it.isDefault }
                    ?: intervals.firstOrNull()
                    ?: throw EmptyEnumPreferenceException("SyncInterval")
                // A stored name that no longer matches an entry makes valueOf throw, runCatching
                // turns that into null, and the default is used. A missing key also gives the
                // default.
                val interval = prefs[defaultInterval.toPreferencesKey()]
                    ?.let { runCatching { SyncInterval.valueOf(it) }.getOrNull() }
                    ?: defaultInterval
                val syncOnMetered = prefs.readBoolean(SyncOnMetered)
                val syncOnLowBattery = prefs.readBoolean(SyncOnLowBattery)
                // With UPDATE, an existing periodic job under the same unique name has its spec
                // updated in place instead of being replaced, so each app start does not reset its
                // period.
                NotificationWorker.enqueuePeriodicSync(
                    manager = workManager,
                    interval = interval,
                    requireNetwork = syncOnMetered,
                    lowPower = syncOnLowBattery,
                    policy = ExistingPeriodicWorkPolicy.UPDATE
                )
            } else {
                // Stops a sync scheduled in an earlier run once notifications are turned off or
                // blocked.
                workManager.cancelUniqueWork(NotificationWorker.syncWorkKey)
            }
        }
        // Runs concurrently with the rest of startup, with no ordering against applyTheme or the
        // sync scheduling.
        ioScope.launch {
            val legacyPreferences = appPrefs
            val filtersDataStore = getFiltersStore2()
            runMigrations(
                preferences = legacyPreferences,
                settings = settings,
                store = filtersDataStore,
            )
        }
        applyTheme(this, settings, ioScope)
        // Registering channels that already exist is repeated on every start. The system then
        // updates only their name and description, keeping settings the user has changed.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val notificationManager = getNotificationManager(this@AluminiumApp)

            // Groups are registered before the channels, which refer to them by these same IDs in
            // their group field.
            notificationManager.createNotificationChannelGroups(
                listOf(
                    NotificationChannelGroup(
                        "Media",
                        "Media"
                    ),
                    NotificationChannelGroup(
                        "Posts",
                        "Posts"
                    ),
                    NotificationChannelGroup(
                        "Forum",
                        "Forum"
                    ),
                    NotificationChannelGroup(
                        "Personal",
                        "Personal"
                    )
                )
            )
            // These channel IDs are the ones notifications must be posted to. Renaming one creates
            // a new channel and leaves the old one registered.
            notificationManager.createNotificationChannels(
                listOf(
                    NotificationChannel(
                        "Airing",
                        "Airing",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New episodes of airing anime"
                        group = "Media"
                    },
                    NotificationChannel(
                        "MediaAdded",
                        "New related media",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New anime or manga related to your list was added"
                        group = "Media"
                    },
                    NotificationChannel(
                        "MediaChanged",
                        "Media data changes",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "Changes that affect anime or manga on your list"
                        group = "Media"
                    },
                    NotificationChannel(
                        "MediaMerged",
                        "Media merges",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "Two or more media on your list being merged into a single entry"
                        group = "Media"
                    },
                    NotificationChannel(
                        "MediaDeleted",
                        "Media deletion",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "Anime or manga on your list gets removed from the site"
                        group = "Media"
                    },
                    NotificationChannel(
                        "PostLike",
                        "Post likes",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New likes on your posts"
                        group = "Posts"
                    },
                    NotificationChannel(
                        "PostReplyLike",
                        "Post reply likes",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New likes on your replies to posts"
                        group = "Posts"
                    },
                    NotificationChannel(
                        "YourPostReply",
                        "Replies to your posts",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New replies to your posts"
                        group = "Posts"
                    },
                    NotificationChannel(
                        "SubscribedPostReply",
                        "Subscribed post replies",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New replies to posts you're subscribed to"
                        group = "Posts"
                    },
                    NotificationChannel(
                        "PostMention",
                        "Mentions",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "Mentions in posts and post replies"
                        group = "Posts"
                    },
                    NotificationChannel(
                        "ThreadLike",
                        "Thread likes",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New likes on your forum threads"
                        group = "Forum"
                    },
                    NotificationChannel(
                        "ThreadCommentLike",
                        "Comment likes",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New likes on your comments under threads"
                        group = "Forum"
                    },
                    NotificationChannel(
                        "SubscribedThreadReply",
                        "Subscribed thread comments",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New comments under threads you're subscribed to"
                        group = "Forum"
                    },
                    NotificationChannel(
                        "ThreadCommentReply",
                        "Replies to comments",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New replies to you comments"
                        group = "Forum"
                    },
                    NotificationChannel(
                        "ThreadMention",
                        "Mentions",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "Mentions of you on the forum"
                        group = "Forum"
                    },
                    NotificationChannel(
                        "Follower",
                        "Followers",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New followers"
                        group = "Personal"
                    },
                    NotificationChannel(
                        "Messages",
                        "Messages",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        description = "New messages left on your profile by others"
                        group = "Personal"
                    },
                    NotificationChannel(
                        "RATE_LIMIT",
                        "Rate limit",
                        NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        description =
                            "Notifies you when you get rate limited by the API, with a convenient countdown timer, and when the rate limit is lifted"
                        // High importance lets these alerts appear prominently. Badge, sound and
                        // vibration are turned off so a repeatedly updated countdown stays silent.
                        setShowBadge(false)
                        setSound(null, null)
                        enableVibration(false)
                    },
                )
            )
        }
    }

    companion object {
        /**
         * Set in onCreate. Reading it before the application is created throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var instance: AluminiumApp
        /**
         * Shadows the Context cacheDir inside the class, which is why onCreate qualifies both
         * sides of the assignment.
         */
        lateinit var cacheDir: File

        /**
         * Lives as long as the process; a failing child does not cancel the others.
         */
        val processScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /**
         * Returns the application itself, which lives for the whole process, so it can be held
         * without leaking an activity.
         */
        val context: Context
            get() = instance

        fun getInstance(): AluminiumApp {
            return instance
        }
    }

    /**
     * The id lets two messages with the same text be told apart, since data class equality
     * compares both fields.
     */
    data class UserMessage(val id: Long, val message: String)
}
