package com.brineno.app.component;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.a.d.numeric.PlainFormatter;

/**
 * A civilian component with a value and a hosted flag.
 */
public final class CivComponent extends Component {
	
	public static final ObjectSerializer CODEC = new CivComponentCodec();
	
	/**
	 * Starts with value 0 and hosted false; the defaultData argument is not read.
	 */
	public static CivComponent create(SnapshotData defaultData) {
		CivComponent component = new CivComponent();
		
		component.value = 0;
		component.hosted = false;
		
		return component;
	}
	
	/**
	 * Returns true if any piece in the given province is hostile.
	 */
	public boolean hasEffectOn(Province province) {
		for (int i=0; i<province.getPieceCount(); i++) {
			if (isHostile(province.getPiece(i))) return true;
		}

		return false;
	}
	
	/**
	 * Returns true if the hosting and the given snapshot for a piece on the same spot is hostile.
	 */
	public boolean isHostile(Snapshot snapshot) {
		if (snapshot == null || !snapshot.hasArmy) return false;
		// only a fighting piece is held up by hostile ones
		if (!owner.hasArmy) return false;
		
		if (owner.hasOwnership) {
			// a piece nobody owns is hostile
			if (!snapshot.hasOwnership) return true;

			Player me = owner.ownership.getPlayer();
			Player other = snapshot.ownership.getPlayer();
			
			// same player is never hostile
			if (me == other) return false;
			
			// unowned pieces are hostile!
			if (other == null) return true;
			
			// not at war with the other side: not hostile
			if ((me != null) && (me.militaryState.getRelation(other) != Stance.AT_WAR)) return false;
			
			// mark as opposite piece
			return true;
		} else {
			return false;
		}
	}


	int value;
	boolean hosted;

	CivComponent() {
		// for reading only
	}

	public String getText() {
		return PlainFormatter.PLAIN.format(getValue());
	}

	public int getValue() {
		return value;
	}

	public boolean isHosted() {
		return hosted;
	}

	public void setHosted(boolean hosted) {
		this.hosted = hosted;
	}

	public int getAdjustedValue(boolean isOwnedByCurrent, Province current) {
		return adjustValue(
				isOwnedByCurrent,
				current,
				getValue(),
    			owner.ownership.isCommando(), 
    			owner.ownership.isOwnedBy(current.getOwner()),
    			owner.map.getLocation().getTerrain().isWater()
     	);
	}

	/**
	 * Every percentage is taken from the base value, not from the running total, so the modifiers
	 * add together. For example, a defending value of 100 from the water on a province that is not
	 * land, with a commando, gives 100 - 30 + 100 = 170. Integer division rounds each part toward
	 * zero. MoveEvent passes: isOwnedByCurrent = the defending side, empireTaxBonus = a commando
	 * among the side's pieces, controlBonus = a piece of the province owner, planetWar = a piece on
	 * water.
	 */
	public static int adjustValue(
			boolean isOwnedByCurrent, 
			Province current,
			int value,
			boolean empireTaxBonus,
			boolean controlBonus,
			boolean planetWar) {
		int adjustedValue = value;
		
		// 30% less for a defender from the water when the province is not land
		if (isOwnedByCurrent && planetWar && !current.getTerrain().isLand()) {
			adjustedValue -= value * 30 / 100;
		}

		// percentage from the defense set on the province's civilian piece (for its owner's side)
		if (current.hasCivPiece() && current.getCivPiece().province.isDefense() && controlBonus) {
			adjustedValue += value * current.getCivPiece().province.getDefenseBonus() / 100;
		}
		
		// tax bonus: +100% if owned by current, else +30%
		if (empireTaxBonus) {
			if (isOwnedByCurrent) {
				adjustedValue += value * 100 / 100;
			} else {
				adjustedValue += value * 30 / 100;
			}
		}
		
		return adjustedValue;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * This starting value differs from any value already cached, so the first formatValue call
	 * builds the text, unless the value itself is -1330.
	 */
	private int cachedValue = -1330;
	private String text;
	
	/**
	 * Rebuilds the text only when the value has changed. Examples: 9999 gives "9999", 12345 gives
	 * "12.3k", 123456 gives "123k"; the text is cut off, not rounded.
	 */
	public String formatValue() {
		// get number value
		int value = getValue();
		
		// lookup cached string
		if (cachedValue != value) {
			cachedValue = value;
			
			// format text
			if (value <= 9999) {
				// directly show 4 digits
				text = String.valueOf(value);
			} else if (value <= 99999) {
				// thousands with one decimal, e.g. 12.3k
				text = (value / 1000) + "." + String.valueOf(value / 100 % 10) + "k";
			} else {
				// whole thousands
				text = (value / 1000) + "k";
			}
		}
		
		return text;
	}

	
}
