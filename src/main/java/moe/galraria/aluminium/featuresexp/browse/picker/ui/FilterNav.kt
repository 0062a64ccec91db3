/*
 * Identifies which picker screen is shown: the root list, a choice group or a numeric group, each
 * carrying its group.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import java.io.Serializable

import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterGroup
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup

sealed interface FilterNav : Serializable {
    data class Group(val group: FilterGroup) : FilterNav
    data class NumericGroup(val group: FilterNumericGroup) : FilterNav
    data object Root : FilterNav
}
