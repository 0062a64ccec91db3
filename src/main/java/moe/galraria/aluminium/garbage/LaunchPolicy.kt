/*
 * Holds one nested singleton object, StartOtherwise, and nothing else.
 */
package moe.galraria.aluminium.garbage

class LaunchPolicy {
    data object StartOtherwise
}
