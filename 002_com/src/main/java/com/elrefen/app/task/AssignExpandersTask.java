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
 * Assigns a number of expander units to the plan.
 */
public class AssignExpandersTask extends AssignTask {

	// serialization
	public static final AbstractSerializer SERIALIZER = new AssignExpandersTaskSerializer();
	
	/**
	 * Factory for a task that holds no state, so every call yields an equivalent instance.
	 */
	public static AssignExpandersTask create() {
		return new AssignExpandersTask();
	}
	


	/**
	 * Assign expanders to the plan.
	 */
	@Override
	public StepResult execute(PlanContext context, Plan plan) {
		final Game game = context.getGame();
		
		// The target is read once here and used for every reachability search below.
		Position target = plan.getTarget(game);

		// does AI have access to transport units (NOT in this plan)?
		boolean anyTransport = (BrainUtility.unitsOfDesigns(context, BrainUtility.findBaseTransportDesigns(game)).size() > 0);
		
		// find appropriate schemas
		List designs = BrainUtility.filterDesigns(game, false /* colony only */, false /* aquatic only */, true /* available only */, true /* allow outdated */, null);
		// An empty design list means no unit could ever count as an expander, so the plan step
		// fails instead of succeeding with nothing assigned.
		if (designs.size() == 0) {
			if (DebugFlags.isDebug()) {
				Log.debug("TaskAssignExpanders (" + plan.toString() + "): no expander schemas found (seriously broken?).");
			}
			return StepResult.FAILURE;
		}
		
		// get how many expanders we need
		int expanders = 1;
		
		// count how many we have so far in our plan
		int count = 0;
		// Pieces already in the plan count toward the quota, so running this task again on the
		// same plan adds nothing once one expander is present.
		for (int i = 0; i<plan.pieceCount(); i++) {
			if (designs.contains(plan.getPiece(game, i).getDesign())) {
				++count;
			}
		}
		
		// check if we need more
		if (count < expanders) {
			List<Unit> candidates;
			
			// find expanders
			// first check directly reachable units
			candidates = BrainUtility.findReachableUnits(context, designs, target, Integer.MAX_VALUE /* Demise: no move limit */, true /* direct route only */);
			// Direct-route candidates are taken first, in the order the search returns them, until
			// the quota of one is met or the list runs out.
			while (count < expanders && candidates.size() > 0) {
				assign(context, plan, (Unit)candidates.remove(0));
				++count;
			}

			// can we use transport units to get expanders?
			if (anyTransport && count < expanders) {
				// need to find units outside the direct route
				candidates = BrainUtility.findReachableUnits(context, designs, target, Integer.MAX_VALUE /* Demise: no move limit */, false /* direct route only */);
				// The wider search only runs when transport units exist somewhere, because units
				// off the direct route cannot reach the target without one.
				while (count < expanders && candidates.size() > 0) {
					assign(context, plan, (Unit)candidates.remove(0));
					++count;
				}
			}
		}
		
		// Success is returned even when no expander was found; callers cannot tell a filled quota
		// from an empty one by the result alone.
		return StepResult.SUCCESS;
	}
	
	@Override
	public String toString() {
		return "Assign-H";
	}

}
