package com.elvovex.lib.ui.control;

/**
 * A mapper for slider values (positions to values) and spinner values (index to values).
 */
public interface ValueMapper {

	/** The default implementation with a step size of 10. */
	public static final ValueMapper DEFAULT = new DefaultValueMapper();
	
	/**
	 * @return the value at a given position within the range from <code>min</code> to <code>max</code>.
	 */
	public int valueAt(int position, int min, int max);
	
	/**
	 * @return the step size for the range from <code>min</code> to <code>max</code>.
	 */
	public int stepSize(int min, int max);
	
}
