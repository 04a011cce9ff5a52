package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.ai.plan.Plan;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Removes all pieces from the plan.
 */
public class ClearAllTask extends AbstractClearTask {

	// serialization
	public static final AbstractSerializer SERIALIZER = new ClearAllTaskSerializer();
	
	/**
	 * Factory for a stateless task; any instance behaves the same.
	 */
	public static ClearAllTask create() {
		return new ClearAllTask();
	}
	


	/**
	 * Clear all pieces from the plan.
	 */
	@Override
	public StepResult execute(PlanContext context, Plan plan) {
		// remove all pieces
		while(plan.pieceCount() > 0) {
			// Pieces are removed from the end, so no index shifts during the loop; an empty plan
			// exits at once.
			plan.removePieceAt(plan.pieceCount()-1);
		}
		return StepResult.SUCCESS;
	}
	
	@Override
	public String toString() {
		return "Clear-A";
	}

}
