/*
 * Forwards each checked-state change of a compound button to a Kotlin function, passing the new
 * value as a boxed boolean; the button itself is not passed on.
 */
package settings.compose;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Function1 onChecked;

    public CheckedChangeListener(int kind, Function1 onChecked) {
        this.kind = kind;
        this.onChecked = onChecked;
    }

    public CheckedChangeListener(Function1 onChecked, boolean ignored) {
        this.kind = 1;
        this.onChecked = onChecked;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Every branch, including unknown kinds, calls onChecked the same way, so kind does not
        // change the behavior here.
        switch (this.kind) {
            case 0: {
                this.onChecked.invoke(checked);
                return;
            }
            case 1: {
                this.onChecked.invoke(checked);
                return;
            }
            default: {
                this.onChecked.invoke(checked);
                return;
            }
        }
    }
}
