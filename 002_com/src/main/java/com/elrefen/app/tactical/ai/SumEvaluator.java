/*
 * Scores a cell as the sum of the first two evaluators' values at that cell.
 */
package com.elrefen.app.tactical.ai;

final class SumEvaluator extends CompositeEvaluator 
{
	// constructor
	SumEvaluator(Evaluator... evaluators) {
		super(evaluators);
	}
	
	// accessors
	@Override
	public int evaluate(int x, int y) {
		return (evaluators[0].evaluate(x, y) + evaluators[1].evaluate(x, y));
	}
}
