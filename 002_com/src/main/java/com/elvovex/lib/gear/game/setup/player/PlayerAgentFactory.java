/*
 * Supplies sprites for one player agent slot from the PlayerImages picture at the same index.
 */
package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.boot.system.sprite.PictSprite;
import com.elvovex.lib.boot.system.sprite.Sprite;
import com.elvovex.lib.boot.system.sprite.SpriteProvider;

class PlayerAgentFactory implements SpriteProvider {

	private int index;

	public PlayerAgentFactory(int index) {
		this.index = index;
	}

	@Override
	public Sprite get() {
		// all of these frames are the same
		return get(0);
	}

	@Override
	public Sprite get(int frameNr) {
		// The frame number is ignored, and PlayerImages.load must run first because an unloaded
		// slot is still null.
		return new PictSprite(PlayerImages.images[index].getBytes());
	}

}
