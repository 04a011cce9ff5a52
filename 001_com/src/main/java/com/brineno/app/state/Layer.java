/*
 * Wraps one Picture2 with an x and y offset. load() hands the image to a given atlas, and retain()
 * does the same with the content loader's atlas. release() releases the image and discard()
 * recycles it. Sprite forwards each of these calls to its layers.
 */
package com.brineno.app.state;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;

public final class Layer implements RefCounted {
	
	public static final AbstractSerializer SERIALIZER = new LayerSerializer();

	Picture2 image;
	int offsetX;
	int offsetY;
	
	Layer() {
		// EMPTY
	}

	public static Layer create(Picture2 image, int offsetX, int offsetY) {
		Layer layer = new Layer();
		layer.image = image;
		layer.offsetX = offsetX;
		layer.offsetY = offsetY;
		return layer;
	}

	public Picture2 getImage() {
		return image;
	}
	
	public int getOffsetX() {
		return offsetX;
	}
	
	public int getOffsetY() {
		return offsetY;
	}

	public void load(Atlas callback) {
		image.handle(callback);
	}

	@Override
	public void retain() {
		// add archive
		load(BootController.contentLoader.getAtlas());
	}
	
	@Override
	public void release() {
		// cleanup
		image.release();
	}
	
	public void discard() {
		// cleanup
		image.recycle();
	}
	
}
