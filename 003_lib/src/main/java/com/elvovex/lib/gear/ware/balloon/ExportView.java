/*
 * View provider that wraps a ResizeView and registers an ExportPanelListener on it, so resize
 * results reach whichever ResizeListener is set here. create builds one from the default factory,
 * sets the listener and draws it.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class ExportView extends ViewProvider {
	
	// attributes
	
	ResizeListener listener;
	
	// initialize
	
	public ExportView() {
		this((ResizeView) DelegatingView.DEFAULT.resolve(ResizeView.FACTORY));
	}
	
	public ExportView(ResizeView resize) {
		super(resize);
		resize.setResizeCallback(new ExportPanelListener(this));
	}
	
	// static methods
	
	public static ExportView create(ResizeListener listener) {
		ExportView resize = new ExportView();
		resize.setListener(listener);
		UiFactory.getCurrent().draw(resize);
		return resize;
	}
	
	// methods
	
	public ResizeView getModel() {
		// Both constructors pass a ResizeView to super as the painter, so this cast holds.
		return (ResizeView) super.getPainter();
	}
	
	public ExportView setListener(ResizeListener listener) {
		this.listener = listener;
		return this;
	}


	@Override
	public Painter getPainter() {
		return this.getModel();
	}
	
	
}
