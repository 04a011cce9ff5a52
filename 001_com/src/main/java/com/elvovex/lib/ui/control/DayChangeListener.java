package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.widget.input.basic.ChangeListener;

/**
 * The day change listener from impl to selector.
 */
class DayChangeListener implements ChangeListener {

	final DateSelectorImpl selector;
	/**
	 * Forwards a day change. A selection listener must already be set, or onChange fails.
	 */
	DayChangeListener(DateSelectorImpl selector) {
		this.selector = selector;
	}

	@Override
	public void onChange() {
		// forward
		selector.listener.onSelected();
	}

}
