package moe.galraria.aluminium.featuresexp.media.details.stats

/**
 * The statistics of one media that MediaStatsViewModel holds. Nothing reads its fields yet, so it
 * declares none.
 */
class StatModel
