package com.elrefen.app.ai.plan;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.task.StepResult;
import com.elrefen.app.task.Task;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.game.model.entity.map.geom.Position;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.util.data.PieceId;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of AI plans: a lazily built list of task steps run one per call until done, plus the ids of
 * the pieces committed to it.
 */
public abstract class Plan {

	public final static AbstractSerializer serializer = new PlanSerializer();

	// attributes:
	List /*Task*/ steps = null;
	/**
	 * Index into steps of the task currently running; reset to 0 whenever steps is cleared.
	 */
	int stepIndex = 0;
	// the pieces involved in this plan (cleared whenever the plan ends).
	List /*PieceId*/ pieces = new ArrayList(32);

	protected Plan() {
		// (not public)
	}

	/**
	 * Drops pieces whose units no longer exist, then lets each step prune itself; run() calls this
	 * first every turn.
	 */
	public void execute(PlanContext context) {
		// remove all destroyed pieces from plan:
		Game2 game = context.game();
		int i=0;
		// The index only advances when nothing was removed, since removal shifts the next piece
		// into slot i.
		while (i<this.pieceCount()) {
			if (this.getPiece(game, i) == null) {
				// remove this no longer existing piece:
				this.removePieceAt(i);
			} else {
				i++;
			}
		}

		// let all steps of the plan prune themselves...
		if (steps != null) {
			for (int j=0; j<steps.size(); j++) {
				Task task = (Task)steps.get(j);
				task.prune(context);
			}
		}
	}

	/**
	 * Executes this plan for one turn.
	 * @param context the AI context for this calculation.
	 * @return the result of execution for this turn, or null if plan hasn't completed in this turn
	 * (and needs more turns).
	 */
	public PlanResult run(PlanContext context) {
		// first, update plan steps for any removed, changed or captured pieces...
		this.execute(context);

		// check if we need to create the plan first...
		if (steps == null) {
			// Steps are built only on the first run or after the previous run ended the plan.
			steps = this.createSteps(context);
			if (steps == null) {
				// plan setup failed...
				pieces.clear();
				return(PlanResult.FAILURE);
			}
		}

		// check if the plan is already done...
		if (steps != null) {
			// check for completeness of plan... 
			PlanResult result = this.checkComplete(context);
			// Completion is checked before any step runs, so a finished target ends the plan
			// without executing further tasks.
			if (result != null) {
				steps = null;
				stepIndex = 0;

				// close this plan...
				pieces.clear();
				return(result);
			}
		}

		// execute all field plan commands...
		while (steps != null) {
			Task task = (Task)steps.get(stepIndex);
			StepResult status = task.execute(context, this);
			if (status == null) {
				// requires more time...
				return(null);
			} else if (status == StepResult.SUCCESS) {
				stepIndex++;
				// Leaving the last step ends the plan; stepIndex never stays pointing past the
				// list.
				if (stepIndex >= steps.size()) {
					// plan was completed successfully...
					steps = null;
					stepIndex = 0;

					// close this plan...
					pieces.clear();
					return(PlanResult.SUCCESS);
				}
			} else { // any other result
				// the step failed, so the plan failed as well...
				steps = null;
				stepIndex = 0;

				// close this plan...
				pieces.clear();
				return(PlanResult.FAILURE);
			}
		}

		// there shouldn't be a way to break that loop...
		throw new RuntimeException("Error in plan code: invalid condition.");
	}

	
	/** This methods create the steps for the plan. 
	 * If null is returned, the plan building was aborted or failed (or is not required).
	 */
	protected abstract List createSteps(PlanContext context);
	
	/** Checks if this plan is now complete and can be discarded 
	 * (or failed and must be handled in some other way). Returns null while the plan is still in progress. */
	protected abstract PlanResult checkComplete(PlanContext context);

	public Task currentStep() {
		if (steps != null) {
			// Valid while stepIndex < steps.size(), which run() maintains by resetting on
			// completion.
			return((Task)steps.get(stepIndex));
		} else {
			return(null);
		}
	}

	// Returns the target position of this plan or null if there is none.
	public abstract Position getTarget(Game2 game);

	public boolean containsPiece(Unit2 piece) {
		return(containsPiece(piece.getId()));
	}

	public boolean containsPiece(PieceId pieceId) {
		return(pieces.contains(pieceId));
	}

	public Unit2 getPiece(Game2 game, int index) {
		// Returns null when the unit is gone; execute() relies on that to prune.
		return(game.getUnit((PieceId)pieces.get(index)));
	}

	public int pieceCount() {
		return(pieces.size());
	}

	public void addPiece(Unit2 piece) {
		// Only logged, the piece is still added.
		if (!piece.isMoveable()) {
			Log.debug("Plan: coding error: piece is non-moveable!");
		}
		pieces.add(piece.getId());
	}

	public void removePiece(PieceId pieceId) {
		pieces.remove(pieceId);
	}

	public void removePiece(Unit2 piece) {
		removePiece(piece.getId());
	}

	public void removePieceAt(int index) {
		// Removes by position (int overload), unlike removePiece(PieceId) which removes by value.
		pieces.remove(index);
	}

	@Override
	public abstract String toString();


}
