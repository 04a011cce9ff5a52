/*
 * Holds four percentage effects for a piece's battle bonus: command, weather, frosted and conceal.
 * Values come from create or from BatComponentCodec, which fills the package-private fields
 * directly. validate requires the owner to have movement and none of the hosting, army or
 * civilization flags, and rejects any effect of -100 or below. Only the command effect has a
 * getter.
 */
package com.brineno.app.component;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * A component for battle bonus effects.
 */
public final class BatComponent extends DataComponent {

	public static final ObjectSerializer CODEC = new BatComponentCodec();

	public static BatComponent create(
			int commandEffect, int weatherEffect, int frostedEffect, int concealEffect) {
		BatComponent component = new BatComponent();
		component.commandEffect = commandEffect;
		component.weatherEffect = weatherEffect;
		component.frostedEffect = frostedEffect;
		component.concealEffect = concealEffect;
		return component;
	}
	
	int commandEffect;
	int weatherEffect;
	int frostedEffect;
	int concealEffect;

	BatComponent() {
		// for reading only..
	}
	
	/**
	 * The first failed rule throws; -99 is the lowest effect accepted.
	 */
	public void validate() throws FullException {
		if (owner.hasHosting) throw new FullException("CompBat: cannot have CompWar");
		if (owner.hasArmy) throw new FullException("CompBat: cannot have CompArm");
		if (owner.hasCivilization) throw new FullException("CompBat: cannot have CompCiv");
		if (!owner.hasMovement) throw new FullException("CompBat: needs to have CompMov");
		if (commandEffect <= -100) throw new FullException("CompBat: command effect cannot be -100% or less.");
		if (weatherEffect <= -100) throw new FullException("CompBat: weather effect cannot be -100% or less.");
		if (frostedEffect <= -100) throw new FullException("CompBat: frosted effect cannot be -100% or less.");
		if (concealEffect <= -100) throw new FullException("CompBat: conceal effect cannot be -100% or less.");
	}
	
	public int getCommandEffect() {
		return commandEffect;
	}
	
}
