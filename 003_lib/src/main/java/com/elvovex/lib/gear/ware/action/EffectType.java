/*
 * Lists the predefined effects that EffectCommand can apply. Each effect has a short code, used as
 * the new layer's name, and a display label. The label is built once in the constructor by
 * translating the part and formatting it into the translated pattern, and toString returns it.
 * getValues hands out one shared array created at class load.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.text.Messages;

/**
 * Represents the available predefined effects.
 */
public enum EffectType {

	// BG
    BG_FILL_BLACK("BG/BLK", "BackgroundFillX[i18n]: Background Fill: {0}", "Black[i18n]: Black"),
    BG_FILL_WHILE("BG/WHT", "BackgroundFillX[i18n]: Background Fill: {0}", "White[i18n]: White"),
    
    // FX
    FX_LINE_PIX_1("LINE.1", "LineAnimationXpx[i18n]: Line Animation: {0}", "1px"),
    FX_LINE_PIX_2("LINE.2", "LineAnimationXpx[i18n]: Line Animation: {0}", "2px"),
    FX_LINE_PIX_3("LINE.3", "LineAnimationXpx[i18n]: Line Animation: {0}", "3px");
    
    private final String code;
	private final String label;

    private EffectType(String code, String label, String part) {
    	this.code = code;
    	this.label = Messages.translateFormat(label, Messages.translate(part));
    }
    
    private final static EffectType[] allValues = EffectType.values();

    public static EffectType[] getValues() {
    	return allValues;
    }
    
    public String getCode() {
    	return code;
    }
    
    @Override
    public String toString() {
    	return label;
    }
    
}
