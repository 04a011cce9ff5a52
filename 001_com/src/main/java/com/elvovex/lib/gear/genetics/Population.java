/*
 * Holds a fixed-size array of chromosomes for a simple genetic search. create seeds it with the
 * prototype plus mutated copies. Each call to evolve keeps the two fittest chromosomes and refills
 * every other slot, in place, by recombining those two and mutating the result.
 */
package com.elvovex.lib.gear.genetics;

import com.elvovex.lib.boot.exception.RuntimeBootException;

@Deprecated
public class Population {
	
	private final Chromosome[] chromosomes;

	public Population(Chromosome[] chromosomes) {
		this.chromosomes = chromosomes;
	}
	
	public static Population create(int size, Chromosome prototype) {
		// populate based on prototype
		Chromosome[] clones = new Chromosome[size];
		// The prototype itself fills slot 0 unmutated; a size of 0 fails here with an index error.
		clones[0] = prototype;
		for (int i=1; i<size; i++) {
			clones[i] = prototype.copy();
			// About 9% of the genes are mutated, with at least one. For example, 50 genes gives
			// 50*9/100 = 4 mutations, and 10 genes gives 0, which is raised to 1.
			int mutations = (clones[i].size() *9/100);
			if (mutations == 0) {
				mutations = 1;
			}
			clones[i].mutateTimes(mutations);
		}
		
		// return the population
		return new Population(clones);
	}	

	
	public Chromosome getChromosome(int index) {
		return chromosomes[index];
	}
	
	public int size() {
		return chromosomes.length;
	}
	
	public void setChromosome(int index, Chromosome chromosome) {
		this.chromosomes[index] = chromosome;
	}
	
	public void evolve(int[] fitness) {
		// sanity check
		if (fitness.length != this.chromosomes.length) {
			throw new RuntimeBootException("Fitness and chromosomes count do not match.");
		}
		
		// find the top two chromosomes
		Chromosome top1 = null;
		int max = Integer.MIN_VALUE;
		for (int i=0; i<chromosomes.length; i++) {
			// Using >= means a tie goes to the later index.
			if (fitness[i] >= max) {
				max = fitness[i];
				top1 = chromosomes[i];
			}
		}
		Chromosome top2 = null;
		max = Integer.MIN_VALUE;
		for (int i=0; i<chromosomes.length; i++) {
			// Excludes top1 by reference only, so a separate chromosome with equal genes can still
			// become top2.
			if (top1 != chromosomes[i]) {
				if (fitness[i] >= max) {
					max = fitness[i];
					top2 = chromosomes[i];
				}
			}
		}		
		
		// make sure the top two are kept
		chromosomes[0] = top1;
		// Slots 0 and 1 are overwritten by the winners, so the fitness array only matches the
		// order from before this call. There must be at least two chromosomes, or index 1 is out
		// of bounds.
		chromosomes[1] = top2;

		// build the next generation!
		for (int i=2; i<chromosomes.length; i++) {
			chromosomes[i] = Chromosome.recombine(top1, top2);
			// Offspring get about 3% mutations, with at least one. For example, 50 genes gives 1,
			// and 100 genes gives 3.
			int mutations = (chromosomes[i].size() *3/100);
			if (mutations == 0) {
				mutations = 1;
			}
			chromosomes[i].mutateTimes(mutations);
		}
	}
	
}
