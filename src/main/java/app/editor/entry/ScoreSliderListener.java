/*
 * Turns Material slider movements into score values and forwards only user-made changes to a
 * ScoreUpdater, so programmatic slider updates are not sent back.
 */
package app.editor.entry;

import com.google.android.material.slider.Slider;

import kotlin.math.MathKt;

import moe.galraria.aluminium.type.ScoreFormat;

public final class ScoreSliderListener implements Slider.OnChangeListener {
    public final ScoreFormat format;
    public final ScoreUpdater updater;

    public ScoreSliderListener(ScoreFormat scoreFormat, ScoreUpdater scoreUpdater) {
        this.format = scoreFormat;
        this.updater = scoreUpdater;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The slider value is first rounded to tenths. For example, 7.34 gives 73 steps, passed on
        // as 73.0 under POINT_100 and as 7.3 otherwise.
        int steps = MathKt.roundToInt(value * 10.0f);
        ScoreFormat point100 = ScoreFormat.POINT_100;
        ScoreFormat scoreFormat = this.format;
        // POINT_100 keeps whole steps, other formats use tenths.
        double d = scoreFormat == point100 ? steps : steps / 10.0;
        if (fromUser) {
            Double valueOf = Double.valueOf(d);
            this.updater.invoke(valueOf);
        }
    }
}
