package com.brineno.app.component;

import com.brineno.app.component.enums.EnhanceLevel;

/**
 * The cost of a CompCiv level: a settlement reaches a level by its population (Province.setPopulation
 * sets the level from it), so a level costs the residents it takes to pass the bound of the level
 * below (CivilizationComponent.residentLimit). BASE costs nothing.
 */
public final class EnhanceCosts {

	private EnhanceCosts() {
	}

	public static int getCost(EnhanceLevel level) {
		if (level.ordinal() == 0) {
			return 0;
		}
		return CivilizationComponent.residentLimit(EnhanceLevel.getAll()[level.ordinal() - 1]) + 1;
	}

}
