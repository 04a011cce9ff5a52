/*
 * Holds at most one child component and positions it inside the panel's bounds according to a
 * horizontal and a vertical placement. Size queries report the child's size raised to the
 * clipboard model's minimums, or just those minimums when there is no child or the child is gone.
 * Bounds are assigned in setSize, which computes a cell for the child from the placement pair.
 * Changes made through setVerticalPlacement, and some visibility requests, only set a pending
 * flag, and the next update re-runs setSize with the current size. The clipboard model serves as
 * content, container and layer.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.widget.toolkit.model.ClipboardModel;

/**
 * Attaches a child widget and arranges it according to the desired size and
 * alignment properties, e.g. center, top, middle, bottom, left, right.
 */
public class AlignedPanel extends SingleChildContainer {
	
	/**
	 * Horizontal rule for the child: LEFT, CENTER and RIGHT shrink it to its natural width, and
	 * FILL_X stretches it to the panel width. Read in setSize and childRequestVisibility.
	 */
	private HorizontalPlacement horizontalPlacement;
	private VerticalPlacement verticalPlacement;
	
	/**
	 * Set when the child must be placed again. Update clears it and acts on it, so the deferred
	 * layout runs at most once per update.
	 */
	private boolean layoutPending = false;
	
	public AlignedPanel() {
		// use default toolkit
		this(ToolkitHolder.getInstance().getClipboard(), null);
	}

	public AlignedPanel(Component child) {
		// use default toolkit
		this(ToolkitHolder.getInstance().getClipboard(), child);
	}

	public AlignedPanel(ClipboardModel content) {
		this(content, null);
	}
	
	public AlignedPanel(ClipboardModel content, HorizontalPlacement horizontalPlacement, VerticalPlacement verticalPlacement) {
		this(content, null, horizontalPlacement, verticalPlacement);
	}

	public AlignedPanel(ClipboardModel content, Component child) {
		// Without explicit placements the child fills the panel in both directions.
		this(content, child, HorizontalPlacement.FILL_X, VerticalPlacement.FILL_Y);
	}
	
	public AlignedPanel(ClipboardModel content, Component child, HorizontalPlacement horizontalPlacement, VerticalPlacement verticalPlacement) {
		super(content);
		
		// init
		this.horizontalPlacement = horizontalPlacement;
		this.verticalPlacement = verticalPlacement;
		// Placements are stored before the child is attached because setChild passes the current
		// placement fields on to setPlacement.
		if (child != null) {
			setChild(child);
		}
	}

	public ClipboardModel getContent() {
		return (ClipboardModel) super.getContainer();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		// attach clipboard
		setLayer(toolkit, toolkit.getClipboard());
	}
	
	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}
	
	/**
	 * Keeps the current placements; use setPlacement to change them together with the child.
	 */
	@Override
	public void setChild(Component child) {
		// add, using new child
		setPlacement(child, horizontalPlacement, verticalPlacement);
	}
	
	/**
	 * Replaces the child and both placements. This method computes no bounds itself; the new
	 * placements take effect the next time setSize runs.
	 */
	public void setPlacement(Component child, HorizontalPlacement horizontalPlacement, VerticalPlacement verticalPlacement) {
		// remember placements
		this.horizontalPlacement = horizontalPlacement;
		this.verticalPlacement = verticalPlacement;
		
		// add or set the component
		super.setChild(child);
	}
	
	/**
	 * Changes only the vertical placement of the child; the child is placed again on the next
	 * update.
	 */
	public void setVerticalPlacement(VerticalPlacement verticalPlacement) {
		// An unchanged placement leaves the pending flag alone, so no needless layout is
		// scheduled.
		if (verticalPlacement != this.verticalPlacement) {
			this.verticalPlacement = verticalPlacement;
			layoutPending = true;
		}
	}
	
	/**
	 * Returns the larger of the child's preferred width and the model's minimum width; e.g. a
	 * child of 40 with a minimum of 64 gives 64. A child that is INVISIBLE_GONE counts as absent.
	 */
	@Override
	public int getPreferredWidth() {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			return MathUtil.max(child.getPreferredWidth(), getContent().getMinWidth());
		} else {
			return getContent().getMinWidth();
		}
	}

	/**
	 * Same rule as the preferred width, but both sides are asked for the width that suits the
	 * given height.
	 */
	@Override
	public int getWidthAt(int height) {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			return MathUtil.max(child.getWidthAt(height), getContent().getMinWidth(height));
		} else {
			return getContent().getMinWidth(height);
		}
	}
	
	@Override
	public int getPreferredHeight() {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			return MathUtil.max(child.getPreferredHeight(), getContent().getMinHeight());
		} else {
			return getContent().getMinHeight();
		}
	}

	@Override
	public int getHeightAt(int width) {
		Component child = getChildWidget();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			return MathUtil.max(child.getHeightAt(width), getContent().getMinHeight(width));				
		} else {
			return getContent().getMinHeight(width);				
		}
	}

	/**
	 * Chooses between deferring a layout and repainting at once. The deferred branch is taken only
	 * when the panel's own reported sizes fit the current bounds in both directions. For LEFT,
	 * CENTER, RIGHT, TOP, MIDDLE and BOTTOM they must be at most the bounds; for FILL_X and FILL_Y
	 * they must be exactly equal. E.g. FILL_X with width 100 needs both width queries to return
	 * 100. Otherwise requestRepaint runs and no layout is scheduled.
	 */
	@Override
	public void childRequestVisibility(Component child) {
		// determine if layout is pending
		int width = getWidth();
		int height = getHeight();
		if (((((horizontalPlacement != HorizontalPlacement.FILL_X) && (getPreferredWidth() <= width) && (getWidthAt(height) <= width)) ||
				((horizontalPlacement == HorizontalPlacement.FILL_X) && (getPreferredWidth() == width) && (getWidthAt(height) == width)))) &&
			(((verticalPlacement != VerticalPlacement.FILL_Y) && (getPreferredHeight() <= height) && (getHeightAt(width) <= height)) ||
			 ((verticalPlacement == VerticalPlacement.FILL_Y) && (getPreferredHeight() == height) && (getHeightAt(width) == height)))) {
			// don't do layout in the same turn
			// schedule it for the next turn
			layoutPending = true;
		} else {
			// update visibility now
			requestRepaint();
		}
	}
	
	/**
	 * Lays out the child after the panel takes its new size. The outer switch picks the cell width
	 * and x offset, and the nested switch picks the cell height and y offset. A child height
	 * taller than the panel is clamped to the panel height. With no child nothing is placed, and a
	 * placement outside the handled cases throws RuntimeBootException.
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		// place
		Component child = getChildWidget();
		if (child != null) {
			switch (horizontalPlacement) {
				case LEFT:
					// take the smallest width
					int cellWidth = MathUtil.min(width, child.getPreferredWidth(), child.getWidthAt(height));
					switch (verticalPlacement) {
						case TOP:
							int cellHeight = child.getHeightAt(cellWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds(0, 0, cellWidth, cellHeight);
							break;
						case MIDDLE:
							cellHeight = child.getHeightAt(cellWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							// MIDDLE centres vertically: height 60 with a child height of 20 at
							// the cell width gives y = (60 - 20) / 2 = 20. Odd spare space rounds
							// down by integer division.
							child.setBounds(0, (height - cellHeight) / 2, cellWidth, cellHeight);
							break;
						case BOTTOM:
							cellHeight = child.getHeightAt(cellWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds(0, height - cellHeight, cellWidth, cellHeight);
							break;
						case FILL_Y:
							child.setBounds(0, 0, cellWidth, height);
							break;
						default:
							throw new RuntimeBootException("Placement not implemented: " + verticalPlacement);
					}
					break;
				case CENTER:
					// take the smallest width
					cellWidth = MathUtil.min(width, child.getPreferredWidth(), child.getWidthAt(height));
					switch (verticalPlacement) {
						case TOP:
							int cellHeight = child.getHeightAt(cellWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds((width - cellWidth) / 2, 0, cellWidth, cellHeight);
							break;
						case MIDDLE:
							cellHeight = child.getHeightAt(cellWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds((width - cellWidth) / 2, (height - cellHeight) / 2, cellWidth, cellHeight);
							break;
						case BOTTOM:
							cellHeight = child.getHeightAt(cellWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds((width - cellWidth) / 2, height - cellHeight, cellWidth, cellHeight);
							break;
						case FILL_Y:
							child.setBounds((width - cellWidth) / 2, 0, cellWidth, height);
							break;
						default:
							throw new RuntimeBootException("Placement not implemented: " + verticalPlacement);
					}
					break;
				case RIGHT:
					// take the smallest width
					cellWidth = MathUtil.min(width, child.getPreferredWidth(), child.getWidthAt(height));
					switch (verticalPlacement) {
						case TOP:
							int cellHeight = child.getHeightAt(cellWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							// RIGHT aligns the child's right edge with the panel's: x = 100 - 40 =
							// 60.
							child.setBounds(width - cellWidth, 0, cellWidth, cellHeight);
							break;
						case MIDDLE:
							cellHeight = child.getHeightAt(cellWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds(width - cellWidth, (height - cellHeight) / 2, cellWidth, cellHeight);
							break;
						case BOTTOM:
							cellHeight = child.getHeightAt(cellWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds(width - cellWidth, height - cellHeight, cellWidth, cellHeight);
							break;
						case FILL_Y:
							child.setBounds(width - cellWidth, 0, cellWidth, height);
							break;
						default:
							throw new RuntimeBootException("Placement not implemented: " + verticalPlacement);
					}
					break;
				case FILL_X:
					// fill width
					int fillWidth = width;
					switch (verticalPlacement) {
						case TOP:
							int cellHeight = child.getHeightAt(fillWidth);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds(0, 0, width, cellHeight);
							break;
						case MIDDLE:
							cellHeight = child.getHeightAt(width);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds(0, (height - cellHeight) / 2, width, cellHeight);
							break;
						case BOTTOM:
							cellHeight = child.getHeightAt(width);
							if (cellHeight > height) {
								cellHeight = height;
							}
							child.setBounds(0, height - cellHeight, width, cellHeight);
							break;
						case FILL_Y:
							child.setBounds(0, 0, width, height);
							break;
						default:
							throw new RuntimeBootException("Placement not implemented: " + verticalPlacement);
					}
					break;
				default:
					throw new RuntimeBootException("Placement not implemented: " + horizontalPlacement);
			}
		}
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		
		// The flag is cleared before setSize, so a request raised during this layout is kept for
		// the next update rather than lost.
		if (layoutPending) {
			layoutPending =  false;
			setSize(getWidth(), getHeight());
		}
	}
	
	/**
	 * Container and layer both resolve to the same clipboard model that getContent returns.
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
