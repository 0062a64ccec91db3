/*
 * Bridges a Material date picker's positive-button click to a Kotlin no-argument function,
 * ignoring the picked selection and calling the stored function each time.
 */
package app.editor.entry;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import kotlin.jvm.functions.Function0;

public final class DatePickerPositiveListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function0<?> presenter;

    public DatePickerPositiveListener(Function0<?> handler) {
        this.presenter = handler;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        this.presenter.invoke();
    }
}
