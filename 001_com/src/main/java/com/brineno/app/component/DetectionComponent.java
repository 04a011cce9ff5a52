package com.brineno.app.component;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * Data side of the owner component (CompOwn, the "own:" line of a piece definition): detection
 * ranges on earth and water, whether the piece's owner is determined (pieces that change owner
 * with the territory they stand on), and whether it can be a commando unit.
 */
public final class DetectionComponent extends DataComponent {

	public static final ObjectSerializer serializer = new DetectionComponentSerializer();

	// detection ranges
	int rangeEarth;
	int rangeWater;

	// the piece has an owner of its own
	boolean ownerDetermine;

	// can be made a commando unit
	boolean commandoable;

	DetectionComponent() {
	}

	public static DetectionComponent create(int rangeEarth, int rangeWater, boolean ownerDetermine, boolean commandoable) {
		DetectionComponent instance = new DetectionComponent();
		instance.rangeEarth = rangeEarth;
		instance.rangeWater = rangeWater;
		instance.ownerDetermine = ownerDetermine;
		instance.commandoable = commandoable;
		return instance;
	}

	/**
	 * SnapshotData validates every component it holds; this one has no rule of its own.
	 */
	public void validate() throws FullException {
	}

	public int getRangeEarth() {
		return rangeEarth;
	}

	public int getRangeWater() {
		return rangeWater;
	}

	/**
	 * True if the piece's owner is determined (ownerDetermine set).
	 */
	public boolean isPresent() {
		return ownerDetermine;
	}

	/**
	 * True if the piece has no owner of its own (ownerDetermine not set): it is not handed over
	 * when its place changes owner.
	 */
	public boolean isEmpty() {
		return !ownerDetermine;
	}

	/**
	 * True if the piece can be made a commando unit.
	 */
	public boolean isCommandable() {
		return commandoable;
	}

}
