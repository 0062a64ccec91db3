package moe.galraria.aluminium

/**
 * Feature flags read across the app. They are constants, so Java callers read them as static
 * fields and a switched-off branch costs nothing at run time.
 */
object Features {
    /** The explore tab in the bottom navigation. */
    const val isExploreEnabled = true

    /** Media lists open in MediaList4Activity instead of MediaList2Activity. */
    const val useMediaList4 = false

    /** A long press on media opens MediaPreview2Fragment instead of the older preview. */
    const val useMediaPreview2 = true

    /** Push notification handling: auto-clear and dismissal of posted notifications. */
    const val enabled = true

    /** The push notification group in the experimental settings. */
    const val pushNotifications = true

    /** The options menu item of the notification inbox. */
    const val notificationOptions = true

    /** The inbox applies the stored grouping options instead of the defaults. */
    const val notificationGrouping = true

    /** Hides the entry editor group of the general settings. */
    const val hideEntryEditor = false

    /** Swiping a push notification away reports it to DismissBroadcastReceiver. */
    const val canDismiss = true

    /** The viewer can edit the order of their favourites from their profile. */
    const val favoritesEditEnabled = true
}
