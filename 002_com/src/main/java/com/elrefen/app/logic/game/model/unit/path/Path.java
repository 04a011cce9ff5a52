/*
 * A read-only route: its step count and the step at an index.
 */
package com.elrefen.app.logic.game.model.unit.path;

public interface Path {
	PathStep getStep(int index);

	int getLength();
}
