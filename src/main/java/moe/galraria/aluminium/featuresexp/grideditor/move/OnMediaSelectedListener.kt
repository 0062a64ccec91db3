/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package moe.galraria.aluminium.featuresexp.grideditor.move

interface OnMediaSelectedListener
