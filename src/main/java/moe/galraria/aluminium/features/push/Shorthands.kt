package moe.galraria.aluminium.features.push

import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import moe.galraria.aluminium.R

/**
 * The `!!` throws if the system has no NotificationManager service to return.
 */
fun Context.having_getNotificationManager() = ContextCompat.getSystemService(this, NotificationManager::class.java)!!

inline fun having_applyNotificationStyle(c: Context, builder: NotificationCompat.Builder) {
    builder.setSmallIcon(R.drawable.ic_favorite_fill_24_rounded)
    builder.setColor(c.getColor(R.color.pink))
}
