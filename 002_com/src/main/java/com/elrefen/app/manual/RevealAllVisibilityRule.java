/*
 * Visibility rule that reports every tile and unit as visible and explored, and every tile as
 * passable. It ignores its arguments, so a null unit also gets true.
 */
package com.elrefen.app.manual;

import com.elrefen.app.graphics.aspect.Unit2;

public final class RevealAllVisibilityRule extends VisibilityRule {

	@Override
	public boolean isVisible(int x, int y) {
		return true;
	}

	@Override
	public boolean isVisible(Unit2 unit) {
		return true;
	}

	@Override
	public boolean isExplored(int x, int y) {
		return true;
	}

	@Override
	public boolean isExplored(Unit2 unit) {
		return true;
	}

	@Override
	public boolean isPassable(int x, int y) {
		return true;
	}
	
}
