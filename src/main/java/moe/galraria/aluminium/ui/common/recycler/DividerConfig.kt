/*
 * Collects mutable divider settings, storing start padding as a function of child index so it can
 * differ per row.
 */
package moe.galraria.aluminium.ui.common.recycler

data class DividerConfig(
    private var _paddingStart: (Int) -> Int = { 16 },
    var paddingEnd: Int = 0,
    val background: Boolean = false,
    var makeSpace: Boolean = true,
) {
    var paddingStart: (Int) -> Int
        get() {
            return _paddingStart
        }
        set(value) {
            _paddingStart = value
        }

    // This fixed-value shortcut stores a lambda that returns value for every index.
    fun setPaddingStart(value: Int) {
        _paddingStart = { value }
    }

    var dividerVisibility: (position: Int) -> Boolean = { true }
}
