/*
 * Holds at most one tile picture and forwards retain, release and update to it; with no tile, each
 * of these does nothing.
 */
package com.brineno.app.data;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.lifecycle.RefCounted;

public final class Slot implements RefCounted {

	public static final AbstractSerializer serializer = new PieceLinkCodec();

	Picture2 tile;

	// constructor
	Slot() {
	}

	// factory methods
	public static Slot create() {
		// create
		Slot link = new Slot();

		// set defaults
		link.setTile(null);

		// A new slot starts empty, so the reference calls do nothing until setTile gives it a
		// tile.
		return link;
	}

	public Picture2 getTile() {
		return tile;
	}

	public void setTile(Picture2 tile) {
		this.tile = tile;
	}

	@Override
	public void retain() {
		if (tile != null) {
			tile.retain();
		}
	}

	@Override
	public void release() {
		if (tile != null) {
			tile.release();
		}
	}

	public void update() {
		if (tile != null) {
			tile.recycle();
		}
	}
}
