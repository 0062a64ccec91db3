/*
 * Gives EntryView's companion the optics the entry editor uses, each built anew from its getter
 * and setter pair every time it is read. Only progress is a Lens. Status, volumes and both dates
 * are Optionals.
 */
package moe.galraria.aluminium.core.data.api.medialist

import arrow.optics.Lens
import arrow.optics.Optional
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.type.MediaListStatus

/**
 * The optics of EntryView that the entry editor sets inside copy { }, built from the getter and
 * setter objects beside this file. A nullable field is an Optional: its getter yields Left while
 * the field is null, and its setter still writes the value.
 */
val EntryView.Companion.status: Optional<EntryView, MediaListStatus>
    get() = Optional(StatusGetter, StatusSetter)

/**
 * progress is a Lens because the field is never null, so reading it always gives an Int.
 */
val EntryView.Companion.progress: Lens<EntryView, Int>
    get() = Lens(ProgressGetter, ProgressSetter)

val EntryView.Companion.progressVolumes: Optional<EntryView, Int>
    get() = Optional(ProgressVolumesGetter, ProgressVolumesSetter)

/**
 * startedAt and completedAt focus on the whole FullDate rather than on its parts.
 */
val EntryView.Companion.startedAt: Optional<EntryView, FullDate>
    get() = Optional(StartedAtGetter, StartedAtSetter)

val EntryView.Companion.completedAt: Optional<EntryView, FullDate>
    get() = Optional(CompletedAtGetter, CompletedAtSetter)
