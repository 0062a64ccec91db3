/*
 * Tells the caller of an account removal whether any account is still active; None is a
 * Java-visible alias for LastAccountRemoved.
 */
package moe.galraria.aluminium.v1.core.data.accounts

/**
 * What removing an account left behind.
 */
enum class AccountsLeft {
    /** The removed account was the last one; no account is active now. */
    LastAccountRemoved,

    /** Another stored account became the active one. */
    SwitchedToAnotherAccount;

    companion object {
        /** No account is left. */
        @JvmField
        val None = LastAccountRemoved
    }
}
