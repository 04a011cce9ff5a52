/*
 * Window wrapper around a terminal frame painter, resolved through the default view resolver when
 * none is given. setModel forwards the model to the frame. The constructors call setModel, so the
 * frame always receives one call during construction, with null when no model is given.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.remote.call.MetaService;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Terminal frame window.
 * 
 */
public class TerminalWindow extends ViewProvider {

	public TerminalWindow() {
		this((TerminalFrameBase)DelegatingView.DEFAULT.resolve(TerminalFrameBase.FACTORY));
	}
	
	public TerminalWindow(TerminalFrameBase frame) {
		this(frame, null);
	}
		
	public TerminalWindow(TerminalFrameBase controller, MetaService model) {
		super(controller);
		setModel(model);
	}
	
	public TerminalFrameBase getFrame() {
		return (TerminalFrameBase)super.getPainter();
	}

	public void setModel(MetaService model) {
		getFrame().setModel(model);
	}

	@Override
	public Painter getPainter() {
		return getFrame();
	}

}
