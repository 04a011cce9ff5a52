package com.brineno.app.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.brineno.app.map.Province;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;

/** The province path finder (Scoreboard over a world's provinces): cheapest route, unreachable goals, step counts. */
class ScoreboardTest {

	/** A diamond a-b-d, a-c-d plus an unconnected island e; entering b costs 5, every other province 1. */
	private final World world = WorldFixture.empty();
	private final Province[] p = new Province[5];
	private final Scoreboard finder = new Scoreboard();

	ScoreboardTest() {
		for (int i = 0; i < 5; i++) {
			p[i] = world.getTiles().addItem(com.brineno.app.map.TerrainType.EARTH_GRASS_THUNDRA);
		}
		p[0].connect(p[1]);
		p[1].connect(p[3]);
		p[0].connect(p[2]);
		p[2].connect(p[3]);
		finder.apply(new GameScorer() {
			@Override
			protected World game() {
				return world;
			}

			@Override
			public int cost(Object context, int id) {
				return id == world.getTiles().indexOf(p[1]) ? 5 : 1;
			}

			@Override
			public boolean canUse(Object context, int id) {
				return true;
			}

			@Override
			public boolean canBuild(Object context, int id) {
				return true;
			}
		}, world.getTiles().getItemCount());
	}

	private int index(Province province) {
		return world.getTiles().indexOf(province);
	}

	@Test
	void searchTakesTheCheaperRoute() {
		Sequence path = finder.search(null, p[0], p[3], 100);
		assertEquals(3, path.size());
		assertEquals(index(p[0]), path.at(0).key());
		assertEquals(index(p[2]), path.at(1).key());
		assertEquals(index(p[3]), path.at(2).key());
	}

	@Test
	void unreachableGoalGivesNoPath() {
		assertNull(finder.search(null, p[0], p[4], 100));
	}

	@Test
	void stepCountsFromTheExpandedProvince() {
		finder.setExpanded(p[0], true);
		assertEquals(0, finder.count(p[0]));
		assertEquals(1, finder.count(p[1]));
		assertEquals(2, finder.count(p[3]));
		assertEquals(Integer.MAX_VALUE, finder.count(p[4]));
	}
}
