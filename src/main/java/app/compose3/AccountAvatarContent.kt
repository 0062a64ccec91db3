/*
 * Renders an account either as its username text (mode 0) or, for any other mode, as its avatar
 * clipped to a 40dp circle. invoke casts its two arguments to Composer and Int and passes them,
 * with that content, to ComposeBridge.compose.
 */
package app.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import settings.compose.ComposeBridge
import moe.galraria.aluminium.core.ui.compose.CoilImage
import moe.galraria.aluminium.v1.core.data.accounts.Account

class AccountAvatarContent(val account: Account, val mode: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        ComposeBridge.compose(p1 as Composer, p2 as Int) {
            // Only 0 selects the text; every other value, negative ones included, falls to the
            // avatar branch.
            when (mode) {
                0 -> Text(text = account.username)
                else -> Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                ) {
                    CoilImage(model = account.avatar)
                }
            }
        }
        return Unit
    }
}
