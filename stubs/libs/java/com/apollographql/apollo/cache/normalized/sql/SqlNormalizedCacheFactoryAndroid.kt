/*
 * Stand-in for the Android constructor SqlNormalizedCacheFactory(context, name) of Apollo Kotlin's
 * SQLite normalized cache, written for this project: only the JVM artifact
 * (apollo-normalized-cache-sqlite-jvm) is served here, and its class of the same name has no
 * Context constructor. This function, named like the class so that `SqlNormalizedCacheFactory(context)`
 * keeps compiling with the class's import, hands on to the served class with the app's database
 * file (sqlite-jdbc underneath).
 */
package com.apollographql.apollo.cache.normalized.sql

import android.content.Context

fun SqlNormalizedCacheFactory(context: Context, name: String = "apollo.db"): SqlNormalizedCacheFactory {
  val file = context.getDatabasePath(name)
  file.parentFile?.mkdirs()
  return SqlNormalizedCacheFactory("jdbc:sqlite:${file.absolutePath}")
}
