/*
 * Contract for grid path finding; setRules comes first, then setTarget before getDistance.
 */
package com.elrefen.app.logic.game.model.unit.path;

public interface PathFinder {
	void setRules(PathRules rules, int width, int height,
			boolean wrapAround);

	/**
	 * Prepares the distances that getDistance reports.
	 */
	void setTarget(int x, int y, boolean ignoreUnits);

	int getDistance(int x, int y);

	int getPathCost(Object unit, int startX, int startY,
			int destX, int destY, int maxCost);

	int getShownPathCost(Object scenario, Object nation,
			int startX, int startY, int destX, int destY, int maxCost);

	Path findPath(Object unit, int startX, int startY,
			int destX, int destY, int maxCost);

	Path findPathShown(Object unit, int startX,
			int startY, int destX, int destY, int maxCost);
}
