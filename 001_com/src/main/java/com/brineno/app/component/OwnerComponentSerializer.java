package com.brineno.app.component;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * Format: the owner's key (null for none), the commando flag, the turn count. The owner is looked
 * up again by key in the world on read.
 */
final class OwnerComponentSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, World world, OwnerComponent info) throws IoException {
		ByteValue.SERIALIZER.write(out, info.player != null ? info.player.getKey() : null);
		out.writeBoolean(info.commando);
		out.writeInt(info.turnCount);
	}

	protected OwnerComponent read(OpReader in, World world, int version) throws IoException {
		OwnerComponent info = new OwnerComponent();
		ByteValue key = (ByteValue) ByteValue.SERIALIZER.read(in);
		info.player = key != null ? world.getPlayerByKey(key) : null;
		info.commando = in.readBoolean();
		info.turnCount = in.readInt();
		return info;
	}

	@Override
	protected Object readValue(OpReader in, Object world, int version) throws IoException {
		return read(in, (World) world, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object world, Object info) throws IoException {
		write(out, (World) world, (OwnerComponent) info);
	}

}
