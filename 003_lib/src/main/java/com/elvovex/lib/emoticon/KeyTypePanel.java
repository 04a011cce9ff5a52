/*
 * The rectangle of a tiled surface given to one KeyType. toString shows the untranslated label,
 * for example "[touch-long]".
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.display.decor.OffsetPanel;

class KeyTypePanel extends OffsetPanel {

	final KeyType keyType;
	
	KeyTypePanel(TiledSurface surface, int left, int top, int width, int height, KeyType keyType) {
		super(surface, left, top, width, height);
		this.keyType = keyType; 
	}
	
	@Override
	public String toString() {
		return "[" + keyType.label + "]";
	}
	
}
