/*
 * Fills a person overview screen from the person returned by the activity-scoped view model's
 * loadPerson, branching on whether it is a Left or a Right value. All binding happens once in
 * onViewCreated; the click listeners call loadPerson again each time they fire. The trait chips
 * come from typed fields. The description is read in two passes: leading "label: value" lines
 * become extra detail rows, and the line index where that scan stops (additionalLinesEnd) is used
 * later to cut the description before the rest is rendered as Markdown. Because of that shared
 * index, the parsing block has to run before the description is bound.
 */
package moe.galraria.aluminium.featuresexp.page_person.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat.getSystemService
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import io.noties.markwon.Markwon
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.wrapper.Left
import moe.galraria.aluminium.app.wrapper.Right
import moe.galraria.aluminium.databinding.FragmentPersonOverviewBinding
import moe.galraria.aluminium.databinding.MoleculeTableRowTextSpoilerBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.isHidden
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageViewModel
import moe.galraria.aluminium.featuresexp.page_person.model.Detail
import moe.galraria.aluminium.featuresexp.page_person.model.PersonType
import moe.galraria.aluminium.featuresexp.page_person.model.getName
import moe.galraria.aluminium.featuresexp.page_person.model.getNativeName
import moe.galraria.aluminium.featuresexp.page_person.model.getSynonyms
import moe.galraria.aluminium.utils.format.formatDate
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

@AndroidEntryPoint
class PersonOverviewFragment : Hilt_PersonOverviewFragment() {
    /**
     * activityViewModels gives this fragment the same view model instance as its host activity, so
     * the person it loads matches what the activity holds.
     */
    val viewModel: PersonPageViewModel by activityViewModels()

    /**
     * Lazy, so Markwon is built on first use in onViewCreated, when requireContext no longer
     * throws.
     */
    private val markwon by lazy { Markwon.create(requireContext()) }

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPersonOverviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentPersonOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the navigation bar inset so the bottom rows are not drawn under the
        // bar.
        binding.root.applyInsetter {
            type(navigationBars = true) { padding() }
        }

        binding.apply {
            rowLanguage.label.text = "Language"
            rowBirth.label.text = "Birth"
            rowDeath.label.text = "Death"
            rowHometown.label.text = "Hometown"
            rowOccupation.label.text = "Occupation"
            rowNameEnglish.label.text = "English"
            rowNameNative.label.text = "Native"
        }

        // Background for a spoiler card that is closed; cardTintSecondary below is used while it
        // is open.
        val cardTint = requireContext().run {
            val tonalColor = TonalColor.cardBackground
            colorStateList(resolveColor(tonalColor))
        }

        val cardTintSecondary = requireContext().run {
            colorStateList(resolveColor(R.attr.colorSurfaceContainerLow))
        }

        // The spoiler aliases start fully transparent but still take up layout space. Each tap
        // flips the card's checked state, swaps the tint and fades the text to match.
        binding.textAliasesSpoiler.alpha = 0f
        binding.cardAliases.apply {
            setCardBackgroundColor(cardTint)

            isCheckable = true

            setOnClickListener {
                if (isChecked) {
                    isChecked = false

                    setCardBackgroundColor(cardTint)

                    binding.textAliasesSpoiler.apply {
                        animate().alpha(0f)
                    }
                } else {
                    isChecked = true

                    setCardBackgroundColor(cardTintSecondary)

                    binding.textAliasesSpoiler.apply {
                        animate().alpha(1f)
                    }
                }
            }
        }

        // Copies the name as plain text. getSystemService can return null, so the clip is set only
        // when a ClipboardManager exists.
        binding.rowNameEnglish.root.setOnClickListener {
            val getClipboard = getSystemService(requireContext(), ClipboardManager::class.java)
            val name = getName(viewModel.loadPerson())
            val clipData = ClipData.newPlainText("name", name)
            getClipboard?.setPrimaryClip(clipData)
            Toast.makeText(
                requireContext(),
                "Copied name",
                Toast.LENGTH_LONG
            ).show()
        }

        binding.rowNameNative.root.setOnClickListener {
            val getClipboard = getSystemService(requireContext(), ClipboardManager::class.java)
            val nativeName = getNativeName(viewModel.loadPerson())
            val clipData = ClipData.newPlainText("native name", nativeName)
            getClipboard?.setPrimaryClip(clipData)
            Toast.makeText(
                requireContext(),
                "Copied native name",
                Toast.LENGTH_LONG
            ).show()
        }

        binding.textAliases.setTextIsSelectable(true)

        with(MediaPage2Activity) {
            val character = viewModel.loadPerson()
            // The traits row is shown if any of four fields is set. The Left branch checks
            // dateOfBirth and the Right branch checks yearsActive, which matches the branch-only
            // chip bound further down.
            binding.rowTraits.isVisible = when (character) {
                is Left -> {
                    character.value.let {
                        it.age != null || it.dateOfBirth != null || it.gender != null || it.bloodType != null
                    }
                }
                is Right -> {
                    character.value.let {
                        it.age != null || it.yearsActive != null || it.gender != null || it.bloodType != null
                    }
                }
            }

            run {
                val value = when (character) {
                    is Left -> character.value.age
                    is Right -> character.value.age
                }

                // A null age hides the chip, so the "null" string that toString produces on the
                // next line is never visible.
                binding.traitAge.root.isVisible = value != null

                bindLabeledValue(binding.traitAge, "Age", value.toString())
            }

            run {
                val value = when (character) {
                    is Left -> character.value.gender
                    is Right -> character.value.gender
                }

                binding.traitGender.root.isVisible = value != null

                bindLabeledValue(binding.traitGender, "Gender", value ?: "")
            }

            run {
                val value = when (character) {
                    is Left -> character.value.bloodType
                    is Right -> character.value.bloodType
                }

                binding.traitBloodType.root.isVisible = value != null

                bindLabeledValue(binding.traitBloodType, "Blood type", value ?: "")
            }

            when (character) {
                is Left -> {
                    val value = character.value

                    // Left persons use the birthday chip and Right persons use the years-active
                    // chip. Each branch turns off the other branch's chip.
                    binding.traitYearsActive.root.isHidden = true

                    run {
                        binding.traitBirthday.apply {
                            root.isVisible = value.dateOfBirth != null

                            // formatDate can return null here, which is bound as an empty string
                            // while the chip stays hidden.
                            formatDate(value.dateOfBirth).let { it ->
                                bindLabeledValue(this, "Birthday", it ?: "")
                            }
                        }
                    }
                }
                is Right -> {
                    val value = character.value

                    binding.traitBirthday.root.isHidden = true

                    run {
                        binding.traitYearsActive.apply {
                            val yearsActive = value.yearsActive
                            root.isVisible = yearsActive != null

                            // Leaves the run block early so a missing range is never formatted.
                            // The chip stays hidden from the line above.
                            if (yearsActive == null) { return@run }

                            // For (2010, 2015) this gives "Years active" with "2010-2015". For
                            // (2010, null) it gives "Active since" with "2010".
                            val labelText = when (yearsActive.second) {
                                null -> "Active since"
                                else -> "Years active"
                            }

                            val yearsActiveValue = StringBuilder()
                            yearsActiveValue.append(yearsActive.first)
                            yearsActive.second?.let { yearsActiveValue.append("-$it") }

                            bindLabeledValue(this, labelText, yearsActiveValue.toString())
                        }
                    }
                }
            }
        }

        val character = viewModel.loadPerson()

        // Index of the first line that belongs to the free-text description
        var additionalLinesEnd = 0

        run {
            // Matches the plain form and the forms closed by Markdown emphasis. For "**Height:**
            // 170", ": " is absent, so ":** " is matched instead.
            val labelSeparators = listOf(": ", ":** ", ":__ ")
            // Characters stripped from both ends of each label and value. They remove emphasis
            // marks and the "~!"/"!~" spoiler markers, so "**Height" becomes "Height".
            val spoilerSeparators = listOf('*', '!', '~', '.', '_')

            val descriptionLines = mutableListOf<String>()

            val description = when (character) {
                is Left -> character.value.description ?: ""
                is Right -> character.value.description ?: ""
            }

            // Starts at the line count, so when every line qualifies as a detail, nothing is left
            // over for the Markdown description.
            additionalLinesEnd = description.lines().size
            // Reads detail lines until the first non-blank line that has no separator or is longer
            // than 80 characters. Blank lines are skipped but still count toward the index. For
            // "Height: 170", "", "She is tall." the end is 2 and one detail is collected.
            loop@ for ((index, line) in description.lines().withIndex()) {
                if (line.isBlank()) continue
                if (labelSeparators.all { !line.contains(it) }) {
                    additionalLinesEnd = index
                    break
                }
                if (line.length > 80) {
                    additionalLinesEnd = index
                    break
                } else {
                    descriptionLines.add(line)
                }
            }

            val additionalDetails = mutableListOf<Detail>()

            var isSpoiler = false

            // isSpoiler is carried from line to line. "~!" switches it on before the Detail is
            // built and "!~" switches it off afterwards. So a line holding both markers is a
            // spoiler, and every line between an opener and a closer is one too.
            for (descriptionLine in descriptionLines) {
                run {
                    // The separators are tried in list order, and both the label and the value are
                    // cut at the first occurrence of the chosen one. For "**Height:** 170" this
                    // gives the label "Height" and the value "170".
                    val separator = labelSeparators.find { descriptionLine.contains(it) } ?: return@run null

                    val label = run {
                        descriptionLine
                            .substring(0, descriptionLine.indexOf(separator))
                            .trim()
                            .trim { it in spoilerSeparators }
                    }
                    val value = run {
                        descriptionLine
                            .substring(descriptionLine.indexOf(separator) + separator.length)
                            .trim()
                            .trim { it in spoilerSeparators }
                    }

                    if (descriptionLine.contains("~!")) isSpoiler = true

                    return@run Detail(
                        label = label,
                        value = value,
                        isSpoiler = isSpoiler
                    ).also {
                        if (descriptionLine.contains("!~")) isSpoiler = false
                    }
                }?.let { additionalDetails.add(it) }
            }

            // The staff-only rows depend on the view model's personType, not on whether the person
            // is Left or Right.
            val isStaff = viewModel.personType == PersonType.Staff

            binding.stackStaff.apply {
                if (isStaff) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }

            binding.stackAdditional.apply {
                if (additionalDetails.isNotEmpty()) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }

            // The divider appears only when at least one section it separates (staff rows or extra
            // details) is visible.
            binding.divider.apply {
                val separate = isStaff || additionalDetails.isNotEmpty()
                if (separate) {
                    this.root.isVisible = true
                } else {
                    this.root.isGone = true
                }
            }

            // These rows are bound only for Right persons. For Left persons they are not touched
            // here.
            if (character is Right) {
                val value = character.value

                binding.rowLanguage.apply {
                    root.isVisible = (value.language != null)
                    this.value.text = value.language
                }

                binding.rowBirth.apply {
                    root.isVisible = (value.dateOfBirth != null)
                    // When the date is null the row is hidden, so whatever formatDate returns for
                    // null is never shown.
                    this.value.text = formatDate(value.dateOfBirth)
                }

                binding.rowDeath.apply {
                    root.isVisible = (value.dateOfDeath != null)
                    this.value.text = formatDate(value.dateOfDeath)
                }

                binding.rowHometown.apply {
                    root.isVisible = (value.homeTown != null)
                    this.value.text = value.homeTown
                }

                binding.rowOccupation.apply {
                    // Occupations are joined with ", ", so ["Actor", "Singer"] shows "Actor,
                    // Singer". An empty list hides the row.
                    root.isVisible = value.occupations.isNotEmpty()
                    this.value.text = value.occupations.joinToString(", ")
                }
            }

            // Each parsed detail gets its own newly inflated row, appended to stackAdditional in
            // description order.
            for (additionalDetail in additionalDetails) {
                val label = additionalDetail.label
                val value = additionalDetail.value
                val isSpoiler = additionalDetail.isSpoiler

                MoleculeTableRowTextSpoilerBinding.inflate(layoutInflater)
                    .apply {
                        textLabel.text = label
                        textValue.text = value
                        // Spoiler rows start transparent and use the same tap-to-reveal toggle as
                        // the aliases card, fading the label and value together.
                        if (isSpoiler) {
                            textLabel.alpha = 0f
                            textValue.alpha = 0f

                            // The tints are resolved again for each spoiler row, from the same
                            // attributes as the aliases card.
                            val cardTint = requireContext().run {
                                val tonalColor = TonalColor.cardBackground
                                colorStateList(resolveColor(tonalColor))
                            }

                            val cardTintSecondary = requireContext().run {
                                colorStateList(resolveColor(R.attr.colorSurfaceContainerLow))
                            }

                            this.card.apply {
                                setCardBackgroundColor(cardTint)

                                isCheckable = true

                                setOnClickListener {
                                    if (isChecked) {
                                        isChecked = false

                                        setCardBackgroundColor(cardTint)

                                        textLabel.apply {
                                            animate().alpha(0f)
                                        }
                                        textValue.apply {
                                            animate().alpha(0f)
                                        }
                                    } else {
                                        isChecked = true

                                        setCardBackgroundColor(cardTintSecondary)

                                        textLabel.apply {
                                            animate().alpha(1f)
                                        }
                                        textValue.apply {
                                            animate().alpha(1f)
                                        }
                                    }
                                }
                            }
                        }
                    }.apply {
                        binding.stackAdditional.addChildView(this.root)
                    }
            }
        }

        // Shown only when the name is neither null nor empty.
        binding.rowNameEnglish.apply {
            val name = getName(character)
            this.root.isVisible = name?.isNotEmpty() == true
            value.text = getName(character)
        }

        binding.rowNameNative.apply {
            val nameNative = getNativeName(character)
            this.root.isVisible = nameNative?.isNotEmpty() == true
            value.text = getNativeName(character)
        }

        // Only Left persons have spoiler aliases. Any other value gets an empty list, which hides
        // the spoiler text below.
        val alias = when (character) {
            is Left -> character.value.name.alternativeSpoiler
            else -> listOf()
        }

        // The whole aliases row is removed only when there are neither plain synonyms nor spoiler
        // aliases.
        binding.rowAliases.apply {
            isGone = getSynonyms(character).isEmpty() && alias.isEmpty()
        }

        // Plain synonyms are listed one per line and stay readable and selectable. The spoiler
        // aliases go into the separate faded text below.
        binding.textAliases.apply {
            isVisible = getSynonyms(character)?.isNotEmpty() == true
            text = getSynonyms(character)?.joinToString("\n")
        }

        binding.textAliasesSpoiler.apply {
            isVisible = alias.isNotEmpty()
            text = alias.joinToString("\n")
        }

        val text = when (character) {
            is Left -> character.value.description ?: ""
            is Right -> character.value.description ?: ""
        }

        // Drops the lines taken by the detail scan. With five lines and an end of 2, lines three
        // to five are joined and trimmed. If nothing is left, the description view is hidden
        // below.
        val descriptionText = text
            .lines()
            .drop(additionalLinesEnd)
            .joinToString("\n")
            .trim()

        binding.textDescription.apply {
            isVisible = descriptionText.isNotEmpty()
        }

        // Markwon turns the remaining text into styled spans. setTextIsSelectable installs its own
        // movement method, so BetterLinkMovementMethod is set after it to keep links clickable.
        markwon.setMarkdown(binding.textDescription, descriptionText)
        binding.textDescription.setTextIsSelectable(true)
        binding.textDescription.movementMethod = BetterLinkMovementMethod.getInstance()
    }
}
