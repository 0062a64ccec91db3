package moe.galraria.aluminium.v1.core.data.accounts

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface AccountMgmt
