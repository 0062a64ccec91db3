/*
 * Binds key and value to a prepared statement's parameters at indices 0 and 1.
 */
package db.statement

import app.cash.sqldelight.db.SqlPreparedStatement

class StringPairBinder(private val key: String, private val value: String) : (SqlPreparedStatement) -> Unit {
    override fun invoke(stmt: SqlPreparedStatement) = kotlin.run {
        stmt.bindString(0, key)
        stmt.bindString(1, value)
    }
}
