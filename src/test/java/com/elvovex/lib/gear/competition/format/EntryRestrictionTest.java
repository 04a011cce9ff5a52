package com.elvovex.lib.gear.competition.format;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.boot.exception.FullException;

/** Who may enter a competition: rules that exclude each other, the shown ranking range, serializer. */
class EntryRestrictionTest {

	@Test
	void rankingAndRatingBoundsCannotBeMixedOrInverted() {
		EntryRestriction r = EntryRestriction.create();
		assertDoesNotThrow(r::validate);
		r.setMinRanking(3L);
		r.setMinRating(Permille.ofWhole(1000));
		assertThrows(FullException.class, r::validate);
		r.setMinRating(null);
		r.setMaxRanking(3L);
		assertThrows(FullException.class, r::validate);
		r.setMinRanking(null);
		r.setMaxRanking(null);
		r.setMinRating(Permille.ofWhole(1000));
		r.setMaxRating(Permille.ofWhole(1000));
		assertThrows(FullException.class, r::validate);
		r.setMaxRating(Permille.ofWhole(1001));
		assertDoesNotThrow(r::validate);
	}

	@Test
	void clanOnlyNeedsPlayers() {
		EntryRestriction r = EntryRestriction.create();
		r.setClanPlayers(0L);
		assertDoesNotThrow(r::validate);
		r.setClanLimited(false);
		assertThrows(FullException.class, r::validate);
	}

	@Test
	void rankingRangeIsDescribed() {
		EntryRestriction r = EntryRestriction.create();
		assertNull(r.describeRanking());
		r.setMinRanking(3L);
		assertEquals("\u2265 3.", r.describeRanking());
		r.setMaxRanking(10L);
		assertEquals("3.-10.", r.describeRanking());
		r.setMinRanking(null);
		assertEquals("\u2264 10.", r.describeRanking());
		r.setMinRating(Permille.ofWhole(800));
		assertEquals("\u2265 800", r.describeRating());
	}

	@Test
	void serializerRoundTrip() throws Exception {
		EntryRestriction r = EntryRestriction.create();
		r.setMinRanking(2L);
		r.setMaxRanking(50L);
		r.setClanPlayers(3L);
		r.setClanLimited(false);
		EntryRestriction back = (EntryRestriction) EntryRestriction.serializer.deserialize(EntryRestriction.serializer.serialize(r));
		assertEquals("2.-50.", back.describeRanking());
		assertEquals(3L, back.getClanPlayers());
		assertEquals(false, back.isClanLimited());
	}
}
