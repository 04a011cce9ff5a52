/*
 * Wraps a media editor and delegates to it. getContext and getEditorModel both return that wrapped
 * editor, and handler updates are forwarded to it.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

class MediaPanelBase extends DelegatingView {

	MediaPanelBase() {
		// With no argument, the editor is resolved from DEFAULT through MediaEditorBase.FACTORY.
		this((MediaEditorBase)DEFAULT.resolve(MediaEditorBase.FACTORY));
	}
	
	MediaPanelBase(MediaEditorBase board) {
		super(board);
	}
	
	public MediaEditorBase getEditorModel() {
		return (MediaEditorBase)super.getContext();
	}

	public void setMediaHandler(DrawController handler) {
		getEditorModel().setMediaHandler(handler);
	}
	
	@Override
	public ViewHost getContext() {
		return getEditorModel();
	}

}
