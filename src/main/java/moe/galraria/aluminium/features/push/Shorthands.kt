/*
 * Offers three ways to get the system notification manager, all using one lookup, plus a builder
 * extension that sets the app's small icon and pink accent color.
 */
package moe.galraria.aluminium.features.push

import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import moe.galraria.aluminium.R

/**
 * The !! throws a NullPointerException instead of returning null if the service is missing.
 */
fun Context.getNotificationManager() = ContextCompat.getSystemService(this, NotificationManager::class.java)!!

@JvmName("notificationManagerOf")
fun getNotificationManager(context: Context) = context.getNotificationManager()

val Context.notificationManager
    @JvmName("notificationManagerProperty") get() = getNotificationManager()

/**
 * The like style: the filled heart in pink.
 */
context(c: Context)
fun NotificationCompat.Builder.applyNotificationStyle() {
    setSmallIcon(R.drawable.ic_favorite_fill_24_rounded)
    setColor(c.getColor(R.color.pink))
}
