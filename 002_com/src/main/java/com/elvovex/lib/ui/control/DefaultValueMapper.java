package com.elvovex.lib.ui.control;

final class DefaultValueMapper implements ValueMapper {
	

	/**
	 * The default implementation with a step size of 10.
	 */
	DefaultValueMapper() {
		
	}
	
	
	@Override
	public int valueAt(int position, int min, int max) {
		// scale the offset from min by the step size
		if (max == min) {
			return 0;
		}
		return (stepSize(min, max) * (position - min)) / (max - min);
	}
		
	@Override
	public int stepSize(int min, int max) {
		// Always 10 whatever the range.
		return 10;
	}

}
