/*
 * Delegating view around a FilterPanelBase, which is resolved from FilterPanelBase.FACTORY when
 * none is passed; getContext returns that panel through the cast in getDialog.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class RoomCreateWindow extends DelegatingView {

	public RoomCreateWindow() {
		this((FilterPanelBase)DelegatingView.DEFAULT.resolve(FilterPanelBase.FACTORY));
	}

	public RoomCreateWindow(FilterPanelBase dialog) {
		super(dialog);
	}

	public FilterPanelBase getDialog() {
		return (FilterPanelBase)super.getContext();
	}
	
	@Override
	public ViewHost getContext() {
		return getDialog();
	}
	
}
