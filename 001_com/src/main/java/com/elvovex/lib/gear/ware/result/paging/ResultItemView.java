/*
 * Wraps a ResultPanel resolved from the default view registry by ResultPanel.type and fills it
 * with one named reference; ResultPageView adds these to its page list for NamedReference records.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.ware.data.NamedReference;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ResultItemView extends DelegatingView {
	
	public ResultItemView(NamedReference reference) {
		this((ResultPanel) DelegatingView.DEFAULT.resolve(ResultPanel.type), reference);
	}	

	public ResultItemView(ResultPanel panel, NamedReference item) {
		super(panel);
		panel.update(item);
	}
	

	public ResultPanel getItem() {
		return (ResultPanel) super.getContext();
	}

	/**
	 * Returns the same panel as getItem, typed as a ViewHost.
	 */
	@Override
	public ViewHost getContext() {
		return getItem();
	}

}
