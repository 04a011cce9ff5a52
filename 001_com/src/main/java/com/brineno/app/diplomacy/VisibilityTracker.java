package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.brineno.app.state.Snapshot;
import com.brineno.app.map.Province;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.BitList;
import com.elvovex.lib.collection.ObjectList;

/**
 * Tracks, per owner, which tiles are visible and explored, and which players receive updates; bit
 * indexes are tile indexes in world.getTiles().
 */
public final class VisibilityTracker {
	
	/**
	 * The default serializer.
	 */
	public static final ObjectSerializer serializer = new VisibilityTrackerSerializer();

	Player owner;
	BitList visibleIds;
	BitList exploredIds;
	ObjectList recipients;
	
	public static VisibilityTracker create(Player player) {
		VisibilityTracker visibility = new VisibilityTracker();
		visibility.owner = player;
		visibility.visibleIds = new BitList(0, true);
		visibility.exploredIds = new BitList(0, true);
		visibility.recipients = new ObjectList(128);
		return visibility;
	}
	
	/**
	 * Resizes both bit arrays to the tile count; with scanning off (as refreshRecipients' all), every
	 * tile is explored and every player becomes a recipient, added without clearing first.
	 */
	public void reset(World world) {
		visibleIds.setLength(world.getTiles().getItemCount());
		exploredIds.setLength(world.getTiles().getItemCount());
		// without the setting everything is explored and all players are recipients
		if(!world.getSettings().getAnimationsEnabled().booleanValue()) {
			exploredIds.setAll(true);
			for(int p = 0; p < world.count(); p++) {
				recipients.add(world.getPlayerAt(p));
			}
		}
	}
	
	/**
	 * The owner is always re-added first after clearing; the loop adds every other player whose
	 * stance toward the owner is non-null and not NEUTRAL.
	 */
	public void refreshRecipients(World world, boolean all) {
		exploredIds.setAll(all);
		if(all) {
			// all can see               
			recipients.clear();
			recipients.add(owner);
			// In the all case the owner can be added twice, once above and again when the loop
			// reaches it.
			for(int p = 0; p < world.count(); p++) {
				recipients.add(world.getPlayerAt(p));
			}
			
		} else {
			// only on allied/alliance /friendly players
			recipients.clear();
			recipients.add(owner);
			
			// find all friendly opponents
			for(int p = 0; p < world.count(); p++) {
				if(owner != world.getPlayerAt(p)) {
					Stance stance = owner.militaryState.getRelation(world.getPlayerAt(p));
					if(stance != null && stance != Stance.NEUTRAL) {
						recipients.add(world.getPlayerAt(p));
					}
				}
			}
		}
	}
	
	/**
	 * Return whether the given province is inside our vision.
	 */
	public boolean isSeen(World world, Province province) {
		if(province != null) {
			return visibleIds.get(world.getTiles().indexOf(province));
		} else {
			return false;
		}
	}
	
	public boolean canSee(World world, Snapshot snapshot) {
		if(snapshot == null) {
			// nothing so not visible
			return false;
		}
		
		// if not in sight -> return false
		if(isSeen(world, snapshot.map.getLocation()) == false) {
			// Outside vision, a snapshot still counts as seen if it has no buildings, or if it has
			// resources and belongs to the owner.
			if(snapshot.hasMovement == false) {
				// no buildings so it's ok (we can still see)
				return true;
			} else if(snapshot.hasOwnership && snapshot.ownership.getPlayer() == owner) {
				// we own this one (has resources)
				return true;
			} else {
				// not visible
				return false;
			}
		}
		
		return true;
	}
	
	public void setSeenFlag(boolean b) {
		visibleIds.setAll(b);
	}
	
	public void setSeen(boolean b, World world, Province province) {
		if(province != null) {
			visibleIds.set(world.getTiles().indexOf(province), b);
		}
	}
	
    /**
     * Returns whether the given province had been explored.
     */
    public boolean isExplored(World world, Province province) {
    	if(province != null) {
    		return exploredIds.get(world.getTiles().indexOf(province));
    	} else {
    		return false;
    	}
    }

	/**
	 * Returns whether any recipient is valid.
	 */
	public boolean anyRecipient(Province2 units) {
		if(units == null) {
			return true;
		}
		for(int u = 0; u < units.getUnitCount(); u++) {
			if(hasRecipient(units.getUnit(u))) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns whether the given is a valid recipient.
	 */
	public boolean hasRecipient(Player other) {
		// A null player is treated as a valid recipient.
		if(other == null) {
			return true;
		}
		
		return recipients.contains(other);
	}

	public void removeRecipient(Player player) {
		recipients.remove(player);
	}

	public void addRecipient(Player other) {
		if(other != null) {
			recipients.add(other);
		}
	}

	/**
	 * Marks the province explored, then adds its owner and the players of resource-holding pieces
	 * as recipients; province must not be null here, unlike in isSeen.
	 */
	public void reveal(World world, Province other) {
		exploredIds.set(world.getTiles().indexOf(other), true);
		if(other.getOwner() != null) {
			addRecipient(other.getOwner());
		}
		for(int a = 0; a < other.getPieceCount(); a++) {
			Snapshot snapshot = other.getPiece(a);
			if(snapshot != null && snapshot.hasOwnership) {
				addRecipient(snapshot.ownership.getPlayer());
			}
		}
	}
	
}
