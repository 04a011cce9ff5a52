/*
 * Drives a group of loaded carriers to landing cells near the plan target and lets them unload
 * there. execute releases carriers that are already empty, gives every remaining carrier its own
 * landing cell on the first call, and on later calls swaps out cells found blocked. resolveTarget
 * then reads the landings map, so it needs execute to have run once. A carrier's cargo units get
 * their unload cell from the carrier's entry, and prune drops entries of units no longer in the
 * game.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.core.model.Game;
import com.elrefen.app.board.Board;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.core.model.world.map.geo.Position;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.common.codec.collection.IndexedMap;
import com.elvovex.lib.common.util.data.Identifier;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoadOutTask extends Task {

	public final static AbstractSerializer serializer5 = new LoadOutTaskSerializer();
	
	// landing position per unit id
	IndexedMap landings;

	
	public static LoadOutTask create() {
		return new LoadOutTask();
	}
	

	
	/**
	 * Drops landing entries whose unit id no longer resolves; the index only advances on a kept
	 * entry, because a removal shifts the next entry into the same slot.
	 */
	@Override
	public final void prune(PlanContext context) {
		if (landings != null) {
			for (int a = 0; a < landings.size();) {
				Identifier id = (Identifier)landings.keyAt(a);
				Unit transport = context.getGame().getUnit(id);
				if (transport == null) {
					// dead transport
					landings.remove(id);
				} else {
					a++;
				}
			}
		}
	}
	

	@Override
	public StepResult execute(PlanContext context, Plan plan) {
		Game game = context.getGame();
		Position position = plan.getTarget(game);
		
		// release pieces not loaded
		List<Unit> pieces = BrainUtility.getPieces(context, plan);
		// A carrier with no cargo has finished unloading, so it leaves the plan, goes back to the
		// context and loses its landing cell. Once every carrier is released here, execute reports
		// success.
		for (int i = 0; i < pieces.size(); ) {
			Unit unit = pieces.get(i);
			if (unit.getCargo().count() > 0) {
				// OK
				i++;
			} else {
				// remove this piece
				pieces.remove(i);
				plan.removePiece(unit);
				context.release(unit);
				if (landings != null) {
					landings.remove(unit.getId());
				}
			}
		}

		// First call only: each carrier gets a landing cell, and occupied keeps two carriers from
		// being given the same cell.
		if (landings == null) {
			// initialize
			landings = new IndexedMap(16);
			Set<Position> occupied = new HashSet<Position>(16);
			for (int p = 0; p < pieces.size(); ) {
				Unit piece = pieces.get(p);
				Position landing = (Position) BrainUtility.findLanding(context, piece, position, occupied).first();
				if (landing != null) {
					// valid landing position
					landings.put(piece.getId(), landing);
					occupied.add(landing);
					// next
					p++;
				} else {
					if (DebugFlags.isDebug()) {
						Log.debug("TaskLoadOut (" + plan.toString() + "): no landing point found (anymore). Small access area?");
					}
					
					// cancel piece
					for (int i = 0; i < piece.getCargo().count(); i++) {
						plan.removePiece(piece.getCargo().get(i));
						context.release(piece.getCargo().get(i));
					}
					plan.removePiece(piece);
					context.release(piece);
					pieces.remove(piece);
				}
			}
		} else {
			// remove pieces that are no longer part of the plan
			for (int i = 0; i < landings.size(); ) {
				Identifier pieceId = (Identifier)landings.keyAt(i);
				if (plan.containsPiece(pieceId)) {
					i++;
				} else {
					landings.remove(pieceId);
				}
			}
		}
		
		// confirm valid target location for loading
		Set<Position> occupied = new HashSet<Position>(landings.size()+4); 
		for (int l = 0; l < landings.size(); l++) {
			Position occupiedPosition = (Position) landings.get(landings.keyAt(l));
			occupied.add(occupiedPosition);
		}
		
		for (int p = 0; p < pieces.size(); ) {
			Unit piece = pieces.get(p);
			Position landing = (Position) landings.get(piece.getId());
			Position current = piece.getLocation().getPosition();
			int distance = current.distance(landing);
			// Only carriers 1 to 4 cells from their landing are checked for a blocked cell. At
			// distance 0 the carrier is already there, and at 5 or more it is still too far off to
			// judge.
			if (distance != 0 && distance <= 4 && !piece.getLocation().canEnter(game, landing)) {
				// landing point blocked, look for another one
				Position alternative = (Position) BrainUtility.findOpenLanding(context, piece, position, occupied).first();
				if (alternative != null) {
					landings.put(piece.getId(), alternative);
				} else {
					// no landing point found
					landings.remove(piece.getId());
					
					if (DebugFlags.isDebug()) {
						Log.debug("TaskLoadOut (" + plan.toString() + "): no accessible landing point found. Everywhere blocked!");
					}
					
					// cancel piece
					for (int i = 0; i < piece.getCargo().count(); i++) {
						plan.removePiece(piece.getCargo().get(i));
						context.release(piece.getCargo().get(i));
					}
					plan.removePiece(piece);
					context.release(piece);
				}
			}
			// next
			p++;
		}
		
		
		// Null keeps the step running for another turn.
		if (pieces.size() == 0) {
			return StepResult.SUCCESS;
		} else {
			return null;
		}
		
		
	}
	
	
	@Override
	public Position resolveTarget(final Game game, final PathFinder path, final Plan plan, final Unit unit) {
		// A carrier has its own entry and heads straight for it.
		Position landing = (Position) landings.get(unit.getId());

		if (landing != null) {
			return landing;
		}
		
		// moving already loaded cargo?
		if (unit.getLocation().isCarried()) {
			// the transport carrying this unit
			Unit transport = unit.getLocation().getCarrier();
			Position target = (Position) landings.get(transport.getId());
			// Cargo waits until its carrier stands on that carrier's landing cell. Then it looks
			// for a cell it can reach near the plan's target; until then it gets no target.
			if (transport.getLocation().getPosition().sameAs(target)) {
				// transport is at its landing point, find where to unload
				Position newTarget = BrainUtility.approach(game, path, unit, game.getBoard().locate(plan.getTarget(game), true));
				if (newTarget != null) {
					return newTarget;
				} else {
					// no alternative, do nothing
					if (DebugFlags.isDebug()) {
						Log.debug("TaskLoadOut (" + plan.toString() + "): cannot unload because blocked from " + unit.getLocation().getPosition().toString() + ".");
					}
					
					return null;
				}
				
				
			} else {
				// not close enough
				return null;
			}
		}
		
		// naval port?
		boolean port = false;
		// Special case for a unit standing on port terrain that counts as neither water nor land.
		if (unit.getLocation().getTerrain().isPort()) {
			if ((unit.getLocation().getTerrain().isWater() == false)  && (unit.getLocation().getTerrain().isLand() == false)) {
				port = true;
			}
		}
		if (port) {
			// check special landing point
			Board board = game.getBoard();
			Position position = unit.getLocation().getPosition(); 
			
			// no water next to the port
			boolean escaped = true;
			// A port with no water next to it gets no target.
			for (int d = 0; d < HexDirection.getValues().length; d++) {
				HexDirection dir = HexDirection.getValues()[d];
				if (board.hasNeighbor(position, dir)) {
					if (board.neighborAt(position, dir).getTerrain().isWater()) {
						escaped = false;
						break;
					}
				}
			}
			if (escaped) {
				return null;
			}
			
			// close
			for (int d = 0; d < HexDirection.getValues().length; d++) {
				HexDirection dir = HexDirection.getValues()[d];
				if (board.hasNeighbor(position, dir)) {
					if (board.neighborAt(position, dir).getTerrain().isLand()) {
						// possible destination
						Position target = board.neighborAt(position, dir).getPosition();
						boolean accessible = true;
						for (int d2 = 0; d2 < HexDirection.getValues().length; d2++) {
							HexDirection dir2 = HexDirection.getValues()[d2];
							if (board.hasNeighbor(target, dir2)) {
								if (board.neighborAt(target, dir2).getTerrain().isWater()) {
									accessible = false;
									break;
								}
							}
						}
						
						if (accessible == true) {
							// the place to escape to
							return target;
						}
					}
				}
			}
			
			return null;
		}
		
		return null;
	}


	
	
	@Override
	public String toString() {
		return "LoadOut";
	}
	
	

}
