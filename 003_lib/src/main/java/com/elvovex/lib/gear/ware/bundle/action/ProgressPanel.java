/*
 * Wrapper view that delegates to a ProgressPanelBase, by default resolved from Environment.DEFAULT
 * through ProgressPanelBase.factory. It keeps its own reference to the attached DownloadManager
 * for getProgress. setParent both stores the manager and pushes it into the panel, so the two stay
 * in step.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.download.DownloadManager;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ProgressPanel extends DelegatingView {

	// ---------------------------------------------------------

	private DownloadManager progress;
	
	// ---------------------------------------------------------
	
	public ProgressPanel() {
		this((ProgressPanelBase)com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(ProgressPanelBase.factory));
	}
	
	public ProgressPanel(ProgressPanelBase panel) {
		this(panel, null);
	}
	
	public ProgressPanel(ProgressPanelBase panel, DownloadManager progress) {
		super(panel);
		
		// Called even when progress is null, so the panel is initialised at construction;
		// CachedProgressPanel with a null manager makes its updater clear the text.
		setParent(progress);
	}

	// ---------------------------------------------------------
	
	public ProgressPanelBase getPanel() {
		// The cast holds because every constructor hands a ProgressPanelBase to the superclass.
		return (ProgressPanelBase)super.getContext();
	}
	
	public DownloadManager getProgress() {
		return progress;
	}
	
	// ---------------------------------------------------------

	public void setParent(DownloadManager progress) {
		// The manager is stored here before being forwarded, so getProgress reflects the last
		// setParent call.
		this.progress = progress; 
		
		// update original panel content
		getPanel().setProgress(progress);
	}
	
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
