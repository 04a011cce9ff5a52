package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * Tracks where a unit sits: either directly on a tile or inside a host snapshot. detach() clears
 * whichever is set before a new placement, so at most one of tile and host is non-null.
 */
public final class UnitPlacement extends Component {
    
    public final static ObjectSerializer serializer = new UnitPlacementSerializer();

    Province tile;
    Snapshot host;
    
    UnitPlacement() {
    }
    
    /**
     * Starts unplaced; both tile and host are null until place() or enterHost() is called.
     */
    public static UnitPlacement create(final SnapshotData owner) {
        final UnitPlacement pos = new UnitPlacement();
        pos.tile = null;
        pos.host = null;
        return pos;
    }

    /**
     * Returns true if the unit is placed in the world (on a tile or host)
     */
    public boolean isPlaced() {
        return getLocation() != null;
    }

    /**
     * Returns true if snapshot can be moved.
     */
    public boolean canMove(final World world) {
        // The attack flag is true only when the owner has an ownership component and the piece is a commando unit;
        // without one it is always false.
        return checkMove(world, owner.hasOwnership, owner.hasOwnership ? owner.ownership.isCommando() : false);
    }

    /**
     * Returns true if snapshot can be moved to given tile.
     */
    public boolean canMoveTo(final World world, final Province to, final boolean attack) {
        return checkMoveTo(world, true, attack, to);
    }
    
    /**
     * Checks against the province the owner's map currently reports, not the target of any pending
     * move.
     */
    boolean checkMove(final World world, final boolean warMove, final boolean attack) {
        final Province from = this.owner.map.getLocation();
        return checkMoveTo(world, warMove, attack, from);
    }
    
    /**
     * Rules are checked in order and the first match wins. Terrain is checked first, so even a
     * frozen or ownerless setup cannot put a unit on terrain its position forbids.
     */
    boolean checkMoveTo(final World world, final boolean warMove, final boolean attack, final Province to) {
        
        // terrain check
        if (!owner.position.isAllowedOn(world, to)) {
            return false;
        }
        
        // no ownership or frozen settings => all moves allowed
        if (!owner.hasOwnership || world.getSettings().isFrozen()) {
            return true;
        }

        if (owner.detection.isEmpty()) {
            return true;
        }

        // no player => all moves freely allowed
        final Player player = owner.ownership.getPlayer();
        if (player == null) {
            return true;
        }
        
        // free tile, own tile or tile of an owner at war => move allowed
        final Player capOwner = to.getOwner();
        // The war check looks at the tile owner's stance toward the player, not the player's
        // stance toward the owner, so a one-sided declaration by the owner is enough.
        if (capOwner == null || capOwner.equals(player) || capOwner.militaryState.getRelation(player) == Stance.AT_WAR) {
            return true;
        }
        
        // Without open travel, every foreign tile that is not at war is refused, whatever the
        // stance or the hold and entry settings.
        if (!world.getSettings().isAnyOn()) {
            return false;
        }
        
        // check stance
        final Stance stance = player.militaryState.getRelation(capOwner);
        
        // For war moves the attack flag picks the hold rules and a plain move picks the entry
        // rules; a trading stance counts as ally and any other stance as enemy.
        if (warMove) {
            if (attack) {
                if (stance.isTradeAllowed()) {
                    return world.getSettings().allowsAllyHold();
                }
                else {
                    return world.getSettings().allowsEnemyHold();
                }
            }
            else {
                if (stance.isTradeAllowed()) {
                    return world.getSettings().allowsAllyEntry();
                }
                else {
                    return world.getSettings().allowsEnemyEntry();
                }
            }
        }
        
        // A commando unit whose owner has no troops, or at most one troop, gets only the hold
        // rules.
        if (owner.ownership.isCommando() && (!owner.hasBattle || owner.troops.getValue() <= 1)) {
            if (stance.isTradeAllowed()) {
                return world.getSettings().allowsAllyHold();
            }
            else {
                return world.getSettings().allowsEnemyHold();
            }
        }
        
        if (!owner.ownership.isCommando()) {
            if (stance.isTradeAllowed()) {
                return world.getSettings().allowsAllyEntry();
            }
            else {
                return world.getSettings().allowsEnemyEntry();
            }
        }
        
        // An active owner with several troops may use either the entry or the hold rule.
        if (stance.isTradeAllowed()) {
            return world.getSettings().allowsAllyEntry() || world.getSettings().allowsAllyHold();
        }
        else {
            return world.getSettings().allowsEnemyEntry() || world.getSettings().allowsEnemyHold();
        }
    }
    
    /**
     * Returns true if this snapshot is allowed to attack.
     */
    public boolean canAttack(final World world) {
        
        // a snapshot that cannot move is always allowed
        if (!canMove(world)) {
            // Returns true as soon as canMove fails; the restricted-settings and stance checks
            // below apply only to units that can still move.
            return true;
        }
        
        // just allowed in restricted attack settings
        if (!world.getSettings().isRestricted()) {
            return false;
        }
        
        // need ownership and be able to identify player
        if (!owner.hasOwnership || !owner.ownership.hasPlayer()) {
            return false;
        }
        
        final Player player = owner.ownership.getPlayer();
        // May be null when the unit is unplaced; to.hasOwner() would then throw.
        final Province to = getLocation();

        // must not be own town
        if (to.hasOwner() && !to.isOwner(player)) {

            // neither a trading stance nor war permit attacks
            final Stance stance = player.militaryState.getRelation(to.getOwner());
            // Only a stance that is neither trading nor war allows the attack; a tile that is
            // unowned or owned by the player never does.
            if (stance.isTradeAllowed() || stance == Stance.AT_WAR) {
                return false;
            }
            else {
                return true;
            }
        }
        else {
            return false;
        }
    }
    
    /**
     * A host's province takes precedence over the tile, so a hosted unit follows its host's
     * position.
     */
    public Province getLocation() {
        if (host != null) {
            return host.map.getLocation();
        }
        else {
            return tile;
        }
    }
    
    public boolean canPlaceOn(final World world, final Province to) {
        
        // if the target tile already has this snapshot, then it is allowed anyway.
        if (to.hasPiece(owner)) {
            return true;
        }
        
        // following rules also supported for moving
        if (checkMoveTo(world, false, false, to)) {
            return true;
        }

        // Fallback for a unit with movement that is stuck: it may be placed on the target only
        // when no other neighbour of its current province is reachable under the same rules.
        if (owner.hasMovement && owner.map.isPlaced()) {
            
            // a unit that can still move is not placed
            if (canMove(world)) {
                return false;
            }
            
            final Province from = owner.map.getLocation();
            if (from == null) {
                return false;
            }
            
            // check all neighbor tiles
            for (int n = 0; n < from.getBorderCount(); n++) {
                final Province neighbor = from.getNeighbor(n);
                
                // skip equal tile
                if (neighbor == to) {
                    continue;
                }
                
                // if we could move to any neighbor tile, then we don't allow move.
                if (checkMoveTo(world, false, false, neighbor)) {
                    return false;
                }
            }
            
            // no neighbor reachable: check if this tile is allowed for the terrain
            return owner.position.isAllowedOn(world, to);
        }
        else {
            return false;
        }
    }
    
    public void place(final World world, final Province tile) {
        if (canPlaceOn(world, tile)) {
            // Detaching first removes the unit from any previous tile or host, so it is never
            // listed in two places.
            detach();
            this.tile = tile;
            this.tile.addPiece(owner);
        }
        else {
            // Throws instead of ignoring the call; callers should check canPlaceOn first.
            throw new RuntimeBootException("Cannot place " + owner.getData().toString() + " on tile " + tile + ".");
        }
    }
    
    /**
     * Puts the unit on the tile without the move rules of place(), e.g. when the nature it works
     * is moved there at game setup. A hosted unit leaves its host.
     */
    public void relocate(final World world, final Province tile) {
        detach();
        this.tile = tile;
        this.tile.addPiece(owner);
    }
    
    /**
     * Returns whether this unit is hosted in a building.
     */
    /**
     * True if the piece's owner is contested at its location (an enemy at war stands there).
     */
    public boolean isContested(final World world) {
        if (!owner.hasOwnership || !owner.ownership.hasOwner()) {
            return false;
        }
        final Province location = getLocation();
        return location != null && location.isContestedBy(owner.ownership.getOwner());
    }

    public boolean isHosted() {
        return host != null;
    }
    
    /**
     * Returns the building where this unit is hosted or null if it's not hosted.
     */
    public Snapshot getHost() {
        return host;
    }

    /**
     * Checks whether this unit can enter the host.
     */
    public boolean canEnterHost(final Snapshot host) {
        // Returns false for a null host or one without a log; otherwise the host's log decides.
        if (host != null && host.hasHosting && host.hosting.canHost(owner)) {
            return true;
        }
        else {
            return false;
        }
    }

    public void enterHost(final Snapshot host) {
        if (canEnterHost(host)) {
            detach();
            this.host = host;
            // The log's add() re-checks capacity and silently ignores a full host, while host
            // stays set here.
            this.host.hosting.add(owner);
        }
        else {
            throw new RuntimeBootException("Cannot put into host: " + owner + " => " + host + ".");
        }
    }

    /**
     * Calling it on an unplaced unit does nothing. The host is cleared before the tile is looked
     * at, matching the precedence in getLocation().
     */
    public void detach() {
        if (host != null) {
            host.hosting.remove(owner);
            host = null;
        }
        else if (tile != null) {
            tile.removePiece(owner);
            tile = null;
        }
    }
    
    @Override
    public String toString() {
        if (host != null) {
            return host.getData().getTitle() + "(" + host.toString() + ")";
        }
        else {
            // Throws on an unplaced unit, because tile is null.
            return tile.toString();
        } 
    }
    
}
