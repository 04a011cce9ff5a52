package com.elrefen.app.task;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.core.model.Game;
import com.elrefen.app.core.model.world.map.geo.Position;
import com.elrefen.app.core.model.world.unit.Unit;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Base type for one step of a plan: execute advances it each turn, prune drops data about units
 * that no longer exist, and resolveTarget tells a unit where to head.
 */
public abstract class Task {

	public final static AbstractSerializer serializer = new TaskSerializer();

		
	protected Task() {
	}
	
	

	/**
	 * In the shown subclasses this returns StepResult.SUCCESS when the step is done and null while
	 * it keeps running.
	 */
	public abstract StepResult execute(PlanContext context, Plan plan);

	
	public abstract void prune(PlanContext context);
	
	
	/**
	 * Null means the unit gets no destination from this step right now.
	 */
	public abstract Position resolveTarget(Game game, PathFinder path, Plan plan, Unit unit);


	@Override
	public abstract String toString();
	

}
