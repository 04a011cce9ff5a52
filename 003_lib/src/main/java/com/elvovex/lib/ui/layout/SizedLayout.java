package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spec.SizedSpec;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;

/**
 * Represents a layout of fixed size.
 */
public class SizedLayout extends SingleChildContainer {

	/**
	 * Requested size; 0 means the spec default decides.
	 */
	private int width4;
	private int height4;
	
	private boolean needsLayout = true;
	
	/**
	 * Constructs a new sized container (layout) without child and
	 * of zero size using the default spec.
	 */
	public SizedLayout() {
		this(ToolkitHolder.getInstance().getFocusManager(), null);
	}
	
	/**
	 * Constructs a sized container (layout) of zero size with the
	 * specified child.
	 */
	public SizedLayout(Component child) {
		this(ToolkitHolder.getInstance().getFocusManager(), child);
	}
	
	/**
	 * Constructs a simple sized container (layout) of the specified
	 * width and height in pixels.
	 */
	public SizedLayout(Component child, int width, int height) {
		this(ToolkitHolder.getInstance().getFocusManager(), child, width, height);
	}
	
	/**
	 * Constructs a new sized container (layout) with the specified
	 * spec and of zero size.
	 */
	public SizedLayout(SizedSpec container, Component child) {
		this(container, child, 0, 0);
	}
	
	/**
	 * Constructs a new sized layout with the specified spec and with
	 * the specified width and height in pixels.
	 */
	public SizedLayout(SizedSpec container, Component child, int width, int height) {
		super(container);
		this.width4 = width;
		this.height4 = height;
		if (child != null) {
			setChild(child);
		}
	}
	
	/**
	 * Returns the container model underlying this sized container.
	 */
	public SizedSpec getSpec() {
		return (SizedSpec)super.getContainer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getFocusManager());
	}

	/**
	 * Sets the width of this sized container in pixels.
	 */
	public void setWidth(int width) {
		if (width != this.width4) {
			this.width4 = width;
			requestRepaint();
		}
	}

	/**
	 * Sets the height of this sized container in pixels.
	 */
	public void setHeight(int height) {
		if (height != this.height4) {
			this.height4 = height;
			requestRepaint();
		}
	}

	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}

	@Override
	public void setChild(Component child) {
		super.setChild(child);
	}

	@Override
	public int getPreferredWidth() {
		// The requested size is a minimum: the spec default wins if larger.
		return MathUtil.max(this.width4, getSpec().getMinWidth());
	}

	@Override
	public int getWidthAt(int height) {
		return MathUtil.max(this.width4, getSpec().getMinWidth(height));
	}

	@Override
	public int getPreferredHeight() {
		return MathUtil.max(this.height4, getSpec().getMinHeight());
	}

	@Override
	public int getHeightAt(int width) {
		return MathUtil.max(this.height4, getSpec().getMinHeight(width));
	}

	@Override
	public void childRequestVisibility(Component child) {
		needsLayout = true;
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
        // we stretch to max size
		Component child = getChildWidget();
		if (child != null) {
			// The child always fills the whole area handed to this layout.
			child.setBounds(0, 0, width, height);
		}
	}

	@Override
	public void update(Clock source) {
		super.update(source);
		if (this.needsLayout) {
			// fit the child in
			Component child = getChildWidget();
			if (child != null) {
				// Refit using current bounds after a child visibility request.
				child.setBounds(0, 0, getWidth(), getHeight());
			}
			needsLayout = false;
		}
	}

	@Override
	public RichModel getContainer() {
		return getSpec();
	}

	@Override
	public CompositeModel getLayer() {
		return getSpec();
	}

}
