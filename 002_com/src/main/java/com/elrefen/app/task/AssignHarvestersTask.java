package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.core.model.Game;
import com.elrefen.app.core.model.world.map.geom.Position;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;

import java.util.List;

/**
 * Assigns a number of harvester units (to the target location) to the plan.
 */
public class AssignHarvestersTask extends AssignTask {

	// serialization
	public static final AbstractSerializer SERIALIZER = new AssignHarvestersTaskSerializer();
	
	/**
	 * Factory for a stateless task; any instance behaves the same.
	 */
	public static AssignHarvestersTask create() {
		return new AssignHarvestersTask();
	}
	


	/**
	 * Assign harvesters to the plan.
	 */
	@Override
	public StepResult execute(PlanContext context, Plan plan) {
		final Game game = context.getGame();
		
		Position target = plan.getTarget(game);

		// find appropriate schemas
		List designs = findHarvesterSchemas(context, plan);
		// Design selection depends on whether the target tile is occupied, so an empty list here
		// means neither filter case matched any design.
		if (designs.size() == 0) {
			if (DebugFlags.isDebug()) {
				Log.debug("TaskAssignHarvesters (" + plan.toString() + "): coding error: no harvester schemas found.");
			}
			return StepResult.FAILURE;
		}
		
		// get how many harvesters we need
		int harvesters = 1;
		
		// count how many we have so far in our plan
		int count = 0;
		// Already assigned harvesters count toward the quota of one, so repeated runs do not
		// over-assign.
		for (int i = 0; i<plan.pieceCount(); i++) {
			if (designs.contains(plan.getPiece(game, i).getDesign())) {
				++count;
			}
		}
		
		// check if we need more
		if (count < harvesters) {
			List<Unit> candidates;
			
			// can we directly reach an harvester?
			candidates = BrainUtility.findReachableUnits(context, designs, target, Integer.MAX_VALUE /* Demise: no move limit */, true /* direct route only */);
			// Units on a direct route are preferred and taken in the order the search returns
			// them.
			while (count < harvesters && candidates.size() > 0) {
				assign(context, plan, (Unit)candidates.remove(0));
				++count;
			}

			// can we use transport units to get harvesters?
			if (count < harvesters) {
				// need to find units outside the direct route
				candidates = BrainUtility.findReachableUnits(context, designs, target, Integer.MAX_VALUE /* Demise: no move limit */, false /* direct route only */);
				// Unlike the expander task, the indirect search runs without first checking that
				// any transport exists.
				while (count < harvesters && candidates.size() > 0) {
					assign(context, plan, (Unit)candidates.remove(0));
					++count;
				}
			}
		}
		
		// Returns success whether or not a harvester was actually assigned.
		return StepResult.SUCCESS;
	}
	
	/**
	 * Shared with BuildHarvestersTask so both tasks count and pick the same designs for a given
	 * target.
	 */
	static List findHarvesterSchemas(PlanContext context, Plan plan) {
		// find appropriate schemas
		Position target = plan.getTarget(context.getGame());
		// An occupied target flips three filter flags together: colony-only and aquatic-only turn
		// on, available-only turns off.
		boolean friendly = context.getGame().getBoard().tileAt(target).getStack().isOccupied();
		return BrainUtility.filterDesigns(context.getGame(), friendly /* colony only */, friendly /* aquatic only */, !friendly /* available only */, null /* allow outdated */, true);
	}
	
	@Override
	public String toString() {
		return "Assign-H";
	}

}
