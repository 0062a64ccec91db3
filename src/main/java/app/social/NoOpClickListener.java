/*
 * Click listener whose onClick does nothing, so taps are ignored.
 */
package app.social;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
