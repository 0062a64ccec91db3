/*
 * Enums serialize by name, so renaming a value breaks any saved "type" argument that still holds
 * the old name.
 */
package moe.galraria.aluminium.featuresexp.page_person.fragment

/**
 * Which people an ActorsFragment lists: a character's voice actors, or the characters a voice
 * actor played. It travels in the "type" argument, so it must stay Serializable, which every enum
 * is.
 */
enum class ActorType {
    VoiceActors,
    Characters
}
