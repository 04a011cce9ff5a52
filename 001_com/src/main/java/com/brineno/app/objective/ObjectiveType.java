package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The kind of a game objective: its labels and the check whether a world can be played with it.
 * Each objective class holds one shared instance as its TYPE.
 */
public abstract class ObjectiveType {

	/** Writes the type as the id of its objective class (see Objective.getTypeId). */
	public static final AbstractSerializer SERIALIZER = new ObjectiveTypeSerializer();

	protected ObjectiveType() {
	}

	/**
	 * Checks that the world can be played with this kind of objective.
	 * 
	 * @throws FullException with the translatable reason when it cannot.
	 */
	public abstract void apply(World game) throws FullException;

	/** The short label (abbreviation key). */
	public abstract String getName();

	/** The label key. */
	public abstract String getDescription();

	/** The one-line summary key of the goal. */
	public abstract String getSummary();

	/** True if the kind can be chosen when setting up a game. */
	public abstract boolean isAllowed();

}
