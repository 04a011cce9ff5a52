/*
 * Combines other evaluators, taking its width and height from the first one passed.
 */
package com.elrefen.app.tactical.ai;

public abstract class CompositeEvaluator extends Evaluator
{
	// variables
	protected Evaluator[] evaluators;
	
	// constructor
	CompositeEvaluator(Evaluator ... evaluators){
		super(evaluators[0].getWidth(), evaluators[0].getHeight());
		
		this.evaluators = evaluators;
	}
}
