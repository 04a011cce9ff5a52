/*
 * Scores a cell as the first evaluator's value minus the second's; any further evaluators are
 * ignored.
 */
package com.elrefen.app.tactical.ai;

final class DifferenceEvaluator extends CompositeEvaluator 
{
	// constructor
	DifferenceEvaluator(Evaluator... evaluators) {
		super(evaluators);
	}
	
	// accessors
	@Override
	public int evaluate(int x, int y) {
		return (evaluators[0].evaluate(x, y) - evaluators[1].evaluate(x, y));
	}
}
