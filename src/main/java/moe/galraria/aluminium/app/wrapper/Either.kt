package moe.galraria.aluminium.app.wrapper

/**
 * Covariant in both sides, so Either<Nothing, R> fits any Either<L, R>.
 */
sealed class Either<out L, out R> {
    /** ifLeft gets the value of a Left, ifRight the value of a Right. */
    inline fun <T> fold(ifLeft: (L) -> T, ifRight: (R) -> T): T = when (this) {
        is Left -> ifLeft(value)
        is Right -> ifRight(value)
    }
}

data class Left<out L>(val value: L) : Either<L, Nothing>()

data class Right<out R>(val value: R) : Either<Nothing, R>()
