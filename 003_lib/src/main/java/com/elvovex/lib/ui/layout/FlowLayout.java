/*
 * Places visible children left to right in rows, starting a new row whenever the running sum of
 * preferred widths would pass the available width. Every child in a row is made as tall as the
 * tallest child in that row. Every measuring and placing loop skips children whose visibility is
 * INVISIBLE_GONE. getPreferredWidth, getWidthAt and getPreferredHeight measure as if all children
 * sat on one line, getHeightAt works out the wrapping for a given width, and setSize repeats that
 * wrapping to assign bounds.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spec.FlowSpec;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Designates a layout that flows its content to the left-hand side
 * and wraps it into new lines.
 */
public class FlowLayout extends AbstractGroup {

	/**
	 * Constructs a new flow layout using the default spec of the toolkit.
	 */
	public FlowLayout() {
		this(ToolkitHolder.getInstance().getEventBus());
	}
	
	public FlowLayout(int element) {
		this(ToolkitHolder.getInstance().getEventBus(), element);
	}
	
	/**
	 * Constructs a new flow layout using the specified spec.
	 */
	public FlowLayout(FlowSpec border) {
		this(border, 32);
	}

	public FlowLayout(FlowSpec border, int element) {
		super(border, element);
	}

	/**
	 * Returns the spec of this flow layout.
	 */
	public FlowSpec getSpec() {
		return (FlowSpec)super.getGrouping();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getEventBus());
	}

	/**
	 * These child-list overrides only pass through to AbstractGroup and keep no per-child state in
	 * this class.
	 */
	@Override
	public void addChild(Component widget) {
		super.addChild(widget);
	}
	
	@Override
	public void insertChild(int index, Component widget) {
		super.insertChild(index, widget);
	}

	@Override
	public void removeChildAt(int index) {
		super.removeChildAt(index);
	}

	@Override
	public void removeChild(Component widget) {
		super.removeChild(widget);
	}

	@Override
	public void removeAllChildren() {
		super.removeAllChildren();
	}

	@Override
	public final int getPreferredWidth() {
		int result = 0;
		
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final Component child = getChild(i);
            
            // check visibility
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
            	result += child.getPreferredWidth();
            }
        }

        // The sum of all visible preferred widths, which is the width of one unwrapped row, raised
        // to the spec's minimum.
        return MathUtil.max(result, getSpec().getMinWidth());
	}

	@Override
	public final int getWidthAt(int height) {
        // can't handle flows!  just use 1 line
        int result = 0;
        
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final Component child = getChild(i);
            
            // check visibility
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
            	result += child.getPreferredWidth();
            }
        }

        // The height argument only reaches the spec minimum, and children are measured by their
        // preferred width alone.
        return MathUtil.max(result, getSpec().getMinWidth(height));
	}

	@Override
	public final int getPreferredHeight() {
        // can't handle flows!  just use 1 line
        int result = 0;
        
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final Component child = getChild(i);
            
            // check visibility
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
            	final int preferred = child.getPreferredHeight();
            	if (preferred > result) {
            		result = preferred;
            	}
            }
        }

        // On a single line the tallest visible child sets the height.
        return MathUtil.max(result, getSpec().getMinHeight());
	}

	@Override
	public final int getHeightAt(int width) {
		// check the preferred size of the children (in rows)
		int total = 0;
		int height = 0;
		int width2 = 0;
        boolean first = true;
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
            final Component child = getChild(i);

            // check visibility
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                final int width3 = child.getPreferredWidth();
                final int height3 = child.getPreferredHeight();
                
                // check if new line
                width2 += width3;
                // The first child of a row is never wrapped, so a child wider than the limit still
                // gets a row of its own. Example with width 100 and children 60x10, 50x20 and
                // 30x5: the second child brings the sum to 110, so row one closes at height 10 and
                // row two starts at 50. The third child brings it to 80, and row two stays at
                // height 20, giving 10 + 20 = 30.
                if ((!first) && (width2 > width)) {
                    // new line
                    width2 = width3;
                    total += height;
                    height = height3;
                } else {
                    // next rect in line
                    first = false;
                    if (height3 > height) {
                        height = height3;
                    }
                }
            }
		}
		// Adds the height of the last row, which the loop never closes. With no visible children
		// this is 0 and the spec minimum decides.
		total += height;
		
        return MathUtil.max(total, getSpec().getMinHeight(width));
	}

	/**
	 * Only a repaint is requested here, and children are re-placed only when setSize runs.
	 */
	@Override
	public final void childRequestVisibility(Component child) {
		requestRepaint();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		// check the preferred size of the children (in rows)
		int y = 0;
		int index = 0;
		final int count = getChildCount();
		while (index < count) {
			boolean first = true;
	        int width2 = 0;
			int height2 = 0;
	        // index2 counts the children this row uses, gone ones included, so the outer loop
	        // moves past them. The first visible child is always taken, so every pass uses at
	        // least one child and the loop ends.
	        int index2 = 0;

	        // calculate the line size
	        for (int i = index; i < count; i++) {
	            final Component child = getChild(i);

	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
	                final int width3 = child.getPreferredWidth();
	                final int height3 = child.getPreferredHeight();
	                
	                // check if new line
	                width2 += width3;
	                // A child that would overflow a row that already holds others is not counted
	                // and opens the next row.
	                if ((!first) && (width2 > width)) {
	                    break;
	                } else {
	                    // next child in line
	                    first = false;
	                    if (height3 > height2) {
	                        height2 = height3;
	                    }
	                    index2++;
	       
	                    // This is reached only when the first visible child of a row is wider than
	                    // the limit on its own, and it then stays alone on that row.
	                    if (width2 > width) {
	                    	break;
	                    }
	                }
	            } else {
	            	index2++;
	            }
	        }

	        // place the children
	        int x = 0;
	        for (int i = 0; i < index2; i++) {
	            final Component child = getChild(index + i);
	            
	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
		            final int width3 = child.getPreferredWidth();
		            // Each child keeps its preferred width but is stretched to the row height.
		            // With width 100 and the children above, the bounds are (0,0,60,10), then
		            // (0,10,50,20) and (50,10,30,20).
		            child.setBounds(x, y, width3, height2);
		            x += width3;
	            }
	        }
	        
	        index += index2;
	        y += height2;
		}
	}

	@Override
	public FlowSpec getGrouping() {
		return getSpec();
	}

	@Override
	public CompositeModel getLayer() {
		return getSpec();
	}

}
