package com.brineno.app.world;

import com.brineno.app.order.OrderQueue;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;
import com.elvovex.lib.core.io.util.ArrayMap;
import com.elvovex.lib.core.time.stamp.Stamp;
import com.elvovex.lib.gear.ai.ActorIo;
import com.elvovex.lib.gear.game.session.play.ai.Participant;
import com.elvovex.lib.gear.account.Account;

/**
 * Reads and writes must stay in the same order; the accounts sit inside a block that both sides
 * open with id 1.
 */
final class GameSnapshotSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	// write
	protected void writeSnapshot(final Output out, final GameSnapshot snapshot) throws IoException {
		World world;
		OrderQueue orders;
		// World and orders are copied under the lock so the pair written comes from the same
		// moment.
		synchronized (snapshot.lock) {
			world = snapshot.world;
			orders = snapshot.orders;
		}
		
		World.registry.writeNullable(out, world);
		OrderQueue.SERIALIZER.writeNullable(out, orders);
		
		// The reader consumes this flag and ignores it, but it must still be written to keep the
		// layout aligned.
		out.writeBoolean(true);
		out.beginBlock(1);

		// Count is written as a long and cast to int on read, so more than Integer.MAX_VALUE
		// accounts cannot be read back.
		out.writeLong(snapshot.accounts.size());
		for (int i = 0; i < snapshot.accounts.size(); i++) {
			ActorIo.writeActor(out, ((Participant) snapshot.accounts.valueAt(i)).getActor());
		}

		out.endBlock();
		
		Stamp.serializer.writeNullable(out, snapshot.initialStamp);
		Stamp.serializer.writeNullable(out, snapshot.listener);
	}

	
	// read
	protected GameSnapshot readSnapshot(final Input in, final int v) {
		GameSnapshot snapshot = new GameSnapshot();
		
		World world = (World) World.registry.readValue(in);
		OrderQueue orders = (OrderQueue) OrderQueue.SERIALIZER.readValue(in);
		synchronized (snapshot.lock) {
			snapshot.world = world;
			snapshot.orders = orders;  // may be null
		}
		
		// flag written before the account block, not used
		in.readBoolean();

		in.beginBlock(1);
		long queries = in.readLong();
		
		snapshot.accounts = new ArrayMap((int) queries);
		for (int j = 0; j < queries; j++) {
			Account account = ActorIo.readActor(in);
			// Accounts are rebuilt from their actors, in the order they were written.
			snapshot.accounts.put(account.getUser(), Participant.wrap(account));
		}
		
		in.endBlock();

		snapshot.initialStamp = (Stamp) Stamp.serializer.readValue(in);
		snapshot.listener = (Stamp) Stamp.serializer.readValue(in);
		
		return snapshot;
	}

	@Override
	protected Object readData(final Input in, final int v) {
		return readSnapshot(in, v);
	}

	@Override
	protected void writeData(final Output out, final Object object) throws IoException {
		writeSnapshot(out, (GameSnapshot) object);
	}
	
}
