/*
 * Creates a new CellImpl bound to this factory on each styleAt call.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.bidi.ShapedText;

final class CellFactory extends ShapedText {

	@Override
	public Cell styleAt() {
		return new CellImpl(this);
	}
	
}
