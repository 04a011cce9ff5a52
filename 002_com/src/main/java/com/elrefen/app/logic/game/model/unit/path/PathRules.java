/*
 * Movement queries a path finder asks: area base cost, entry, leave and stop checks, step costs
 * for a unit or a scenario and nation, and a distance estimate.
 */
package com.elrefen.app.logic.game.model.unit.path;

public interface PathRules {

	int getBaseCost(int x, int y, boolean ignoreUnits);

	boolean canEnter(Object unit, int x, int y);

	boolean canLeave(Object unit, int x, int y);

	boolean canStop(Object unit, int x, int y);

	boolean canEnterFrom(Object scenario, Object nation, int x, int y);

	int getCost(Object unit, int x, int y);

	int getCostFrom(Object scenario, Object nation, int x, int y);

	int getTurnCost(int x, int y, int toX, int toY);
}
