/*
 * Holds one Sprite for each combination of aspect values, in a flat array indexed in mixed radix.
 * The first aspect is the lowest digit, and each later digit is weighted by the product of the
 * earlier aspect sizes. create() fixes the aspect list, set() fills slots from explicit digits,
 * resolve() and its shorthands compute a slot from a snapshot's state, and verify() checks that a
 * SnapshotData backs each aspect. retain() loads every present sprite, choosing an archive from
 * the slot's animation digit; release() and updateImages() release or discard them.
 */
package com.brineno.app.state;

import com.brineno.app.music.Music2;
import com.brineno.app.map.Province;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

public final class GraphicsTable implements RefCounted {
	
	public static final AbstractSerializer SERIALIZER = new GraphicsTableSerializer();

	/**
	 * Aspects in digit order; each aspect's size is the radix of its digit.
	 */
	ObjectList aspects; // aspect class qualifiers for array layer
	/**
	 * The length is the product of all aspect sizes. Every slot stays null until set() fills it.
	 */
	Sprite[] sprites; // array of sprite per aspects combination
	
	GraphicsTable() {
		// nothing
	}

	public static GraphicsTable create(Aspect[] aspects) {
		// destroyed and largeness have to be the last aspect
		for (int a = 0; a < aspects.length - 1; a++) {
			// Destroyed and largeness may sit only at the last position, so a table holds at most
			// one of them. The fallback search in resolve() steps by that aspect's weight, so it
			// has to run after every other digit has been added.
			if (aspects[a] == Aspect.ARM_DESTROYED) {
				throw new RuntimeBootException("Aspect destroyed has to always come last.");
			}
			if (aspects[a] == Aspect.LARGENESS) {
				throw new RuntimeBootException("Aspect largeness has to always come last.");
			}
		}

		// create
		GraphicsTable table = new GraphicsTable();
		
		// store aspects
		table.aspects = new ObjectList(aspects.length);
		// For example, MOV_DIRECTION(8) and MOV_ANIMATION(3) give 8 * 3 = 24 slots. An empty
		// aspect array gives one slot.
		int size = 1;
		for (int a = 0; a < aspects.length; a++) {
			table.aspects.add(aspects[a]);
			size *= aspects[a].getSize();
		}
		
		// init sprites
		table.sprites = new Sprite[size];
		
		return table;
	}

	/**
	 * The values are digits in the table's aspect order. With MOV_DIRECTION(8) then
	 * MOV_ANIMATION(3), the values {5, 2} go to slot 5 + 8 * 2 = 21. Calling again with the same
	 * values overwrites that slot.
	 */
	public void set(int[] aspects, Sprite sprite) {
		// got all aspects?
		if (this.aspects.size() != aspects.length) {
			throw new RuntimeBootException("Aspect sizes do not match: " + this.aspects.size() + "=/=" + aspects.length);
		}
		
		int index = 0;
		int mult = 1;
		for (int a = 0; a < this.aspects.size(); a++) {
			// correct size?
			if (aspects[a] >= ((Aspect)this.aspects.get(a)).getSize()) {
				throw new RuntimeBootException("Aspect index invalid: " + aspects[a] + ">=" + ((Aspect)this.aspects.get(a)).getSize());
			}
			index += mult * aspects[a];
			mult *= ((Aspect)this.aspects.get(a)).getSize();
		}
		this.sprites[index] = sprite;
	}

	/**
	 * Builds a slot from fixed digits: direction DEG_225, and 9 (size 10 minus 1) for destroyed.
	 * Every other aspect keeps digit 0, apart from the largeness search.
	 */
	public Sprite get(SnapshotData data) {
		int index = 0;
		int mult = 1;
		for (int a = 0; a < aspects.size(); a++) {
			Aspect aspect = (Aspect)aspects.get(a);
			
			switch (aspect) {
				case MOV_DIRECTION:
					index += mult * Heading.DEG_225.ordinal(); // use direction 225
					break;
				case ARM_DESTROYED:
					index += mult * (Aspect.ARM_DESTROYED.size - 1); // use "not destroyed" setting
					break;
				case LARGENESS:
					// find possible alternative
					while (sprites[index] == null) {
						index += mult;
					}
					break;
				default:
					break;
			}
			
			mult *= aspect.getSize();
		}
		return sprites[index];
	}
	
	/**
	 * Shorthand chain: STATIC animation, then heading DEG_225, then the snapshot's map location as
	 * the province for the terrain and snow digits.
	 */
	public Sprite getForUnit(Snapshot snapshot) {
		return getForUnitAnimation(snapshot, AnimationMode.STATIC);
	}
	
	public Sprite getForUnitAnimation(Snapshot snapshot, AnimationMode animationMode) {
		return getForUnitAspect(snapshot, animationMode, Heading.DEG_225);
	}
	
	public Sprite getForUnitAspect(Snapshot snapshot, AnimationMode animationMode, Heading heading) {
		return resolve(snapshot, animationMode, heading, snapshot.map.getLocation());
	}
	
	public Sprite resolve(Snapshot snapshot, AnimationMode animationMode, Heading heading, Province province) {
		// assemble index from context
		int index = 0;
		int mult = 1;
		for (int a = 0; a < aspects.size(); a++) {
			Aspect aspect = (Aspect)aspects.get(a);
			
			switch (aspect) {
				case LARGENESS:
					// The civilization's level takes precedence over the building's level. With
					// neither, the digit stays 0 before the fallback search.
					if (snapshot.hasCivilization) {
						index += mult * snapshot.province.getCompCiv().ordinal();
					} else if (snapshot.hasOutput) {
						index += mult * snapshot.building.getLevel().ordinal();
					}
					
					// find possible alternative
					while (sprites[index] == null) {
						index += mult;
					}
					break;
				case ARM_DESTROYED:
					// Scales the remaining strength to a digit of 0 to 9 by integer division.
					// Strength 50 of 100 gives 450 / 100 = 4, and full strength gives 9, the slot
					// that verify() checks. A maximum of 0 throws ArithmeticException.
					int aspectDestroyed = (snapshot.stance.getStrength() * 9) / snapshot.stance.getMaxStrength();
					// The search that follows moves up to the next set damage digit, so missing
					// intermediate sprites fall back toward full strength.
					index += mult * aspectDestroyed;
					
					// find possible alternative
					while (sprites[index] == null) {
						index += mult;
					}
					break;
				case MOV_ANIMATION:
					index += mult * animationMode.ordinal();
					break;
				case MOV_DIRECTION:
					index += mult * heading.ordinal();
					break;
				case ARM_FORTIFIED:
					if (snapshot.hasArmy) {
						// Armies use their stance's defending flag. Other snapshots read their own
						// province's defense flag, not the province passed in.
						index += mult * (snapshot.stance.isDefending() ? 1 : 0);
					} else {
						index += mult * (snapshot.province.isDefense() ? 1 : 0);
					}
					break;
				case OWN_COMMANDER:
					// has own commander?
					index += mult * (snapshot.ownership.isCommando() ? 1 : 0);
					break;
				case POS_TERRITORY:
					// Terrain and snow come from the province argument, which getForUnitAspect
					// takes from the snapshot's map location.
					index += mult * (province.getTerrain().isLand() ? 1 : 0);
					break;
				case SNOWY:
					index += mult * (province.getTileSet().isActive() ? 1 : 0);
					break;
				default:
					// Every Aspect constant has a case above, so this is reached only if a
					// constant is added without one.
					throw new RuntimeBootException("Aspect not implemented: " + aspect);
			}
			
			// The next digit's weight grows by this aspect's size, matching the layout used by
			// set().
			mult *= aspect.getSize();
		}
		return sprites[index];
	}
	
	/**
	 * Checks that each aspect in the table is backed by matching data and, where it applies, that
	 * the needed base sprite is present. Any mismatch raises a FullException.
	 */
	public void verify(SnapshotData data) throws FullException {
		int mult = 1;
		for (int a = 0; a < aspects.size(); a++) {
			Aspect aspect = (Aspect)aspects.get(a);
			
			switch (aspect) {
				case LARGENESS:
					EnhanceLevel enhanceLevel;
					if (data.hasCivilization) {
						enhanceLevel = data.civilization.getLargenessMax();
					} else if (data.hasOutput) {
						enhanceLevel = data.output.getLargeness();
					} else {
						throw new FullException(data + ": Largeness graphics without CompCiv or CompOut.");
					}
					
					// set?
					int index = mult * enhanceLevel.ordinal();
					if (sprites[index] == null) {
						throw new FullException(data + ": Largeness graphics for " + data + " not set for the maximum largeness " + enhanceLevel.ordinal() + ".");
					}
					
					break;
				case ARM_DESTROYED:
					if (!data.hasArmy) {
						throw new FullException(data + ": Destroyed graphics without CompArm.");
					}
					
					// set?
					if (sprites[mult * (Aspect.ARM_DESTROYED.size - 1)] == null) {
						// Reached when the slot for digit 9 (every earlier digit 0) is empty. That
						// slot is where full strength lands in resolve(), and where its upward
						// search ends.
						throw new FullException(data + ": Destroyed graphics for " + data + " not set for the non-destroyed.");
					}
					break;
				case MOV_ANIMATION:
					if (!data.hasMovement) {
						throw new FullException(data + ": Animation graphics without CompMov.");
					}
					break;
				case MOV_DIRECTION:
					if (!data.hasMovement) {
						throw new FullException(data + ": Direction graphics without CompMov.");
					}
					break;
				case ARM_FORTIFIED:
					// Passes when an army with defense points or a flagged civilization backs the
					// fortified digit; otherwise control falls through to the throw.
					if ((data.hasArmy && data.army.hasDefensePoints()) || (data.hasCivilization && data.civilization.isFlag())) {
						break;
					}
					throw new FullException(data + ": Fortified graphics without CompArm/CompCiv.");
				case OWN_COMMANDER:
					if (!data.hasOwnership || !data.detection.isCommandable()) {
						throw new FullException(data + ": Commander graphics without both ability commandoable.");
					}
					break;
				case POS_TERRITORY:
					if (!data.position.getCanTakeAction() || !data.position.getCanDefend()) {
						throw new FullException(data + ": Territory graphics without both ability EARTH & WATER.");
					}
					break;
				case SNOWY:
					// Snow needs no component, because resolve() reads it from the province's tile
					// set.
					break;
				default:
					throw new RuntimeBootException("Aspect not implemented: " + aspect);
			}
			
			mult *= aspect.getSize();
		}
	}
	
	@Override
	public void retain() {
		// find animation frame onset
		int frameOnset = 0;
		// frameOnset ends as the weight of the MOV_ANIMATION digit, the product of the earlier
		// aspect sizes. It stays 0 when the table has no animation aspect.
		for (int a = 0; a < aspects.size(); a++) {
			if ((Aspect)aspects.get(a) == Aspect.MOV_ANIMATION) {
				frameOnset = 1;
				for (int b = 0; b < a; b++) {
					frameOnset *= ((Aspect)aspects.get(b)).getSize();
				}
				break;
			}
		}
		
		// load all sprites in reverse order
		for (int a = 0; a < sprites.length; a++) {
			int index = sprites.length - a - 1;
			if (sprites[index] != null) {
				// non-static animation frames use the game archive
				Atlas callback;
				// index / frameOnset % 3 extracts the animation digit. With direction(8) before
				// animation(3), slot 21 gives 21 / 8 = 2 and 2 % 3 = 2, a BATTLE frame, so the
				// game archive is used. Digit 0 (STATIC) and tables without an animation aspect
				// use the menu archive.
				if (frameOnset > 0 && index / frameOnset % AnimationMode.all().length != 0) {
					callback = Music2.getGameMusic();
				} else {
					callback = Music2.getMenuMusic();
				}
				
				sprites[index].load(callback);
			}
		}
	}
	
	@Override
	public void release() {
		// release all images
		for (int a = 0; a < sprites.length; a++) {
			if (sprites[a] != null) {
				sprites[a].release();
			}
		}
	}

	public void updateImages() {
		// discard all images
		for (int a = 0; a < sprites.length; a++) {
			if (sprites[a] != null) {
				// Discarding recycles each layer's image instead of releasing it. The sprite array
				// itself is left unchanged.
				sprites[a].discard();
			}
		}
	}
	
}
