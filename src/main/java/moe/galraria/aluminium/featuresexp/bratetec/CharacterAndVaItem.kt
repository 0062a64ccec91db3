/*
 * Renders one character and its optional voice actor as a Groupie list row through view binding.
 * Rows are matched by character id, and content is compared by equality of the whole model. When
 * both the voice actor and its language change, getChangePayload returns "Lang", and the payload
 * bind refreshes only the staff views through bindStaff. Every other update reruns the full bind,
 * which also calls bindStaff.
 */
package moe.galraria.aluminium.featuresexp.bratetec

import android.view.View
import coil.load
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.dispatch.ActionRunner
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.CharacterRoleExt
import moe.galraria.aluminium.databinding.ItemCharacterAndVaBinding
import moe.galraria.aluminium.dev.setHidden
import app.bratetec.BrateTecResultHandler

class CharacterAndVaItem(
  val model: CharacterVaUiModel,
  val clickHandler: ActionRunner?,
  val payloadHandler: BrateTecResultHandler
) : BindableItem<ItemCharacterAndVaBinding>() {
  override fun getLayout(): Int = R.layout.item_character_and_va

  override fun hasSameContentAs(other: Item<*>): Boolean {
    return other is CharacterAndVaItem && this.model == other.model
  }

  override fun isSameAs(other: Item<*>): Boolean {
    return other is CharacterAndVaItem && this.model.character.id == other.model.character.id
  }

  override fun bind(binding: ItemCharacterAndVaBinding, position: Int) {
    val root = binding.root
    val context = root.context

    // update view
    // Character
    val characterImageView = binding.imageCharacter
    val characterName = binding.textCharacterName
    val characterRole = binding.textCharacterRole
    characterImageView.load(model.character.image)
    // Uses mediaName when it is set and the character's full name otherwise; a null role leaves
    // the role text empty.
    characterName.text = model.mediaName ?: model.character.name.full
    characterRole.text = model.role?.let { role ->
      CharacterRoleExt.getLabel(role, context.resources)
    }

    bindStaff(binding)

    root.setOnClickListener {
      clickHandler?.invoke()
    }
  }

  override fun bind(viewBinding: ItemCharacterAndVaBinding, position: Int, payloads: MutableList<Any>) {
    if (payloads.contains("Lang")) {
      bindStaff(viewBinding)
      return
    }
    this.bind(viewBinding, position)
  }

  fun bindStaff(viewBinding: ItemCharacterAndVaBinding) {
    // VA
    val va = model.va
    // With no voice actor, the staff views are hidden and the image click is cleared, so a reused
    // view keeps no listener from an earlier actor.
    if (va == null) {
      val stack = viewBinding.stackVa
      val vaImage = viewBinding.imageVa

      stack.setHidden(true)
      vaImage.setHidden(true)
      vaImage.setOnClickListener(null)

      return
    }

    val stack = viewBinding.stackVa
    val vaImage = viewBinding.imageVa
    val vaName = viewBinding.textStaffName
    val vaLanguage = viewBinding.textStaffLanguage

    // Set to visible explicitly because a reused view may still be hidden from a row that had no
    // voice actor.
    stack.visibility = View.VISIBLE
    vaImage.visibility = View.VISIBLE

    vaImage.setOnClickListener {
      payloadHandler(va)
    }

    // data
    vaImage.load(va.image)
    vaName.text = va.name.full
    vaLanguage.text = va.language
  }

  override fun getChangePayload(newItem: Item<*>): Any? {
    if (newItem !is CharacterAndVaItem) return null

    // Returns "Lang" only when both the actor and the language differ, for example a Japanese
    // actor replaced by an English one; a new actor with the same language returns null and gets a
    // full bind.
    if (model.va != newItem.model.va && model.va?.language != newItem.model.va?.language) return "Lang"

    return null
  }
  override fun initializeViewBinding(view: View): ItemCharacterAndVaBinding {
    return ItemCharacterAndVaBinding.bind(view)
  }
}
