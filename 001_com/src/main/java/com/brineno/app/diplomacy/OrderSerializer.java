package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Saves the terms of a topic: the amounts as ints, every referenced object by its key (null
 * stays null), looked up again in the world on read.
 */
final class OrderSerializer extends com.elvovex.lib.loader.ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	private static ByteValue keyOf(com.elvovex.lib.core.common.id.model.Identifiable object) {
		return object != null ? object.getKey() : null;
	}

	protected void writeOrder(OpWriter out, World world, Order order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.source != null ? order.source.getKey() : null);
		out.writeInt(order.gain);
		ByteValue.SERIALIZER.write(out, order.target != null ? order.target.getKey() : null);
		out.writeInt(order.cost);
		ByteValue.SERIALIZER.write(out, order.buildingType != null ? order.buildingType.getKey() : null);
		out.writeInt(order.happiness);
		out.writeInt(order.experience);
		ByteValue.SERIALIZER.write(out, order.snapshot != null ? order.snapshot.getKey() : null);
		ByteValue.SERIALIZER.write(out, order.data != null ? order.data.getKey() : null);
		ByteValue.SERIALIZER.write(out, order.id);
		ByteValue.SERIALIZER.write(out, order.province != null ? order.province.getKey() : null);
		ByteValue.SERIALIZER.write(out, keyOf(order.player));
		ByteValue.SERIALIZER.write(out, keyOf(order.otherPlayer));
	}

	protected Order readOrder(OpReader in, World world, int version) throws IoException {
		Order order = new Order();
		ByteValue key = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.source = key != null ? world.getMatter(key) : null;
		order.gain = in.readInt();
		key = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.target = key != null ? world.getMatter(key) : null;
		order.cost = in.readInt();
		key = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.buildingType = key != null ? world.getInvent(key) : null;
		order.happiness = in.readInt();
		order.experience = in.readInt();
		key = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.snapshot = key != null ? world.getPieceListByKey(key) : null;
		key = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.data = key != null ? world.getPieceByKey(key) : null;
		order.id = (ByteValue) ByteValue.SERIALIZER.read(in);
		key = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.province = key != null ? world.getTiles().findItem(key) : null;
		key = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.player = key != null ? world.getPlayerByKey(key) : null;
		key = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.otherPlayer = key != null ? world.getPlayerByKey(key) : null;
		return order;
	}

	@Override
	protected Object readValue(OpReader in, Object world, int version) throws IoException {
		return readOrder(in, (World) world, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object world, Object order) throws IoException {
		writeOrder(out, (World) world, (Order) order);
	}

}
