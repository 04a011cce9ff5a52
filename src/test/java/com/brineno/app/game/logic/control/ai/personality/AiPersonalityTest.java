package com.brineno.app.game.logic.control.ai.personality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.genetics.Chromosome;

class AiPersonalityTest {

	@Test
	void defaultPersonalityScalesItsParsedGenes() {
		AiPersonality personality = AiPersonality.DEFAULT;

		assertEquals(133, personality.getGenes().size());
		// genes 1 and 9 of the default string are 100 and -2000; getters divide by 50
		assertEquals(2, personality.getGene1());
		assertEquals(-40, personality.getGene9());
	}

	@Test
	void rejectsChromosomesOfOtherShape() {
		assertThrows(RuntimeBootException.class, () -> new AiPersonality(new Chromosome(132, -10000, 10000)));
		assertThrows(RuntimeBootException.class, () -> new AiPersonality(new Chromosome(133, -100, 100)));
	}
}
