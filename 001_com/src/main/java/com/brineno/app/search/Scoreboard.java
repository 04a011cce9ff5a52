package com.brineno.app.search;

import com.brineno.app.map.Province;

/**
 * The path finder over the provinces: an A* search (no distance estimate, so cheapest first)
 * from a source to a goal province, with the neighbours, move costs and passability that the
 * scorer gives. The finder reuses its node, list and flag buffers between searches, so it is not
 * reentrant and a returned path is overwritten by the next search. A path runs from the source
 * (at 0) to the goal.
 */
public final class Scoreboard implements Searcher {

	private Scorer scorer;
	private int size = -1;
	private Node[] nodes;
	private SortedList openList;
	private boolean[] inOpen;
	private boolean[] closed;
	private NodeList path;

	/** Step counts from the last target (-1: not reached), see setExpanded. */
	private int[] steps;
	private int target = -1;
	private boolean targetFlag;

	@Override
	public void apply(Scorer evaluation, int count) {
		this.scorer = evaluation;
		// Buffers are rebuilt only when the province count changes.
		if (count != size) {
			size = count;
			nodes = new Node[count];
			for (int i = 0; i < count; i++) {
				nodes[i] = Node.create(i);
			}
			openList = new SortedList();
			inOpen = new boolean[count];
			closed = new boolean[count];
			path = new NodeList(count);
			steps = null;
		}
		// a new scorer may see other neighbours: step counts are recomputed on the next target
		target = -1;
	}

	@Override
	public int count(Province context) {
		int index = scorer.evaluate(context);
		// Unreached provinces (or no target set) report Integer.MAX_VALUE.
		return (steps == null || index < 0 || steps[index] < 0) ? Integer.MAX_VALUE : steps[index];
	}

	@Override
	public void setExpanded(Province province, boolean expanded) {
		// Counts the steps from the province to every other one over the neighbour links; reruns
		// only when the province or the flag changes.
		int index = scorer.evaluate(province);
		if (index != target || expanded != targetFlag || steps == null) {
			target = index;
			targetFlag = expanded;
			if (steps == null) {
				steps = new int[size];
			}
			for (int i = 0; i < size; i++) {
				steps[i] = -1;
			}
			if (index >= 0) {
				int[] queue = new int[size];
				int head = 0;
				int tail = 0;
				steps[index] = 0;
				queue[tail++] = index;
				while (head < tail) {
					int current = queue[head++];
					int borders = scorer.evaluateSite(current);
					for (int i = 0; i < borders; i++) {
						int next = scorer.evaluateMove(current, i);
						if (next >= 0 && steps[next] == -1) {
							steps[next] = steps[current] + 1;
							queue[tail++] = next;
						}
					}
				}
			}
		}
	}

	@Override
	public Sequence search(Object context, Province source, Province goal, int limit) {
		int start = scorer.evaluate(source);
		int dest = scorer.evaluate(goal);

		// Same source and goal yields null rather than an empty path.
		if (start < 0 || dest < 0 || start == dest) {
			return null;
		}
		// The goal is rejected only when the piece can neither pass nor stay there.
		if (!scorer.canUse(context, dest) && !scorer.canBuild(context, dest)) {
			return null;
		}

		// Clearing the goal's link lets the check after the loop see that it was never reached.
		nodes[dest].after = null;
		nodes[start].after = null;
		nodes[start].cost = 0;
		nodes[start].base = 0;
		nodes[start].rank = 0;

		for (int i = 0; i < size; i++) {
			inOpen[i] = false;
			closed[i] = false;
		}
		openList.clear();
		openList.insert(nodes[start]);
		inOpen[start] = true;

		while (openList.size > 0) {
			Node node = openList.first();
			if (node == nodes[dest]) {
				break;
			}

			openList.remove(node);
			inOpen[node.key] = false;
			closed[node.key] = true;

			// The source is always expanded, even where the piece could not pass.
			if ((node.key == start) || scorer.canUse(context, node.key)) {
				int borders = scorer.evaluateSite(node.key);
				for (int i = 0; i < borders; i++) {
					int next = scorer.evaluateMove(node.key, i);
					if (next < 0) {
						continue;
					}
					// the cost of entering the neighbour
					int newCost = node.cost + scorer.cost(context, next);
					Node child = nodes[next];

					boolean contains = false;
					boolean done = false;
					// A cheaper route reopens a node even if it was closed.
					if (newCost < child.cost) {
						if (inOpen[next]) {
							openList.remove(child);
							inOpen[next] = false;
						} else if (closed[next]) {
							closed[next] = false;
						}
					} else {
						contains = inOpen[next];
						if (!contains) {
							done = closed[next];
						}
					}

					if (!contains && !done) {
						child.cost = newCost;
						child.base = 0;
						child.rank = node.rank + 1;
						child.after = node;
						// Nodes that reach the limit are closed and not expanded further.
						if (newCost < limit) {
							openList.insert(child);
							inOpen[next] = true;
						} else {
							closed[next] = true;
						}
					}
				}
			}
		}

		if (nodes[dest].after == null) {
			return null;
		}

		// The returned path is the shared instance and is rebuilt by the next search.
		path.fill(nodes[dest], nodes[start]);
		return path;
	}
}
