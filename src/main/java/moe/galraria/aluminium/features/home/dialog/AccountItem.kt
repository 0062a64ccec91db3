/*
 * Binds one account to a row of the account switcher list, showing its username, numeric id and
 * avatar, and makes the whole row clickable.
 */
package moe.galraria.aluminium.features.home.dialog

import android.view.View

import app.lambdas2.DispatchingLambda
import app.sheet.ActionClickListener

import coil.load

import com.xwray.groupie.viewbinding.BindableItem

import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemAccountSwitcherBinding
import moe.galraria.aluminium.v1.core.data.accounts.Account

class AccountItem(
  val account: Account,
  val onSelect: DispatchingLambda,
) : BindableItem<ItemAccountSwitcherBinding>() {
  override fun getLayout() = R.layout.item_account_switcher

  override fun bind(viewBinding: ItemAccountSwitcherBinding, position: Int) {
    with(viewBinding) {
      username.text = account.username
      userId.text = account.userId.toString()

      avi.load(account.avatar)
      // The listener is given this item itself, so a click handler can reach both account and
      // onSelect.
      root.setOnClickListener(ActionClickListener(24, this@AccountItem))
    }
  }

  override fun initializeViewBinding(view: View) = ItemAccountSwitcherBinding.bind(view)
}
