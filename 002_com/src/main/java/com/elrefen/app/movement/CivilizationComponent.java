/*
 * Holds a unit's civilization settings: its maximum Size, whether large-only and small-only
 * building types are admitted, its upgrade bins and three integer values. It also derives resident
 * ceilings and influence from sizes. create fills a component, and validate then checks it against
 * the owning unit, which must report hasOwn and hasBin but not hasMovement. getResidentCountAt
 * combines the board overlay's base, step and limit with a defense value and a defender count.
 * SERIALIZER writes and reads the same fields in a fixed order.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.Size;
import com.elrefen.app.model.BuildingType;
import com.elrefen.app.model.Upgrade;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;

public final class CivilizationComponent extends UnitAttachment {
	
	/**
	 * Package-private; create and the serializer assign the fields directly after construction.
	 */
	CivilizationComponent() {
	}
	
	/** Creates a new Civilization component. */
	public static CivilizationComponent create(Size largeness, boolean allowsLargeUnits, boolean allowsSmallUnits, Upgrade[] bins, int ownValue, int movValue, int binValue) {
		// No checks run here; validate needs getOwner() and checks the settings separately.
		CivilizationComponent civ = new CivilizationComponent();
		civ.largeness = largeness;
		civ.allowsLargeUnits = allowsLargeUnits;
		civ.allowsSmallUnits = allowsSmallUnits;
		civ.bins = bins;
		civ.ownValue = ownValue;
		civ.movValue = movValue;
		civ.binValue = binValue;
		return civ;
	}
	
	/**
	 * Checks run in this order and the first failure throws: a null largeness, an owner with
	 * movement, an owner without own, then an owner without bin.
	 */
	public void validate() throws LocalizedException {
		if (largeness == null) {
			throw new LocalizedException("CompCiv: largenessMax cannot be null.");
		}
		if (this.getOwner().hasMovement()) {
			throw new LocalizedException("CompCiv: cannot have CompMov.");
		}
		if (!this.getOwner().hasOwn()) {
			throw new LocalizedException("CompCiv: CompOwn missing.");
		}
		if (!this.getOwner().hasBin()) {
			throw new LocalizedException("CompCiv: CompBin missing.");
		}
	}
	
	//
	// state
	//
	
	/** Defines the max size of this unit. */
	Size largeness;
	/** Whether large-only building types are allowed. */
	boolean allowsLargeUnits;
	/** Whether small-only building types are allowed. */
	boolean allowsSmallUnits;
	/** Bins available for build and upgrades. */
	Upgrade[] bins;
	/**
	 * Returned by getOwn; hasOwn treats zero as absent.
	 */
	int ownValue;
	int movValue;
	/**
	 * Returned by getBin; ResidentComponent.getGrowthRate divides by it.
	 */
	int binValue;

	/** Returns the tile label, or the owner's name plus the coordinates if there is none. */
	public String describe(Tile tile) {		
		String s = tile.getLabel();
		if (s == null) {
			s = Messages.getMessage(this.getOwner().getName())+" @ "+tile.getCoordinates().toString();
		}
		return s;
	}
	
	/**
	 * A type with neither flag is always allowed. A large-only type needs allowsLargeUnits, a
	 * small-only type needs allowsSmallUnits, and a type flagged as both needs both.
	 */
	public boolean allowsBuilding(BuildingType k) {
		// small/large-only
	    return (!k.isLargeOnly() || this.allowsLargeUnits) && (!k.isSmallOnly() || this.allowsSmallUnits);
	}
	
	public Size getLargeness() {
		return this.largeness;
	}
	
	/** Returns the required largeness to support the given residents. */
	public Size findLargenessForResidents(int residents) {
		// Walks sizes in declared order and returns the first one that either reaches this
		// civilization's own largeness or holds the residents. Example with largeness SIZE_3:
		// 30000 residents skip BASE (9999) and SIZE_1 (24999) and return SIZE_2 (49999). 90000
		// residents reach SIZE_3 and get it, even though its ceiling is 74999.
		for (int i=0; i<Size.getValues().length; i++) {
			Size size = Size.getValues()[i];
			if (size.ordinal() >= largeness.ordinal()) { // never beyond the civilization's own largeness
				return size;
			}			
			else if (residents <= getMaxResidentsFor(size)) {
				return size;
			}
		}
		throw new RuntimeException("Something went wrong for resident count "+residents);
	}
	
	/**
	 * Fixed at 500, independent of largeness.
	 */
	public int getMaxPopulation() {
		return 500;
	}
	
	public int getMaxResidents() {
		return getMaxResidentsFor(largeness);
	}
	
	/**
	 * Each ceiling is inclusive, so BASE holds up to 9999; any size outside the ten listed throws.
	 */
	public static int getMaxResidentsFor(Size size) {
		switch (size) {
			case BASE: return 9999;
			case SIZE_1: return 24999;
			case SIZE_2: return 49999;
			case SIZE_3: return 74999;
			case SIZE_4: return 99999;
			case SIZE_5: return 249999;
			case SIZE_6: return 499999;
			case SIZE_7: return 749999; 
			case SIZE_8: return 1000000;
			case SIZE_9: return 2500000;
			default: throw new RuntimeException("Largeness not implemented: "+size);
		}
	}
	
	/** Returns the resident count as available. */
	public int getResidentCount(Game2 game, int defenders) {
		// A defense of 100 leaves the overlay's base value unadjusted.
		return getResidentCountAt(game, defenders, 100);
	}
	
	/** Returns the resident count for a given defense. */
	public int getResidentCountAt(Game2 game, int defenders, int defense) {
		// Starts from the overlay base and adds one overlay step per full 50 defense above 100,
		// using integer division. Defense 199 adds one step, 200 adds two, and 50 subtracts one.
		int maxResidents = game.getBoard().getOverlay().getBase() + ((defense - 100) / 50 * game.getBoard().getOverlay().getStep());
		// A non-positive start is returned as is, without the defender adjustment.
		if (maxResidents > 0) {
			int limit = game.getBoard().getOverlay().getLimit();
			// More defenders than the overlay limit collapse the count to 1.
			if (defenders > limit) {
				maxResidents = 1;
			}
			else {
				// Otherwise the count is reduced by a share computed from MathUtil.scaledFraction
				// of the limit and the remaining headroom, limit minus defenders, then floored at
				// 1.
				maxResidents = maxResidents - (maxResidents * MathUtil.scaledFraction(limit, (limit-defenders)) / limit);
				if (maxResidents < 1) {
					maxResidents = 1;
				}
			}
		}
		return maxResidents;
	}
	
	/** Returns the influence for the given largeness. */
	public static int getInfluence(Size largeness) {
		// Consecutive sizes share a value: BASE and SIZE_1 give 1, and so on in pairs up to SIZE_8
		// and SIZE_9, which give 5. Other sizes throw.
		switch(largeness) {
			case BASE: return 1;
			case SIZE_1: return 1;
			case SIZE_2: return 2;
			case SIZE_3: return 2;
			case SIZE_4: return 3;
			case SIZE_5: return 3;
			case SIZE_6: return 4;
			case SIZE_7: return 4;
			case SIZE_8: return 5;
			case SIZE_9: return 5;
			default: throw new RuntimeException("Influence not implemented: "+largeness);
		}
	}
	
	public static int getBaseInfluence() {
		// Uses the table above with Size.maxSize, so it throws if that size is not listed there.
		return getInfluence(Size.maxSize);
	}
	
	public boolean hasOwn() {
		return this.ownValue != 0;
	}
	
	public int getOwn() {
		return this.ownValue;
	}
	
	public int getMov() {
		return this.movValue;
	}
	
	public int getBin() {
		return this.binValue;
	}
	
	/**
	 * Codec for this type; the field order it writes is the order read expects.
	 */
	public static final PairCodec SERIALIZER = new CivilizationComponentSerializer();

}
