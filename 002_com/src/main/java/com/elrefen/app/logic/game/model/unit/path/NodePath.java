/*
 * Holds a route as nodes collected by following parent links.
 */
package com.elrefen.app.logic.game.model.unit.path;

import java.util.ArrayList;
import java.util.List;

final class NodePath implements Path {
	// nodes from end back to start, read in reverse by index
	private List nodes;

	NodePath(int size) {
		this.nodes = new ArrayList(size);
	}

	/**
	 * The start must lie on end's parent chain; it is added last, so the list ends at the start.
	 */
	final void build(PathNode end, PathNode start) {
		this.nodes.clear();
		PathNode node = end;
		while (node != start) {
			this.nodes.add(node);
			node = node.parent;
		}

		this.nodes.add(node);
	}

	public PathNode getNode(int index) {
		// Index 0 maps to the last entry, which is the start: for a stored [C, B, A], getNode(0)
		// is A.
		return (PathNode) this.nodes.get(this.nodes.size() - index - 1);
	}

	@Override
    public int getLength() {
		return this.nodes.size();
	}


	@Override
    public PathStep getStep(int index) {
		return this.getNode(index);
	}
}
