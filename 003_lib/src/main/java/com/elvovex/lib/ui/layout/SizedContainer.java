/*
 * Holds one child and takes its preferred size from a pluggable Size, which is polled on every
 * update; a change in the reported width or height triggers a repaint. Size queries return the
 * last polled value raised to the resources model's minimums, and setSize stretches the child over
 * the whole container. Without a sizer argument the zero-sized EMPTY_SIZE is used, so only the
 * model's minimums apply.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.widget.toolkit.model.ResourcesModel;

public class SizedContainer extends SingleChildContainer implements Measurable {

	/**
	 * Source of the desired size; setSizer rejects null, so it is never null once set.
	 */
	private Size sizer;
	/**
	 * Last size polled from the sizer, compared against in update to detect changes.
	 */
	private int width;
	private int height;
	
	public SizedContainer() {
		// use default toolkit
		this(ToolkitHolder.getInstance().getResources());
	}

	public SizedContainer(ResourcesModel resources) {
		// NOTE: no child set, please set explicitly...
		this(resources, (Component) null);
	}

	public SizedContainer(ResourcesModel resources, Component child) {
		this(resources, child, EMPTY_SIZE);
	}

	/**
	 * Seeds the cached size from the sizer before storing it, so the first update repaints only if
	 * the sizer later reports a different size.
	 */
	public SizedContainer(ResourcesModel resources, Component child, Size sizer) {
		super(resources);
		
		// initial size from the sizer
		width = sizer.getWidth();
		height = sizer.getHeight();
		
		// sizer
		setSizer(sizer);
		
		// add child (if provided)
		if (child != null) {
			setChild(child);
		}
	}

	public ResourcesModel getContent() {
		return (ResourcesModel) super.getContainer();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		// attach resources
		setLayer(toolkit, toolkit.getResources());
	}
	
	/**
	 * Throws RuntimeBootException on null and returns this for chaining. The new sizer's size is
	 * picked up on the next update.
	 */
	public SizedContainer setSizer(Size sizer) {
		if (sizer == null) {
			throw new RuntimeBootException("Processor cannot be 'null'.");
		}
		this.sizer = sizer;
		return this;
	}
	
	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}
	
	@Override
	public void setChild(Component child) {
		super.setChild(child);
	}

	/**
	 * E.g. a sizer width of 120 and a model minimum of 80 give 120. The child's own preferences
	 * are not consulted.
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
	
	@Override
	public void childRequestVisibility(Component child) {
		// we just request a repaint
		requestRepaint();
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		// place component
		Component child = getChildWidget();
		if (child != null) {
			// The child always gets the full bounds, placed at the origin.
			child.setBounds(0, 0, width, height);
		}
	}
	
	/**
	 * The sizer is polled before the base update, so a changed size is already cached when the
	 * contained components are updated.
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
	public RichModel getContainer() {
		return getContent();
	}

	@Override
	public CompositeModel getLayer() {
		return getContent();
	}
	
}
