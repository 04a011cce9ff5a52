package com.brineno.app.world2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brineno.app.map.TerrainFeature;
import com.brineno.app.map.TerrainType;
import com.elvovex.lib.a.d.values.ByteValue;

/** Map territories: save round trip (terrain by ordinal, null as -1), identity by place id, terrain names. */
class TerritoryTest {

	private static Territory roundTrip(Territory t) throws Exception {
		return (Territory) Territory.SERIALIZER.deserialize(Territory.SERIALIZER.serialize(t));
	}

	@Test
	void roundTripKeepsFieldsAndTerrain() throws Exception {
		Territory t = Territory.create("north", ByteValue.of(7));
		t.setPopulation(1200);
		t.setWealth(33);
		t.setVisible(true);
		t.setBiome(TerrainType.EARTH_GRASS_THUNDRA);
		TerrainFeature last = TerrainFeature.getConstants()[TerrainFeature.getConstants().length - 1];
		t.setResource(last);
		t.setPriority(4);
		Territory back = roundTrip(t);
		assertEquals(t, back);
		assertEquals("north", back.getName());
		assertEquals(1200, back.getPopulation());
		assertEquals(33, back.wealth);
		assertEquals(4, back.priority);
		assertTrue(back.isVisible() && back.isInhabited());
		assertSame(TerrainType.EARTH_GRASS_THUNDRA, back.getBiome());
		assertSame(last, back.getResource());
	}

	@Test
	void missingTerrainStaysNull() throws Exception {
		Territory back = roundTrip(Territory.create("sea", ByteValue.of(2)));
		assertNull(back.getBiome());
		assertNull(back.getResource());
		assertTrue(!back.isInhabited());
	}

	@Test
	void placeIdIsWriteOnceAndDefinesEquality() {
		Territory t = Territory.create("a", ByteValue.of(1));
		assertThrows(RuntimeException.class, () -> t.setPlaceId(ByteValue.of(3)));
		assertEquals(t, Territory.create("b", ByteValue.of(1)));
		assertNotEquals(t, Territory.create("a", ByteValue.of(2)));
	}

	@Test
	void terrainNamesMatchIgnoringCase() {
		assertSame(TerrainType.EARTH_GRASS, TerrainType.fromName("grass"));
		assertNull(TerrainType.fromName("lava"));
		assertNull(TerrainType.fromName(null));
		assertTrue(TerrainType.WATER.isWater() && !TerrainType.WATER.isLand());
	}
}
