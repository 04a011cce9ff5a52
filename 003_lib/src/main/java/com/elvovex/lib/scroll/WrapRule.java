package com.elvovex.lib.scroll;

/**
 * Rules to be used in "FlexLayout" component.
 */
public interface WrapRule {
	
	/**
	 * Returns if the given layout should wrap or not.
	 */
	public boolean shouldWrap(FlexLayout layout);

}
