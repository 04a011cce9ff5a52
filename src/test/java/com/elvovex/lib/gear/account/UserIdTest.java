package com.elvovex.lib.gear.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** Player ids in saves and seats (UserId.serializer): the account type travels inside the id and survives the save. */
class UserIdTest {

	@Test
	void typeAndIdSurviveTheSave() throws Exception {
		for (UserType type : UserType.getValues()) {
			UserId id = UserId.create(type, 1_700_000_123L);
			assertSame(type, id.getType());
			UserId back = (UserId) UserId.serializer.deserialize(UserId.serializer.serialize(id));
			assertEquals(id, back);
			assertSame(type, back.getType());
			assertEquals(id.getUri(), back.getUri());
		}
		assertNotEquals(UserId.create(UserType.getValues()[0], 1L), UserId.create(UserType.getValues()[0], 2L));
	}
}
