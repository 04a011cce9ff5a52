/*
 * Widget wrapping a task progress view, created by default from Widget.VIEWS with
 * TaskProgressBase.factory. It keeps the download manager and passes each setModel call, including
 * the constructor's, on to the view, so the view starts with the given manager or null.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.Widget;
import com.elvovex.lib.base.layout.view.WidgetView;
import com.elvovex.lib.gear.ware.download.DownloadManager;

public class TaskProgressComponent extends Widget {

	/** Download progress model to use. */
	private DownloadManager model;
	
	public TaskProgressComponent() {
		this((TaskProgressBase) Widget.VIEWS.create(TaskProgressBase.factory));
	}
	
	public TaskProgressComponent(TaskProgressBase view) {
		this(view, null);
	}
	
	public TaskProgressComponent(TaskProgressBase view, DownloadManager model) {
		super(view);
		setModel(model);
	}
	
	public TaskProgressBase getView() {
		return (TaskProgressBase) super.getWidgetView();
	}
	
	/**
	 * Returns the download progress model to use.
	 */
	public DownloadManager getModel() {
		return model;
	}

	/**
	 * Sets the download progress model to use.
	 */
	public void setModel(DownloadManager model) {
		this.model = model;
		this.getView().setModel(model);
	}
	
	@Override
	public WidgetView getWidgetView() {
		return getView();
	}
}
