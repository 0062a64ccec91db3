/*
 * Runs after every edit of the page field and calls clampToMax with lastPage, so typed pages stay
 * capped at the thread's last page.
 */
package moe.galraria.aluminium.features.forum.ui.thread.pager

import android.text.Editable
import android.text.TextWatcher
import moe.galraria.aluminium.extensions.clampToMax

class PagerDialogTextWatcher(private val dialog: PagerDialog) : TextWatcher {
  override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

  override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

  override fun afterTextChanged(editable: Editable?) {
    with(dialog) {
      binding.textField.clampToMax(max = lastPage)
    }
  }
}
