/*
 * Screen that wraps a result page view, gives it the batch source and icons, and relays its
 * loading and reset events to an optional ProgressListener through ResultScreenListener.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.ware.data.BatchSource;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * A screen wrapping the result panel.
 * 
 */
public class ResultScreen extends DelegatingView {

  ProgressListener listener;

	public ResultScreen(ResultPageViewBase panel, final BatchSource items, final IconSet icons) {
		super(panel);

		// add listener
		panel.setListener(new ResultScreenListener(this));

		// init context
		getPanel().setContext(items, icons);
	}

	public ResultPageViewBase getPanel() {
		return (ResultPageViewBase) super.getContext();
	}
	
	public ResultScreen setListener(ProgressListener listener) {
	  this.listener = listener;
	  return this;
	}

}
