/*
 * Supplies sprites for one AI agent slot from the AiImages picture at that slot index.
 */
package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.boot.system.sprite.PictSprite;
import com.elvovex.lib.boot.system.sprite.Sprite;
import com.elvovex.lib.boot.system.sprite.SpriteProvider;

class AgentFactory implements SpriteProvider {

	private int index;

	public AgentFactory(int index) {
		this.index = index;
	}

	@Override
	public Sprite get() {
		// all of these frames are the same
		return get(0);
	}

	@Override
	public Sprite get(int frameNr) {
		// The frame number is ignored, and AiImages.load must run first because an unloaded slot
		// is still null.
		return new PictSprite(AiImages.images[index].getBytes());
	}

}
