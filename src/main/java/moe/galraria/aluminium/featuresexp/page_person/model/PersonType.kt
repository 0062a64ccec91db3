/*
 * Character and Staff serialize by name, so renaming either one breaks saved extras.
 */
package moe.galraria.aluminium.featuresexp.page_person.model

/**
 * Which kind of person a page shows. It travels in the "Type" extra, so it must stay Serializable,
 * which every enum is.
 */
enum class PersonType {
    Character,
    Staff
}
