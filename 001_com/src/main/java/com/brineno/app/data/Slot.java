package com.brineno.app.data;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.graphics.Picture;
import com.elvovex.lib.boot.refs.RefCounted;

public final class Slot implements RefCounted {

	public static final AbstractSerializer serializer = new PieceLinkCodec();

	Picture tile;

	// constructor
	Slot() {
	}

	// factory methods
	public static Slot create() {
		// create
		Slot link = new Slot();

		// set defaults
		link.setTile(null);

		return link;
	}

	public Picture getTile() {
		return tile;
	}

	public void setTile(Picture tile) {
		this.tile = tile;
	}

	@Override
	public void acquire() {
		if (tile != null) {
			tile.acquire();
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
			tile.refresh();
		}
	}
}
