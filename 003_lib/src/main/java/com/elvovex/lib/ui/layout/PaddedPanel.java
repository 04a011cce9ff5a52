/*
 * Padded view backed by the toolkit's recorder model or a given PanelModel, with optional padding
 * offsets; getDelegate and getLayer both return the PanelModel cast.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.toolkit.model.PanelModel;
import com.elvovex.lib.ui.view.toolkit.model.SizeModel;

/**
 * A padded view using a {@link PanelModel}.
 * 
 */
public class PaddedPanel extends PaddedView {
		
	public PaddedPanel() {
		super(ToolkitHolder.getInstance().getRecorder());
	}
	
	public PaddedPanel(PanelModel delegate) {
		super(delegate);
	}

	/**
	 * Pads only horizontally: with offsetX 20 and a minimum width of 12, the preferred width is
	 * 20.
	 */
	public PaddedPanel(PanelModel delegate, int offsetX) {
		super(delegate, offsetX, 0);
	}

	public PaddedPanel(PanelModel delegate, int offsetX, int offsetY) {
		super(delegate, offsetX, offsetY);
	}

	/**
	 * Throws ClassCastException if the stored model is not a PanelModel.
	 */
	public PanelModel getPanelModel() {
		return (PanelModel)super.getDelegate();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit.getRecorder());
	}
	
	//
	// internals
	//
	
	@Override
	public SizeModel getDelegate() {
		return getPanelModel();
	}

	@Override
	public IndexedModel getLayer() {
	    return getPanelModel();
    }
	
}
