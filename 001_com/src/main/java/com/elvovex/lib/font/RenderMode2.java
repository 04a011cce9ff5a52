/*
 * Names the ways a font's glyph image can be rendered. Each mode has a one-character code read
 * from font files, a label localized for display and toString, and a flag marking distance-field
 * images.
 */
package com.elvovex.lib.font;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.util.Localizer;

public enum RenderMode2 {

    SMOOTH              ('S', "Smooth", false),
    SMOOTH_SDF          ('D', "Smooth/SDF", true),
    SMOOTH_SDF_DENSE    ('C', "Smooth/CSDF", true),
    SMOOTH_SDF_MULTI    ('M', "Smooth/MSDF", true),
    PIXELY              ('P', "Pixely", false);

    private final char code;
    private final String label;
    private final boolean distanceField;

    private RenderMode2(char code, String label, boolean distanceField) {
        this.code = code;
        this.label = label;
        this.distanceField = distanceField;
    }

    /**
     * values() builds a new array on each call, so it is cached once; getAll and fromCode share
     * this array, so callers must not write into it.
     */
    private final static RenderMode2[] allModes = values();

    public static RenderMode2[] getAll(){
        return allModes;
    }

    public boolean isDistanceField(){
        return distanceField;
    }

    /**
     * A linear search by code; an unknown code such as 'X' returns null, which BitmapFont.parse
     * then stores as the render mode.
     */
    public static RenderMode2 fromCode(char code) {
        for (int i = 0; i < RenderMode2.getAll().length; i++) {
            if (code == RenderMode2.getAll()[i].code) {
                return RenderMode2.getAll()[i];
            }
        }
        return null;
    }

    public String getLabel(Locale locale) {
        return Localizer.localize(locale, label);
    }

    @Override
    public String toString() {
        return getLabel(Locale.getDefault());
    }

}
