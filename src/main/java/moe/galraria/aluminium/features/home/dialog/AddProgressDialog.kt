/*
 * Sets up the dialog for adding progress to a media entry, sharing one mutable count between the
 * text field's watcher and the plus and minus buttons. Typed input is clamped to the room left
 * before maxProgress, and each accepted change refreshes the button states, the "from -> to"
 * preview and the pluralised unit label.
 */
package moe.galraria.aluminium.features.home.dialog

import android.text.Editable
import android.text.TextWatcher

import app.lambdas2.ProgressCounterClickListener

import kotlin.jvm.internal.Ref

import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.DialogAddProgressMoleculeBinding
import moe.galraria.aluminium.type.MediaType

fun setup(
  binding: DialogAddProgressMoleculeBinding,
  progress: Int,
  maxProgress: Int?,
  mediaTypeAndAnime: Pair<MediaType, Boolean>,
) {
  // Shared by reference so the watcher and both click listeners read and write the same count.
  val count = Ref.IntRef()

  // Anime counts episodes; other media count chapters when the flag is false and volumes when it
  // is true.
  val unitPlural = when (mediaTypeAndAnime.first) {
    MediaType.ANIME -> R.plurals.Generic_Episode
    else -> if (!mediaTypeAndAnime.second) R.plurals.Generic_Chapter else R.plurals.Generic_Volume
  }

  // Sets the starting state with count 0, so minus starts disabled.
  updateButtons(binding, count, maxProgress, progress)

  binding.textCountLabel.text = binding.root.context.resources.getQuantityText(unitPlural, 0).toString()
    .replaceFirstChar { it.uppercase() }

  binding.fieldCount.addTextChangedListener(
    object : TextWatcher {
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

      override fun afterTextChanged(editable: Editable?) {
        // Room left, e.g. maxProgress 12 and progress 10 gives 2, so typing 5 is replaced by "2".
        val maxCount = maxProgress?.plus(-progress)
        val newValue = editable?.toString()?.toIntOrNull() ?: 0

        // Clamp the entered count to what is left until maxProgress
        if (maxCount != null && newValue > maxCount) {
          // setText fires this watcher again, and "2" then passes through the else branch.
          binding.fieldCount.setText(maxCount.toString())
          binding.fieldCount.setSelection(binding.fieldCount.editableText.length)
        } else if (editable?.toString() == "0") {
          // Clearing fires the watcher again, and the empty text parses to 0 through the fallback.
          binding.fieldCount.setText("")
        } else {
          count.element = newValue

          updateButtons(binding, count, maxProgress, progress)

          if (count.element > 0) {
            // For example progress 3 and count 2 shows "3 -> 5".
            binding.textFromTo.text = "$progress -> ${progress + count.element}"
          } else {
            binding.textFromTo.text = ""
          }

          binding.textCountLabel.text =
            binding.root.context.resources.getQuantityText(unitPlural, count.element)
              .toString()
              .replaceFirstChar { it.uppercase() }
        }
      }
    },
  )
  binding.buttonMinus.setOnClickListener(
    ProgressCounterClickListener(progress, 0, maxProgress, count, binding),
  )
  binding.buttonPlus.setOnClickListener(
    ProgressCounterClickListener(progress, 1, maxProgress, count, binding),
  )
}

fun updateButtons(
  binding: DialogAddProgressMoleculeBinding,
  count: Ref.IntRef,
  maxProgress: Int?,
  progress: Int,
) {
  binding.buttonMinus.isEnabled = count.element > 0
  // Plus stays enabled while progress + count is below maxProgress, or always when there is no
  // maximum.
  binding.buttonPlus.isEnabled = maxProgress == null || progress + count.element < maxProgress
}
