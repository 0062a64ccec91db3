/*
 * A single-method interface, so database work can be passed as a lambda.
 */
package app.work

/**
 * A piece of database work that is run on the caller's thread.
 */
fun interface DatabaseTask {
    fun run()
}
