/*
 * A grid cell on a route, given by its coordinates.
 */
package com.elrefen.app.logic.game.model.unit.path;

public interface PathStep {
	int getX();

	int getY();
}
