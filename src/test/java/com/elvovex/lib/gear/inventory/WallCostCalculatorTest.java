package com.elvovex.lib.gear.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

/** Coins a wall post costs: guests pay for posting and for links, signed-in users post free. */
class WallCostCalculatorTest {

	// post on main wall 5, link 7, guest link on main wall 11
	private static final CoinInformation COINS = new CoinInformation(5, 7, 11, 0, 0);
	private static final UserId USER = UserId.create(UserType.PEER, 1000L);
	private static final String LINK = "see https://example.org";

	@Test
	void guestsPayForPostsAndLinks() {
		assertEquals(5, WallCostCalculator.getTotalPostCost(null, "hello", COINS));
		assertEquals(5 + 7, WallCostCalculator.getTotalPostCost(null, LINK, COINS));
		assertEquals(11, WallCostCalculator.getMainWallCost(null, LINK, COINS));
		assertEquals(0, WallCostCalculator.getMainWallCost(null, "hello", COINS));
	}

	@Test
	void signedInUsersPostFree() {
		assertEquals(0, WallCostCalculator.getTotalPostCost(USER, LINK, COINS));
		assertEquals(0, WallCostCalculator.getMainWallCost(USER, LINK, COINS));
		assertNull(WallCostCalculator.describePostCost(USER, LINK, COINS));
		// a key that is not a user id still pays for links, but not for posting
		assertEquals(7, WallCostCalculator.getTotalPostCost(new Key("guest"), LINK, COINS));
	}

	@Test
	void messageNamesWhatCosts() {
		assertTrue(WallCostCalculator.describePostCost(null, LINK, COINS).startsWith("WallEntryCostSpecialAndLinking"));
		assertTrue(WallCostCalculator.describePostCost(null, "hello", COINS).startsWith("WallEntryCostSpecialETC"));
		assertTrue(WallCostCalculator.describePostCost(new Key("guest"), LINK, COINS).startsWith("WallEntryCostLinking"));
		assertNull(WallCostCalculator.describePostCost(null, LINK, new CoinInformation(0, 0, 0, 0, 0)));
	}
}
