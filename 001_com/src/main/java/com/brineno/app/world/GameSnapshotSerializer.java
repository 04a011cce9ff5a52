/*
 * Writes and reads a GameSnapshot as one stream: the world, the order queue, a fixed flag and
 * value, the account list, then the two time stamps. readSnapshot takes the fields in exactly the
 * order writeSnapshot emits them, so a change to one side must be matched on the other. The reader
 * ignores the version v and rebuilds the accounts map in stream order, which keeps getQuery
 * indices stable across a save and load.
 */
package com.brineno.app.world;

import com.brineno.app.order.OrderQueue;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.game.ai.PlayerSerializer;
import com.elvovex.lib.gear.game.ai.Seat;
import com.elvovex.lib.gear.account.Account;

final class GameSnapshotSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	// write
	protected void writeSnapshot(final OpWriter out, final GameSnapshot snapshot) throws IoException {
		World world;
		OrderQueue orders;
		// World and orders are taken together under the snapshot's lock, so the pair that is
		// written belongs to the same moment even if setWorld or setOrders runs at the same time.
		synchronized (snapshot.lock) {
			world = snapshot.world;
			orders = snapshot.orders;
		}
		
		World.registry.write(out, world);
		OrderQueue.SERIALIZER.write(out, orders);
		
		out.writeBoolean(true);
		out.writeValue(1);

		// The count is written as a long before the seats; the reader uses it both as the loop
		// bound and as the map capacity.
		out.writeLong(snapshot.accounts.size());
		for (int i = 0; i < snapshot.accounts.size(); i++) {
			PlayerSerializer.write(out, ((Seat) snapshot.accounts.valueAt(i)).getPlayer());
		}

		out.endBlock();
		
		CalendarTime.serializer.write(out, snapshot.initialStamp);
		CalendarTime.serializer.write(out, snapshot.listener);
	}

	
	// read
	protected GameSnapshot readSnapshot(final OpReader in, final int v) throws IoException {
		GameSnapshot snapshot = new GameSnapshot();
		
		World world = (World) World.registry.read(in);
		OrderQueue orders = (OrderQueue) OrderQueue.SERIALIZER.read(in);
		synchronized (snapshot.lock) {
			snapshot.world = world;
			snapshot.orders = orders;  // may be null
		}
		
		// flag written before the account block, not used
		in.readBoolean();

		in.readValue(1);
		long queries = in.readLong();
		
		snapshot.accounts = new OrderedMap((int) queries);
		for (int j = 0; j < queries; j++) {
			Account account = PlayerSerializer.read(in);
			snapshot.accounts.put(account.getUser(), Seat.wrap(account));
		}
		
		in.unwind();

		snapshot.initialStamp = (CalendarTime) CalendarTime.serializer.read(in);
		snapshot.listener = (CalendarTime) CalendarTime.serializer.read(in);
		
		return snapshot;
	}

	@Override
	protected Object readBody(final OpReader in, final int v) throws IoException {
		return readSnapshot(in, v);
	}

	@Override
	protected void writeBody(final OpWriter out, final Object object) throws IoException {
		writeSnapshot(out, (GameSnapshot) object);
	}
	
}
