package com.elvovex.lib.gear.endeavor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.a.d.values.SuidCodec;
import com.elvovex.lib.a.d.values.SuidIndex;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.math.Hash;

/** Finished missions read from the saved stats, kept only while the lock matches the list. */
class EndeavorStatsTest {

	private static final Suid A = new Suid(0x1111L, 0x2222L);
	private static final Suid B = new Suid(0x3333L, 0x4444L);

	private static String lockFor(String done) {
		long code = Hash.hashString(done);
		return SuidCodec.encode(new SuidIndex(new Suid(7L, 8L), Hash.hashString("lock:" + code)));
	}

	@Test
	void lockedListIsRestored() {
		String done = A + ";" + B;
		TypedProperties p = new TypedProperties().set("done", done).set("lock", lockFor(done));
		EndeavorStats stats = new EndeavorStats(p, null);
		assertTrue(stats.hasMission(new PackId(A)));
		assertTrue(stats.hasMission(new PackId(B)));
		assertFalse(stats.hasMission(new PackId(new Suid(9L, 9L))));
		assertFalse(stats.hasMission(null));
	}

	@Test
	void editedOrUnlockedListIsDropped() {
		TypedProperties edited = new TypedProperties().set("done", A + ";" + B).set("lock", lockFor(A.toString()));
		assertFalse(new EndeavorStats(edited, null).hasMission(new PackId(A)));
		TypedProperties unlocked = new TypedProperties().set("done", A.toString());
		assertFalse(new EndeavorStats(unlocked, null).hasMission(new PackId(A)));
		assertFalse(new EndeavorStats(null, null).hasMission(new PackId(A)));
	}
}
