/*
 * Scores a cell as the first evaluator's value minus the absolute value of the second's, e.g. 40
 * and -20 give 20.
 */
package com.elrefen.app.tactical.ai;

import com.elvovex.lib.math.MathUtil;

final class ScaledEvaluator extends CompositeEvaluator 
{
	// constructor
	ScaledEvaluator(Evaluator... evaluators) {
		super(evaluators);
	}
	
	// accessors
	@Override
	public int evaluate(int x, int y) {
		return (evaluators[0].evaluate(x, y) - MathUtil.abs(evaluators[1].evaluate(x, y)));
	}
}
