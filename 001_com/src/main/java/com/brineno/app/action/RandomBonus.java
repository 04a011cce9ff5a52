/*
 * Rolls a possible rank bonus for the map's region and applies it. create draws once against the
 * bonus chance out of 10000. onApply either sets the region rank to the drawn bonus or, when the
 * bonus is zero, lowers the rank by one.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.messages.Message;
import com.brineno.app.map.MapSettings;
import com.brineno.app.world2.Sector;
import com.elvovex.lib.loader.AbstractSerializer;

public final class RandomBonus extends Message {

    public static final AbstractSerializer serializer30 = new RandomBonusSerializer();
	
    public static RandomBonus create(World world) {
        // roll for a bonus unless the sector is ranked
        MapSettings settings = world.getTiles().getSettings();
    	// A ranked region never rolls. For example, min 3 and max 7 give nextInt(5), so the bonus
    	// falls between 3 and 7; max must not be below min, or the bound is not positive. A drawn
    	// value of zero counts as no bonus.
    	if (!world.getTiles().getRegion().isRanked() && (world.getRandom().nextInt(10000) < settings.getBonusChance()) ) {
    		// random value between the minimum and maximum bonus
    		int rank = settings.getMinBonus() + world.getRandom().nextInt(settings.getMaxBonus() - settings.getMinBonus() + 1);
    		RandomBonus bonus = new RandomBonus();
            bonus.bonus = rank;
            return bonus;
    	} else {
    		RandomBonus bonus = new RandomBonus();
            bonus.bonus = 0;
            return bonus;
    	}
    }
    	
	int bonus;

    RandomBonus() {
    }
    
    @Override
    protected int getTypeId() {
    	return 908;
    }
    
	@Override
	protected void onApply(World world) {
		Sector sector = world.getTiles().getRegion();
		if (bonus != 0) {
			// set rank
			sector.setRank(bonus);
		} else {
			// count down
			sector.setRank(sector.getRank() - 1);
		}
	}
		
    public boolean getView() {
        return bonus != 0;
    }

    public int getInputs() {
    	return bonus;
    }
    
    @Override
    protected void onNotify(World world) {
	}
	
}
