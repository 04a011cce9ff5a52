/*
 * Lays out and draws a single child turned by a multiple of a quarter turn. For 90 and 270 degrees
 * the sizing queries swap width and height, so the parent reserves the turned footprint, and
 * setSize gives the child swapped bounds to match. render and renderAfter set the renderer's
 * rotation and a translation before drawing the child, and componentAt maps hit-test points back
 * into the child's unturned space. Each switch on the rotation throws RuntimeBootException for a
 * value outside the four handled cases.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.widget.toolkit.api.Sizing;

/**
 * The RotatedView is a single rectangular component that renders the specified component rotated. It has
 * a single component only.
 *
 */
public class RotatedView extends SingleChildContainer {

	/**
	 * Set only by the constructor, since no setter is shown; every sizing, layout, hit-test and
	 * draw step switches on it.
	 */
	private Rotation rotation;
	
	public RotatedView() {
		this(ToolkitHolder.getInstance().getCursor());
	}
	
	public RotatedView(Sizing sizing) {
		this(sizing, null, Rotation.DEG_000);
	}
	
	/**
	 * The child is attached only when it is non-null, so the one-argument form leaves the view
	 * empty at zero degrees.
	 */
	public RotatedView(Sizing sizing, Component child, Rotation rotation) {
		super(sizing);
		this.rotation = rotation;
		if (child != null) {
			setChild(child);
		}
	}

	/**
	 * Calls super.getContainer() rather than getContainer(), because the override below returns
	 * getContent() and would recurse without end.
	 */
	public Sizing getContent() {
		return (Sizing) super.getContainer();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getCursor());
	}
	
	/**
	 * At 90 and 270 degrees the child lies on its side, so its preferred height and the content's
	 * minimum height give this view's width. For example, a child preferring 100 wide by 40 high
	 * at DEG_090 yields max(minHeight, 40). A missing or gone child falls back to the content
	 * minimum alone.
	 */
	@Override
	public int getPreferredWidth() {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			switch (rotation) {
			case DEG_180:
			case DEG_000:
				return MathUtil.max(getContent().getMinWidth(), child.getPreferredWidth());
			case DEG_270:
			case DEG_090:
				return MathUtil.max(getContent().getMinHeight(), child.getPreferredHeight());
			default:
				throw new RuntimeBootException("Rotation not implemented: " + this.rotation);
			} 
		} else {
			return getContent().getMinWidth();
		}
	}

	/**
	 * Applies the same per-index swap as getPreferredWidth, using the child's and the content's
	 * heights at index for quarter turns.
	 */
	@Override
	public int getWidthAt(int index) {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			switch (rotation) {
			case DEG_180:
			case DEG_000:
				return MathUtil.max(getContent().getMinWidth(index), child.getWidthAt(index));
			case DEG_270:
			case DEG_090:
				return MathUtil.max(getContent().getMinHeight(index), child.getHeightAt(index));
			default:
				throw new RuntimeBootException("Rotation not implemented: " + this.rotation);
			} 
		} else {
			return getContent().getMinWidth(index);
		}
	}

	/**
	 * Mirrors getPreferredWidth: at 90 and 270 degrees the child's preferred width becomes this
	 * view's height, so the 100x40 child above asks for max(minWidth, 100).
	 */
	@Override
	public int getPreferredHeight() {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			switch (rotation) {
			case DEG_180:
			case DEG_000:
				return MathUtil.max(getContent().getMinHeight(), child.getPreferredHeight());
			case DEG_270:
			case DEG_090:
				return MathUtil.max(getContent().getMinWidth(), child.getPreferredWidth());
			default:
				throw new RuntimeBootException("Rotation not implemented: " + this.rotation);
			} 
		} else {
			return getContent().getMinHeight();
		}
	}

	@Override
	public int getHeightAt(int index) {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			switch (rotation) {
			case DEG_180:
			case DEG_000:
				return MathUtil.max(getContent().getMinHeight(index), child.getHeightAt(index));
			case DEG_270:
			case DEG_090:
				return MathUtil.max(getContent().getMinWidth(index), child.getWidthAt(index));
			default:
				throw new RuntimeBootException("Rotation not implemented: " + this.rotation);
			} 
		} else {
			return getContent().getMinHeight(index);
		}
	}

	@Override
	public int getOffsetX(Component child, int x, int y) {
		return super.getOffsetX(child, x, y);
	}
	
	@Override
	public int getOffsetY(Component child, int x, int y) {
		return super.getOffsetY(child, x, y);
	}

	@Override
	public int getRelativeX(Component child, int x, int y) {
		return super.getRelativeX(child, x, y);
	}
	
	@Override
	public int getRelativeY(Component child, int x, int y) {
		return super.getRelativeY(child, x, y);
	}
	
	/**
	 * Returns null when there is no child. For example, at DEG_180 with a child 200 wide and 100
	 * high, the point (50, 20) is looked up as (150, 80).
	 */
	@Override
	public final Component componentAt(int x, int y) {
		Component child = getChildWidget();
		if (child != null) {
			switch (rotation) {
			case DEG_000:
				return super.componentAt(x, y);
			case DEG_180:
				// At 180 degrees both x and y are mirrored, against the child's width and height.
				return super.componentAt(child.getWidth() - x, child.getHeight() - y);
			case DEG_270:
				// At 90 and 270 degrees the coordinates are swapped into the child's rotated
				// space, and one of them is mirrored, as render's rotation and translation do.
				return super.componentAt(child.getWidth() - y, x);
			case DEG_090:
				return super.componentAt(y, child.getHeight() - x);
			default:
				throw new RuntimeBootException("Rotation not implemented: " + this.rotation);
			} 
		}
		return null;
	}
	
	@Override
	public void childRequestVisibility(Component child) {
		this.requestRepaint();
	}

	/**
	 * Quarter turns give the child swapped bounds, so a 300x100 view at DEG_090 lays out its child
	 * 100 wide and 300 high, while half turns pass the size through unchanged.
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		Component child = getChildWidget();
		if (child != null) {
			switch (rotation) {
			case DEG_180:
			case DEG_000:
				child.setBounds(0, 0, width, height);
				break;
			case DEG_270:
			case DEG_090:
				child.setBounds(0, 0, height, width);
				break;
			default:
				throw new RuntimeBootException("Rotation not implemented: " + this.rotation);
			} 
		}
	}

	/**
	 * The translation after setting the rotation shifts the turned child back into this view's
	 * area, and DEG_000 translates by zero. The child is drawn, then the renderer is flushed and
	 * finished.
	 */
	@Override
	public void render(Renderer renderer) {
		renderer.setRotation(rotation.getRadians());
		switch (rotation) {
		case DEG_000:
			renderer.translate(0, 0);
			break;
		case DEG_180:
			renderer.translate(-getWidth(), -getHeight());
			break;
		case DEG_090:
			renderer.translate(0, -getWidth());
			break;
		case DEG_270:
			renderer.translate(-getHeight(), 0);
			break;
		default:
			throw new RuntimeBootException("Rotation not implemented: " + this.rotation);
		} 
		super.render(renderer);
		renderer.flush();
		renderer.finish();
	}

	/**
	 * Uses the same rotation and translation as render, but here the renderer is finished before
	 * it is flushed.
	 */
	@Override
	public void renderAfter(Renderer renderer) {
		renderer.setRotation(rotation.getRadians());
		switch (rotation) {
		case DEG_000:
			renderer.translate(0, 0);
			break;
		case DEG_180:
			renderer.translate(-getWidth(), -getHeight());
			break;
		case DEG_090:
			renderer.translate(0, -getWidth());
			break;
		case DEG_270:
			renderer.translate(-getHeight(), 0);
			break;
		default:
			throw new RuntimeBootException("Rotation not implemented: " + this.rotation);
		} 
		super.renderAfter(renderer);
		renderer.finish();
		renderer.flush();
	}

	/**
	 * This and getLayer both return the same Sizing object from getContent().
	 */
	@Override
	public RichModel getContainer() {
		return getContent();
	}

	@Override
	public CompositeModel getLayer() {
		return getContent();
	}

}
