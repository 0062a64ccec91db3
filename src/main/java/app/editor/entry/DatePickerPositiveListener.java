package app.editor.entry;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DatePickerPositiveListener implements MaterialPickerOnPositiveButtonClickListener {
    public final DateSelectionHandler presenter;

    public DatePickerPositiveListener(DateSelectionHandler handler) {
        this.presenter = handler;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        // The selected value in obj is ignored; the handler takes no arguments.
        this.presenter.invoke();
    }
}
