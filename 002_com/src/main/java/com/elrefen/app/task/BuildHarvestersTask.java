package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.core.ai.brain.planning.action.AiAction;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.core.model.Game;
import com.elrefen.app.board2.AttackRange;
import com.elrefen.app.core.model.world.map.geom.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.data.tuple.Construction;
import com.elvovex.lib.core.data.tuple.Placement;

import java.util.List;

/**
 * Builds a number of harvester units (for the target location) in the plan.
 */
public class BuildHarvestersTask extends AbstractBuildTask {

	// serialization
	public static final AbstractSerializer SERIALIZER = new BuildHarvestersTaskSerializer();
	
	/**
	 * Factory for a stateless task; any instance behaves the same.
	 */
	public static BuildHarvestersTask create() {
		return new BuildHarvestersTask();
	}
	


	/**
	 * Build harvesters unit.
	 */
	@Override
	public StepResult execute(PlanContext context, Plan plan) {
		final Game game = context.getGame();
		final Nation nation = context.getNation();
		final AiAction action = context.getAction();

		Position target = plan.getTarget(game);

		// find appropriate schemas
		List designs = AssignHarvestersTask.findHarvesterSchemas(context, plan);
		if (designs.size() == 0) {
			if (DebugFlags.isDebug()) {
				Log.debug("TaskBuildHarvesters (" + plan + "): coding error: no harvester schemas found.");
			}
			return StepResult.FAILURE;
		}
		
		// get how many harvesters we need
		int harvesters = 1;
		
		// count how many we have so far in our plan
		int count = 0;
		// Existing harvesters in the plan count first, so no new one is built once the quota of
		// one is met.
		for (int i = 0; i<plan.pieceCount(); i++) {
			if (designs.contains(plan.getPiece(game, i).getDesign())) {
				++count;
			}
		}
		
		// check if we need more
		if (count < harvesters) {
			Unit unit = null;

			// first we check if we have units that can directly reach the target (or are it)
			Placement directAttacker = BrainUtility.findBestAttack(context, target, AttackRange.DIRECT, designs);
			Placement indirectAttacker = BrainUtility.findBestAttack(context, target, AttackRange.INDIRECT, designs);
			
			if (directAttacker != null && indirectAttacker != null) {
				// The direct score is scaled by the action's weight ratio and the indirect score
				// by 100; for example with a ratio of 150, direct 10 vs indirect 14 gives 1500 <
				// 1400 false, so the indirect unit is chosen.
				if (((Integer)directAttacker.getScore()).intValue() * action.getWeightRatio() < ((Integer)indirectAttacker.getScore()).intValue() * 100) {
					// direct attackers weighted ratio is better
					unit = (Unit)directAttacker.getItem();
				} else {
					// indirect attackers weighted ratio is better
					unit = (Unit)indirectAttacker.getItem();
				}
			} else {
				// only any attack that is valid
				if (directAttacker != null) {
					unit = (Unit)directAttacker.getItem();
				} else if (indirectAttacker != null) {
					unit = (Unit)indirectAttacker.getItem();
				} else {
					unit = null;
				}
			}

			// did we find one?
			if (unit != null) {
				// find strongest harvester schemas we can build
				Scenario harvester = BrainUtility.findStrongestDesign(context, BrainUtility.designsApplicableTo(game, unit, designs));
				
				// now we can use this/these unit/s to build an harvester.
				while (count < harvesters && 
						unit.getTile().getBuildRule().canBuild(game, unit, harvester) && 
						harvester.getRequirements().isSatisfiedBy(nation)
				) {
					// build next harvester
					Construction construction = context.getBuilder().build(unit, harvester, null /* select location not relevant, we build where we are */);
					
					// A failed build ends the loop, so one bad construction cannot cause an
					// endless retry.
					if (context.getBuilder().wasSuccessful()) {
						// add harvester to our plan
						plan.addPiece(game.registerUnit(construction));
						// one more
						++count;
					} else {
						if (DebugFlags.isDebug()) {
							Log.debug("TaskBuildHarvesters (" + plan + "): unexpected error during apply() while creating unit.");
						}
						break;
					}
				}
			}
		}
		
		// Success even when no builder unit was found or nothing could be built.
		return StepResult.SUCCESS;
	}
	
	@Override
	public String toString() {
		return "Build-H";
	}

}
