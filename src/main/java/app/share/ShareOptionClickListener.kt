/*
 * Carries out the option picked in the share sheet, chosen by kind. Kind 0 opens the share URL in
 * a browser, kind 1 copies the title and URL to the clipboard, and any other value opens the
 * system share chooser with the URL as plain text. Each branch dismisses the sheet, except the
 * clipboard branch when no clipboard service is available.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import moe.galraria.aluminium.R
import moe.galraria.aluminium.ui.dialog.share.ShareSheet

class ShareOptionClickListener(private val sheet: ShareSheet, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val s = kind
        val it = sheet
        when (s) {
            0 -> {
                val sheet = it;
                // the selector limits the targets to apps that open plain web links
                val browserUri = Intent().setAction(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(Uri.fromParts("http", "", null))
                // The real link goes in this intent's data, so whichever browser the selector
                // admits opens the shared URL rather than the placeholder.
                val intent = Intent()
                    .setAction(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(Uri.parse(sheet.shareUrl()))
                intent.setSelector(browserUri)
                sheet.context.startActivity(intent)
                // The sheet closes only after startActivity returns.
                sheet.dismiss()
            }

            1 -> {
                val context = it.context;
                val cm =
                    ContextCompat.getSystemService(context, ClipboardManager::class.java);
                // Without a clipboard service nothing is copied, no toast appears and the sheet
                // stays open.
                if (cm != null) {
                    cm.setPrimaryClip(
                        ClipData.newPlainText(
                            it.shareTitle(),
                            it.shareUrl()
                        )
                    )
                    Toast.makeText(
                        it.context,
                        R.string.Share_result_Copied,
                        Toast.LENGTH_SHORT
                    ).show()
                    it.dismiss()
                }
            }

            else -> {
                val sheet = it;
                // Here the sheet is dismissed first, and its context is still used afterwards to
                // launch the chooser.
                sheet.dismiss()
                val context = sheet.context;
                ShareCompat.IntentBuilder(context)
                    .setType("text/plain")
                    .setChooserTitle(sheet.shareTitle())
                    .setText(sheet.shareUrl())
                    .startChooser()
            }
        }
    }
}
