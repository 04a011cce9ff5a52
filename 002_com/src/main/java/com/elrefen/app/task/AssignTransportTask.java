package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.core.ai.brain.planning.action.AiAction;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.core.model.Game;
import com.elrefen.app.board.Board;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.core.model.world.map.geom.Position;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.data.tuple.PlacementList;

import java.util.List;

/**
 * Assigns units to transports.
 */
public class AssignTransportTask extends AssignTask {

	// serialization
	public static final AbstractSerializer SERIALIZER = new AssignTransportTaskSerializer();
	
	/**
	 * Factory for a stateless task; any instance behaves the same.
	 */
	public static AssignTransportTask create() {
		return new AssignTransportTask();
	}
	


	/**
	 * Assign transport units.
	 */
	@Override
	public StepResult execute(PlanContext context, Plan plan) {
		final Game game = context.getGame();
		final Board board = game.getBoard();
		
		final AiAction action = context.getAction();
		
		Position target = plan.getTarget(game);
		
		// can we actually assign transport to the plan (at the moment)?
		if (!canAssignTransport(context, plan)) {
			// Skipping counts as success, so the plan moves on and can retry transport later.
			return StepResult.SUCCESS;
		}

		// get all the transport that is (to be) assigned to the plan
		List<Unit> transports = BrainUtility.selectTransportUnits(context, plan);
		if (transports.size() == 0) {
			return StepResult.SUCCESS;
		}

		// get the routes from the plan target
		PlacementList routes = BrainUtility.findRoutesFrom(context, target);
		
		// for each "empty" unit that can reach us, try find for what we can assign it
		List<Unit> units = BrainUtility.getTransportUnits(context);
		// Both lists shrink as matches are made; the loop ends when either runs out of items.
		while (units.size() > 0 && transports.size() > 0) {
			Unit unit = (Unit)units.remove(0);

			// is there a route to us? well, bye bye...
			int unitSlot = board.getSlot(unit);
			
			// only units that host no other units are checked
			if (unit.getTransport().getHostedCount() == 0) {
				boolean hasRoute = false;
				for (int i=0; i < routes.size(); i++) {
					int routeSlot = board.getSlot((Position)routes.get(i).getItem(), false);
					if (unitSlot == routeSlot) {
						hasRoute = true;
						break;
					}
				}
				if (!hasRoute) {
					// A unit not on a route from the target is skipped; the search goes on
					// with the next unit.
					continue;
				}
				
				// check all the route locations for all our slots to target...
				Position unitPos = unit.getTile().getPosition();
				int capacity = unit.getTransport().getDesign().getCapacity();
				int i = 0;
				// i advances only when a transport is not taken; a removal shifts the next
				// transport into index i.
				while (i < transports.size() && capacity > 0) {
					Unit transport = (Unit)transports.get(i);
					// check all the routes for the target slots
					PlacementList routesTransport = BrainUtility.findRoutesWithin(context, transport.getTile().getPosition(), unitSlot);
					if (routesTransport.size() == 0) {
						// When one transport has no route into the unit's slot, the remaining
						// transports for this unit are also skipped.
						break; // that slot is not reachable
					}
					
					// find best route to use
					Position bestPosTransport = null;
					int bestDistance = 0;
					int bestScore = Integer.MAX_VALUE;
					for (int j=0; j < routesTransport.size(); j++) {
						Position posTransport = (Position)routesTransport.get(j).getItem();
						// Route cost is divided by 10 before weighting; for example a cost of 57
						// gives a distance of 5.
						int distance = context.getRouteFinder().getRouteCost(unit, unitPos.getX(), unitPos.getY(), posTransport.getX(), posTransport.getY(), Integer.MAX_VALUE) / 10;
						// Lower scores are better: weighted distance plus the weighted route
						// score, and the best start is at Integer.MAX_VALUE so any route can beat
						// it.
						int score = action.getDistanceWeight() * distance + action.getStrengthWeight() * ((Integer)routesTransport.get(j).getScore()).intValue();
						if (score < bestScore) {
							bestPosTransport = posTransport;
							bestDistance = distance;
							bestScore = score;
						}
					}
					
					// best of the transports?
					if (bestScore <= action.getMaxScore()) {
						// yes, we are linking this unit to our plan!
						context.reserve(unit);
						plan.addPiece(unit);
						// do we also need to reserve associated hosted units (that may be in the other plan)?
						for (int j=0; j < unit.getTransport().getHostedCount(); j++) {
							Unit hosted = unit.getTransport().getHosted(j);
							// Hosted units already reserved elsewhere are left out of this plan
							// and only logged in debug mode.
							if (context.isAvailable(hosted)) {
								context.reserve(hosted);
								plan.addPiece(hosted);
							} else if (DebugFlags.isDebug()) {
								Log.debug("TaskAssignTransport (" + plan + "): coding error: our transport has units hosted belonging to other plan!");
							}
						}
						transports.remove(i);
						// Each matched transport uses one slot of the unit's design capacity.
						capacity--;

						// now also for remaining transports...
						int j = i;
						// Other transports are checked against the same chosen meeting position,
						// until the capacity is used up.
						while (j < transports.size() && capacity > 0) {
							Unit otherTransport = (Unit)transports.get(j);
							Position otherTransportPos = otherTransport.getTile().getPosition();
							int distanceOther = context.getRouteFinder().getRouteCost(otherTransport, otherTransportPos.getX(), otherTransportPos.getY(), bestPosTransport.getX(), bestPosTransport.getY(), Integer.MAX_VALUE) / 10;
							// This compares the cost after dividing by 10, so it equals
							// Integer.MAX_VALUE only if the returned cost does.
							if (distanceOther != Integer.MAX_VALUE) {
								// yes, we check it
								if (action.getDistanceWeight() * bestDistance + action.getStrengthWeight() * distanceOther <= action.getMaxScore()) {
									transports.remove(j);
									capacity--;
								} else {
									++j;
								}
							} else {
								++j;
							}
						}
						// go on with the transport now at the same index
						continue;
					}
					++i;
				}
			}
		}
		
		return StepResult.SUCCESS;
	}
	
	/**
	 * Used before assigning transport; an occupied target needs a finished base unit.
	 */
	static boolean canAssignTransport(PlanContext context, Plan plan) {
		Game game = context.getGame();
		Board board = game.getBoard();
		Position target = plan.getTarget(game);

		// can we actually assign transport to the plan (at the moment)?
		if (board.tileAt(target).getStack().isOccupied()) {
			Unit unit = board.tileAt(target).getUnit(GroundLevel.BASE);
			if (unit == null || !unit.isComplete()) {
				// missing or not yet completed, thus cannot assign transport
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public String toString() {
		return "Assign-T";
	}

}
