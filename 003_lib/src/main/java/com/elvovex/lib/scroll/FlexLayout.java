package com.elvovex.lib.scroll;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.gui.style.content.box.FlexState;
import com.elvovex.lib.core.gui.toolkit.api.Grouping;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AbstractGroup;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.collection.ObjectList;

/**
 * A layout that stacks its children in one column or, while its WrapRule says so, in two columns. The rule
 * can be reassigned at any time and is checked again on every update.
 */
public class FlexLayout extends AbstractGroup {

	// wrapping..
	public static final WrapRule NEVER = new NeverWrap();
	public static final WrapRule ALWAYS = new AlwaysWrap();
	public static final WrapRule WIDE = new WideWrap();
	public static final WrapRule TALL = new TallWrap();

	private WrapRule rule;
	private boolean wrapping;
	
	private final ObjectList primaryFlags;
	private final ObjectList secondaryFlags;
	private final ObjectList fillFlags;

	/**
	 * Creates a new empty flex group with the default style.
	 */
	public FlexLayout(int initialCapacity, WrapRule rule) {
		// Uses the icon set of the current toolkit as the default flex state.
		this(ToolkitHolder.getInstance().getIconSet(), initialCapacity, rule);
	}

	/**
	 * Creates a new empty flex group.
	 */
	public FlexLayout(FlexState state, int initialCapacity, WrapRule rule) {
		super(state, initialCapacity);
		
		// initialize flags..
		primaryFlags = new ObjectList(initialCapacity);
		secondaryFlags = new ObjectList(initialCapacity);
		fillFlags = new ObjectList(initialCapacity);

		// initialize.. 
		wrapping = rule.shouldWrap(this);
		setRule(rule);
	}

	public FlexState getContainer() {
		return (FlexState) super.getGrouping();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getIconSet());
	}
	
	/**
	 * Sets this component's rule for auto wrapping. Returns this.
	 */
	public FlexLayout setRule(WrapRule newRule) {
		if (newRule == null) {
			// The rule must never be null because update() calls it on every frame.
			throw new RuntimeBootException("Processor cannot be 'null'.");
		}
		// A new rule only takes effect at the next update(), when the wrap state is checked again.
		rule = newRule;
		return this;
	}
	
	/**
	 * Wraps only while the rule says so and there are children for both columns.
	 */
	public boolean isWrapping() {
		// Two columns need at least one leading and one trailing child; with only one kind present
		// the layout stays in one column even while the rule says wrap.
		return wrapping && hasFalseFlag() && hasTrueFlag();
	}
	
	@Override
	public void addChild(Component child) {
		addChild(child, false);
	}

	/**
	 * Adds a new child to the first column with the given fill flag (if this child
	 * should be stretched with available space).
	 */
	public void addChild(Component child, boolean fill) {
		addChild(child, fill, fill);
	}

	/**
	 * Adds a new child to the first column with the given fill flags for the two-column 
	 * and the one-column layout.
	 */
	public void addChild(Component child, boolean primary, boolean secondary) {
		// Leading children go to the first column (the left one when wrapping).
		setFlags(child, false, primary, secondary);
	}

	public void addTrailingChild(Component child) {
		addTrailingChild(child, false);
	}

	public void addTrailingChild(Component child, boolean fill) {
		addTrailingChild(child, fill, fill);
	}

	public void addTrailingChild(Component child, boolean primary, boolean secondary) {
		// Trailing children go to the right column when wrapping.
		setFlags(child, true, primary, secondary);
	}

	private void setFlags(Component child, boolean trailing, boolean primary, boolean secondary) {
		// The three flag lists run in step with the child list, one entry per child at the same
		// index; every add and remove must keep them aligned.
		primaryFlags.add(trailing);
		// The list named secondaryFlags holds the two-column fill flag, and fillFlags holds the
		// one-column fill flag.
		secondaryFlags.add(primary);
		fillFlags.add(secondary);
		super.addChild(child);
	}
	
	private boolean hasFalseFlag() {
		for (int index = 0; index < primaryFlags.size(); index++) {
			if (!(boolean) primaryFlags.get(index)) {
				return true;
			}
		}
		return false;
	}
	
	private boolean hasTrueFlag() {
		for (int index = 0; index < primaryFlags.size(); index++) {
			if ((boolean) primaryFlags.get(index)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void removeChildAt(int index) {
		// The child is removed before the flags at the same index, so the lists stay aligned.
		super.removeChildAt(index);
		primaryFlags.remove(index);
		secondaryFlags.remove(index);
		fillFlags.remove(index);
	}

	@Override
	public void removeChild(Component child) {
		// An unknown child gives a negative index and nothing is removed.
		int index = indexOf(child);
		if (index >= 0) {
			removeChildAt(index);
		}
	}

	@Override
	public void removeAllChildren() {
		super.removeAllChildren();
		primaryFlags.clear();
		secondaryFlags.clear();
		fillFlags.clear();
	}

	@Override
	public final int getPreferredWidth() {
		int w = 0;
		int count = getChildCount();
		
		// automatically use two columns if both horizontals and vertical..  
		boolean wrap = isWrapping();
		for (int index = 0; index < count; index++) {
			Component child = getChild(index);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int cw = child.getPreferredWidth();
				if (cw > w) {
					w = cw;
				}
			}
		}
		
		if (wrap)  {  // vertical column to the right..
			// Both columns are assumed to be as wide as the widest child; for example, widest 80
			// and spacing 10 give 80 + 10 + 80 = 170.
			w += getContainer().getSpacing() + w;			
		}
		
		return MathUtil.max(w, getContainer().getMinWidth());
	}

	@Override
	public final int getWidthAt(int height) {
		int w = 0;
		int count = getChildCount();
		
		// automatically use two columns if both horizontals and vertical..  
		boolean wrap = isWrapping();
		
		int totalFillHeight = 0;
		int totalFillCount = 0;

		int horizontalFillHeight = 0;
		int horizontalFillCount = 0;
		int totalHorizontalHeight = 0;

		int verticalFillHeight = 0;
		int verticalFillCount = 0;
		int totalVerticalHeight = 0;		

		for (int index = 0; index < count; index++) {
			Component child = getChild(index);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				// get required fill height..
				if (wrap)  {
					if (!(boolean) secondaryFlags.get(index)) {
						// not using fill..
						if ((boolean) primaryFlags.get(index)) {
							horizontalFillHeight += child.getPreferredHeight();							
						} else {
							verticalFillHeight += child.getPreferredHeight();
						}
					} else {
						//using fill..
						if ((boolean) primaryFlags.get(index)) {
							horizontalFillCount += 1;
						} else {
							verticalFillCount += 1;
						}
					}
				} else {
					if (!(boolean) fillFlags.get(index)) {
						// not using fill..
						if ((boolean) primaryFlags.get(index)) {
							totalHorizontalHeight += child.getPreferredHeight();
						} else {
							totalVerticalHeight += child.getPreferredHeight();
						}
					} else {
						//using fill..
						if ((boolean) primaryFlags.get(index)) {
							horizontalFillCount += 1;
						} else {
							verticalFillCount += 1;
						}
					}
				}
			}
		}
		if (!wrap)  {
		 	// In one column the space left over, height minus all fixed heights, is shared among
		 	// the fill children.
		 	totalFillHeight = height - totalHorizontalHeight - totalVerticalHeight;
			totalFillCount = horizontalFillCount + verticalFillCount;
		}
		
		if (wrap)  {
			// Each column shares the full height among its own fill children; for example, height
			// 300, fixed 100 and 2 fill children give 100 each.
			int horizontalFillWidth = horizontalFillCount > 0 ? (height - horizontalFillHeight) / horizontalFillCount : 0;
			int verticalFillWidth = verticalFillCount > 0 ? (height - verticalFillHeight) / verticalFillCount : 0;
			
			for (int index = 0; index < count; index++) {
				Component child = getChild(index);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					int cw;
					if ((boolean) primaryFlags.get(index)) {
						// use the horizontal..
						if (!(boolean) secondaryFlags.get(index)) {
							// not using fill..
							cw = child.getWidthAt(child.getPreferredHeight());
						} else {
							// using fill..
							cw = child.getWidthAt(horizontalFillWidth);
						}
					} else {
						// use the vertical..
						if (!(boolean) secondaryFlags.get(index)) {
							// not using fill..
							cw = child.getWidthAt(child.getPreferredHeight());
						} else {
							// using fill..
							cw = child.getWidthAt(verticalFillWidth);
						}
					}
					if (cw > w) {
						w = cw;
					}
				}
			}
			// Both columns are assumed to be as wide as the widest child.
			w += getContainer().getSpacing() + w;
		} else {
			// Integer division drops the remainder, and a negative leftover gives fill children a
			// negative height.
			int fillWidth = totalFillCount > 0 ? totalFillHeight / totalFillCount : 0;

			for (int index = 0; index < count; index++) {
				Component child = getChild(index);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					int cw;
					if (!(boolean) fillFlags.get(index)) {
						// not using fill..
						cw = child.getWidthAt(child.getPreferredHeight());
					} else {
						// using fill..
						cw = child.getWidthAt(fillWidth);
					}
					if (cw > w) {
						w = cw;
					}
				}
			}
		}

		return MathUtil.max(w, getContainer().getMinWidth(height));
	}

	@Override
	public final int getPreferredHeight() {
		int h = 0;
		
		int count = getChildCount();
		if (isWrapping()) {  // don't assume..
			int horizontalHeight = 0;
			int verticalHeight = 0;
			for (int index = 0; index < count; index++) {
				Component child = getChild(index);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					if ((boolean) primaryFlags.get(index)) {
						horizontalHeight += child.getPreferredHeight();
					} else {
						verticalHeight += child.getPreferredHeight();
					}
				}
			}
			// The taller of the two columns sets the height.
			h = MathUtil.max(horizontalHeight, verticalHeight);
		} else {  // assume vertical..
			for (int index = 0; index < count; index++) {
				Component child = getChild(index);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					h += child.getPreferredHeight();
				}
			}
		}

		return MathUtil.max(h, getContainer().getMinHeight());
	}

	@Override
	public final int getHeightAt(int width) {
		int h = 0;

		int count = getChildCount();
		if (isWrapping()) {  // don't assume..
			// Each column gets half of the width left after the spacing; for example, width 210
			// with spacing 10 gives 100.
			int cw = (width - getContainer().getSpacing()) / 2;
			
			int horizontalHeight = 0;
			int verticalHeight = 0;
			for (int index = 0; index < count; index++) {
				Component child = getChild(index);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					if ((boolean) primaryFlags.get(index)) {
						horizontalHeight += child.getHeightAt(cw);
					} else {
						verticalHeight += child.getHeightAt(cw);
					}
				}
			}
			h = MathUtil.max(horizontalHeight, verticalHeight);
		} else {  // assume vertical..
			for (int index = 0; index < count; index++) {
				Component child = getChild(index);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					h += child.getHeightAt(width);
				}
			}
		}
		
		return MathUtil.max(h, getContainer().getMinHeight(width));
	}

	@Override
	public final void childRequestVisibility(Component child) {
		requestRepaint();
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		boolean wrap = isWrapping();
		int count = getChildCount();

		int totalFillHeight = 0;
		int totalFillCount = 0;

		int horizontalFillHeight = 0;
		int horizontalFillCount = 0;
		int totalHorizontalHeight = 0;

		int verticalFillHeight = 0;
		int verticalFillCount = 0;
		int totalVerticalHeight = 0;		

		for (int index = 0; index < count; index++) {
			Component child = getChild(index);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				// get required fill height..
				if (wrap)  {
					// Fixed heights are measured at the column width here, the same width the
					// children are later laid out at.
					if ((boolean) primaryFlags.get(index)) {
						if (!(boolean) secondaryFlags.get(index)) {
							// not using fill..
							horizontalFillHeight += child.getHeightAt((width - getContainer().getSpacing()) / 2);							
						} else {
							//using fill..
							horizontalFillCount += 1;
						}
					} else {
						// use the vertical..
						if (!(boolean) secondaryFlags.get(index)) {
							// not using fill..
							verticalFillHeight += child.getHeightAt((width - getContainer().getSpacing()) / 2);
						} else {
							// using fill..
							verticalFillCount += 1;
						}
					}
				} else {
					if (!(boolean) fillFlags.get(index)) {
						// not using fill..
						if ((boolean) primaryFlags.get(index)) {
							totalHorizontalHeight += child.getHeightAt(width);
						} else {
							totalVerticalHeight += child.getHeightAt(width);
						}
					} else {
						//using fill..
						if ((boolean) primaryFlags.get(index)) {
							horizontalFillCount += 1;
						} else {
							verticalFillCount += 1;
						}
					}
				}
			}
		}
		if (!wrap)  {
		 	totalFillHeight = height - totalHorizontalHeight - totalVerticalHeight;
			totalFillCount = horizontalFillCount + verticalFillCount;
		}

		if (wrap)  {  // two columns..
			int horizontalFillWidth = horizontalFillCount > 0 ? (height - horizontalFillHeight) / horizontalFillCount : 0;
			int verticalFillWidth = verticalFillCount > 0 ? (height - verticalFillHeight) / verticalFillCount : 0;

			// set all child size..
			int horizontalWidth = (width - getContainer().getSpacing()) / 2;
			int verticalWidth = horizontalWidth;
			// Trailing children take the right column, after the spacing; leading children start
			// at x 0.
			int horizontalX = horizontalWidth + getContainer().getSpacing();
			int verticalX = 0;
			int horizontalY = 0;
			int verticalY = 0;

			for (int index = 0; index < count; index++) {
				Component child = getChild(index);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					if ((boolean) primaryFlags.get(index)) {
						// use the horizontal..
						if (!(boolean) secondaryFlags.get(index)) {
							// not using fill..
							child.setBounds(horizontalX, horizontalY, horizontalWidth, child.getHeightAt(horizontalWidth));
						} else {
							// using fill..
							child.setBounds(horizontalX, horizontalY, horizontalWidth, horizontalFillWidth);
						}
						// Each column stacks downward on its own, starting from the actual height
						// the child received.
						horizontalY += child.getHeight();							
					} else {
						// use the vertical..
						if (!(boolean) secondaryFlags.get(index)) {
							// not using fill..
							child.setBounds(verticalX, verticalY, verticalWidth, child.getHeightAt(verticalWidth));
						} else {
							// using fill..
							child.setBounds(verticalX, verticalY, verticalWidth, verticalFillWidth);
						}
						verticalY += child.getHeight();							
					}
				}
			}
		} else {  // one column..
			int fillHeight = totalFillCount > 0 ? totalFillHeight / totalFillCount : 0;
			
			int sy = 0;
			for (int index = 0; index < count; index++) {
				Component child = getChild(index);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					if (!(boolean) fillFlags.get(index)) {
						// not using fill..
						child.setBounds(0, sy, width, child.getHeightAt(width));
					} else {
						// using fill..
						child.setBounds(0, sy, width, fillHeight);
					}
					// Children are stacked with no spacing between them in one column.
					sy += child.getHeight();
				}
			}
		}
	}
	
	@Override
	public void update(Clock time) {
		// The rule is called on every update; a repaint is requested only when its answer changes.
		boolean active = rule.shouldWrap(this);
		if (active != wrapping)  {
			wrapping = active;
			requestRepaint();
		}
		// Wrap state is refreshed before the superclass update runs.
		super.update(time);
	}

	@Override
	public Grouping getGrouping() {
		return getContainer();
	}
	
	@Override
	public CompositeModel getLayer() {
		return getContainer();
	}

}
