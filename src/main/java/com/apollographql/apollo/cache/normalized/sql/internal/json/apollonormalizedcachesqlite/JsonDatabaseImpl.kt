/*
 * Defines a SQLDelight database holding one records table, with each row keyed by a unique text
 * key and storing the record, its headers and an integer date. Schema is at version 1: create
 * builds the table, and migrate returns without changing anything. The queries object shares the
 * same driver as the transacter.
 */
package com.apollographql.apollo.cache.normalized.sql.internal.json.apollonormalizedcachesqlite

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.apollographql.apollo.cache.normalized.sql.internal.json.JsonDatabase
import com.apollographql.apollo.cache.normalized.sql.internal.json.JsonQueries

internal class JsonDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), JsonDatabase {
  override val queries: JsonQueries = JsonQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE records (
          |  key TEXT NOT NULL PRIMARY KEY,
          |  record TEXT NOT NULL,
          |  headers TEXT NOT NULL,
          |  date INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
