package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.util.BitArray;
import com.elvovex.lib.base.data.collection.ObjectList;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Writes the owner key, then the recipient keys, then both bit arrays; the reader expects exactly
 * this order.
 */
final class VisibilityTrackerSerializer extends AbstractPairCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	private static int initialCapacity(int count) {
		return Math.max(0, Math.min(count, 128));
	}

	protected void writeVisibility(DataWriter out, World world, VisibilityTracker visibility) throws IoException {
		Octet.serializer.write(out, visibility.owner.getKey());
		// write all recipients to send any packet to
		out.writeInt(visibility.recipients.size());
		for(int a = 0; a < visibility.recipients.size(); a++) {
			Octet.serializer.write(out, ((Player)visibility.recipients.get(a)).getKey());
		}
		// write all visible and explored
		BitArray.codec.write(out, visibility.visibleIds);
		BitArray.codec.write(out, visibility.exploredIds);
	}

	protected VisibilityTracker readVisibility(DataReader in, World world, int version) {
		VisibilityTracker visibility = new VisibilityTracker();
		// Players are looked up by key, so the world must already hold all players before this
		// runs.
		visibility.owner = world.findPlayer((Octet)Octet.serializer.read(in));
		// read all recipients to send any packet to
		int count = in.readInt();
		// Capacity is clamped to 0..128, while the loop still reads count entries.
		visibility.recipients = new ObjectList(initialCapacity(count));
		for(int a = 0; a < count; a++) {
			visibility.recipients.add(world.findPlayer((Octet)Octet.serializer.read(in)));
		}
		// read all visible and explored
		visibility.visibleIds = (BitArray)BitArray.codec.read(in);
		visibility.exploredIds = (BitArray)BitArray.codec.read(in);
		return visibility;
	}
	
	@Override
	protected Object readPairData(DataReader in, Object refs, int version) {
		return readVisibility(in, (World)refs, version);
	}

	@Override
	protected void writePairData(DataWriter out, Object refs, Object data) throws IoException {
		writeVisibility(out, (World)refs, (VisibilityTracker)data);
	}

}
