package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * View whose context is the delegate cast to FilterPanelBase; a delegate of another type fails
 * with ClassCastException.
 */
public class RoomCreateWindow extends DelegatingView {

	public FilterPanelBase getDialog() {
		return (FilterPanelBase)super.getContext();
	}
	
	@Override
	public ViewHost getContext() {
		return getDialog();
	}
	
}
