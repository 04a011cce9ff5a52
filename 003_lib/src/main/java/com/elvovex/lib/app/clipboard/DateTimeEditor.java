/*
 * Wraps a FileView for picking a calendar date; when no view is given, one is resolved from the
 * default registry under FileView.FACTORY. The editor delegates setting the year range and reading
 * and writing the value to that view. The constructor installs a DateTimeEditorListener, so view
 * changes reach whichever DateTimeChangeListener is set later.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class DateTimeEditor extends DelegatingView {

	DateTimeChangeListener listener;
	
	public DateTimeEditor() {
		this((FileView) DelegatingView.DEFAULT.resolve(FileView.FACTORY));
	}
	
	public DateTimeEditor(FileView view) {
		super(view);
		view.setListener(new DateTimeEditorListener(this));
	}

	public FileView getView() {
		return (FileView) super.getContext();
	}

	public DateTimeEditor setListener(DateTimeChangeListener listener) {
		this.listener = listener;
		return this;
	}

	public void setYearRange(int minYear, int maxYear) {
		getView().setSize(minYear, maxYear);
	}

	public CalendarTime getValue() {
		return getView().getView2();
	}

	public void setValue(CalendarTime value) {
		getView().setView(value);
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

}
