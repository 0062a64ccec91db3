package moe.galraria.aluminium.core.presentation.menus

import android.app.Dialog

/**
 * A sheet of menu actions shown in dialog; choosing one dismisses the dialog, then runs it.
 */
class ActionSheet2(val dialog: Dialog)
