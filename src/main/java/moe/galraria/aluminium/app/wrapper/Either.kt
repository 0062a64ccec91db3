package moe.galraria.aluminium.app.wrapper

/**
 * Covariant in both sides, so Either<Nothing, R> fits any Either<L, R>.
 */
sealed class Either<out L, out R>
