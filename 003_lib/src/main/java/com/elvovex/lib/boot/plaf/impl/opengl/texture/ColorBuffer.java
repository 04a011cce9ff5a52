/*
 * Converts straight-alpha ARGB ints into premultiplied values and passes them to the subclass's
 * putColor, which stores them. count and capacity are kept here for subclasses to advance and
 * reset.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import java.nio.Buffer;

abstract class ColorBuffer extends GL20Buffer {

	int count;
	int capacity;

	protected ColorBuffer(int target, Buffer data, int size, int usage) {
		super(target, data, size, usage);
	}

	public void setColor(int rgb) {
		// alpha blend in
		final int a, r, g, b;
		
		switch (rgb) {
		case 0x00000000: // transparent
			// fast!
			putColor(0);
			break;

		case 0xFF000000: // black
			putColor(0xFF000000);
			break;

		case 0xFFFFFFFF: // white
			putColor(0xFFFFFFFF);
			break;
			
		default:
			a = rgb >>> 24;
			r = (rgb >>> 16) & 0xFF;
			g = (rgb >>> 8) & 0xFF;
			b = rgb & 0xFF;
			
			// For example, 0x80FF0000 gives a=128 and r=255, so red becomes 255*128/255=128. Red
			// shifts by 0 and blue by 16, so red lands in the low byte and the result is
			// 0x80000080.
			putColor((a << 24) | ((r*a/0xFF) | ((g*a/0xFF) << 8) | ((b*a/0xFF) << 16)));
		}		
	}
	
	protected abstract void putColor(int rgb);
	
	abstract void putColor4f(float red, float green, float blue, float alpha);
}
