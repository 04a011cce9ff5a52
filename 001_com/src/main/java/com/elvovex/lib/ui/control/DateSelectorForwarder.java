package com.elvovex.lib.ui.control;

/**
 * The date selector listener forwarder from selector implementation to date selector.
 */
class DateSelectorForwarder implements SelectionListener {
		
	final DateSelector selector;
	/**
	 * Forwards model selection events to the owning date selector's listener.
	 */
	DateSelectorForwarder(DateSelector selector) {
		this.selector = selector;
	}


	@Override
	public void onSelected() {
		// forward
		if (selector.listener != null) {
			selector.listener.onChanged();
		}
	}

}
