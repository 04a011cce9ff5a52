/*
 * Base for game packets: update applies a subclass's effects and then its finish hook. finish then
 * regenerates the game's vision map. codec serializes any subclass through PacketSerializer, keyed
 * by the subclass's getType code.
 */
package com.elrefen.app.net.packet;

import com.elrefen.app.savegame.Game2;
import com.elvovex.lib.codec.ObjectCodec;

public abstract class Packet  { 
	// serialization
	public static final ObjectCodec codec = new PacketSerializer();
	
	protected Packet() {
	}
	
	protected abstract int getType();
	
	public final void update(Game2 game) {
		applyEffects(game);
		finish(game);
	}
	
	public final void applyEffects(Game2 game) {
		onUpdate(game);
	}
	
	public final void finish(Game2 game) {
		onFinish(game);
		game.getVisionMap().generate();
	}
	
	protected abstract void onUpdate(Game2 game);
	protected abstract void onFinish(Game2 game);

	
}
