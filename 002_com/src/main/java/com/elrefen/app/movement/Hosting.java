/*
 * Tracks which units a host unit carries and decides whether another unit may board. capacity is
 * copied from the host's Bin at creation, while canAttachReplacing reads the Bin's current
 * maxHostable for its space checks. attach adds a guest only after canAttach approves it, detach
 * removes one, and getTopHost walks chains of single-guest hosts.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.codec.PairCodec;

import java.util.ArrayList;
import java.util.List;

public final class Hosting extends ArmyBase {

	public static final PairCodec serializer = new HostingSerializer();
	
	int capacity;
	List hosted; // Unit2 entries

	Hosting() {
		// use Hosting.create(...)
	}
	
	public static Hosting create(Scenario seed) {
		Hosting hostable = new Hosting();

		hostable.capacity = seed.getBin().getMaxHostable();
		
		hostable.hosted = new ArrayList<Unit2>(hostable.capacity);
		
		return hostable;
	}
	
	public Bin getBin() {
		return getUnit().getScenario().getBin();
	}

	public boolean canAttach(Game2 game, Unit2 guest) {
		return canAttachReplacing(game, guest, false);
	}
	
	/**
	 * With swap true, asks whether the guest could join by replacing a place; fleet hosts and
	 * other hosts follow separate rules. Take a non-fleet host with maxHostable 2: with 1 guest
	 * only reachability is checked, and with 2 guests only a swap is accepted, for an active guest
	 * whose group can replace the first guest.
	 */
	public boolean canAttachReplacing(Game2 game, Unit2 guest, boolean swap) {
		Unit2 host = getUnit();
		
		// A guest that is already hosted passes regardless of space.
		if (isHosted(guest)) {
			// guest is already hosted in our bin
			return true;
		}
		if (!getBin().acceptsUnit(guest.getScenario())) {
			// bin does not accept the guest's type
			return false;
		}
		
		if (host.isFleet()) {
			if (!guest.isFleet()) {
				return false;
			}
			
			Nation hosterNation = host.getOwnership().getNation();
			
			// A fleet host without a nation accepts an idle guest; without swap its own group must
			// also be of size 1.
			if (hosterNation == null) {
				if (swap) {
					return guest.getStatus().getPhase().isIdle();
				} else {
					return guest.getStatus().getPhase().isIdle() && (host.getGroup().getSize() == 1);
				}
			} else if (hosterNation == guest.getOwnership().getNation()) {
				// same nation: is there space left
				return (this.hosted.size() < getBin().maxHostable);
			} else {
				// substitution for other nations
				if (swap) {
					return host.getOwnership().getPolicy().isShared() && guest.getStatus().getPhase().isIdle();
				} else {
					return false;
				}
			}
		} else {
			if (hosted.size() < getBin().maxHostable) {
				// the guest has to reach the host's tile
				Tile hostLoc = host.getMovement().getTile();
				// A null host tile skips the reach check. An airborne guest that is already moving
				// may join when it is not blocked, even if it cannot reach the tile.
				if (hostLoc != null && !guest.getMovement().canReach(game, hostLoc)) {
					if (guest.isAirborne() && guest.getMovement().isMoving()) {
						return !guest.getMovement().isBlocked(game);
					}
					return false;
				}
				return true;
			} else if (swap) {
				// substitution
				return (guest.isActive() && guest.getGroup().canReplace((Unit2)hosted.get(0)));
			} else {
				// no space left
				return false;
			}
		}		
	}
	
	public boolean isHosted(Unit2 guest) {
		return hosted.contains(guest);
	}
	
	public boolean isLoneGuest() {
		return (!getUnit().isFleet() && (getHostedCount() == 1));
	}
	
	/**
	 * Moves from a non-fleet host holding exactly one guest to that guest, repeatedly; a unit that
	 * is not such a host is returned as is.
	 */
	public Unit2 getTopHost() {
		// follow hosts carrying a single guest down to that guest
		Unit2 host = getUnit();
		while (host != null) {
			if (host.hasHosting() && host.getHosting().isLoneGuest()) {
				host = host.getHosting().getHosted(0);
			} else {
				break;
			}
		}
		return host;
	}

	public Unit2 getHosted(int index) {
		return (Unit2)hosted.get(index);
	}

	public int getHostedCount() {
		return hosted.size();
	}
	
	public boolean hasActiveGuest() {
		for (int i = 0; i < this.hosted.size(); i++) {
			Unit2 guest = (Unit2)this.hosted.get(i);
			if (guest.isActive()) return true;
		}
		return false;
	}
	
	/**
	 * Ignores guests that are already hosted or that canAttach rejects; it never swaps.
	 */
	void attach(Game2 game, Unit2 guest) {
		if (!isHosted(guest) && canAttach(game, guest)) {
			hosted.add(guest);
			Unit2 host = getUnit();
			// This runs after the add; a fleet without a nation only gets here when canAttach
			// found the guest idle and the host's group of size 1.
			if (host.isFleet() && (host.getOwnership().getNation() == null)) {
				// a host without nation takes over the guest's nation
				host.getOwnership().setNation(guest.getOwnership().getNation());
			}
		}
	}
	
	/**
	 * Does nothing when the guest is not hosted.
	 */
	void detach(Unit2 guest) {
		hosted.remove(guest);
	}
	
}
