package moe.galraria.aluminium.features.entryeditor.presentation

import arrow.core.Either

class SnackbarMessage(
    val message: Either<*, *>,
    val consume: Consume,
    val onRetry: (() -> Unit)?
) {
    var shown = false

    /**
     * shown is left out of equals and hashCode, so marking a message shown does not change how it
     * compares.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnackbarMessage) return false

        if (message != other.message) return false
        if (consume != other.consume) return false
        if (onRetry != other.onRetry) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + consume.hashCode()
        result = 31 * result + (onRetry?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SnackbarMessage(message=$message, consume=$consume, onRetry=$onRetry)"
    }

    companion object
}
