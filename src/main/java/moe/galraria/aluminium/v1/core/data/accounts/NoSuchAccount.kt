/*
 * Singleton used as the Left result of removeAccount in AccountMgmt.
 */
package moe.galraria.aluminium.v1.core.data.accounts

object NoSuchAccount
