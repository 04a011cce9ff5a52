/*
 * Padded view whose size model comes from the toolkit's printer and is read back as a BorderModel;
 * both getDelegate and getLayer return that cast, so the padding sizes follow the border model's
 * minimums.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.toolkit.model.BorderModel;
import com.elvovex.lib.ui.view.toolkit.model.SizeModel;

/**
 * A padded view using a {@link BorderModel}.
 * 
 */
public class PaddedBorder extends PaddedView {
		
	public PaddedBorder() {
		super(ToolkitHolder.getInstance().getPrinter());
	}
	
	/**
	 * Casts the model held by PaddedView, so a model that is not a BorderModel throws
	 * ClassCastException here.
	 */
	public BorderModel getBorderModel() {
		return (BorderModel)super.getDelegate();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit.getPrinter());
	}
	
	//
	// internals
	//
	
	@Override
	public SizeModel getDelegate() {
		return getBorderModel();
	}

	@Override
	public IndexedModel getLayer() {
	    return getBorderModel();
    }
	
}
