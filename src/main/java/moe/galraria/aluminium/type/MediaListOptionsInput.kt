/*
 * Input value for list options whose six fields all default to Optional.Absent, so callers set
 * only what they send; equals, hashCode and toString are written by hand over the same six fields.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.Optional

public class MediaListOptionsInput(
  public val sectionOrder: Optional<List<String>?> = Optional.Absent,
  public val splitCompletedSectionByFormat: Optional<Boolean?> = Optional.Absent,
  public val customLists: Optional<List<String>?> = Optional.Absent,
  public val advancedScoring: Optional<List<String?>?> = Optional.Absent,
  public val advancedScoringEnabled: Optional<Boolean?> = Optional.Absent,
  public val theme: Optional<String?> = Optional.Absent
) {
    /**
     * Returns true at once for the same instance, false for any other class, then compares fields
     * in declaration order and stops at the first mismatch; Absent differs from Present(null).
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if(this === other) return true;
        if(other !is MediaListOptionsInput) return false
        if(sectionOrder != other.sectionOrder) return false
        if(splitCompletedSectionByFormat != other.splitCompletedSectionByFormat) return false
        if(customLists != other.customLists) return false
        if(advancedScoring != other.advancedScoring) return false
        if(advancedScoringEnabled != other.advancedScoringEnabled) return false
        if(theme != other.theme) return false
        return true
    }

    /**
     * Folds the six field hashes as result = 31 * result + next, giving 31^5*h1 + ... + h6 with
     * Int overflow wrapping; any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = sectionOrder.hashCode()
        result = 31 * result + splitCompletedSectionByFormat.hashCode()
        result = 31 * result + customLists.hashCode()
        result = 31 * result + advancedScoring.hashCode()
        result = 31 * result + advancedScoringEnabled.hashCode()
        result = 31 * result + theme.hashCode()
        return result
    }

    /**
     * Lists all six fields by name, showing each Optional as its own toString renders it.
     */
    override fun toString(): String =
        "MediaListOptionsInput(sectionOrder=$sectionOrder, splitCompletedSectionByFormat=$splitCompletedSectionByFormat, customLists=$customLists, advancedScoring=$advancedScoring, advancedScoringEnabled=$advancedScoringEnabled, theme=$theme)"
}
