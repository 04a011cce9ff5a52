/*
 * A packet that does nothing and reports type 0; PacketSerializer writes it with no body and
 * returns it in place of unknown or discarded types.
 */
package com.elrefen.app.net.packet;

import com.elrefen.app.savegame.Game2;

public final class EmptyPacket extends Packet {

	private EmptyPacket() {
	}
	
	public static EmptyPacket create() {
		return new EmptyPacket();
	}

	@Override
	protected void onUpdate(Game2 game) {
		// do nothing
	}

	@Override
	protected int getType() {
		return 0;
	}

	@Override
	protected void onFinish(Game2 game) {
	}

}
