package com.brineno.app.input;

import com.brineno.app.action.CeaseFire;
import com.brineno.app.action.ConvoyOrder;
import com.brineno.app.action.DeclareWar;
import com.brineno.app.action.Disband;
import com.brineno.app.action.GrowthEvent;
import com.brineno.app.action.HarvestEvent;
import com.brineno.app.action.HappinessEffect;
import com.brineno.app.action.InitEvent;
import com.brineno.app.action.Invasion;
import com.brineno.app.action.LuckEvent;
import com.brineno.app.action.MoraleShift;
import com.brineno.app.action.MoveEvent;
import com.brineno.app.action.ProvinceTakeover;
import com.brineno.app.action.RaidEffect;
import com.brineno.app.action.RandomBonus;
import com.brineno.app.action.RepairEvent;
import com.brineno.app.action.RequestOrder;
import com.brineno.app.action.Revolt;
import com.brineno.app.action.SpawnState;
import com.brineno.app.action.Succession;
import com.brineno.app.action.SupplyEffect;
import com.brineno.app.action.Treaty;
import com.brineno.app.action.WealthEffect;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.diplomacy.VisibilityTracker;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.game.ai.AiLevel;

/**
 * Decides whether a queued order counts for a player: an event reference (EventRefOrder) is
 * shown to the viewing player when the user's event switches (Settings.isEventsShow...) allow
 * that kind of event for the viewer's relation to the parties (personal, enemy = at war,
 * protectorate, alliance, protector, other) and, where the switch asks for it, the viewer sees
 * the place or knows the parties. Any other order is allowed when it can be performed on the
 * world as it stands before it is executed.
 */
public final class EventRules {

	/** What an event is about; each kind has one switch per relation (where Settings has one). */
	enum Kind {
		BATTLES, MOVES, MOVES_CONQUEST, INTRUSIONS, DECLARATIONS_OF_WAR, WARS_THAT_ENDED, CAPTURES,
		DEATHS, TRADES, DIPLOMACY
	}

	/** How the viewer stands to a party of the event. */
	enum Rel {
		PERSONAL, ENEMY, PROTECTORATE, ALLIANCE, PROTECTOR, OTHER
	}

	/** Order in which relations are tried when several parties are involved (war first). */
	private static final Rel[] THIRD_PARTY_ORDER = { Rel.ENEMY, Rel.PROTECTORATE, Rel.ALLIANCE, Rel.PROTECTOR };

	private EventRules() {
		// static only
	}
	
	/**
	 * @param world the world the order is checked against (before the order is executed)
	 * @param player the player viewing the world, null if there is none
	 * @param order the order, null if there is none
	 * @return true if the event is shown / the order is allowed
	 */
	public static boolean isAllowed(World world, Player player, Order order) {
		if (order == null) {
			return false;
		}
		if (order instanceof EventRefOrder) {
			// events are shown to the player of the world; without one there is nobody to show
			// them to (the play screen's summaries need a player)
			if (player == null) {
				return false;
			}
			Message event = ((EventRefOrder) order).getEvent(world);
			return isShown(world, player, event, currentSettings());
		}
		return order.isOrderable(world, OrderType.ORDER_STATIC);
	}

	/**
	 * The user's preferences as the game reads them.
	 */
	static Settings currentSettings() {
		return (Settings) BrineNoApp.getSettings().getCallback();
	}

	/**
	 * Whether the event is shown to the viewer.
	 *
	 * @param viewer the viewing player; null is the privileged party (no player): judged by the
	 *            personal switches
	 * @param settings the switches; null = all on
	 */
	static boolean isShown(World world, Player viewer, Message event, Settings settings) {
		if (event == null) {
			return false;
		}
		// only the privileged party (no player) and human viewers are filtered; AI viewers see all
		if (viewer != null && viewer.getConfig() != null && AiLevel.isAiPlayer(viewer.getConfig())) {
			return true;
		}

		if (event instanceof MoveEvent) {
			MoveEvent m = (MoveEvent) event;
			Snapshot piece = m.getActivePiece(world);
			Player mover = ownerOf(piece);
			Province[] path = m.getPathTiles(world);
			boolean shown = false;
			if (path != null && path.length > 0) {
				shown = isMoveShown(world, viewer, settings, mover, path, isConquest(m.isAttacking(), mover, path));
			}
			if (!shown && m.hasLandTile()) {
				shown = isBattleShown(world, viewer, settings, m);
			}
			return shown;
		} else if (event instanceof ConvoyOrder) {
			ConvoyOrder m = (ConvoyOrder) event;
			Player mover = ownerOf(m.resolveTarget(world));
			Province[] path = m.resolveProvinces(world);
			if (path == null || path.length == 0) {
				return false;  // transit without path...
			}
			return isMoveShown(world, viewer, settings, mover, path, isConquest(false, mover, path));
		} else if (event instanceof DeclareWar) {
			DeclareWar d = (DeclareWar) event;
			return isPartiesShown(viewer, settings, Kind.DECLARATIONS_OF_WAR, d.getFirstPlayer(world), d.getSecondPlayer(world));
		} else if (event instanceof CeaseFire) {
			CeaseFire c = (CeaseFire) event;
			return isPartiesShown(viewer, settings, Kind.WARS_THAT_ENDED, c.getFirstPlayer(world), c.getSecondPlayer(world));
		} else if (event instanceof RequestOrder) {
			return isResponseShown(world, viewer, settings, (RequestOrder) event);
		} else if (event instanceof ProvinceTakeover) {
			// a player leaves the game: his holdings go to the successor
			return isPartiesShown(viewer, settings, Kind.DEATHS, ((ProvinceTakeover) event).getProvince(world));
		} else if (event instanceof Revolt) {
			return isPartiesShown(viewer, settings, Kind.DEATHS, ((Revolt) event).getRegion(world));
		} else if (event instanceof Invasion) {
			Invasion inv = (Invasion) event;
			Snapshot army = inv.getArmy(world);
			return isPlaceShown(world, viewer, settings, Kind.CAPTURES, locationOf(army), ownerOf(army), inv.getRival(world));
		} else if (event instanceof Disband) {
			Snapshot army = ((Disband) event).getArmy(world);
			return isPlaceShown(world, viewer, settings, Kind.DEATHS, locationOf(army), ownerOf(army));
		} else if (event instanceof WealthEffect) {
			// these events belong to one player, so only that player sees them
			return viewer != null && viewer.equals(((WealthEffect) event).getTarget(world));
		} else if (event instanceof SupplyEffect) {
			return viewer != null && viewer.equals(((SupplyEffect) event).getTarget(world));
		} else if (event instanceof RaidEffect) {
			return viewer != null && viewer.equals(((RaidEffect) event).getTarget(world));
		} else if (event instanceof HappinessEffect) {
			return viewer != null && viewer.equals(((HappinessEffect) event).getTarget(world));
		} else if (event instanceof Treaty) {
			// a change of the objective's leader: a notice for everybody
			return true;
		} else if ((event instanceof InitEvent) || (event instanceof GrowthEvent) || (event instanceof Succession) || (event instanceof HarvestEvent)
				|| (event instanceof MoraleShift) || (event instanceof RepairEvent) || (event instanceof LuckEvent) || (event instanceof SpawnState) || (event instanceof RandomBonus)) {
			// turn summaries and the other events the play screen shows have no switch: shown to everybody
			return true;
		}
		// any other message (an order's bare result such as FlagAction, the turn's closing
		// events) is not shown: the 002 copy rejects any packet it does not name
		return false;
	}

	// ------------------------------------------------------------------------------------------
	// moves and battles

	/**
	 * A move is judged by the mover's relation: own moves by the personal switch; allied,
	 * protectorate and protector moves by their switch alone; moves of a player at war by
	 * intrusion (a path province the viewer owns) or by sight (a path province the viewer sees);
	 * any other move needs sight. Conquest moves also pass on the Moves/Conquest switch.
	 */
	static boolean isMoveShown(World world, Player viewer, Settings s, Player mover, Province[] path, boolean conquest) {
		if (viewer == null) {  // privileged party sees always (own switches)
			return flag(s, Kind.MOVES, Rel.PERSONAL) || (conquest && flag(s, Kind.MOVES_CONQUEST, Rel.PERSONAL));
		}
		// both flags become true if any province on the path qualifies, not only the final one
		boolean owner = false, visible = false;
		for (int i = 0; i < path.length; i++) {
			Province p = path[i];
			if (p == null) {
				continue;
			}
			if (p.hasOwner() && p.isOwner(viewer)) {
				owner = true;
			}
			if (isSeen(world, viewer, p)) {
				visible = true;
			}
		}
		Rel r = relation(viewer, mover);
		boolean moves = flag(s, Kind.MOVES, r);
		boolean conquests = conquest && flag(s, Kind.MOVES_CONQUEST, r);
		switch (r) {
		case PERSONAL:
		case PROTECTORATE:
		case ALLIANCE:
		case PROTECTOR:
			return moves || conquests;
		case ENEMY:
			return (flag(s, Kind.INTRUSIONS, r) && owner) || (moves && visible) || (conquests && (visible || owner));
		default:
			// other players and pieces without owner
			return (moves || conquests) && visible;
		}
	}

	/**
	 * A move conquers when it attacks, or when it ends in a province that is not the mover's and
	 * has no owner or an owner at war with the mover.
	 */
	static boolean isConquest(boolean attacking, Player mover, Province[] path) {
		if (attacking) {
			return true;
		}
		Province last = path[path.length - 1];
		if (last == null || mover == null || last.isOwner(mover)) {
			return false;
		}
		return !last.hasOwner() || stance(mover, last.getOwner()) == Stance.AT_WAR;
	}

	/** A battle is judged by the closest relation to its sides and the sight of its province. */
	private static boolean isBattleShown(World world, Player viewer, Settings s, MoveEvent m) {
		Province tile = m.getLandTile(world);
		int n = m.getDefenderCount() + m.getAttackerCount() + 1;
		Player[] sides = new Player[n];
		int k = 0;
		sides[k++] = ownerOf(m.getActivePiece(world));
		for (int i = 0; i < m.getDefenderCount(); i++) {
			sides[k++] = ownerOf(m.getDefender(world, i));
		}
		for (int i = 0; i < m.getAttackerCount(); i++) {
			sides[k++] = ownerOf(m.getAttacker(world, i));
		}
		return isPlaceShown(world, viewer, s, Kind.BATTLES, tile, sides);
	}

	/**
	 * An event at a province: own by the personal switch; at war by the enemy switch when the
	 * province is seen or owned; allied, protectorate, protector by their switch; other by its
	 * switch when the province is seen.
	 */
	static boolean isPlaceShown(World world, Player viewer, Settings s, Kind kind, Province place, Player... parties) {
		if (viewer == null) {
			return flag(s, kind, Rel.PERSONAL);
		}
		if (contains(parties, viewer) && flag(s, kind, Rel.PERSONAL)) {
			return true;
		}
		boolean visible = place != null && isSeen(world, viewer, place);
		boolean owner = place != null && place.hasOwner() && place.isOwner(viewer);
		for (int i = 0; i < THIRD_PARTY_ORDER.length; i++) {
			Rel r = THIRD_PARTY_ORDER[i];
			if (hasRelation(viewer, parties, r) && flag(s, kind, r)) {
				return r != Rel.ENEMY || visible || owner;
			}
		}
		return flag(s, kind, Rel.OTHER) && visible;
	}

	// ------------------------------------------------------------------------------------------
	// diplomacy

	/**
	 * An event between players: a party sees it by the personal switch; otherwise the first
	 * matching relation decides, in the order war, protectorate, alliance, protector, other; a
	 * match whose switch is off falls through to the next one. A third party must know all
	 * parties.
	 */
	static boolean isPartiesShown(Player viewer, Settings s, Kind kind, Player... parties) {
		if (viewer == null) {
			return flag(s, kind, Rel.PERSONAL);
		}
		if (contains(parties, viewer) && flag(s, kind, Rel.PERSONAL)) {
			return true;
		}
		for (int i = 0; i < THIRD_PARTY_ORDER.length; i++) {
			Rel r = THIRD_PARTY_ORDER[i];
			if (hasRelation(viewer, parties, r) && flag(s, kind, r)) {
				return knowsAll(viewer, parties);
			}
		}
		if (flag(s, kind, Rel.OTHER)) {
			return knowsAll(viewer, parties);
		}
		return false;
	}

	/** The answer to a diplomatic request (the request's recipient answers its sender). */
	private static boolean isResponseShown(World world, Player viewer, Settings s, RequestOrder response) {
		TopicMessage offer;
		try {
			offer = response.getRequest(world);
		} catch (RuntimeException e) {
			offer = null;
		}
		// a response whose request cannot be found is not shown
		if (offer == null || offer.getTopic() == null) {
			return false;
		}
		Player np = offer.getTarget();  // recipient, the one answering
		Player nq = offer.getOwner();   // sender
		ActionKind t = offer.getTopic();
		boolean approved = response.isVerified();

		if (viewer == null) {
			return !t.isMonetary() && approved;
		} else if (viewer.equals(np)) {
			// a response by the player being asked
			if (t == ActionKind.JOIN_WAR) {
				return flag(s, Kind.DECLARATIONS_OF_WAR, Rel.PERSONAL) || flag(s, Kind.DIPLOMACY, Rel.PERSONAL);
			}
			return t.isMonetary() ? flag(s, Kind.TRADES, Rel.PERSONAL) : flag(s, Kind.DIPLOMACY, Rel.PERSONAL);
		} else if (t == ActionKind.JOIN_WAR) {
			// the named enemy is a party too
			if (!approved) {
				return false;
			}
			Player nr = offer.getTarget2() != null ? offer.getTarget2().getPlayer() : null;
			return isPartiesShown(viewer, s, Kind.DECLARATIONS_OF_WAR, np, nq, nr);
		} else if (!approved) {
			return false;  // disapproved, all fine...
		} else if (t.isMonetary()) {
			return isPartiesShown(viewer, s, Kind.TRADES, np, nq);
		} else if (np != null && nq != null && stance(np, nq) == Stance.AT_WAR) {
			// approvals of a war-ending topic while the two are still at war
			return isPartiesShown(viewer, s, Kind.WARS_THAT_ENDED, np, nq);
		}
		return false;
	}

	// ------------------------------------------------------------------------------------------
	// relations, sight, switches

	static Rel relation(Player viewer, Player other) {
		if (other == null) {
			return Rel.OTHER;  // pieces without owner (rebels...)
		}
		if (viewer.equals(other)) {
			return Rel.PERSONAL;
		}
		Stance r = stance(viewer, other);
		if (r == Stance.AT_WAR) {
			return Rel.ENEMY;
		} else if (r == Stance.PROTECTORATE) {
			return Rel.PROTECTORATE;
		} else if (r == Stance.ALLIANCE) {
			return Rel.ALLIANCE;
		} else if (r == Stance.PROTECTOR) {
			return Rel.PROTECTOR;
		}
		return Rel.OTHER;
	}

	private static Stance stance(Player a, Player b) {
		if (a == null || b == null || a.militaryState == null) {
			return null;
		}
		return a.militaryState.getRelation(b);
	}

	private static boolean hasRelation(Player viewer, Player[] parties, Rel r) {
		for (int i = 0; i < parties.length; i++) {
			if (parties[i] != null && !viewer.equals(parties[i]) && relation(viewer, parties[i]) == r) {
				return true;
			}
		}
		return false;
	}

	private static boolean contains(Player[] parties, Player p) {
		for (int i = 0; i < parties.length; i++) {
			if (p.equals(parties[i])) {
				return true;
			}
		}
		return false;
	}

	/** Whether the viewer knows every party (met them); a missing tracker knows all. */
	private static boolean knowsAll(Player viewer, Player[] parties) {
		VisibilityTracker v = viewer.getMissions();
		if (v == null) {
			return true;
		}
		for (int i = 0; i < parties.length; i++) {
			Player p = parties[i];
			if (p != null && !viewer.equals(p) && !v.hasRecipient(p)) {
				return false;
			}
		}
		return true;
	}

	/** Whether the province is in the viewer's sight; a missing tracker sees all. */
	private static boolean isSeen(World world, Player viewer, Province province) {
		VisibilityTracker v = viewer.getMissions();
		return v == null || v.isSeen(world, province);
	}

	private static Player ownerOf(Snapshot piece) {
		return (piece != null && piece.hasOwnership && piece.ownership != null) ? piece.ownership.getOwner() : null;
	}

	private static Province locationOf(Snapshot piece) {
		return (piece != null && piece.map != null) ? piece.map.getLocation() : null;
	}

	/**
	 * The user's switch for the kind of event and relation; null settings read as on. Kinds a
	 * relation has no switch for are off (diplomacy and intrusions of third parties), except
	 * personal captures and deaths, which are always shown.
	 */
	static boolean flag(Settings s, Kind kind, Rel rel) {
		if (s == null) {
			return !((kind == Kind.DIPLOMACY && rel != Rel.PERSONAL) || (kind == Kind.INTRUSIONS && rel != Rel.ENEMY));
		}
		switch (rel) {
		case PERSONAL:
			switch (kind) {
			case BATTLES: return s.isEventsShowPersonalBattles();
			case MOVES: return s.isEventsShowPersonalMoves();
			case MOVES_CONQUEST: return s.isEventsShowPersonalMovesConquest();
			case DECLARATIONS_OF_WAR: return s.isEventsShowPersonalDeclarationsOfWar();
			case WARS_THAT_ENDED: return s.isEventsShowPersonalWarsThatEnded();
			case DIPLOMACY: return s.isEventsShowPersonalDiplomacy();
			case TRADES: return s.isEventsShowPersonalTradesSupport();
			case CAPTURES:
			case DEATHS: return true;
			default: return false;
			}
		case ENEMY:
			switch (kind) {
			case INTRUSIONS: return s.isEventsShowEnemyIntrusions();
			case BATTLES: return s.isEventsShowEnemyBattles();
			case MOVES: return s.isEventsShowEnemyMoves();
			case MOVES_CONQUEST: return s.isEventsShowEnemyMovesConquest();
			case DECLARATIONS_OF_WAR: return s.isEventsShowEnemyDeclarationsOfWar();
			case WARS_THAT_ENDED: return s.isEventsShowEnemyWarsThatEnded();
			case CAPTURES: return s.isEventsShowEnemyCaptures();
			case DEATHS: return s.isEventsShowEnemyDeaths();
			case TRADES: return s.isEventsShowEnemyTrades();
			default: return false;
			}
		case PROTECTORATE:
			switch (kind) {
			case BATTLES: return s.isEventsShowProtectorateBattles();
			case MOVES: return s.isEventsShowProtectorateMoves();
			case MOVES_CONQUEST: return s.isEventsShowProtectorateMovesConquest();
			case DECLARATIONS_OF_WAR: return s.isEventsShowProtectorateDeclarationsOfWar();
			case WARS_THAT_ENDED: return s.isEventsShowProtectorateWarsThatEnded();
			case CAPTURES: return s.isEventsShowProtectorateCaptures();
			case DEATHS: return s.isEventsShowProtectorateDeaths();
			case TRADES: return s.isEventsShowProtectorateTrades();
			default: return false;
			}
		case ALLIANCE:
			switch (kind) {
			case BATTLES: return s.isEventsShowAllianceBattles();
			case MOVES: return s.isEventsShowAllianceMoves();
			case MOVES_CONQUEST: return s.isEventsShowAllianceMovesConquest();
			case DECLARATIONS_OF_WAR: return s.isEventsShowAllianceDeclarationsOfWar();
			case WARS_THAT_ENDED: return s.isEventsShowAllianceWarsThatEnded();
			case CAPTURES: return s.isEventsShowAllianceCaptures();
			case DEATHS: return s.isEventsShowAllianceDeaths();
			case TRADES: return s.isEventsShowAllianceTrades();
			default: return false;
			}
		case PROTECTOR:
			switch (kind) {
			case BATTLES: return s.isEventsShowProtectorBattles();
			case MOVES: return s.isEventsShowProtectorMoves();
			case MOVES_CONQUEST: return s.isEventsShowProtectorMovesConquest();
			case DECLARATIONS_OF_WAR: return s.isEventsShowProtectorDeclarationsOfWar();
			case WARS_THAT_ENDED: return s.isEventsShowProtectorWarsThatEnded();
			case CAPTURES: return s.isEventsShowProtectorCaptures();
			case DEATHS: return s.isEventsShowProtectorDeaths();
			case TRADES: return s.isEventsShowProtectorTrades();
			default: return false;
			}
		default:
			switch (kind) {
			case BATTLES: return s.isEventsShowOtherBattles();
			case MOVES: return s.isEventsShowOtherMoves();
			case MOVES_CONQUEST: return s.isEventsShowOtherMovesConquest();
			case DECLARATIONS_OF_WAR: return s.isEventsShowOtherDeclarationsOfWar();
			case WARS_THAT_ENDED: return s.isEventsShowOtherWarsThatEnded();
			case CAPTURES: return s.isEventsShowOtherCaptures();
			case DEATHS: return s.isEventsShowOtherDeaths();
			case TRADES: return s.isEventsShowOtherTrades();
			default: return false;
			}
		}
	}
	
}
