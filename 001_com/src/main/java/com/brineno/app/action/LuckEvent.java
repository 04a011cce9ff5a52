package com.brineno.app.action;

import com.brineno.app.map.MapSettings;
import com.brineno.app.messages.Message;
import com.brineno.app.world.World;
import com.brineno.app.world2.Sector;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A chance to get a bonus.
 */
public final class LuckEvent extends Message {

	public static final AbstractSerializer codec = new LuckEventCodec();
	/**
	 * Amount added to the region level on apply. It is 0 when the roll misses.
	 */
	byte bonus;

	LuckEvent() { }

	public static LuckEvent rollBonus(World world) {
		final MapSettings settings = world.getTiles().getSettings();
		byte bonus = 0;
		//Chance is out of 10000
		if (world.getRandom().nextInt(10000) < settings.getLuckChance()) {
			// A luckChance of 250 hits on 2.5% of rolls. With minimum 2 and maximum 5, nextInt(4)
			// yields 0 to 3, giving a bonus of 2 to 5. The byte cast wraps any sum outside -128 to
			// 127.
			bonus = (byte)(settings.getLuckMinimum() + world.getRandom().nextInt(settings.getLuckMaximum() - settings.getLuckMinimum() + 1));
		}
		LuckEvent event = new LuckEvent();
		event.bonus = bonus;
		return event;
	}

	@Override
	protected int getTypeId() {
		return 906;
	}

	public int getBonus() {
		return this.bonus;
	}

	@Override
	protected void onApply(World world) {
		final Sector sector = world.getTiles().getRegion();
		// A bonus of 0 leaves the level unchanged, so a missed roll still produces an event that
		// applies harmlessly.
		sector.setLevel(sector.getLevel() + this.bonus);
	}

	@Override
	protected void onNotify(World world) {
	}
}
