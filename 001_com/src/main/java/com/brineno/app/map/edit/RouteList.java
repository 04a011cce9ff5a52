/*
 * Holds an ordered list of child routes and answers each per-unit query by delegating to the child
 * that the subclass picks. ChoiceRoute picks the child that holds the unit, and SequenceRoute
 * picks the current phase. Children come from the constructor or from addRoute, and their index
 * order is the order in which subclasses search or play them.
 */
package com.brineno.app.map.edit;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Level;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.state.Snapshot;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.collection.ObjectList;

abstract class RouteList extends Route {

	private ObjectList routes;

	protected RouteList(int capacity) {
		this.routes = new ObjectList(capacity);
	}

	/**
	 * The routes are copied in order into a new list; the varargs array itself is not kept.
	 */
	protected RouteList(Route... routes) {
		this.routes = new ObjectList(routes.length);
		for (int r = 0; r < routes.length; r++) {
			this.routes.add(routes[r]);
		}
	}

	public Route routeAt(int index) {
		return (Route)this.routes.get(index);
	}

	public int routeCount() {
		return this.routes.size();
	}

	public void addRoute(Route route) {
		this.routes.add(route);
	}

	protected abstract Route routeFor(Snapshot unit);
	
	protected abstract Route routeForPlayer(Player player);
	
	@Override
	public Level stepFor(Snapshot unit) {
		return this.routeFor(unit).stepFor(unit);
	}
	
	@Override
	public final int moveCostFor(Snapshot unit) {
		return this.routeFor(unit).moveCostFor(unit);
	}

	@Override
	public final int movesLeftFor(Snapshot unit) {
		return this.routeFor(unit).movesLeftFor(unit);
	}

	@Override
	public final Province tileFor(Snapshot unit) {
		return this.routeFor(unit).tileFor(unit);
	}

	@Override
	public final AnimationMode terrainFor(Snapshot unit) {
		return this.routeFor(unit).terrainFor(unit);
	}

	@Override
	public final long timeFor(Snapshot unit) {
		return this.routeFor(unit).timeFor(unit);
	}

	@Override
	public long timeForPlayer(Player player) {
		// When no child is chosen for the player, the result is -1.
		Route route = this.routeForPlayer(player);
		return route != null ? route.timeForPlayer(player) : -1;
	}
	
	@Override
	public final Heading directionFor(Snapshot unit) {
		return this.routeFor(unit).directionFor(unit);
	}

}
