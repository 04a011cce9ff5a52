package com.brineno.app.rules.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.locale.ToggleChoice;

/** Game preferences: what writeExtra stores is what readExtra gives back (reduced motion, difficulty, rule toggles). */
class SettingsTest {

	private static Settings fresh() throws Exception {
		Constructor<Settings> c = Settings.class.getDeclaredConstructor();
		c.setAccessible(true);
		return c.newInstance();
	}

	@Test
	void storedPreferencesReadBackIntoNewSettings() throws Exception {
		Settings s = fresh();
		s.setReducedMotion(true);
		s.setDifficulty(AiLevel.NORMAL_HARD);
		s.setHappiness(ToggleChoice.VAL_OF);
		TypedProperties data = new TypedProperties();
		s.writeExtra(data);

		Settings back = fresh();
		back.readExtra(data);
		assertTrue(back.isReducedMotion());
		assertEquals(AiLevel.NORMAL_HARD, back.getDifficulty());
		assertEquals(ToggleChoice.VAL_OF, back.getHappiness());
		assertEquals(ToggleChoice.DEF, back.getRandomEvents());
	}

	@Test
	void missingOrUnknownValuesFallBackToDefaults() throws Exception {
		TypedProperties data = new TypedProperties();
		data.set("difficulty", "NO_SUCH_LEVEL");
		Settings back = fresh();
		back.readExtra(data);
		assertFalse(back.isReducedMotion());
		assertNull(back.getDifficulty());
		assertEquals(ToggleChoice.DEF, back.getHappiness());
	}
}
