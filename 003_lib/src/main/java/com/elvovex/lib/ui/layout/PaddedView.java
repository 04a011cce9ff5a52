package com.elvovex.lib.ui.layout;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.view.toolkit.model.SizeModel;
import com.elvovex.lib.gui.container.AbstractComponent;

/**
 * A view that has a minimum size (width and height). By default, this view is only used for padding.
 * 
 */
public abstract class PaddedView extends AbstractComponent {
		
	/**
	 * Acts as a minimum size, not a margin: the preferred width is the larger of the offset and
	 * the model width.
	 */
	private int offsetX; //padding offset or 0 for none
	private int offsetY; //padding offset or 0 for none
		
	/**
	 * Creates a padded view without padding.
	 * @param sizeGroup the size model.
	 */
	public PaddedView(SizeModel sizeGroup) {
		this(sizeGroup, 0, 0);
	}

	public PaddedView(SizeModel sizeGroup, int offsetX, int offsetY) {
		super(sizeGroup);
		setOffsetX(offsetX);
		setOffsetY(offsetY);
	}

	public SizeModel getDelegate() {
		return (SizeModel)super.getLayer();
	}
	
	/**
	 * Both setters repaint, so the constructor requests two repaints.
	 */
	public void setOffsetX(int offset) {
		this.offsetX = offset;
		requestRepaint();
	}
	
	public void setOffsetY(int offset) {
		this.offsetY = offset;
		requestRepaint();
	}
	
	@Override
	public int getPreferredWidth() {
		return MathUtil.max(offsetX, getDelegate().getMinWidth());
	}
	
	@Override
	public int getWidthAt(int dim) {
		return MathUtil.max(offsetX, getDelegate().getMinWidth(dim));
	}

	@Override
	public int getPreferredHeight() {
		return MathUtil.max(offsetY, getDelegate().getMinHeight());
	}
	
	@Override
	public int getHeightAt(int dim) {
		return MathUtil.max(offsetY, getDelegate().getMinHeight(dim));
	}

	//
	// internals
	//
	
	@Override
	public IndexedModel getLayer() {
	    return getDelegate();
    }
	
}
