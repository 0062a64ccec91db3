/*
 * An AppCompatEditText that paints extra text after its content without making it part of what is
 * edited. The setters store the suffix, spacer or colour and call refresh to lay out and redraw.
 * onDraw lets the edit text draw first, then paints the suffix over it with the view's own paint
 * and restores that paint's colour afterwards.
 */
package moe.galraria.aluminium.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that draws a suffix right after its text, such as "/ 10" after a score. The spacer
 * sits between the text and the suffix; the suffix takes the hint colour unless another is set.
 */
public class TextField extends AppCompatEditText {
    @Nullable
    private CharSequence suffixText;
    @Nullable
    private CharSequence suffixSpacer = " ";
    /**
     * Null means the current hint colour is used each time the field is drawn.
     */
    @Nullable
    private Integer suffixTextColor;

    public TextField(@NonNull Context context) {
        super(context);
    }

    public TextField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public CharSequence getSuffixText() {
        return suffixText;
    }

    public void setSuffixText(@Nullable CharSequence suffixText) {
        this.suffixText = suffixText;
        refresh();
    }

    /**
     * A null spacer puts the suffix directly after the text.
     */
    public void setSuffixSpacer(@Nullable CharSequence suffixSpacer) {
        this.suffixSpacer = suffixSpacer;
        refresh();
    }

    public void setSuffixTextColor(int color) {
        this.suffixTextColor = color;
        refresh();
    }

    /**
     * Measures and draws the field again, for example after its suffix changed.
     */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        CharSequence suffix = suffixText;
        // Nothing extra is drawn while the suffix is empty or before a layout exists.
        if (suffix == null || suffix.length() == 0 || getLayout() == null) {
            return;
        }
        Editable text = getText();
        // The suffix starts where this string ends. With the text 7 and the default spacer, the
        // string 7 plus a space is measured, and the suffix is drawn after it.
        String before = (text == null ? "" : text.toString()) + (suffixSpacer == null ? "" : suffixSpacer);
        int color = suffixTextColor != null ? suffixTextColor : getCurrentHintTextColor();
        // The same paint also draws the field's own text, so its colour is put back after the
        // suffix.
        int savedColor = getPaint().getColor();
        getPaint().setColor(color);
        // The suffix follows the text on its first line, at the text's baseline.
        float x = getCompoundPaddingLeft() + getPaint().measureText(before);
        float y = getExtendedPaddingTop() + getLayout().getLineBaseline(0);
        canvas.drawText(suffix, 0, suffix.length(), x, y, getPaint());
        getPaint().setColor(savedColor);
    }
}
