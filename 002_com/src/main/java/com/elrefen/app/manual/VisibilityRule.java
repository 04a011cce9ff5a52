/*
 * Abstract visibility test for tiles and units, where subclasses implement the coordinate and unit
 * forms.
 */
package com.elrefen.app.manual;

import com.elrefen.app.game.savegame.world.map.grid.Position;
import com.elrefen.app.graphics.aspect.Unit2;

public abstract class VisibilityRule {

	public abstract boolean isVisible(int x, int y);
	
	/**
	 * The final Position overloads only unpack x and y and delegate, so they always agree with the
	 * coordinate versions.
	 */
	public final boolean isVisible(Position pos) {
		return isVisible(pos.getX(), pos.getY());
	}

	public abstract boolean isVisible(Unit2 unit);
	public abstract boolean isExplored(int x, int y);

	public final boolean isExplored(Position pos) {
		return isExplored(pos.getX(), pos.getY());
	}
	
	public abstract boolean isExplored(Unit2 unit);
	public abstract boolean isPassable(int x, int y);

}
