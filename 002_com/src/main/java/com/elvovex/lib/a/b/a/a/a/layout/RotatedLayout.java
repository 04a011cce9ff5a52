/*
 * Wraps a single content element in a PlaneLayout and shows it turned by 0, 90, 180 or 270
 * degrees. For the quarter turns, the axes are swapped everywhere: size getters answer with the
 * content's other dimension, doLayout gives the content transposed bounds, and getChildAtPoint
 * maps points into the turned content. pushTransform and applyTransform wrap the inherited calls
 * in a rotation plus a corrective translation and pop both afterwards. Any rotation outside the
 * four handled steps throws.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.base.graphics.shape.align.Rotation;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.base.gui.style.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.base.gui.style.design.element.wrap.PlaneLayout;
import com.elvovex.lib.base.gui.widget.element.Element;
import com.elvovex.lib.base.gui.widget.element.LayoutWrapper;
import com.elvovex.lib.base.gui.widget.state.Visibility;
import com.elvovex.lib.boot.screenshot.TimedSource;

/**
 * A layout to rotate content within bounds (e.g. to rotate something 180 degrees.)
 */
public class RotatedLayout extends LayoutWrapper {
	
	/**
	 * Set only by the constructor, so every measuring, hit-testing and transform method reads the
	 * same value.
	 */
	private Rotation rotation;
	
	public RotatedLayout() {
		// Empty, unrotated wrapper on the toolkit's shared plane layout.
		this(Toolkit2.getInstance().getPlaneLayout(), null, Rotation.DEG_000);
	}

	/**
	 * A null element leaves the wrapper without content.
	 */
	public RotatedLayout(PlaneLayout planeLayout, Element element, Rotation rotation) {
		super(planeLayout);
		this.rotation = rotation;
		if (element != null) {
			setContent(element);
		}
	}

	/**
	 * Casts the inherited asGenericLayout result to PlaneLayout, the same object the
	 * asGenericLayout and asLayout overrides return.
	 */
	public PlaneLayout getWrapped() {
		return (PlaneLayout) super.asGenericLayout();
	}

	@Override
	public void applyPlacement(ElementVisitor visitor) {
		applyDesign(visitor, visitor.getPlaneLayout());
	}

	@Override
	public int getPreferredWidth() {
		Element content = getContent();
		if ((content != null) && (content.getVisibility() != Visibility.INVISIBLE_GONE)) {
			switch (rotation) {
				case DEG_000:
				case DEG_180: {
					int planeWidth = getWrapped().getPreferredWidth();
					int elementWidth = content.getPreferredWidth();
					return (planeWidth > elementWidth) ? planeWidth : elementWidth;
				}

				case DEG_090:
				case DEG_270: {
					int planeHeight = getWrapped().getPreferredHeight();
					int elementHeight = content.getPreferredHeight();
					return (planeHeight > elementHeight) ? planeHeight : elementHeight;
				}

				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			return getWrapped().getPreferredWidth();
		}
	}

	@Override
	public int getHeightForWidth(int width) {
		Element content = getContent();
		if ((content != null) && (content.getVisibility() != Visibility.INVISIBLE_GONE)) {
			switch (rotation) {
				case DEG_000:
				case DEG_180: {
					int planeHeight = getWrapped().getHeightForWidth(width);
					int elementHeight = content.getHeightForWidth(width);
					return (planeHeight > elementHeight) ? planeHeight : elementHeight;
				}

				case DEG_090:
				case DEG_270: {
					int planeWidth = getWrapped().getWidthForHeight(width);
					int elementWidth = content.getWidthForHeight(width);
					return (planeWidth > elementWidth) ? planeWidth : elementWidth;
				}

				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			return getWrapped().getHeightForWidth(width);
		}
	}

	@Override
	public int getPreferredHeight() {
		Element content = getContent();
		if ((content != null) && (content.getVisibility() != Visibility.INVISIBLE_GONE)) {
			switch (rotation) {
				case DEG_000:
				case DEG_180: {
					int planeHeight = getWrapped().getPreferredHeight();
					int elementHeight = content.getPreferredHeight();
					return (planeHeight > elementHeight) ? planeHeight : elementHeight;
				}

				case DEG_090:
				case DEG_270: {
					int planeWidth = getWrapped().getPreferredWidth();
					int elementWidth = content.getPreferredWidth();
					return (planeWidth > elementWidth) ? planeWidth : elementWidth;
				}

				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			return getWrapped().getPreferredHeight();
		}
	}

	@Override
	public int getWidthForHeight(int height) {
		Element content = getContent();
		if ((content != null) && (content.getVisibility() != Visibility.INVISIBLE_GONE)) {
			switch (rotation) {
				case DEG_000:
				case DEG_180: {
					int planeWidth = getWrapped().getWidthForHeight(height);
					int elementWidth = content.getWidthForHeight(height);
					return (planeWidth > elementWidth) ? planeWidth : elementWidth;
				}

				case DEG_090:
				case DEG_270: {
					int planeHeight = getWrapped().getHeightForWidth(height);
					int elementHeight = content.getHeightForWidth(height);
					return (planeHeight > elementHeight) ? planeHeight : elementHeight;
				}

				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			return getWrapped().getWidthForHeight(height);
		}
	}

	@Override
	public int measureWidth(Element content, int width, int height) {
		return super.measureWidth(content, width, height);
	}

	@Override
	public int measureHeight(Element content, int width, int height) {
		return super.measureHeight(content, width, height);
	}

	@Override
	public int measureMinWidth(Element content, int width, int height) {
		return super.measureMinWidth(content, width, height);
	}

	@Override
	public int measureMinHeight(Element content, int width, int height) {
		return super.measureMinHeight(content, width, height);
	}

	@Override
	public final Element getChildAtPoint(int x, int y) {
		Element content = getContent();
		if (content != null) {
			switch (rotation) {
				case DEG_000: {
					return super.getChildAtPoint(x, y);
				}
				case DEG_180: {
					// Mirrors both axes; for content 200 by 100, the point (30, 10) becomes (170,
					// 90).
					return super.getChildAtPoint(content.getWidth() - x, content.getHeight() - y);
				}
				case DEG_090: {
					// For content with height 200, the point (30, 10) becomes (10, 170).
					return super.getChildAtPoint(y, content.getHeight() - x);
				}
				case DEG_270: {
					return super.getChildAtPoint(content.getWidth() - y, x);
				}
				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		}
		return null;
	}
	
	@Override
	public void invalidateContent(Element element) {
		// Content bounds depend on this layout's size and rotation, so any content change re-runs
		// this wrapper's layout.
		invalidateLayout();
	}
	
	@Override
	public void doLayout(int width, int height) {
		// For a quarter turn, a 300 by 100 layout gives the content bounds of 100 by 300.
		super.doLayout(width, height);
		Element content = getContent();
		if (content != null) {
			switch (rotation) {
				case DEG_000:
				case DEG_180: {
					// same dimension
					content.setBounds(0, 0, width, height);
					break;
				}
				case DEG_090:
				case DEG_270: {
					// switched dimension
					content.setBounds(0, 0, height, width);
					break;
				}
				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		}
	}
	
	@Override
	public void pushTransform(TimedSource timedSource) {
		// Rotates first, then translates so the turned content lands back inside this layout's
		// bounds.
		timedSource.rotate(rotation.getAngle());
		switch (rotation) {
			case DEG_000: {
				// A zero shift is still pushed so the popTranslation below always has an entry to
				// remove.
				timedSource.translate(0.0F, 0.0F);
				break;
			}
			case DEG_180: {
				// After a half turn the content lies at negative coordinates; for example, a 200
				// by 100 layout shifts by (-200, -100).
				timedSource.translate(-getWidth(), -getHeight());
				break;
			}
			case DEG_090: {
				timedSource.translate(0.0F, -getWidth());
				break;
			}
			case DEG_270: {
				timedSource.translate(-getHeight(), 0.0F);
				break;
			}
			default: throw new RuntimeException("Rotation not implemented: " + rotation);
		}

		// The inherited transform runs while rotated and shifted; both are then popped so the
		// caller continues on unrotated axes.
		super.pushTransform(timedSource);

		// return to normal axis
		timedSource.popTranslation();
		timedSource.popRotation();
	}

	@Override
	public void applyTransform(TimedSource timedSource) {
		// Same rotation and shift as pushTransform, placed around the inherited applyTransform.
		timedSource.rotate(rotation.getAngle());
		switch (rotation) {
			case DEG_000: {
				timedSource.translate(0.0F, 0.0F);
				break;
			}
			case DEG_180: {
				timedSource.translate(-getWidth(), -getHeight());
				break;
			}
			case DEG_090: {
				timedSource.translate(0.0F, -getWidth());
				break;
			}
			case DEG_270: {
				timedSource.translate(-getHeight(), 0.0F);
				break;
			}
			default: throw new RuntimeException("Rotation not implemented: " + rotation);
		}

		super.applyTransform(timedSource);

		// return to normal angle
		timedSource.popRotation();
		timedSource.popTranslation();
	}

	@Override
	public ScreenGroup asGenericLayout() {
		return getWrapped();
	}

	@Override
	public CompositeScreen asLayout() {
		return getWrapped();
	}
	
}
