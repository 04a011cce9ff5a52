/*
 * Sorts relations first by the declaration order of their type, then by weight from highest to
 * lowest, with the weights computed against the given graph.
 */
package com.elvovex.lib.gear.relation;

import java.util.Comparator;

class RelationOrder implements Comparator {

	final Graph graph;
	
	RelationOrder(Graph graph) {
		this.graph = graph;
	}

	public int compareRelations(Relation r1, Relation r2) {
		if (r1.getType() != r2.getType()) {
			return (r1.getType().ordinal() < r2.getType().ordinal() ? -1 : 1);			
		} else {
			int w1 = r1.computeWeight(graph);
			int w2 = r2.computeWeight(graph);
			if (w1 != w2) {
				// A higher weight sorts first: a weight of 90 comes before 60, and equal weights
				// return 0.
				return (w1 > w2 ? -1 : 1);
			} else {
				return 0;
			}
		}
	}
	
	@Override
	public int compare(Object obj1, Object obj2) {
		return compareRelations((Relation)obj1, (Relation)obj2);
	}

}
