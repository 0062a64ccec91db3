/*
 * Holds a color as ARGB together with its CAM16 hue and chroma and its L* tone; setArgb recomputes
 * all three from the ARGB value.
 */
package moe.galraria.materialcolor.hct;

import moe.galraria.materialcolor.utils.ColorUtils;

public final class Hct {
    public double hue;
    public double chroma;
    public double tone;

    public int argb;

    public Hct(int argb) {
        this.setArgb(argb);
    }

    public final void setArgb(int argb) {
        this.argb = argb;
        Cam16 cam16 = Cam16.fromInt(argb);
        hue = cam16.hue;
        chroma = cam16.chroma;
        tone = ColorUtils.lstarFromArgb(argb);
    }
}
