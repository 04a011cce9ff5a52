package com.elvovex.lib.gear.ware.rank.remote.store;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserType;

/** The echelon range query's filter (level and user type) survives its wire round trip. */
class EchelonFilterTest {

	@Test
	void filterRoundTripKeepsLevelAndUserType() throws Exception {
		byte[] bytes = EchelonFilter.SERIALIZER.serialize(new EchelonFilter(Level.of(3), UserType.CLAN));
		Object back = EchelonFilter.SERIALIZER.deserialize(bytes);
		assertInstanceOf(EchelonFilter.class, back);
		// written again, the decoded filter gives the same bytes: level and type were read back
		assertArrayEquals(bytes, EchelonFilter.SERIALIZER.serialize(back));
		byte[] other = EchelonFilter.SERIALIZER.serialize(new EchelonFilter(Level.of(4), UserType.PEER));
		assertFalse(Arrays.equals(bytes, other), "the filter values are written");
	}
}
