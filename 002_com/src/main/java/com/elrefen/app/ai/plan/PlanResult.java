package com.elrefen.app.ai.plan;

/**
 * Final outcome of a plan; run() returns null instead while a plan is still in progress.
 */
public enum PlanResult {

	/** This status indicates that the plan was completed. */
	SUCCESS,
	/** This status indicates that the plan was aborted or failed. */
	FAILURE;

}
