package com.elvovex.lib.ui.layout;

/**
 * Computes the four paddings of a ProcessedLayout. The layout calls all four methods on
 * construction and on every update, so they should be cheap and return the same values while
 * nothing changes.
 */
public interface BoundsProcessor {

	/**
	 * Computes the left padding.
	 * 
	 * @param  layout  the layout this processor was installed on
	 * @return the left padding
	 */
	public int computeLeft(ProcessedLayout layout);

	/**
	 * Computes the right padding.
	 * 
	 * @param  layout  the layout this processor was installed on
	 * @return the right padding
	 */
	public int computeRight(ProcessedLayout layout);

	/**
	 * Computes the top padding.
	 * 
	 * @param  layout  the layout this processor was installed on
	 * @return the top padding
	 */
	public int computeTop(ProcessedLayout layout);

	/**
	 * Computes the bottom padding.
	 * 
	 * @param  layout  the layout this processor was installed on
	 * @return the bottom padding
	 */
	public int computeBottom(ProcessedLayout layout);

	
}
