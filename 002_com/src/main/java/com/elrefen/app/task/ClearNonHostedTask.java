/*
 * Drops each plan piece whose unit is not hosted and keeps hosted ones, as a stateless task made
 * by create and saved by a serializer with no state.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.ai.plan.Plan;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Remove non-hosted units from the plan.
 */
public class ClearNonHostedTask extends AbstractClearTask {

	// serialization
	public static final AbstractSerializer SERIALIZER = new ClearNonHostedTaskSerializer();
	
	public static ClearNonHostedTask create() {
		return new ClearNonHostedTask();
	}
	


	/**
	 * Clear all pieces that are not hosted.
	 */
	@Override
	public StepResult execute(PlanContext context, Plan plan) {
		// i advances only when a piece is kept, so after a removal the same index is checked
		// again; pieceCount is reread each pass.
		for (int i = 0; i<plan.pieceCount(); ) {
			if (!plan.getPiece(context.getGame(), i).isHosted()) {
				plan.removePieceAt(i);
			} else {
				++i;
			}
		}
		
		return StepResult.SUCCESS;
	}
	
	@Override
	public String toString() {
		return "Clear-NH";
	}

}
