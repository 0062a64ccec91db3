package moe.galraria.sheets

/**
 * The bind code gives any variant other than 0 or 1 color 0.
 */
class MenuItemTheme(
    // 0 uses the default colors, 1 the error color
    var variant: Int = 0
) {

    companion object {}
}
