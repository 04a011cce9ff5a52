package com.elvovex.lib.gear.relation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

/** Linked-account investigation: users sharing a hardware id or address are grouped per type. */
class GraphTest {

	private static UserId user(long n) {
		return UserId.create(UserType.PEER, n);
	}

	@Test
	void pairsJoinAGroupThatHoldsEitherUser() {
		Graph g = Graph.create(100);
		g.addRelation(RelationType.LOCATION_IP, user(1), user(2));
		g.addRelation(RelationType.LOCATION_IP, user(3), user(4));
		g.addRelation(RelationType.LOCATION_IP, user(2), user(5));
		// another type never joins an IP group
		g.addRelation(RelationType.LOCATION_ID, user(1), user(9));
		assertEquals(3, g.getRelationCount());
		Relation first = g.getRelationAt(0);
		assertTrue(first.hasMember(user(5)));
		assertFalse(first.hasMember(user(3)));
		assertEquals(3, first.getMemberCount());
	}

	@Test
	void aSetLinkingTwoGroupsMergesThem() {
		Graph g = Graph.create(100);
		g.addRelation(RelationType.LOCATION_ID, user(1), user(2));
		g.addRelation(RelationType.LOCATION_ID, user(3), user(4));
		OrderedObjectSet link = new OrderedObjectSet(2);
		link.add(user(2));
		link.add(user(3));
		g.addRelations(RelationType.LOCATION_ID, link);
		assertEquals(1, g.getRelationCount());
		Relation merged = g.getRelationAt(0);
		for (long n = 1; n <= 4; n++) {
			assertTrue(merged.hasMember(user(n)));
		}
		assertEquals(4, merged.getMemberCount());
		assertEquals(4, merged.computeWeight(g));
	}
}
