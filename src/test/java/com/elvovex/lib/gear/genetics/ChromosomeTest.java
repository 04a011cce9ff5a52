package com.elvovex.lib.gear.genetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class ChromosomeTest {

	@Test
	void encodeAndParseRoundTrip() {
		Chromosome chromosome = new Chromosome(new int[] { 3, -2, 10 }, -5, 10);
		String text = Chromosome.encode(chromosome);
		assertEquals("-5:10|3:-2:10", text);
		assertEquals(chromosome, Chromosome.parse(text));
	}

	@Test
	void genesOutsideTheBoundsAreRejectedOrClamped() {
		assertThrows(RuntimeBootException.class, () -> new Chromosome(new int[] { 11 }, 0, 10));
		assertThrows(RuntimeBootException.class, () -> new Chromosome(1, 4, 4));
		Chromosome chromosome = new Chromosome(2, 0, 10);
		chromosome.setGene(0, 99);
		chromosome.setGene(1, -3);
		assertEquals(10, chromosome.getGene(0));
		assertEquals(0, chromosome.getGene(1));
	}

	@Test
	void evolveKeepsTheTwoFittestAndBreedsTheRestWithinBounds() {
		Chromosome a = new Chromosome(new int[] { 1, 1, 1 }, 0, 100);
		Chromosome b = new Chromosome(new int[] { 2, 2, 2 }, 0, 100);
		Chromosome c = new Chromosome(new int[] { 3, 3, 3 }, 0, 100);
		Population population = new Population(new Chromosome[] { a, b, c });
		population.evolve(new int[] { 1, 5, 3 });
		assertSame(b, population.getChromosome(0));
		assertSame(c, population.getChromosome(1));
		Chromosome child = population.getChromosome(2);
		for (int i = 0; i < child.size(); i++) {
			assertTrue(child.getGene(i) >= 0 && child.getGene(i) <= 100);
		}
		assertThrows(RuntimeBootException.class, () -> population.evolve(new int[] { 1 }));
	}

}
