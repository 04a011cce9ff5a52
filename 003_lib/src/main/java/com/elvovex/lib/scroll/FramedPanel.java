/*
 * A frame box styled by a PanelState. Constructors without a state take the toolkit holder's color
 * scheme, and setLayer restyles from a toolkit's color scheme. An optional child is handed to the
 * frame box, which places it inside the frame.
 */
package com.elvovex.lib.scroll;

import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.gui.style.content.box.FrameState;
import com.elvovex.lib.core.gui.style.content.box.PanelState;
import com.elvovex.lib.gui.container.Component;

/**
 * Draws a frame around a given object.
 */
public class FramedPanel extends FramedBox  {
	
	public FramedPanel() {
		super(ToolkitHolder.getInstance().getColorScheme());
	}

	public FramedPanel(Component child) {
		super(ToolkitHolder.getInstance().getColorScheme(), child);
	}

	public FramedPanel(PanelState state) {
		super(state);
	}

	public FramedPanel(PanelState state, Component child) {
		super(state, child);
	}

	/**
	 * getContent, getContainer and getLayer all go through this cast, so the stored state must be
	 * a PanelState.
	 */
	public PanelState getPanel() {
		return (PanelState) super.getContent();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getColorScheme());
	}
	
	@Override
	public FrameState getContent() {
		return getPanel();
	}

	@Override
	public RichModel getContainer() {
		return getPanel();
	}

	@Override
	public CompositeModel getLayer() {
		return getPanel();
	}

}
