/*
 * Derives a unit's resident behaviour from the GeneratorComponent found on the unit's key: whether
 * the unit grows, the resident amount per Province, and its growth rate. The type declares no
 * fields of its own, so create and the serializer return an empty instance.
 */
package com.elrefen.app.movement;

import com.elrefen.app.economy.Province;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.codec.PairCodec;

public final class ResidentComponent extends ArmyBase {

	ResidentComponent() {
	}

	/** Creates a new Resident component. */
	public static ResidentComponent create(Scenario settlerUnit) {
		ResidentComponent resident = new ResidentComponent();
		return resident;
	}
	
	public GeneratorComponent getGenerator() {
		return this.getUnit().getKey().getGenerator();
	}
	
	public boolean isGrowing() {
		// Growth needs the generator's flag and a unit that hosts nobody; a unit without hosting
		// counts as hosting nobody.
		if (getGenerator().generatesResidentsFlag()) {
			if (this.getUnit().hasHosting() && this.getUnit().getHosting().getHostedCount() > 0) {
				return false; // hosting residents will not increase count
			}
			else {
				return true;
			}
		}
		else {
			return false;
		}
	}
	
	public int getResidentsFor(Province prov) {
		return getGenerator().getOutputCost(prov);
	}
	
	/**
	 * Takes the generator's residents. For a unit with both a civilization and a building, it
	 * scales them by the civilization's maxResidents over its bin value using integer division,
	 * floored at 1. Example: 2 residents, BASE largeness (9999) and bin 5000 give 19998 / 5000 =
	 * 3. Zero or negative residents are returned unscaled.
	 */
	public int getGrowthRate() {		
		int residentsPer5Mins = getGenerator().getResidents();
		
		if (residentsPer5Mins > 0) {
			Unit2 unit = getUnit();
			
			if (unit.hasCivilization() &&
				unit.hasBuilding())
					{ // scale growth by the civilization's resident ratio
					residentsPer5Mins = residentsPer5Mins * unit.getCivilization().getMaxResidents() / unit.getCivilization().getBin();
					if (residentsPer5Mins == 0) {
						residentsPer5Mins = 1;
					}
			}
			
		}
		
		return residentsPer5Mins;
	}
	
	public static final PairCodec SERIALIZER = new ResidentComponentSerializer();
	
}
