package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.core.layout.page.Factory;

/**
 * Each call to create builds a new cell tied to this factory.
 */
final class CellFactory extends Factory {

	@Override
	public Cell create() {
		return new CellImpl(this);
	}
	
}
