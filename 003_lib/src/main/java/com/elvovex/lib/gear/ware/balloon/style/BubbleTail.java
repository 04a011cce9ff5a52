/*
 * Lists the two tail styles a bubble can use, each with a translation key for its label. The codec
 * saves a tail by its ordinal, so reordering the constants changes how stored tails are read.
 */
package com.elvovex.lib.gear.ware.balloon.style;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum BubbleTail {

	NEEDLE("Needle[i18n]: Needle"),
	BUBBLE("Bubbles[i18n]: Bubbles");
	
	public static final AbstractSerializer codec = new BubbleTailCodec(); 
	
	private final String label;
	
	BubbleTail(String label) {
		this.label = label;
	}

	private static final BubbleTail[] all = values(); // cache array
	
	public static BubbleTail[] getAll() {
		return all;
	}

	public String getLabel() {
		return label;
	}
	
	public String localize(Locale locale) {
		return Messages.translateIn(locale, label);
	}

	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}
	
}
