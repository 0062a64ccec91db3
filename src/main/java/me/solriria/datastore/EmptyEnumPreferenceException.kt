/*
 * Error whose message names an enum that has no entries.
 */
package me.solriria.datastore

public class EmptyEnumPreferenceException(s: String) : kotlin.Exception(
  "Enum ${s} has no entries and thus cannot be used as a preference.",
)
