/*
 * Two editor modes; Create is declared first and so has ordinal 0.
 */
package moe.galraria.aluminium.features.forum.ui.threadeditor

/**
 * Why the thread editor is open: to post a new thread or to change an existing one.
 */
enum class ThreadReason {
    Create,
    Update,
}
