package com.elvovex.lib.gear.game.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

/** Telling AI seats from people: each level's player id maps back to its level; serializer by ordinal. */
class AiLevelTest {

	@Test
	void everyLevelIsFoundByItsPlayerId() {
		for (AiLevel level : AiLevel.list()) {
			assertEquals(level, AiLevel.findLevel(level.getKey()));
			assertTrue(AiLevel.isAiPlayer(level.getKey()));
		}
		assertEquals(AiLevel.NORMAL, AiLevel.defaultLevel());
	}

	@Test
	void peopleAndNullAreNoAi() {
		UserId person = UserId.create(UserType.PEER, 1422725580000L);
		assertNull(AiLevel.findLevel(person));
		assertFalse(AiLevel.isAiPlayer(person));
		assertNull(AiLevel.findLevel(null));
		assertFalse(AiLevel.isAiPlayer(null));
	}

	@Test
	void serializerRoundTrip() throws Exception {
		for (AiLevel level : AiLevel.list()) {
			assertEquals(level, AiLevel.SERIALIZER.deserialize(AiLevel.SERIALIZER.serialize(level)));
		}
	}
}
