/*
 * Turns a license row click into a single call of an untyped callback with that row's license.
 */
package app.actions

import com.mikepenz.aboutlibraries.entity.License

/**
 * The click of a license row: hands the license to [onLicenseClick].
 */
class LicenseClickAction(val onLicenseClick: Function1<*, *>, val kind: Int, val license: License) : () -> Unit {
    /**
     * The cast is unchecked, so a callback that expects a different argument type fails only when
     * it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onLicenseClick as (License) -> Any?).invoke(license)
    }
}
