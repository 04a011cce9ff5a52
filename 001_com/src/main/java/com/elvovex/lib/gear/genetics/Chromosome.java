package com.elvovex.lib.gear.genetics;

import java.util.Arrays;

import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.Supplier;

@Deprecated
public class Chromosome implements Supplier {
	
	private final int min;
	private final int max;
	private final int[] genes;
	
	public Chromosome(int size, int min, int max) {
		this(new int[size], min, max);
	}
	
	public Chromosome(int[] genes, int min, int max) {
		// check bounds
		if (min >= max) {
			// Equal bounds are rejected as well, so the range always holds at least two values.
			throw new RuntimeBootException("Min needs to be lesser than max.");
		}
		this.min = min;
		this.max = max;
		
		// check genes
		for (int i=0; i<genes.length; i++) {
			int gene = genes[i];
			// The genes array is kept, not copied, so the caller must not change it later; copy()
			// passes its own fresh array.
			if ((gene < min) || (gene > max)) {
				throw new RuntimeBootException("Gene not between min and max.");
			}
		}
		
		// creation works!
		this.genes = genes;
	}
	
	public static String encode(Chromosome chromosome) {
		// reserve about 10 characters per gene
		StringBuilder builder = new StringBuilder(chromosome.size() * 10);
		
		// start with the min, max
		int min = chromosome.getMin();
		int max = chromosome.getMax();
		builder.append(min);
		builder.append(':');
		builder.append(max);
		builder.append("|");
		
		// add genes
		for (int i=0; i<chromosome.size(); i++) {
			if (i > 0) {
				builder.append(':');
			}
			int gene = chromosome.getGene(i);
			builder.append(gene);
		}
		
		return builder.toString();
	}
	
	public static Chromosome parse(String value) {
		value = value.trim();
		
		// create the min, max
		int min = Integer.parseInt(value.substring(0, value.indexOf(':')));
		value = value.substring(value.indexOf(':') + 1);
		// The max ends at the '|' separator written by encode, so "0:10|3:4" gives min 0, max 10
		// and genes 3 and 4.
		int max = Integer.parseInt(value.substring(0, value.indexOf('|')));
		value = value.substring(value.indexOf('|') + 1);
		
		// create the genes
		IntList genes = new IntList(value.length() / 4);
		// Every number before a ':' is a gene; the last gene has no trailing ':' and is read after
		// the loop. An empty gene list fails there, because "" is not a number.
		while (value.indexOf(':') >= 0) {
			genes.add(Integer.parseInt(value.substring(0, value.indexOf(':'))));
			value = value.substring(value.indexOf(':') + 1);
		}
		genes.add(Integer.parseInt(value));
		
		// pack the genes
		int[] g = new int[genes.size()];
		for (int i=0; i<genes.size(); i++) {
			g[i] = genes.get(i);
		}
		
		// create final chromosome
		return new Chromosome(g, min, max);
	}


	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}
	
	public int getGene(int index) {
		return genes[index];
	}
	
	public int size() {
		return genes.length;
	}
	
	/**
	 * Out-of-range values are clamped to min or max instead of rejected, so mutation and
	 * recombination can never break the bounds check made in the constructor.
	 */
	public void setGene(int index, int value) {
		// check bounds
		if (value < min) {
			value = min;
		} else if (value > max) {
			value = max;
		}
		
		// set value
		genes[index] = value;
	}
	
	void mutate() {
		// get the gene to be mutated
		int index = MathUtil.randomInt(genes.length);
		
		// update around the center with a range of 10%
		float center = ((float)min + (float)max) / 2f;
		// The spread is a twentieth of the range, for example 5 for min 0 and max 100.
		float deviation = ((float)max - (float)min) / 20f;
		// The value added is drawn around zero, so for min 0 and max 100 it shifts the gene by at
		// most about 5 before setGene clamps it.
		this.setGene(index, this.getGene(index) + MathUtil.roundHalfToInt(MathUtil.randomRange(-deviation, deviation)));
	}
	
	void mutateTimes(int times) {
		for (int i=0; i<times; i++) {
			this.mutate();
		}
	}
	
	/**
	 * Takes the bounds and size from the first argument only; the others must be at least as long.
	 * Each gene comes from a randomly picked parent.
	 */
	static Chromosome recombine(Chromosome... chromosomes) {
		// fetch min/max and size
		int min = chromosomes[0].getMin();
		int max = chromosomes[0].getMax();
		int size = chromosomes[0].size();
		
		// randomly fetch genes
		Chromosome chromosome = new Chromosome(size, min, max);
		for (int i=0; i<size; i++) {
			int index = MathUtil.randomInt(chromosomes.length);
			chromosome.setGene(i, chromosomes[index].getGene(i));
		}
		
		// return the chromosome
		return chromosome;
	}
	
	@Override
	public int hashCode() {
		// Hashes only the genes, which stays consistent with equals because equal objects also
		// have equal genes.
		return Arrays.hashCode(this.genes);
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (object instanceof Chromosome) {
			Chromosome other = (Chromosome)object;
			if ((this.min != other.min) || (this.max != other.max)) {
				return false;
			} else if (this.genes.length != other.genes.length) {
				return false;
			} else {
				// compare genes
				for (int i=0; i<genes.length; i++) {
					if (this.genes[i] != other.genes[i]) {
						return false;
					}
				}
				
				// we're ok
				return true;
			}
		} else {
			// no chromosome
			return false;
		}
	}
	
	@Override
	public String toString() {
		return encode(this);
	}

	public Chromosome copy() {
		int[] genes = new int[this.genes.length];
		System.arraycopy(this.genes, 0, genes, 0, genes.length);
		return new Chromosome(genes, this.min, this.max);
	}
	
	@Override
	public Object get() {
		return this.copy();
	}

}
