/*
 * Holds the boxes produced by median cut in order and turns each one into an opaque ARGB color.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.collection.ObjectList;

class ColorSet {

	final ObjectList boxes = new ObjectList();

	void add(ColorBox box) {
		boxes.add(box);
	}

	int[] toColors() {
		int length = boxes.size();
		int[] colors = new int[length];

		for (int i = 0; i < length; i++) {
			var box = (ColorBox) boxes.get(i);
			int[] color = box.average(false);
			// Alpha is fixed at 255. Each average channel is shifted into place and assumed to fit
			// in 0..255.
			int argb = 255 << 24;
			argb |= color[0] << 16;
			argb |= color[1] << 8;
			argb |= color[2];
			colors[i] = argb;
		}

		return colors;
	}

}
