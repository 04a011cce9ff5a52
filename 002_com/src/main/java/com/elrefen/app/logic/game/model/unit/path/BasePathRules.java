/*
 * Answers the path finder's movement questions for a game grid that a subclass supplies through
 * getGrid. Each query looks up the map tile at x, y and asks the unit's type or cost model, the
 * scenario's movement or cost model, or the owner. The Object overloads cast their arguments and
 * call the typed versions.
 */
package com.elrefen.app.logic.game.model.unit.path;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;

public abstract class BasePathRules implements PathRules {
	protected abstract Game2 getGrid();

	@Override
    public final int getBaseCost(int x, int y, boolean ignoreUnits) {
		return getGrid().getMap().getRegion(x, y, ignoreUnits);
	}

    public final boolean canEnter(Unit2 unit, int x, int y) {
		Game2 grid = getGrid();
		// Gives false for a unit with no owner.
		return unit.hasOwner() && unit.getOwner().canAccess(grid, x, y);
	}

    public final boolean canLeave(Unit2 unit, int x, int y) {
		Game2 grid = getGrid();
		return unit.getType().isPassable(grid, grid.getMap().getTile(x, y));
	}

    public boolean canStop(Unit2 unit, int x, int y) {
		// Not final, so a subclass may change it; an ownerless unit is checked with a null nation.
		return this.canEnterFrom(unit.getScenario(),
								 unit.hasOwner() ? unit.getOwner().getNation() : null, x, y);
	}

    public final boolean canEnterFrom(Scenario scenario, Nation nation,
			int x, int y) {

		Game2 grid = getGrid();
		return scenario.getMovement().canEnter(
									  grid, nation, grid.getMap().getTile(x, y));
	}

    public final int getCost(Unit2 unit, int x, int y) {
		Game2 grid = getGrid();
		return unit.getCostModel().getCost(grid,
									 grid.getMap().getTile(x, y));
	}

    public final int getCostFrom(Scenario scenario, Nation nation, int x, int y) {
		Game2 grid = getGrid();
        return scenario.getCostModel().getCost(
											grid, grid.getMap().getTile(x, y));
	}

	@Override
    public final int getTurnCost(int x, int y, int toX, int toY) {
		// Ten per cell of distance from the tile's point, so a target three cells away gives 30.
		return getGrid().getMap().getTile(x, y).getPoint().distanceTo(toX, toY) * 10;
	}

	@Override
	public int getCostFrom(Object scenario, Object nation, int x, int y) {
		return getCostFrom((Scenario) scenario, (Nation) nation, x, y);
	}

	@Override
	public int getCost(Object unit, int x, int y) {
		return getCost((Unit2) unit, x, y);
	}

	@Override
	public boolean canEnterFrom(Object scenario, Object nation, int x, int y) {
		return canEnterFrom((Scenario) scenario, (Nation) nation, x, y);
	}

	@Override
	public boolean canStop(Object unit, int x, int y) {
		return canStop((Unit2) unit, x, y);
	}

	@Override
	public boolean canLeave(Object unit, int x, int y) {
		return canLeave((Unit2) unit, x, y);
	}

	@Override
	public boolean canEnter(Object unit, int x, int y) {
		return canEnter((Unit2) unit, x, y);
	}
}
