/*
 * Finds routes on a hex grid with A* over a fixed pool of per-cell nodes, and separately floods
 * step counts outward from one target cell. setRules must run first: it stores the rules and, when
 * the grid size changes, rebuilds the node pool, the open and closed flags and the result list.
 * setTarget then fills dist, which getDistance reads. The public path methods lead into two
 * searches, one driven by a unit and one by a scenario and nation. Each search leaves parent links
 * from the destination back to the start, and path.build turns those links into the shared result
 * list.
 */
package com.elrefen.app.logic.game.model.unit.path;

import com.brineno.app.search.SortedList;
import com.brineno.app.search.NodeList;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.logic.game.model.map.hex.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.util.struct.heap.Heap;

import java.util.Arrays;

public final class AStarPathFinder implements PathFinder {
    private PathRules rules;
    private int width;
    private int height;
    private boolean wrapAround;
    /**
     * Step count from the current target for each cell, indexed y * width + x; -1 means the fill
     * never recorded the cell.
     */
    private short[] dist;
    private int targetX;
    private int targetY;
    private boolean ignoreUnits;
    /**
     * Frontier for the flood fill in setTarget, sized to half the cells.
     */
    private Heap heap;
    /**
     * Result list that every successful findPath or findPathFor returns, as the same object each
     * time.
     */
    private NodeList path;
    /**
     * One reusable node per cell; the searches and the flood fill overwrite its cost, depth,
     * heuristic and parent.
     */
    private PathNode[] nodes;
    private SortedList openList;
    /**
     * Membership flags for the open list and the closed set, so a check does not have to walk the
     * list.
     */
    private boolean[] inOpen;
    private boolean[] closed;
	private HexDirection[] directions;

	@Override
    public final void setRules(PathRules rules2, int width2, int height2,
			boolean wrapAround2) {

		rules = rules2;
		wrapAround = wrapAround2;
		// Buffers are kept when only the rules or the wrap flag change; a size change replaces all
		// of them.
		if ((width2 != width) || (height2 != height)) {
			width = width2;
			height = height2;
			path = new NodeList(4 * (width + height));
			// Impossible coordinates make the next setTarget recompute, even for a target it had
			// before.
			targetX = Integer.MIN_VALUE;
			targetY = Integer.MIN_VALUE;
			// distance buffers are sized for the grid, rebuild them on the next target
			dist = null;
			nodes = new PathNode[height * width];

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					nodes[y * width + x] = new PathNode(x, y);
				}
			}
			openList = new SortedList();
			inOpen = new boolean[height * width];
			closed = new boolean[height * width];

			directions = HexDirection.getValues();
		}
	}

	@Override
    public void setTarget(int x, int y, boolean ignoreUnits2) {
		// Recomputes only when the target or the flag differs, so repeated calls with the same
		// arguments reuse dist.
		if ((x != targetX) || (y != targetY)
				|| (ignoreUnits2 != ignoreUnits)) {
			targetX = x;
			targetY = y;
			ignoreUnits = ignoreUnits2;
			// The first call after a resize allocates the buffers; later calls refill dist and
			// empty the heap.
			if (dist == null) {
				dist = new short[height * width];
				heap = new Heap(height * width / 2);
				Arrays.fill(dist, (short) -1);
			} else {
				Arrays.fill(dist, (short) -1);
				heap.clear();
			}

			// flood-fill step counts from the target over cells with the same base cost
			int targetCost = rules.getBaseCost(x, y, ignoreUnits2);
			PathNode initialNode = nodes[y * width + x];
			initialNode.cost = 0;
			heap.add(initialNode);

			// A cell may be queued several times. The -1 test on removal keeps only its first
			// recorded count, and a cell whose base cost differs from the target's is dropped
			// without expanding, so the fill stops at that boundary.
			while (heap.hasElements()) {
				PathNode node = (PathNode) heap.peek();
				heap.removeFirst();
				int nodeX = node.getX();
				int nodeY = node.getY();
				if ((dist[nodeY * width + nodeX] == -1)
						&& (targetCost == rules.getBaseCost(
								nodeX, nodeY, ignoreUnits2))) {
					dist[nodeY * width + nodeX] = (short) node.cost;

					for (int dir = 0; dir < HexDirection.getValues().length; dir++) {
						HexDirection direction = HexDirection
								.getValues()[dir];

						// A neighbour comes from the direction's column step plus a row offset
						// that depends on column parity; wrapAround is not applied here, so cells
						// across the side edge stay unrecorded.
						int newX = nodeX + direction.getRowStep();
						int newY = nodeY
								+ direction.getParityOffset(nodeX);

						if (newX >= 0 && newY >= 0 && newX < width && newY < height) {
                            int newIndex = newY * width + newX;
							if (dist[newIndex] == -1) {
								PathNode newNode = nodes[newIndex];
								// Neighbours of the target get 1, their neighbours 2, and so on;
								// this writes the same cost field the A* searches use.
								newNode.cost = node.cost + 1;
								heap.add(newNode);
							}
						}
					}
				}
			}
		}
	}

	@Override
    public int getDistance(int x, int y) {
		// -1 becomes Integer.MAX_VALUE, which covers cells outside the target's base-cost area.
		short dist = this.dist[y * width + x];
		return dist < 0 ? Integer.MAX_VALUE : dist;
	}

    public int getPathCost(Unit2 unit, int startX,
			int startY, int destX, int destY, int maxCost) {

		// Ownerless units pass a null nation; the cost comes from the scenario search, not the
		// unit search that findPath uses.
		return getShownPathCost(
									   unit.getScenario(),
									   unit.hasOwner() ? unit.getOwner().getNation()
											   : null, startX, startY, destX,
									   destY, maxCost);
	}

    public int getShownPathCost(Scenario scenario,
			Nation nation, int startX, int startY, int destX, int destY,
			int maxCost) {

		NodeList path = findPathFor(scenario, nation, startX,
				startY, destX, destY, maxCost);
		if (path != null) {
			int cost = 0;
			// Each step is charged the cost of the cell it leaves, so the last node adds nothing:
			// for start A, then B, then end C, the total is cost(A) + cost(B).
			for (int i = 0; i < path.getLength() - 1; i++) {
				PathNode node = path.getNode(i);
				cost += rules.getCostFrom(
						scenario, nation, node.getX(), node.getY());
			}

			return cost;
		} else {
			// Also returned when start equals destination, because findPathFor gives null in that
			// case.
			return Integer.MAX_VALUE;
		}
	}

    public NodeList findPath(Unit2 unit, int startX, int startY,
			int destX, int destY, int maxCost) {

		// A zero-length request yields null rather than a one-node path.
		if (startX == destX && startY == destY) {
			return null;
        }

        PathNode dest = searchBattle(unit, startX, startY, destX, destY,
				maxCost);
		if (dest == null) {
			return null;
        }

        // Rebuilds the shared list from the destination's parent links back to the start node.
        path.build(dest, nodes[startY * width + startX]);
		return path;
	}

    public NodeList findPathShown(Unit2 unit,
			int startX, int startY, int destX, int destY, int maxCost) {

		return findPathFor(
									unit.getScenario(),
									unit.hasOwner() ? unit.getOwner().getNation()
											: null, startX, startY, destX,
									destY, maxCost);
	}

    public NodeList findPathFor(Scenario scenario, Nation nation,
			int startX, int startY, int destX, int destY, int maxCost) {

		if (startX == destX && startY == destY) {
			return null;
        }

        PathNode dest = searchShown(scenario, nation, startX,
				startY, destX, destY, maxCost);
		if (dest == null) {
			return null;
        }

        path.build(dest, nodes[startY * width + startX]);
		return path;
	}

    // A* search for a unit; returns the destination node with parent links set, or null
    private PathNode searchBattle(Unit2 unit, int startX, int startY, int destX, int destY, int maxCost) {
		int distance = Position.distance(startX, startY,
				destX, destY);

		// The destination is refused only when the unit can neither leave it nor stop on it.
		if (!rules.canLeave(unit, destX, destY)
				&& !rules.canStop(unit, destX, destY)) {
			return null;
		}

		// Adjacent cells skip the search: only the start cell's cost is checked against maxCost,
		// and the destination is linked straight to the start.
		if (distance == 1) {
			if (rules.getCost(unit, startX, startY) <= maxCost) {
				nodes[destY * width + destX].parent = nodes[startY
						* width + startX];
				nodes[startY * width + startX].parent = null;
				return nodes[destY * width + destX];
			}

			return null;
		}

		// Away from the upper level, start and destination must share a base cost, the same area
		// test the flood fill uses, here with the unit's naval flag.
		if (distance >= 2
				&& (unit.getLocation().getLevel() != GroundLevel.UPPER)) {
			boolean naval = unit.getType().getMovement().isNaval();
			if (rules.getBaseCost(startX, startY, naval) != rules
					.getBaseCost(destX, destY, naval)) {
				return null;
			}
		}

		// Clearing this lets the check after the loop tell whether the search reached the
		// destination.
		nodes[destY * width + destX].parent = null;
		nodes[startY * width + startX].cost = 0;
		nodes[startY * width + startX].depth = 0;

		Arrays.fill(inOpen, false);
		Arrays.fill(closed, false);
		openList.clear();
		openList.add(nodes[startY * width + startX]);
		inOpen[startY * width + startX] = true;

		while (openList.size() > 0) {
			PathNode node = openList.peek();

			// The search ends once the destination is at the front of the open list, and its
			// parent link stays in place.
			if (node == nodes[destY * width + destX]) {
				break;
			}

			openList.remove(node);
			inOpen[node.y * width + node.x] = false;
			closed[node.y * width + node.x] = true;
			// Cells the unit cannot leave are closed without expansion, so they can end a path but
			// never be passed through; the start is always expanded.
			if (((node.x == startX) && (node.y == startY))
					|| rules.canLeave(unit, node.x, node.y)) {

				for (int i = 0; i < directions.length; i++) {
					HexDirection direction = directions[i];

					int newX = node.x
							+ direction.getRowStep();
					int newY = node.y
							+ direction.getParityOffset(node.x);

					// Only x wraps; a y outside the grid is dropped by the bounds test.
					if (wrapAround) {
						newX = MathUtil.positiveModulo(newX, width);
					}
					if (newX >= 0 && newX < width && newY >= 0 && newY < height) {
						// A step costs what it takes to leave node's cell.
						int newDist = node.cost
								+ rules.getCost(unit, node.x,
										node.y);
						if (rules.canEnter(unit, newX, newY)) {
							newDist = MathUtil.max(
									newDist,
									maxCost
											- rules.getCost(unit,
													newX, newY));
						}

						boolean contains = false;
						boolean newNode = false;

						PathNode child = nodes[newY * width + newX];
						// A cheaper route reopens the child, taking it out of the open list or the
						// closed set so it is re-added below.
						if (newDist < child.cost) {
							if (inOpen[newY * width + newX]) {
								openList.remove(child);
								inOpen[newY * width + newX] = false;
							} else if (closed[newY * width
									+ newX]) {
								closed[newY * width + newX] = false;
							}
						} else {
							// Otherwise a child that is already open or closed is left alone;
							// newNode is true here when the child is closed.
							contains = inOpen[newY * width + newX];
							if (!contains) {
								newNode = closed[newY * width + newX];
							}
						}

						if (!contains && !newNode) {
							child.cost = newDist;
							// Estimate to the destination; BasePathRules gives ten per cell of
							// distance.
							child.heuristic = rules.getTurnCost(
									newX, newY, destX, destY);
							child.depth = node.depth + 1;
							child.parent = node;
							// Nodes at or over maxCost keep their parent but are closed instead of
							// expanded, so a destination reached that way is still returned: with
							// maxCost 10, a node at cost 7 whose cell costs 4 gives its child 11,
							// which is closed yet linked.
							if (newDist < maxCost) {
								openList.add(child);
								inOpen[newY * width + newX] = true;
							} else {
								closed[newY * width + newX] = true;
							}
						}
					}
				}
			}
		}

		// Logs a debug message only for unbounded searches in debug mode.
		if (nodes[destY * width + destX].parent == null) {
			if (maxCost == Integer.MAX_VALUE
					&& AppHost.getInstance().getEnvironment().isDebug()) {
				Log.debug("A* should exit earlier: "
						+ startX
						+ ":"
						+ startY
						+ " to "
						+ destX
						+ ":"
						+ destY
						+ " ("
						+ unit.getScenario()
						+ ")");
			}

			return null;
		}

		return nodes[destY * width + destX];
	}

    // A* search for a scenario and nation; returns the destination node with parent links set, or null
    private PathNode searchShown(Scenario scenario, Nation nation, int startX, int startY, int destX, int destY, int maxCost) {
		int distance = Position.distance(startX, startY,
				destX, destY);
		// Only whether the scenario's movement can enter the destination is checked here.
		if (!rules.canEnterFrom(scenario, nation, destX, destY)) {
			return null;
		}

		// The same adjacent-cell shortcut, priced with the scenario and nation.
		if (distance == 1) {
			if (rules.getCostFrom(scenario, nation,
					startX, startY) <= maxCost) {
				nodes[destY * width + destX].parent = nodes[startY
						* width + startX];
				nodes[startY * width + startX].parent = null;
				return nodes[destY * width + destX];
			}

			return null;
		}

		// The level and the naval flag come from the scenario's movement rather than from a unit.
		if (distance >= 2
				&& scenario.getMovement().getLevel() != GroundLevel.UPPER) {
			boolean naval = scenario.getMovement()
					.isNaval();
			if (rules.getBaseCost(startX, startY, naval) != rules
					.getBaseCost(destX, destY, naval)) {
				return null;
			}
		}

		nodes[destY * width + destX].parent = null;
		nodes[startY * width + startX].cost = 0;
		nodes[startY * width + startX].depth = 0;

		// Flags are reset for every search.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				inOpen[y * width + x] = false;
				closed[y * width + x] = false;
			}
		}

		openList.clear();
		openList.add(nodes[startY * width + startX]);
		inOpen[startY * width + startX] = true;

		while (openList.size() > 0) {
			PathNode node = openList.peek();
			if (node == nodes[destY * width + destX]) {
				break;
			}

			openList.remove(node);
			inOpen[node.y * width + node.x] = false;
			closed[node.y * width + node.x] = true;

			// Expands the start and any cell the scenario and nation can enter.
			if (((node.x == startX) && (node.y == startY))
					|| rules.canEnterFrom(scenario, nation,
							node.x, node.y)) {
				for (int dir = 0; dir < directions.length; dir++) {
					HexDirection direction = directions[dir];
					int newX = node.x
							+ direction.getRowStep();
					int newY = node.y
							+ direction.getParityOffset(node.x);
					if (wrapAround) {
						newX = MathUtil.positiveModulo(newX, width);
					}
					if (newX >= 0 && newX < width && newY >= 0 && newY < height) {
                        // The cost of leaving node's cell, with no per-unit adjustment on entry.
                        int newDist = node.cost + rules.getCostFrom(scenario, nation, node.x, node.y);

                        PathNode child = nodes[newY * width + newX];
						boolean contains = false;
						boolean newNode = false;

						if (newDist < child.cost) {
							if (inOpen[newY * width + newX]) {
								openList.remove(child);
								inOpen[newY * width + newX] = false;
							} else if (closed[newY * width
									+ newX]) {
								closed[newY * width + newX] = false;
							}
						} else {
							contains = inOpen[newY * width + newX];
							if (!contains) {
								newNode = closed[newY * width + newX];
							}
						}

						if (!contains && !newNode) {
							child.cost = newDist;
							child.heuristic = rules.getTurnCost(
									newX, newY, destX, destY);
							child.depth = node.depth + 1;
							child.parent = node;
							if (newDist < maxCost) {
								openList.add(child);
								inOpen[newY * width + newX] = true;
							} else {
								closed[newY * width + newX] = true;
							}
						}
					}
				}
			}
		}

		if (nodes[destY * width + destX].parent == null) {
			if (maxCost == Integer.MAX_VALUE
					&& AppHost.getInstance().getEnvironment().isDebug()) {
				Log.debug("A* should exit earlier (show): "
						+ startX
						+ ":"
						+ startY
						+ " to "
						+ destX
						+ ":"
						+ destY
						+ " ("
						+ scenario
						+ ")");
			}

			return null;
		}

		return nodes[destY * width + destX];
	}

	/**
	 * Each Object overload casts its arguments and delegates; an argument of the wrong type throws
	 * ClassCastException.
	 */
	@Override
	public Path findPathShown(Object unit, int startX, int startY, int destX, int destY, int maxCost) {
		return findPathShown((Unit2) unit, startX, startY, destX, destY, maxCost);
	}

	@Override
	public Path findPath(Object unit, int startX, int startY, int destX, int destY, int maxCost) {
		return findPath((Unit2) unit, startX, startY, destX, destY, maxCost);
	}

	@Override
	public int getShownPathCost(Object scenario, Object nation, int startX, int startY, int destX, int destY,
			int maxCost) {
		return getShownPathCost((Scenario) scenario, (Nation) nation, startX, startY, destX, destY, maxCost);
	}

	@Override
	public int getPathCost(Object unit, int startX, int startY, int destX, int destY, int maxCost) {
		return getPathCost((Unit2) unit, startX, startY, destX, destY, maxCost);
	}
}
