/*
 * Picks one unit for the plan and sends it on a short random walk away from where it stands, then
 * hands the result to a move step and a clear-all step. createSteps either reuses the plan's first
 * piece or picks a random free unit from the unrestricted designs, then searches outward ring by
 * ring for a cell to stop on. The chosen cell is kept in target, which getTarget returns to the
 * steps, and RogueTaskSerializer saves it with the plan.
 */
package com.elrefen.app.ai.plan;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.task.ClearAllTask;
import com.elrefen.app.task.MoveTask;
import com.elrefen.app.task.Task;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.core.model.Game;
import com.elrefen.app.board.Board;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.core.model.world.map.geo.Position;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RogueTask extends Plan {

	public final static AbstractSerializer serializer3 = new RogueTaskSerializer();

	// the location the rogue unit moves to
	Position target;


	/**
	 * Package-private so the serializer can rebuild an instance before it fills in target.
	 */
	RogueTask() {
	}
	

	public static RogueTask create() {
		return new RogueTask();
	}

	
	@Override
	protected List<Task> createSteps(PlanContext context) {
		Game game = context.getGame();
		Unit unit;
		
		// Cleared first, so a call that finds no unit or no place to move leaves no stale target
		// behind.
		target = null;
		
		if (pieceCount() > 0) {
			unit = getPiece(game, 0);
		} else {
			// Only used when the plan holds no piece yet; designs flagged as restricted are
			// removed in place, and the index only advances when nothing was removed.
			List<Scenario> designs = BrainUtility.filterDesigns(game, true, true, false, null, false);
			for (int i = 0; i < designs.size(); ) {
				Scenario design = designs.get(i);
				if (design.isRestricted()) {
					designs.remove(i);
				} else {
					i++;
				}
			}
			List<Unit> units = BrainUtility.unitsOfDesigns(context, designs);
			if (units.size() > 0) {
				// A random pick among the matching units; the unit is allocated in the context and
				// added as piece 0, so later calls take the first branch.
				int r = context.getEngine().getRandom().nextInt(units.size());
				unit = units.remove(r);
				context.allocate(unit);
				addPiece(unit);
			} else {
				unit = null;
			}
		}
		
		if (unit != null) {
			// find a nearby location to move to
			Board board = game.getBoard();
			Position p = unit.getLocation().getPosition(); 
			Position origin = p;
			// Ring search: d is the wanted distance from origin. Each round tries the directions
			// from p in random order and takes the first enterable neighbour exactly d away. At
			// most 15 rounds run, since d stops below DISTANCE.
			int d = 1;
			int DISTANCE = 16;
			List<HexDirection> dirs = new ArrayList<HexDirection>(HexDirection.getValues().length);
			while (d < DISTANCE) {
				dirs.clear();
				for (int i = 0; i < HexDirection.getValues().length; i++) {
					dirs.add(HexDirection.getValues()[i]);
				}
				boolean bestFound = false;
				while (bestFound == false && dirs.size() > 0) {
					// get a random direction
					int r = context.getEngine().getRandom().nextInt(dirs.size());
					HexDirection dir = dirs.remove(r);
					// neighbor?
					if (board.hasNeighbor(p, dir)) {
						Position next = board.neighborAt(p, dir).getPosition();
						// go this way?
						if (origin.distance(next) == d) {
							// can we go there?
							if (unit.getLocation().canEnter(game, next)) {
								// Stepping to the neighbour and leaving the direction loop ends
								// this ring; the outer loop then looks one ring further out.
								p = next; 
								bestFound = true;
								break;
							}
						}
					}
				}
				// A ring with no usable step ends the search. If rings 1 to 3 succeed and ring 4
				// fails, p stays 3 away from origin and becomes the target.
				if (!bestFound) {
					// Still on the start cell means not even ring 1 had an enterable neighbour, so
					// no steps are built.
					if (origin.distance(p) == 0) {
						// no movement place found
						if (DebugFlags.isDebug()) {
							Log.debug("PlanRogue: cannot move unit " + unit.toString() + " (no movement location place found).");
						}
						return null;
					}
					
					break;
				}
				// try next ring
				d++;
			}
			
			// set the target
			target = p;
			
			// Move runs first toward target, then ClearAll; the order of this list is the order of
			// the steps.
			return Arrays.<Task>asList(MoveTask.create(), ClearAllTask.create());
		} else {
			return null;
		}
	}


	@Override
	protected PlanStatus checkComplete(PlanContext context) {
		// Null while the plan still holds a unit, so it goes on; losing the unit turns the plan
		// into a failure.
		if (pieceCount() >= 1) {
			return null;
		} else {
			return PlanStatus.FAILURE;
		}
	}
	
	
	@Override
	public Position getTarget(Game game) {
		return target;
	}


	@Override
	public String toString() {
		return "Rogue";
	}
}
