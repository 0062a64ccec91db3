/*
 * Lists the color resources that applyTheme passes to harmonization, which shifts each color
 * toward the primary color of the themed context.
 */
package moe.galraria.aluminium.v1wip.theme

import moe.galraria.aluminium.R

/**
 * Holds 24 ids: six unprefixed source colors, five light, ten dark and three extended. The array
 * goes unchanged into HarmonizedColorsOptions, so every entry must be a color resource.
 */
val colorResourceIds = intArrayOf(
    R.color.custom_color_source_primary,
    R.color.custom_color_source_primary_container,
    R.color.custom_color_source_secondary,
    R.color.custom_color_source_tertiary,
    R.color.custom_color_source_background,
    R.color.custom_color_source_surface,
    R.color.custom_light_color_source_error,
    R.color.custom_light_color_source_error_container,
    R.color.custom_light_color_source_surface_container_low,
    R.color.custom_light_color_source_surface_container_high,
    R.color.custom_light_color_source_surface_variant,
    R.color.custom_dark_color_source_primary,
    R.color.custom_dark_color_source_primary_container,
    R.color.custom_dark_color_source_secondary,
    R.color.custom_dark_color_source_background,
    R.color.custom_dark_color_source_error,
    R.color.custom_dark_color_source_error_container,
    R.color.custom_dark_color_source_surface,
    R.color.custom_dark_color_source_surface_container_low,
    R.color.custom_dark_color_source_surface_container_high,
    R.color.custom_dark_color_source_surface_variant,
    R.color.m3_extended_color_source_error_dimmed,
    R.color.m3_extended_color_source_on_error_with_dim_overlay,
    R.color.m3_extended_color_source_on_surface_with_dim_overlay,
)
