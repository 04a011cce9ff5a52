package com.brineno.app.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;

/** The notification panel's count of open inquiries put to a player. */
class ResearchRulesTest {

	@Test
	void openInquiryCountsUntilAnswered() {
		World world = WorldFixture.empty();
		Player player = WorldFixture.addPlayer(world, 1);
		ResearchRules rules = player.getStats();
		ResearchRules.apply(rules.nextKey(world), 1L, player, EventType.values()[0], null);
		assertEquals(1, rules.getAlertCount());
		ResearchRules.recordInquiryAt(2L, (Inquiry) rules.get(0), true);
		assertEquals(0, rules.getAlertCount());
	}
}
