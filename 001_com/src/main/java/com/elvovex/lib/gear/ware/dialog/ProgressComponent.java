/*
 * Delegating wrapper around a progress view, resolved by default from the default environment with
 * ProgressBase.factory. It keeps the download and forwards every setModel call, including the
 * constructor's, to the view. The view therefore starts with the given download, or with null.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.download.Download;

public class ProgressComponent extends DelegatingView {

	/** Download progress model to use. */
	private Download model;
	
	public ProgressComponent() {
		this((ProgressBase) Environment.DEFAULT.resolve(ProgressBase.factory));
	}
	
	public ProgressComponent(Download model) {
		this((ProgressBase) Environment.DEFAULT.resolve(ProgressBase.factory), model);
	}
	
	public ProgressComponent(ProgressBase view) {
		this(view, null);
	}
	
	public ProgressComponent(ProgressBase view, Download model) {
		super(view);
		setModel(model);
	}
	
	public ProgressBase getView() {
		return (ProgressBase) super.getContext();
	}
	
	/**
	 * Sets the download progress model to use.
	 */
	public void setModel(Download model) {
		this.model = model;
		this.getView().setModel(model);
	}
	
	@Override
	public ViewHost getContext() {
		return getView();
	}
}
