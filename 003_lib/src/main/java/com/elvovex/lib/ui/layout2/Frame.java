package com.elvovex.lib.ui.layout2;

/**
 * The frame is the base of the stages, layouts and frame layouts.
 */
public interface Frame extends com.elvovex.lib.ui.app.toolkit.Model {

	/**
	 * Returns the primary value for this instance.
	 */
	public com.elvovex.lib.ui.data.value.Value getPrimaryValue();
	
	/**
	 * Returns the secondary value for this instance.
	 */
	public com.elvovex.lib.ui.data.value.Value getSecondaryValue();
	
}
