/*
 * Builds the animation for one order and defines the query interface that every animation piece
 * answers. buildRoute turns a path move, a path or an event order into a PathRoute along the
 * order's tiles. For a qualifying move or convoy event it adds a three-phase choreography
 * (approach, act, return) built from ChoiceRoute and SequenceRoute, and last an optional invade
 * effect. Callers advance the whole tree by elapsed time and then ask, per unit or player, for its
 * step, tile, terrain, time and heading.
 */
package com.brineno.app.map.edit;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.messages.Message;
import com.brineno.app.action.ConvoyOrder;
import com.brineno.app.action.MoveEvent;
import com.brineno.app.order.Order;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.orders.PathMoveOrder;
import com.brineno.app.orders.PathOrder;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.Border;
import com.brineno.app.map.Overlay;
import com.brineno.app.map.Province;
import com.brineno.app.map.WorldMap;
import com.brineno.app.game.view.route.CombatRoute;
import com.brineno.app.game.view.route.DefeatRoute;
import com.brineno.app.game.view.route.EffectRoute;
import com.brineno.app.game.view.route.EmptyRoute;
import com.brineno.app.game.view.route.PathRoute;
import com.brineno.app.game.view.route.StaticRoute;
import com.brineno.app.world2.Level;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.state.Snapshot;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.geometry.Point2;

public abstract class Route {

	protected Route() {
	}

	/**
	 * Returns a Pair of the destination province and the assembled route, or null when the order,
	 * or the event it refers to, is none of the handled kinds. The route part stays null when no
	 * path route, event choreography or invade step was built.
	 */
	public static Pair buildRoute(GameSession session, Order pathOrder) {
		World world = (World)session.getWorld();
		Snapshot mover;
		Province[] tiles;
		MoveEvent moveEvent;
		ConvoyOrder convoyOrder;
		boolean attacking;
		if (pathOrder instanceof PathMoveOrder) {
			PathMoveOrder moveOrder = (PathMoveOrder)pathOrder;
			mover = moveOrder.resolveTarget(world);
			tiles = moveOrder.resolvePath(world);
			moveEvent = null;
			convoyOrder = null;
			Province lastTile = tiles[tiles.length - 1];
			// A path order counts as attacking only when it ends on land that is unowned, or owned
			// by a player the mover's player is at war with. An order that ends at sea never
			// attacks.
			attacking = lastTile.isLand() ? (lastTile.getOwner() == null ? true : (mover.ownership.getPlayer().militaryState.getRelation(lastTile.getOwner()) == Stance.AT_WAR)) : false;
		} else if (pathOrder instanceof PathOrder) {
			PathOrder path = (PathOrder)pathOrder;
			mover = path.resolveSource(world);
			tiles = path.resolvePath(world);
			moveEvent = null;
			convoyOrder = null;
			Province lastTile = tiles[tiles.length - 1];
			attacking = lastTile.isLand() ? (lastTile.getOwner() == null ? true : (mover.ownership.getPlayer().militaryState.getRelation(lastTile.getOwner()) == Stance.AT_WAR)) : false;
		} else if (pathOrder instanceof EventRefOrder) {
			Message event = ((EventRefOrder)pathOrder).getEvent(world);
			if (event instanceof MoveEvent) {
				MoveEvent moveEvent2 = (MoveEvent)event;
				mover = moveEvent2.getActivePiece(world);
				tiles = moveEvent2.getPathTiles(world);
				// The event is kept for the choreography only if it has a land tile; otherwise
				// only its path is animated.
				moveEvent = moveEvent2.hasLandTile() ? moveEvent2 : null;
				convoyOrder = null;
				attacking = false;
			} else if (event instanceof ConvoyOrder) {
				ConvoyOrder convoyOrder2 = (ConvoyOrder)event;
				mover = convoyOrder2.resolveTarget(world);
				tiles = convoyOrder2.resolveProvinces(world);
				moveEvent = null;
				// The convoy is kept for the choreography only when it reports ready.
				convoyOrder = convoyOrder2.isReady() ? convoyOrder2 : null;
				attacking = false;
			} else {
				return null;
			}
		} else {
			return null;
		}

		// With no path, the destination comes from the event's land tile or else the convoy's
		// province, so one of the two must be set whenever tiles is null.
		Province lastTile = tiles != null ? tiles[tiles.length - 1] : (moveEvent != null ? moveEvent.getLandTile(world) : convoyOrder.resolveProvince(world));
		Route route = null;
		if ((mover != null) && (tiles != null)) {
			// Sizes are hints of eight points per tile. levels, strokes and provinces grow in
			// lockstep, so entry i of each list describes the same point.
			ObjectList levels = new ObjectList(8 * tiles.length);
			ObjectList strokes = new ObjectList(8 * tiles.length);
			ObjectList provinces = new ObjectList(8 * tiles.length);
			for (int t = 0; t < tiles.length; t++) {
				Province tile = tiles[t];
				WorldMap map = session.getSettings().getWorldMap(tile);
				// Only the first and last tiles add an anchor point of their own; intermediate
				// tiles appear only through the border overlays between tiles.
				if ((t == 0) || (t >= tiles.length - 1)) {
					provinces.add(tiles[t]);
					// The humidity point is chosen when the endpoint is land owned by the mover's
					// player. On a plain non-attacking path with no event, it is also chosen for
					// land that is unowned or whose owner is at war with the mover. Every other
					// endpoint uses the temperature point.
					if (tile.isLand() && ((tile.getOwner() == mover.ownership.getPlayer()) || (!attacking && moveEvent == null && convoyOrder == null && ((tile.getOwner() == null) || (tile.getOwner().militaryState.getRelation(mover.ownership.getPlayer()) == Stance.AT_WAR))))) {
						levels.add(Level.LEVEL_2);
						strokes.add(map.getHumidity());
					} else {
						levels.add(Level.LEVEL_2);
						strokes.add(map.getTemperature());
					}
				}
				if (t < tiles.length - 1) {
					Province nextTile = tiles[t + 1];
					Border border = tile.findBorder(nextTile);
					Overlay overlay = session.getSettings().getOverlay(border);
					// The overlay's units are read in reverse when the current tile's key sorts
					// first. For example, four units give the indices 3, 2, 1, 0 in that case, and
					// 0, 1, 2, 3 otherwise.
					boolean forward = tile.getKey().compareTo(nextTile.getKey()) < 0;
					for (int u = 0; u < overlay.getUnitCount(); u++) {
						// The first half of the units is assigned to the current tile and the rest
						// to the next tile. With 5 units, 5/2 = 2, so u = 0 and 1 go to tile and u
						// = 2 to 4 go to nextTile.
						provinces.add(u < overlay.getUnitCount() / 2 ? tile : nextTile);
						levels.add(overlay.getLevel());
						strokes.add(overlay.getUnit(forward ? overlay.getUnitCount() - u - 1 : u));
					}
				}
			}
			route = new PathRoute(mover, session, levels, strokes, provinces, true, attacking);
		}

		if ((moveEvent != null) || (convoyOrder != null)) {
			Province provinceRef = lastTile;
			WorldMap mapRef = session.getSettings().getWorldMap(provinceRef);
			// Slots are offsets from the rainfall point of the destination map. Defenders stand 25
			// to the west facing DEG_090, and attackers 25 to the east facing DEG_270.
			int refX = mapRef.getRainfall().getX();
			int refY = mapRef.getRainfall().getY();
			int westX = refX - 25;
			int westY = refY;
			Province westRef = provinceRef;
			Heading westHeading = Heading.DEG_090;
			int eastX = refX + 25;
			int eastY = refY;
			Province eastRef = provinceRef;
			Heading eastHeading = Heading.DEG_270;

			// Each further unit shifts its slot: defenders by (-3, -3), and attackers by (+3, -3)
			// because their loops subtract otherX. For example, the third defender stands at (refX
			// - 31, refY - 6).
			int otherX = -3;
			int otherY = -3;
			ObjectList otherList = new ObjectList(2);
			otherList.add(provinceRef);
			otherList.add(provinceRef);

			// Each phase is a ChoiceRoute, so its units animate together. The phases are chained
			// in a SequenceRoute, so a phase begins only once the longest member of the previous
			// phase ends.
			ChoiceRoute westRoutes = new ChoiceRoute(16);
			ChoiceRoute actionRoutes = new ChoiceRoute(16);
			ChoiceRoute eastRoutes = new ChoiceRoute(16);

			int ownX = 0;
			int ownY = 0;
			// phase one: units move to their positions beside the province, west side
			for (int m = 0; m < (moveEvent != null ? moveEvent.getDefenderCount() : convoyOrder.getCount()); m++) {
				Snapshot mover2 = moveEvent != null ? moveEvent.getDefender(world, m) : convoyOrder.getSnapshot(world, m);

				ObjectList levels2 = new ObjectList(2);
				ObjectList strokes2 = new ObjectList(2);
				if (provinceRef.isLand() && (provinceRef.getOwner() == mover2.ownership.getPlayer())) {
					levels2.add(Level.LEVEL_2);
					strokes2.add(mapRef.getHumidity());
				} else {
					levels2.add(Level.LEVEL_2);
					strokes2.add(mapRef.getTemperature());
				}
				levels2.add(Level.LEVEL_2);
				strokes2.add(Point2.of(westX + ownX, westY + ownY));
				westRoutes.addRoute(new SequenceRoute(
					new PathRoute(mover2, session, levels2, strokes2, otherList, false, false),
					new StaticRoute(mover2, session, westX + ownX, westY + ownY, westRef, westHeading)
				));
				ownX += otherX;
				ownY += otherY;
			}

			ownX = 0;
			ownY = 0;
			// phase one, east side
			for (int m = 0; m < (moveEvent != null ? moveEvent.getAttackerCount() : convoyOrder.getLimit()); m++) {
				Snapshot mover2 = moveEvent != null ? moveEvent.getAttacker(world, m) : convoyOrder.getSnapshotAt(world, m);

				ObjectList levels2 = new ObjectList(2);
				ObjectList strokes2 = new ObjectList(2);
				if (provinceRef.isLand() && (provinceRef.getOwner() == mover2.ownership.getPlayer())) {
					levels2.add(Level.LEVEL_2);
					strokes2.add(mapRef.getHumidity());
				} else {
					levels2.add(Level.LEVEL_2);
					strokes2.add(mapRef.getTemperature());
				}
				levels2.add(Level.LEVEL_2);
				strokes2.add(Point2.of(eastX + ownX, eastY + ownY));
				// Attacker approaches also go into westRoutes, so all approaches run together in
				// the first phase.
				westRoutes.addRoute(new SequenceRoute(
					new PathRoute(mover2, session, levels2, strokes2, otherList, false, false),
					new StaticRoute(mover2, session, eastX + ownX, eastY + ownY, eastRef, eastHeading)
				));
				ownX -= otherX;
				ownY += otherY;
			}

			// phase two: units act at their positions
			boolean omitted = false;
			ownX = 0;
			ownY = 0;
			for (int m = 0; m < (moveEvent != null ? moveEvent.getDefenderCount() : convoyOrder.getCount()); m++) {
				Snapshot mover2 = moveEvent != null ? moveEvent.getDefender(world, m) : convoyOrder.getSnapshot(world, m);
				int damage = moveEvent != null ? moveEvent.getDefenderDamage(m) : convoyOrder.getCountAt(m);
				if (damage > 0) {
					// A defender with a positive value fights only if there are attackers;
					// otherwise it holds its slot for a fixed 800.
					if ((moveEvent != null ? moveEvent.getAttackerCount() : convoyOrder.getLimit()) > 0) {
						actionRoutes.addRoute(new SequenceRoute(
							new CombatRoute(mover2, session, westX + ownX, westY + ownY, westRef, westHeading),
							new StaticRoute(mover2, session, westX + ownX, westY + ownY, westRef, westHeading)
						));
					} else {
						actionRoutes.addRoute(new StaticRoute(mover2, session, westX + ownX, westY + ownY, westRef, westHeading, 800L));
					}
				} else {
					actionRoutes.addRoute(new SequenceRoute(
						new CombatRoute(mover2, session, westX + ownX, westY + ownY, westRef, westHeading),
						omitted ? new EmptyRoute(mover2) : new DefeatRoute(mover2, session, westX + ownX, westY + ownY, westRef)
					));
					// On each side, only the first unit without a positive value gets a
					// DefeatRoute and later ones get an EmptyRoute. The flag is reset before the
					// attacker loop.
					omitted = true;
				}
				ownX += otherX;
				ownY += otherY;
			}
			omitted = false;
			ownX = 0;
			ownY = 0;
			for (int m = 0; m < (moveEvent != null ? moveEvent.getAttackerCount() : convoyOrder.getLimit()); m++) {
				Snapshot mover2 = moveEvent != null ? moveEvent.getAttacker(world, m) : convoyOrder.getSnapshotAt(world, m);
				int damage = moveEvent != null ? moveEvent.getAttackerDamage(m) : convoyOrder.getLimitAt(m);
				if (damage > 0) {
					actionRoutes.addRoute(new SequenceRoute(
						new CombatRoute(mover2, session, eastX + ownX, eastY + ownY, eastRef, eastHeading),
						new StaticRoute(mover2, session, eastX + ownX, eastY + ownY, eastRef, eastHeading)
					));
				} else {
					actionRoutes.addRoute(new SequenceRoute(
						new CombatRoute(mover2, session, eastX + ownX, eastY + ownY, eastRef, eastHeading),
						omitted ? new EmptyRoute(mover2) : new DefeatRoute(mover2, session, eastX + ownX, eastY + ownY, eastRef)
					));
					omitted = true;						
				}
				ownX -= otherX;
				ownY += otherY;
			}

			// phase three: units with a positive count move back into the province
			ownX = 0;
			ownY = 0;
			for (int m = 0; m < (moveEvent != null ? moveEvent.getDefenderCount() : convoyOrder.getCount()); m++) {
				Snapshot mover2 = moveEvent != null ? moveEvent.getDefender(world, m) : convoyOrder.getSnapshot(world, m);
				int damage = moveEvent != null ? moveEvent.getDefenderDamage(m) : convoyOrder.getCountAt(m);
				// Only units with a positive value walk back. The others get an EmptyRoute, so
				// each unit still has one entry in this phase.
				if (damage > 0) {
					ObjectList levels2 = new ObjectList(2);
					ObjectList strokes2 = new ObjectList(2);
					levels2.add(Level.LEVEL_2);
					strokes2.add(Point2.of(westX + ownX, westY + ownY));
					// The point paired with the slot is the humidity point when the land is owned
					// by the unit's player, unowned, or held by an enemy at war, or when the unit
					// has no player. Otherwise it is the temperature point.
					if (provinceRef.isLand() && ((provinceRef.getOwner() == mover2.ownership.getPlayer()) || (provinceRef.getOwner() == null) || (mover2.ownership.getPlayer() == null) || (mover2.ownership.getPlayer().militaryState.getRelation(provinceRef.getOwner()) == Stance.AT_WAR))) {
						levels2.add(Level.LEVEL_2);
						strokes2.add(mapRef.getHumidity());
					} else {
						levels2.add(Level.LEVEL_2);
						strokes2.add(mapRef.getTemperature());
					}
					eastRoutes.addRoute(new SequenceRoute(
						new PathRoute(mover2, session, levels2, strokes2, otherList, false, false),
						new StaticRoute(mover2, session, westX + ownX, westY + ownY, westRef, westHeading)
					));
				} else {
					eastRoutes.addRoute(new SequenceRoute(new EmptyRoute(mover2)));
				}
				ownX += otherX;
				ownY += otherY;
			}
			ownX = 0;
			ownY = 0;
			for (int m = 0; m < (moveEvent != null ? moveEvent.getAttackerCount() : convoyOrder.getLimit()); m++) {
				Snapshot mover2 = moveEvent != null ? moveEvent.getAttacker(world, m) : convoyOrder.getSnapshotAt(world, m);
				int damage = moveEvent != null ? moveEvent.getAttackerDamage(m) : convoyOrder.getLimitAt(m);
				if (damage > 0) {
					ObjectList levels2 = new ObjectList(2);
					ObjectList strokes2 = new ObjectList(2);
					levels2.add(Level.LEVEL_2);
					strokes2.add(Point2.of(eastX + ownX, eastY + ownY));
					if (provinceRef.isLand() && ((provinceRef.getOwner() == mover2.ownership.getPlayer()) || (provinceRef.getOwner() == null) || (mover2.ownership.getPlayer() == null) || (mover2.ownership.getPlayer().militaryState.getRelation(provinceRef.getOwner()) == Stance.AT_WAR))) {
						levels2.add(Level.LEVEL_2);
						strokes2.add(mapRef.getHumidity());
					} else {
						levels2.add(Level.LEVEL_2);
						strokes2.add(mapRef.getTemperature());
					}
					eastRoutes.addRoute(new SequenceRoute(
						new PathRoute(mover2, session, levels2, strokes2, otherList, false, false),
						new StaticRoute(mover2, session, eastX + ownX, eastY + ownY, eastRef, eastHeading)
					));
				} else {
					eastRoutes.addRoute(new SequenceRoute(new EmptyRoute(mover2)));
				}
				ownX -= otherX;
				ownY += otherY;
			}

			// A path route, when built, plays first, and the choreography follows it.
			if (route != null) {
				route = new SequenceRoute(route, westRoutes, actionRoutes, eastRoutes);
			} else {
				route = new SequenceRoute(westRoutes, actionRoutes, eastRoutes);
			}

		}

		// An invade step is appended only when the last tile holds a civ piece and some mover would take
		// it from a foreign, unowned or hostile owner.
		if (lastTile.hasCivPiece()) {
			boolean invading = false;
			// With no mover, invading is set by any defender with a positive value whose player is
			// not the owner, when the tile is unowned, the defender has no player, or the two are
			// at war.
			if (mover == null) {
				for (int m = 0; m < (moveEvent != null ? moveEvent.getDefenderCount() : convoyOrder.getCount()); m++) {
					Snapshot mover2 = moveEvent != null ? moveEvent.getDefender(world, m) : convoyOrder.getSnapshot(world, m);
					int damage = moveEvent != null ? moveEvent.getDefenderDamage(m) : convoyOrder.getCountAt(m);
					if ((damage > 0) && (lastTile.getOwner() != mover2.ownership.getPlayer()) && ((lastTile.getOwner() == null) || (mover2.ownership.getPlayer() == null) || (mover2.ownership.getPlayer().militaryState.getRelation(lastTile.getOwner()) == Stance.AT_WAR))) {
						invading = true;
					}
				}
			} else {
				// With a mover, invasion also needs a non-attacking order, and either no event, or
				// an event that reports defender damage or a convoy that can execute.
				if ((lastTile.getOwner() != mover.ownership.getPlayer()) && ((lastTile.getOwner() == null) || (mover.ownership.getPlayer() == null) || (mover.ownership.getPlayer().militaryState.getRelation(lastTile.getOwner()) == Stance.AT_WAR)) && !attacking && ((moveEvent == null) && (convoyOrder == null) || (moveEvent != null ? moveEvent.hasDefenderDamage() : convoyOrder.canExecute()))) {
					invading = true;
				}
			}
			if (invading) {
				// The invade effect is chained after whatever route exists, using the tile look of
				// the civ piece for INVADE.
				route = new SequenceRoute(route, new EffectRoute(session.getSettings().schemaTileLook(lastTile.getCivPiece(), ActionKind.INVADE)));
			}
		}

		return new Pair(lastTile, route);
	}

	public abstract boolean advance(long time);
	
	public abstract long duration();

	public abstract boolean containsUnit(Snapshot unit);
	
	public abstract boolean acceptsPlayer(Player player);
	
	public abstract Level stepFor(Snapshot unit);
	
	public abstract int moveCostFor(Snapshot unit);

	public abstract int movesLeftFor(Snapshot unit);

	public abstract Province tileFor(Snapshot unit);
	
	public abstract AnimationMode terrainFor(Snapshot unit);
	
	public abstract long timeFor(Snapshot unit);
	
	public abstract long timeForPlayer(Player player);
	
	public abstract Heading directionFor(Snapshot unit);

}
