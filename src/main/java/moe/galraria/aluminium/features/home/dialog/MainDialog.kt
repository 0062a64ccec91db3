/*
 * Builds and shows the home dialog, with the current account's header, a list of the other
 * accounts and the manage, settings and about rows. Every listener gets the same dialogRef, which
 * holds a placeholder until the dialog is shown and is then replaced, so handlers that run after
 * showing read the later value. Without an account, only the icon button's listener is set.
 */
package moe.galraria.aluminium.features.home.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater

import androidx.core.view.isVisible

import app.callbacks2.LazyActionProvider
import app.factory.ComponentFactory
import app.home.lambdas.HomeFragmentCallback
import app.lambdas2.DispatchingLambda
import app.lambdas2.SettingsNavClickListener
import app.sheet.ActionClickListener
import app.sheet.MultiActionClickListener

import coil.load

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xwray.groupie.GroupieAdapter

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import moe.galraria.aluminium.databinding.DialogHomeBinding
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.v1.core.data.accounts.Account

fun HomeFragment.showMainDialog(
  account: Account?,
  accounts: Flow<List<Account>>,
  callback: HomeFragmentCallback,
) {
  val binding = DialogHomeBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
  // The ref is created before any listener so all of them share one holder, whose element is set
  // again once the dialog exists.
  val dialogRef = Ref.ObjectRef<() -> Any?>().apply {
    element = ComponentFactory(27)
  }
  binding.iconButton.setOnClickListener(ActionClickListener(26, dialogRef))

  if (account == null) return

  with(binding) {
    val banner = account.banner

    username.text = account.username
    userId.text = account.userId.toString()

    avi.load(account.avatar)
    binding.banner.load(banner)
    // With a banner behind the header, the text and icon turn white and the banner view is made
    // visible.
    if (banner != null) {
      username.setTextColor(Color.WHITE)
      userId.setTextColor(Color.WHITE)
      iconButton.iconTint = ColorStateList.valueOf(Color.WHITE)
      binding.banner.isVisible = true
    }

    currentAccountRow.setOnClickListener(
      MultiActionClickListener(this@showMainDialog, account, dialogRef, 2),
    )

    val adapter = GroupieAdapter()
    accountRecycler.adapter = adapter

    // Blocks the calling thread until the flow emits its first list; later emissions are not
    // collected.
    runBlocking {
      val items =
        accounts
          .first()
          .filterNot { it.userId == account.userId }
          .map { account ->
            AccountItem(
              account,
              DispatchingLambda(dialogRef, 0, callback),
            )
          }
      adapter.update(items)
    }

    rowManage.setOnClickListener(SettingsNavClickListener(this@showMainDialog, dialogRef, 0))

    rowSettings.setOnClickListener(SettingsNavClickListener(this@showMainDialog, dialogRef, 1))

    rowAbout.setOnClickListener(SettingsNavClickListener(this@showMainDialog, dialogRef, 2))

    val dialog = MaterialAlertDialogBuilder(requireContext())
      .setView(binding.root)
      .show()

    // Done after show(), because the dialog only exists at this point.
    dialogRef.element = LazyActionProvider(6, dialog)
  }
}
