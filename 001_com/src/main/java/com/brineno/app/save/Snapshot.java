/*
 * Holds two flags, active and ready, which create sets to true. SnapshotSerializer stores the
 * flags along with a shared static id generator.
 */
package com.brineno.app.save;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.ids.IdGenerator;

public final class Snapshot {

	public static final ObjectSerializer serializer = new SnapshotSerializer();

	/**
	 * All instances share this generator, and the serializer writes it twice for each snapshot.
	 */
	static final IdGenerator codec = IdGenerator.create();

	boolean active;
	boolean ready;

	Snapshot() {
	}

	public static Snapshot create() {
		Snapshot slot;
		slot = new Snapshot();
		slot.active = true;
		slot.ready = true;
		return slot;
	}

	public void update(Player owner) {
	}

	public int score(Record entry, boolean shifted) {
		return 10;
	}
}
