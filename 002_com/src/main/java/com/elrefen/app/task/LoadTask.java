/*
 * Pairs plan pieces that still have free cargo room with transport units and gives both a shared
 * boarding cell. execute rebuilds the landings map from scratch on every call and releases
 * transports it could not match. resolveTarget then sends each unit to its cell, so it needs
 * execute to have run first. The step is done once the plan has no transports left, and prune
 * drops entries of units that are gone.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.core.model.Game;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.core.model.world.map.geo.Position;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.common.codec.collection.IndexedMap;
import com.elvovex.lib.common.util.data.Identifier;
import com.elvovex.lib.common.util.data.Placement;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoadTask extends Task {
	
	public final static AbstractSerializer serializer4 = new LoadTaskSerializer();

	// landing position per unit id
	IndexedMap landings;
	

	public static LoadTask create() {
		return new LoadTask();
	}
	
	
	@Override
	public final void prune(PlanContext context) {
		if (landings != null) {
			for (int i = 0; i < landings.size(); ) {
				Identifier id = (Identifier)landings.keyAt(i);
				Unit transport = context.getGame().getUnit(id);
				if (transport == null) {
					// unit is gone
					landings.remove(id);
				} else {
					i++;
				}
			}
		}
	}
	
	
	@Override
	public StepResult execute(PlanContext context, Plan plan) {
		List<Unit> pieces = BrainUtility.getPieces(context, plan);
		List<Unit> transports = BrainUtility.getTransports(context, plan);
		// Taken before any matching, so success depends only on whether there were transports at
		// the start of this call.
		boolean remove = transports.size() == 0;

		// A piece whose cargo count equals its capacity is full and takes no part in this round of
		// matching.
		for (int i = 0; i < pieces.size(); ) {
			Unit piece = pieces.get(i);
			if (piece.getCargo().count() == piece.getCargo().getType().getCapacity()) {
				// remove complete piece
				pieces.remove(i);
			} else {
				i++;
			}
		}

		// Fresh every call, so cells from earlier turns do not carry over.
		landings = new IndexedMap(32);
		Set<Position> occupied = new HashSet<Position>(16);
		
		for (int p = 0; p < pieces.size(); p++) {
			Unit piece = pieces.get(p);
			
			// occupied keeps two pieces from being given the same boarding cell.
			Placement boarding = BrainUtility.findBoarding(context, piece, transports, occupied);
			if (boarding != null) {
				landings.put(piece.getId(), boarding.first());
				// update occupied positions
				occupied.add((Position) boarding.first());
				// update boarding
				for (int t = 0; t < ((List) boarding.second()).size(); t++) {
					Unit transport = (Unit) ((List) boarding.second()).get(t);
					landings.put(transport.getId(), boarding.first());
					// no longer a target
					transports.remove(transport);
				}
			} else {
				// A piece with no match is only released if it holds nothing; a partly loaded
				// piece stays in the plan.
				if (piece.getCargo().count() == 0) {
					// this piece has given up and is not loaded
					plan.removePiece(piece);
					context.release(piece);
					if (DebugFlags.isDebug()) {
						Log.debug("TaskLoad (" + plan.toString() + "): no landing point found (anymore). Small access area? Or blocked? Or different sector and already loaded?");
					}
				}
			}
		}
		
		// remove all remaining transports
		for (int t = 0; t < transports.size(); t++) {
			Unit piece = transports.get(t);
			plan.removePiece(piece);
			context.release(piece);
		}
		
		// With no transports left, empty pieces are released and the step ends; otherwise null
		// keeps it running.
		if (remove) {
			for (int p = 0; p < pieces.size(); p++) {
				Unit piece = pieces.get(p);
				if (piece.getCargo().count() == 0) {
					// no longer part of the plan
					plan.removePiece(piece);
					context.release(piece);
				}
			}
			return StepResult.SUCCESS;
		} else {
			return null;
		}
	}


	@Override
	public Position resolveTarget(Game game, PathFinder path, Plan plan, Unit unit) {
		Position landing = (Position) landings.get(unit.getId());
		if (landing == null) {
			return null;
		}
		
		// Transports and pieces alike have entries; a transport goes straight to the cell.
		if (unit.isTransport()) {
			// aim directly at the landing location
			return landing;
		}
		

		// transport already waiting at the landing location?
		Unit baseVehicle = game.getBoard().getField(landing).unitAt(GroundLevel.BASE);
		// Once a transport is at the base level of the cell, the unit walks right onto it; until
		// then it only approaches the cell.
		if ((baseVehicle != null) && (baseVehicle.isTransport())) {
			return landing;
		} else {
			return BrainUtility.approach(game, path, unit, landing);
		}
	}

	
	@Override
	public String toString() {
		return "Load";
	}


}
