package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.widget.input.basic.ChangeListener;

/**
 * The year change listener from impl to selector.
 */
class YearChangeListener implements ChangeListener {

	final DateSelectorImpl selector;
	/**
	 * Forwards a year change. A selection listener must already be set, or onChange fails.
	 */
	YearChangeListener(DateSelectorImpl selector) {
		this.selector = selector;
	}

	@Override
	public void onChange() {
		// forward
		selector.listener.onSelected();
	}

}
