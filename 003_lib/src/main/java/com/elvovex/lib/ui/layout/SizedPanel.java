/*
 * Childless component whose preferred size comes from a pluggable Size, polled on each update, and
 * which repaints when the reported width or height changes. Size queries return that polled value
 * raised to the clock model's minimums; with the default EMPTY_SIZE only the minimums remain.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.widget.toolkit.model.ClockModel;

public class SizedPanel extends AbstractComponent implements Measurable {

	private Size sizer;
	private int width;
	private int height;
	
	public SizedPanel() {
		// use default toolkit
		this(ToolkitHolder.getInstance().getClock());
	}
	
	public SizedPanel(Size sizer) {
		// use default toolkit
		this(ToolkitHolder.getInstance().getClock(), sizer);
	}

	public SizedPanel(ClockModel content) {
		this(content, EMPTY_SIZE);
	}
	
	/**
	 * Seeds the cached size from the sizer, so update repaints only on a later change.
	 */
	public SizedPanel(ClockModel content, Size sizer) {
		super(content);
		
		// initial size from the sizer
		width = sizer.getWidth();
		height = sizer.getHeight();
		
		// sizer
		setSizer(sizer);
	}

	public ClockModel getContent() {
		return (ClockModel) super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		// set model
		setLayer(toolkit.getClock());
	}
	
	/**
	 * Rejects null with RuntimeBootException and returns this for chaining; the new size is read
	 * on the next update.
	 */
	public SizedPanel setSizer(Size sizer) {
		if (sizer == null) {
			throw new RuntimeBootException("Processor cannot be 'null'.");
		}
		this.sizer = sizer;
		return this;
	}

	/**
	 * E.g. a sizer width of 0 and a model minimum of 16 give 16.
	 */
	@Override
	public int getPreferredWidth() {
		return MathUtil.max(width, getContent().getMinWidth());
	}

	@Override
	public int getWidthAt(int height) {
		return MathUtil.max(width, getContent().getMinWidth(height));
	}

	@Override
	public int getPreferredHeight() {
		return MathUtil.max(height, getContent().getMinHeight());
	}

	@Override
	public int getHeightAt(int width) {
		return MathUtil.max(height, getContent().getMinHeight(width));
	}
	
	/**
	 * Repaints at most once per update, and only when either dimension differs from the cached
	 * value; the sizer is read before the base update runs.
	 */
	@Override
	public void update(Clock clock) {
		// get new values
		int width = sizer.getWidth();
		int height = sizer.getHeight();

		// check if changed
		if ((width != this.width) || (height != this.height)) {
			this.width = width;
			this.height = height;
			requestRepaint();
		}
		
		// also update the stuff we contain...
		super.update(clock);
	}
	
	@Override
	public IndexedModel getLayer() {
		return getContent();
	}
	
}
