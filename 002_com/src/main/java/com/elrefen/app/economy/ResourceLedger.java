package com.elrefen.app.economy;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.core.codec.util.OrderedMap;
import com.elvovex.lib.core.data.format.NumberFormats;

public final class ResourceLedger {

	/**
	 * A serializer for a resource ledger that can be persisted to a stream.
	 */
	public static final PairCodec SERIALIZER = new ResourceLedgerSerializer();

	
	/**
	 * Flag indicating if the resources are enabled.
	 */
	boolean enabled;
	
	/**
	 * Flag indicating if the resources are visible.
	 */
	boolean visible;
	
	/**
	 * Base value used for the level calculations.
	 */
	long period;
	
	/**
	 * The current counter of each province.
	 */
	OrderedMap counters;
	
	/**
	 * The current allocations in each province, by nation.
	 */
	OrderedMap allocations;
	
	/**
	 * Creates a new resources ledger with resources enabled and visible.
	 * @return the ledger created.
	 */
	public static ResourceLedger create() {
		ResourceLedger ledger = new ResourceLedger();
		ledger.enabled = true;
		ledger.visible = true;
		return ledger;
	}
	
	/**
	 * Use ResourceLedger.create() to create a new ledger.
	 * @see #create()
	 */
	ResourceLedger() {
	}

	/**
	 * Flag indicating if economy is active. 
	 * @return true if enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Removes the given nation from all allocations.
	 * @param nation the nation to be unregistered.
	 */
	public void unregister(Nation nation) {
		// Allocations stay null until init or a read fills them.
		if (allocations != null) { // could be that it's not yet initialized
			for (int p=0; p<allocations.size(); p++) {
				OrderedMap nations = (OrderedMap)allocations.valueAt(p);
				nations.remove(nation);
			}
		}
	}
	
	/**
	 * Initializes the resources ledger.
	 * @param game the game to take provinces and nations from.
	 */
	public void init(Game2 game) {
		// Reuses existing maps when both are present; otherwise both are replaced together, so the
		// two maps always cover the same provinces after init.
		if (counters == null || allocations == null) {
			// new ledger
			counters = new OrderedMap(game.getProvinceCount());
			allocations = new OrderedMap(game.getProvinceCount());
		} else {
			// reset existing
			counters.clear();
			allocations.clear();
		}
		
		// at least one nation is counted for the period below
		int minimum = game.getNationCount();
		if (game.getNationCount() <= 0) {
			minimum = 1;
		}
		// With two nations the period is 20000; with no nations it is 10000, as with one nation.
		period = minimum * 10 * 1000;
		
		// initialize all province data
		for (int p=0; p<game.getProvinceCount(); p++) {
			Province province = game.getProvince(p);
			// Each counter is held in a one-element array so settle can change it in place without
			// a second put.
			counters.put(province, new long[] { period });
			allocations.put(province, new OrderedMap(game.getNationCount()));
		}
	}
	
	/**
	 * Settles the allocations of each province and charges them to the corresponding nations.
	 * @param game the game to take provinces and nations from.
	 */
	public void settle(Game2 game) {
		// reset individual nation balances
		for (int p=0; p<game.getNationCount(); p++) {
			Nation nation = game.getNation(p);
			nation.setBalance(0);
			for (int i=0; i<game.getProvinceCount(); i++) {
				nation.setProvinceBalance(game.getProvince(i), 0);
			}
		}
		
		// settle for each province
		for (int p=0; p<allocations.size(); p++) {
			Province province = (Province)allocations.keyAt(p);
			OrderedMap nations = (OrderedMap)allocations.get(province);
			// first sum up the allocations and change the balance for each nation
			long sum = 0;
			for (int n=0; n<nations.size(); n++) {
				Nation nation = (Nation)nations.keyAt(n);
				// Unboxing fails with an exception if a nation entry holds null.
				int amount = (Integer)nations.get(nation);
				sum += amount;
				nation.setProvinceBalance(province, -amount);
			}
			// add the sum to the province counter, keeping it at 1000 or above
			long[] counter = (long[])counters.get(province);
			// Allocations raise the counter, which lowers the level computed later; the counter is
			// never left below 1000, and computeLevel subtracts that same 1000 again.
			counter[0] += sum;
			if (counter[0] <= 1000) {
				counter[0] = 1000;
			}
			// Allocations are cleared after settling, so each settle only charges what was added
			// since the last one.
			nations.clear();
		}
	}
	
	/**
	 * Formats an integer value.
	 * @param value the value to be formatted.
	 * @return the formatted value.
	 */
	public static String format(int value) {
		return NumberFormats.DECIMAL.format((long)value);
	}
	
	/**
	 * Computes the resource level for the given province and formats it.
	 * @param province the province to be considered.
	 * @param computeAll true to add one to the level.
	 * @return the formatted output.
	 */
	public String formatLevel(Province province, boolean computeAll) {
		return format(computeLevel(province, computeAll));
	}
	
	/**
	 * Computes the resource level for the given province. Missing province entries are created.
	 * @param province the province to be considered.
	 * @param computeAll true to add one to the level.
	 * @return the resource level, at least 1.
	 */
	public int computeLevel(Province province, boolean computeAll) {
		// Missing entries are created here, so a province not seen by init still gets a counter
		// starting at the current period.
		if (!counters.containsKey(province)) {
			counters.put(province, new long[] { period });
		}
		if (!allocations.containsKey(province)) {
			allocations.put(province, new OrderedMap(8));
		}

		// Takes a local copy so the clamp and the cube below read one period value.
		long period = this.period;
		long counter = ((long[])counters.get(province))[0] - 1000;
		// keep the counter between period/100 and 100*period
		if (counter > 100*period) {
			counter = 100*period;
		} else if (counter < period/100) {
			counter = period/100;
		}
		// Worked example: with period 20000 and a stored counter of 21000, counter becomes 20000
		// and level is 10*20000³/20000³ = 10. The cube makes the level fall steeply as the counter
		// grows past the period.
		int level = (int)((10*period*period*period) / (counter*counter*counter));
		if (level <= 0) {
			level = 1; 
		}

		if (computeAll) {
			level++;
		}

		return level;
	}
	
	/**
	 * Scales the given amount by the resource level of the province, divided by ten.
	 * @param province the province to be considered.
	 * @param computeAll true to add one to the level.
	 * @param amount the amount to be scaled.
	 * @return the scaled amount.
	 */
	public int scaleLevel(Province province, boolean computeAll, int amount) {
		// Multiplies before dividing so small amounts are not lost; amount 25 at level 11 gives
		// 27.
		return amount * computeLevel(province, computeAll) / 10;
	}
	
	/**
	 * Computes the resource amount for the given nation within the given province, rounded down to a multiple of ten
	 * and limited by what is already allocated to the nation.
	 * @param province the province to be considered.
	 * @param nation the nation to be considered.
	 * @param computeAll true to derive the amount from the nation's overall balance, false to use its balance in the province.
	 * @return the amount.
	 */
	public int computeAmount(Province province, Nation nation, boolean computeAll) {
		int amount;
		if (computeAll) {
			amount = nation.getBalance();
			// Converts the overall balance into an amount at the province's level; with balance
			// 500 and level 11 this gives 454, then 450 after rounding.
			if (amount > 0) amount = amount * 10 / computeLevel(province, true);
			else            amount = 0;
		} else {
			amount  = nation.getProvinceBalance(province);
			if (amount < 0) {
				amount = 0;
			}
		}
		amount = (amount / 10) * 10; // round down to a multiple of ten

		// limit with what has been already allocated
		int deduction = getAmount(province, nation);
		// With the overall balance, the cap is raised by what is already allocated; with the
		// province balance, it is lowered, so a nation with 1000 allocated gets at most 0.
		if (computeAll) {
            deduction = 1000 + deduction;
        } else {
            deduction = 1000 - deduction;
        }
		
        if (amount > deduction) {
            amount = deduction;
        }
        
        return amount;
	}
	
	
	/**
	 * Add the given amount to the allocation count.
	 * @param province the province to be considered.
	 * @param nation the nation to be considered.
	 * @param amount the amounts to be added.
	 */
	public void addAmount(Province province, Nation nation, int amount) {
		// add to allocations
		OrderedMap nations = (OrderedMap)allocations.get(province);
		// Missing nations start at the given amount, so the first add needs no prior entry.
		if (nations.containsKey(nation)) {
			nations.put(nation, (Integer)nations.get(nation) + amount);
		} else {
			nations.put(nation, amount);
		}
	}
	
	/**
	 * Retrieve the amount for the given nations in the given province.
	 * @param province the province to be considered.
	 * @param nation the nation to be considered.
	 * @return the amount of resources allocated.
	 */
	public int getAmount(Province province, Nation nation) {
		// find the amount
		OrderedMap nations = (OrderedMap)allocations.get(province);
		Integer value = (Integer)nations.get(nation);
		if (value != null) {
			return value;
		} else {
			return 0;
		}
	}
	
}
