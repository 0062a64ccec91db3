/*
 * Singleton reply reason for writing a status, needing no id or body.
 */
package moe.galraria.aluminium.features.texteditor

data object WriteStatus : ReplyReason {

}
