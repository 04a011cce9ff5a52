package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;

/**
 * A diplomatic negotiation between nation players.
 */
public final class Negotiation {
	
	/** Negotiation serialization. */
	public static final ObjectSerializer SERIALIZER = new NegotiationSerializer();
	
	Player partner;
	long startTurn;
	Nation mode;
	long lastTurn;
	boolean accepted;
	ObjectList offered;
	ObjectList requested;
	
	/**
	 * Fields stay unset here; the reader fills them, and create() sets the defaults.
	 */
	Negotiation() {
	}
	
	public static Negotiation create() {
		Negotiation negotiation = new Negotiation();
		negotiation.partner = null;
		// -1 marks "no turn yet" for both turn fields; the open and pending checks rely on it.
		negotiation.startTurn = -1;
		negotiation.mode = null;
		negotiation.lastTurn = -1;
		negotiation.accepted = false;
		negotiation.offered = new ObjectList(32);
		negotiation.requested = new ObjectList(32);
		return negotiation;
	}
	
	/**
	 * Returns the account partner of this negotiation.
	 */
	public Player getPartner() {
		return partner;
	}
	
	/**
	 * Start tracking a new negotiation.
	 */
	public void begin(Player partner, World world) {
		// only if new
		if (!partner.equals(this.partner)) {
			reset();
			this.partner = partner;
			this.startTurn = world.getClock().getTurn();
		}
	}
	
	/**
	 * Resets this negotiation state.
	 */
	public void reset() {
		partner = null;
		startTurn = -1;
		mode = null;
		lastTurn = -1;
		accepted = false;
		offered.clear();
		requested.clear();
	}
	
	/**
	 * Returns the mode from the last turn given.
	 */
	public Nation getMode() {
		return mode;
	}
	
	/**
	 * Returns true if a nation player is ready for a new negotiation.
	 * Negotiations can be declined, but after a time can be tried
	 * again, but not until 8 turns pass.
	 */
	public boolean isOpen(World world) {		
		return isOpen(world, false);
	}
	
	/**
	 * Returns true if a nation player is ready for a new negotiation.
	 * Negotiations can be declined, but after a time can be tried
	 * again, but not until 8 turns pass.
	 */
	public boolean isOpen(World world, boolean exact) {
		if (partner != null) {
			// test declined and re-open logic
			if (lastTurn != -1) {
				// After a negotiation was opened, a new one is blocked until 8 turns past
				// lastTurn.
				if (lastTurn + 8 > world.getClock().getTurn()) {
					return false;
				}
			} 
		
			// test proper turn pos
			if (exact) {
				if (lastTurn == -1) {
					// In exact mode it is open only on the start turn, or exactly on the eighth
					// turn after the last opening.
					return startTurn == world.getClock().getTurn();
				} else {
					return (lastTurn + 8) == world.getClock().getTurn();
				}
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Returns true if an active negotiation is currently procceding for 
	 * up to 2 turns after offer was put on the table. 
	 */
	public boolean isPending(World world) {
		if (mode != null) {
			// Pending covers the opening turn and the two turns after it.
			if (	lastTurn + 0 == world.getClock().getTurn() || 
					lastTurn + 1 == world.getClock().getTurn() ||
					lastTurn + 2 == world.getClock().getTurn()) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns true if a negotiation was agreed and now is the time to execute
	 * the action result of a deal (i.e. doesn't need user input anymore).
	 */
	public boolean isFollowUpDue(World world) {
		return isFollowUpDue(world, false);
	}
	
	/**
	 * Returns true if a negotiation was agreed and now is the time to execute
	 * the action result of a deal (i.e. doesn't need user input anymore).
	 */
	public boolean isFollowUpDue(World world, boolean exact) {
		if (mode != null && accepted) {
			// The follow-up runs one turn after opening; without exact, the second turn also
			// counts.
			if (	(lastTurn + 1 == world.getClock().getTurn()) || 
					(lastTurn + 2 == world.getClock().getTurn() && !exact)) {
				return true;
			}
		}
		
		return false;
	}
	
	/** 
	 * Opens a new negotiation.
	 */
	public void open(World world, Nation mode) {
		if (isOpen(world)) {
			this.mode = mode;
			lastTurn = world.getClock().getTurn();
			accepted = false;
			offered.clear();
			requested.clear();
		}
	}
	
	/**
	 * Players accept negotiation.
	 */
	public void accept(World world) {
		// Accepting works only on the turn right after opening, and mode.onAccept runs before the
		// flag is set.
		if (isReplyDue(world)) {
			mode.onAccept(world);
			accepted = true;
		}
	}
	
	/**
	 * Returns true is all global negotiations are accepted.
	 */
	public boolean isRecognized(World world) {
		if (isFollowUpDue(world)) {
			if (mode == Nation.RECOGNITION) {		
				// test if players are in
				for (int q=0; q<world.count(); q++) {
					Player player = world.getPlayerAt(q);
					// Every living player other than the partner must be on the offered list.
					if (player.isAlive() && !player.equals(partner) && !isOffered(world, player)) {
						return false;
					}
				}
				
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Returns true if a negotiation is awaiting replies.
	 */
	public boolean isReplyDue(World world) {
		return isPendingAt(world, false);
	}

	/**
	 * Returns true if a negotiation is awaiting replies at time
	 * of last (or currrent) turn depending on exact.
	 */
	public boolean isPendingAt(World world, boolean exact) {
		if (mode != null) {
			// exact checks the opening turn itself; otherwise the turn after it.
			int delta = exact ? 0 : 1;
			if (lastTurn + delta == world.getClock().getTurn()) {
				return true;
			} 
		}
		
		return false;
	}
	
	/**
	 * Tests if partner of negotiation by default,
	 * or in custom mode if player is part of deal.
	 */
	public boolean isOfferable(World world, Player player) {
		return isOfferable(world, player, false);
	}
	
	/**
	 * Tests if partner of negotiation (by default)
	 * or in custom mode if player is part of deal.
	 */
	public boolean isOfferable(World world, Player player, boolean exact) {
		if (isPendingAt(world, exact)) {
			if (player.isAlive() && !player.equals(partner)) {
				// non-partners are good to offer
				return true;
			} else {
				// not good to offer
				return false;
			}
		} else {
			// nothing is offerable outside of pending
			return false;
		}
	}
	
	/**
	 * Checks if the player is part of negotiation list (either side)
	 */
	public boolean isListed(World world, Player player) {
		return offered.contains(player) || requested.contains(player);
	}
	
	/**
	 * Checks if the player is part of the offered list.
	 */ 
	public boolean isOffered(World world, Player player) {
		return offered.contains(player);
	}
	
	/**
	 * Returns the numbers of players living involved in an offered deal.
	 */
	public int countOffered(World world) {
		int sum = 0;
		for (int q=0; q<offered.size(); q++) {
			if (((Player)offered.get(q)).isAlive()) {
				sum++;
			}
		}
		
		return sum;
	}
	
	/**
	 * Returns the numbers of players not involved in a global deal.
	 */
	public int countOthers(World world) {
		// total alive
		int count = 0;
		for (int q=0; q<world.count(); q++) {
			if (world.getPlayerAt(q).isAlive()) {
				count++;
			}
		}
		
		// minus offered others, minus ourselfes
		return count - countOffered(world) - 1;
	}
	
	/**
	 * Adds / removes a player to / from either the offered or requested set. 
	 */
	public void addEntry(World world, Player player, boolean offered) {
		if (isOfferable(world, player)) {
			// Removing from both lists first keeps a player on at most one side.
			this.offered.remove(player);
			this.requested.remove(player);
			if (offered) {
				this.offered.add(player);
			} else {
				this.requested.add(player);
			}
		}
	}

	/**
	 * Drops a player that leaves the world: removing the partner ends the negotiation, any other
	 * player is taken off the offered and requested sets.
	 */
	public void remove(Player player) {
		if (player.equals(partner)) {
			reset();
		} else {
			offered.remove(player);
			requested.remove(player);
		}
	}

	
}
