/*
 * Shows a bottom sheet that shares one ShareContent: onCreate stacks a preview row and three
 * option rows in a vertical LinearLayout, and each option row gets a ShareOptionClickListener
 * built with this sheet and its kind. shareUrl appends a path to the site's address; for example,
 * a Media whose type name is ANIME with id 21 ends in anime/21, and a ThreadComment with thread 5
 * and comment 9 ends in forum/thread/5/comment/9. The whens over content that have no else must
 * stay exhaustive, so ShareContent is sealed and a new subtype must be handled in all three.
 */
package moe.galraria.aluminium.ui.dialog.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.share.ShareOptionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.DialogShareContentThreadBinding
import moe.galraria.aluminium.databinding.DialogShareContentUserBinding
import moe.galraria.aluminium.databinding.DialogShareMoleculeBinding
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.loadAvatar

/**
 * Sheet that shares one piece of content as a link to the site: a preview of what is shared, then
 * open in browser, copy the link, or share it through the system chooser.
 */
class ShareSheet(context: Context, private val content: ShareContent) : BottomSheetDialog(context) {

    /**
     * The site's page for the content.
     */
    fun shareUrl(): String = "https://anilist.co/" + when (content) {
        is ShareContent.Media -> "${content.type.name.lowercase()}/${content.id}"
        is ShareContent.Person -> "${content.type.name.lowercase()}/${content.id}"
        is ShareContent.PostText -> "activity/${content.id}"
        is ShareContent.PostMedia -> "activity/${content.id}"
        is ShareContent.User -> "user/${content.usernameOrId}"
        is ShareContent.ThreadComment -> "forum/thread/${content.threadId}/comment/${content.commentId}"
        is ShareContent.Thread -> "forum/thread/${content.id}"
        is ShareContent.Studio -> "studio/${content.id}"
    }

    /**
     * The chooser title and the copied clip's label.
     */
    fun shareTitle(): String = when (content) {
        is ShareContent.Media -> content.title
        is ShareContent.Person -> content.name.orEmpty()
        is ShareContent.PostText -> content.body
        is ShareContent.PostMedia -> content.status
        is ShareContent.User -> content.usernameOrId.toString()
        is ShareContent.ThreadComment -> content.comment
        is ShareContent.Thread -> content.title
        is ShareContent.Studio -> content.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        // Children appear in the order they are added: the preview first, then the options in list
        // order.
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        // Users show their avatar and name; everything else a label and its title.
        when (content) {
            is ShareContent.User -> DialogShareContentUserBinding.inflate(inflater).apply {
                // Inflated with no parent, so addView gives the row LinearLayout's default params,
                // full width and wrapped height, rather than its XML root's.
                layout.addView(root)
                avatar.loadAvatar(content.avatar)
                textUsername.text = content.usernameOrId.toString()
            }
            else -> DialogShareContentThreadBinding.inflate(inflater).apply {
                layout.addView(root)
                // The User branch never runs because users took the first branch, but Kotlin does
                // not narrow content inside else, so the when needs it to be exhaustive. Media
                // capitalises the first letter only, so ANIME becomes Anime; Person shows its type
                // name unchanged.
                textAnnotation.text = when (content) {
                    is ShareContent.Media -> content.type.name.lowercase().replaceFirstChar { it.uppercase() }
                    is ShareContent.Person -> content.type.name
                    is ShareContent.PostText -> if (content.isMessage) "Message" else "Post"
                    is ShareContent.PostMedia -> "Post"
                    is ShareContent.ThreadComment -> "Comment"
                    is ShareContent.Thread -> "Thread"
                    is ShareContent.Studio -> "Studio"
                    is ShareContent.User -> "User"
                }
                // Reuses shareTitle, so a Person without a name shows an empty title.
                textName.text = shareTitle()
                icon.setImageResource(R.drawable.ic_link_24)
            }
        }

        // Option kinds as ShareOptionClickListener reads them: 0 browser, 1 copy, 2 chooser.
        listOf(
            Triple("Open in browser", R.drawable.ic_open_in_new_24, 0),
            Triple("Copy link", R.drawable.ic_link_24, 1),
            Triple(context.getString(R.string.Generic_label_ShareAction), R.drawable.ic_share_24, 2),
        ).forEach { (label, iconRes, kind) ->
            DialogShareMoleculeBinding.bind(inflater.inflate(R.layout.dialog_share_molecule, layout, false)).apply {
                // Inflated against layout without attaching, so the XML root's layout params are
                // kept as LinearLayout params before the row is added.
                layout.addView(root)
                textLabel.text = label
                icon.setImageResource(iconRes)
                root.setOnClickListener(ShareOptionClickListener(this@ShareSheet, kind))
            }
        }

        setContentView(layout)
    }
}
