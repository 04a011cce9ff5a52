/*
 * Wraps a CronView and exposes its schedule for reading and writing. When no view is given, one is
 * resolved from the default view registry under CronView.FACTORY. The constructor installs a
 * CronControllerListener on the view, so later changes reach whatever CronEditorListener is
 * assigned afterwards through setListener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.schedule.CronSchedule;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class CronEditor extends DelegatingView {

	/**
	 * CronControllerListener reads this on every change; while it is null, change events are
	 * dropped.
	 */
	CronEditorListener listener;
	
	public CronEditor() {
		this((CronView) DelegatingView.DEFAULT.resolve(CronView.FACTORY));
	}
	
	public CronEditor(CronView view) {
		super(view);

		view.setListener(new CronControllerListener(this));
	}

	public CronView getView() {
		return (CronView) super.getContext();
	}

	public CronEditorListener getListener() {
		return this.listener;
	}
	
	public CronEditor setListener(CronEditorListener listener) {
		this.listener = listener;
		return this;
	}
	
	public CronSchedule getSchedule() {
		return getView().getSchedule();
	}
	
	public void receiveEvent(CronSchedule aSchedule) {
		getView().setSchedule(aSchedule);
	}
	
	@Override
	public ViewHost getContext() {
		return getView();
	}

}
