/*
 * Date selector view that gets its model from the provider by SELECTOR_FACTORY and attaches a
 * DateSelectorForwarder to it. When the model reports a selection, the forwarder calls this view's
 * listener. Range and date reads and writes pass straight to the model.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.view.DelegatingView;

/**
 * A date selector UI component.
 */
public class DateSelector extends DelegatingView {

	public DateSelector() {
		this((DateSelectorBase) DelegatingView.provider.create(DateSelectorBase.SELECTOR_FACTORY));
	}
	
	public DateSelector(DateSelectorBase base) {
		super(base);
		
		// attach listener forwarder
		DateSelectorForwarder forwarder = new DateSelectorForwarder(this);
		base.setListener(forwarder);		
	}
	
	public DateSelectorBase getModel() {
		return (DateSelectorBase) super.getModel();
	}
	
	
	
	/**
	 * May stay null; the forwarder checks it before calling onChanged.
	 */
	DateChangeListener listener;
	public DateSelector setListener(DateChangeListener listener) {
		this.listener = listener;
		return this;
	}

	
	public void setRange(int startYear, int endYear) {
		getModel().setRange(startYear, endYear);
	}

	/**
	 * Obtain the currently selected date or null if invalid.
	 * @return current date.
	 */
	public com.elvovex.lib.ui.time.calendar.Date getDate() {
		// Null when the model has no complete, valid date.
		return getModel().getDate();
	}
	
	public void setDate(com.elvovex.lib.ui.time.calendar.Date date) {
		getModel().setDate(date);
	}

}
