package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * View (model) of a Handle: lays the handle out like any indexed model, gives the feedback of a
 * release and says how long a touch press must be held to count as a long press.
 */
public interface HandleView extends IndexedModel {

	/**
	 * Called when a press on the handle is released as a click (feedback such as a click sound).
	 */
	void notifyRelease();

	/**
	 * Time a touch press must be held before it counts as a long press, in the unit of
	 * BootController.systemInfo.getTime().
	 */
	long getLongPressDelay();

}
