/*
 * Saves and restores a VisibilityTracker as the owner's key, then the recipient count and each
 * recipient's key, then the visible and explored bit lists, and reads them back in exactly that
 * order. Players are stored by key and resolved through the World passed as refs, so the players
 * these keys name must already be resolvable there.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.BitList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class VisibilityTrackerSerializer extends ObjectSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Limits preallocation to between 0 and 128 while the loop still reads every stored entry; a
	 * count of 5000 reserves 128 slots, and a negative count reserves none.
	 */
	private static int initialCapacity(int count) {
		return Math.max(0, Math.min(count, 128));
	}

	protected void writeVisibility(OpWriter out, World world, VisibilityTracker visibility) throws IoException {
		ByteValue.SERIALIZER.write(out, visibility.owner.getKey());
		// write all recipients to send any packet to
		out.writeInt(visibility.recipients.size());
		// Entries are written in list order with repeats kept; refreshRecipients with all set adds
		// the owner and then every world player, so an owner that is also a world player is
		// written twice and read back twice.
		for(int a = 0; a < visibility.recipients.size(); a++) {
			ByteValue.SERIALIZER.write(out, ((Player)visibility.recipients.get(a)).getKey());
		}
		// write all visible and explored
		BitList.serializer.write(out, visibility.visibleIds);
		BitList.serializer.write(out, visibility.exploredIds);
	}

	protected VisibilityTracker readVisibility(OpReader in, World world, int version) throws IoException {
		VisibilityTracker visibility = new VisibilityTracker();
		visibility.owner = world.getPlayerByKey((ByteValue)ByteValue.SERIALIZER.read(in));
		// read all recipients to send any packet to
		int count = in.readInt();
		visibility.recipients = new ObjectList(initialCapacity(count));
		for(int a = 0; a < count; a++) {
			visibility.recipients.add(world.getPlayerByKey((ByteValue)ByteValue.SERIALIZER.read(in)));
		}
		// read all visible and explored
		visibility.visibleIds = (BitList)BitList.serializer.read(in);
		visibility.exploredIds = (BitList)BitList.serializer.read(in);
		return visibility;
	}
	
	@Override
	protected Object readValue(OpReader in, Object refs, int version) throws IoException {
		return readVisibility(in, (World)refs, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object refs, Object data) throws IoException {
		writeVisibility(out, (World)refs, (VisibilityTracker)data);
	}

}
