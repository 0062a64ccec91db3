/*
 * A plain enum with no fields or methods, so a row's kind carries no data of its own.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.choices

/**
 * How an option row is chosen: alone, as one of several, as one of several that can also be
 * excluded, or as a group heading.
 */
enum class GroupChoice {
    Single,
    Multiple,
    MultipleExcludable,
    Group,
}
