package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.widget.input.basic.ChangeListener;

/**
 * The month change listener from impl to selector.
 */
class MonthChangeListener implements ChangeListener {

	final DateSelectorImpl selector;
	/**
	 * Forwards a month change. A selection listener must already be set, or onChange fails.
	 */
	MonthChangeListener(DateSelectorImpl selector) {
		this.selector = selector;
	}

	@Override
	public void onChange() {
		// forward
		selector.listener.onSelected();
	}

}
