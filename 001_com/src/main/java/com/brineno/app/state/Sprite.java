/*
 * Groups up to four Layers (base, overlay, shadow and detail) with delay, frame count and variant
 * ints. load, retain, release and discard each skip null layers and forward the call to the rest,
 * so a sprite may carry only the layers it uses. GraphicsTable makes these calls for each filled
 * slot.
 */
package com.brineno.app.state;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Sprite implements RefCounted {
	
	public static final AbstractSerializer SERIALIZER = new SpriteSerializer();

	Layer base;
	Layer overlay;
	Layer shadow;
	Layer detail;
	
	int delay;
	int frames;
	int variant;
	
	Sprite() {
		// EMPTY
	}

	public static Sprite create(Layer base, Layer overlay, Layer shadow, Layer detail, int delay, int frames, int variant) {
		Sprite sprite = new Sprite();
		sprite.base = base;
		sprite.overlay = overlay;
		sprite.shadow = shadow;
		sprite.detail = detail;
		
		sprite.delay = delay;
		sprite.frames = frames;
		sprite.variant = variant;
		
		return sprite;
	}

	public Layer getBase() {
		return base;
	}

	/**
	 * Only the overlay has a presence check; getBase() returns null for a sprite created without a
	 * base.
	 */
	public boolean hasOverlay() {
		return overlay != null;
	}
	
	public Layer getOverlay() {
		return overlay;
	}

	public int getFrames() {
		return frames;
	}

	public int getVariant() {
		return variant;
	}

	/**
	 * Layers load in a fixed order: base, overlay, shadow, detail. The caller picks the atlas;
	 * GraphicsTable.retain passes either the game or the menu archive for each slot.
	 */
	public void load(Atlas music) {
		if (base != null) base.load(music);
		if (overlay != null) overlay.load(music);
		if (shadow != null) shadow.load(music);
		if (detail != null) detail.load(music);
	}

	/**
	 * Loads through the content loader's default atlas, unlike GraphicsTable.acquire, which
	 * chooses between the game and menu archives.
	 */
	@Override
	public void retain() {
		// add archive
		load(BootController.contentLoader.getAtlas());
	}
	
	@Override
	public void release() {
		// cleanup
		if (base != null) base.release();
		if (overlay != null) overlay.release();
		if (shadow != null) shadow.release();
		if (detail != null) detail.release();
	}
	
	/**
	 * Recycles the images instead of releasing them. GraphicsTable.updateImages calls this for
	 * every filled slot.
	 */
	public void discard() {
		// cleanup
		if (base != null) base.discard();
		if (overlay != null) overlay.discard();
		if (shadow != null) shadow.discard();
		if (detail != null) detail.discard();
	}
	
}
