/*
 * Two values, one for each post request the screen can retry.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail

/**
 * The post screen's action that an error came from, so the error's retry can run it again.
 */
enum class LastAction {
    GetPost,
    DeletePost,
}
