package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spec.SingleChildSpec;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * A layout for a single child that is placed at explicitly given
 * bounds.
 */
public class SingleChildLayout extends SingleChildContainer {

	/**
	 * Set by childRequestVisibility and consumed on the next update.
	 */
	private boolean needsPlacement = true;
	
	/**
	 * Creates a single child layout without a child.
	 */
	public SingleChildLayout() {
		this(ToolkitHolder.getInstance().getKeyMap(), null, 0, 0, 0, 0);
	}

	/**
	 * Constructs a layout from the specified spec, child widget (or null
	 * for none), and with the bounds of the child widget.
	 */
	public SingleChildLayout(SingleChildSpec container, Component child, int x, int y, int width, int height) {
		super(container);
		if (child != null) {
			setChild(child, x, y, width, height);
		}
	}
	
	/**
	 * Returns the container model underlying this single
	 * child layout.
	 */
	public SingleChildSpec getSpec() {
		return (SingleChildSpec)super.getContainer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getKeyMap());
	}

	@Override
	public void setChild(Component child) {
		// Without explicit bounds the child is placed at the origin at its preferred size; a null
		// child fails here.
		setChild(child, 0, 0, child.getPreferredWidth(), child.getPreferredHeight());
	}

	/**
	 * Sets the child widget of this single child layout along with location, width, and height.
	 */
	public void setChild(Component child, int x, int y, int width, int height) {
		// Bounds are applied before the child is attached.
		child.setBounds(x, y, width, height);
		super.setChild(child);
	}

	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}
	
	@Override
	public int getPreferredWidth() {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			// The extent reaches to the child's far edge, so its offset counts, e.g. x 10 and
			// width 50 gives 60.
			return MathUtil.max(child.getX() + child.getWidth(), getSpec().getMinWidth());
		} else {
			return getSpec().getMinWidth();
		}
	}

	@Override
	public int getWidthAt(int height) {
		return MathUtil.max(getPreferredWidth(), getSpec().getMinWidth(height));
	}

	@Override
	public int getPreferredHeight() {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			return MathUtil.max(child.getY() + child.getHeight(), getSpec().getMinHeight());
		} else {
			return getSpec().getMinHeight();
		}
	}

	@Override
	public int getHeightAt(int width) {
		return MathUtil.max(getPreferredHeight(), getSpec().getMinHeight(width));
	}

	@Override
	public final void childRequestVisibility(Component child) {
		needsPlacement = true;
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
	}

	@Override
	public void update(Clock source) {
		super.update(source);
		if (needsPlacement) {
			// re-place the child
			Component child = getChildWidget();
			if (child != null) {
				// Re-applies the child's current bounds unchanged.
				child.setBounds(child.getX(), child.getY(), child.getWidth(), child.getHeight());
			}
			needsPlacement = false;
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
