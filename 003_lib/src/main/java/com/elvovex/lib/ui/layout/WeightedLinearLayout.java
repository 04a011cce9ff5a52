/*
 * Arranges visible children in a single row or column, chosen by the orientation. Children flagged
 * as weighted share what is left along that axis equally, and the other children get their own
 * measured size. A flag list runs parallel to the child list, and every add, insert and remove
 * override updates both lists at the same index. The measuring methods and setSize each work out
 * the leftover share the same way before using it. Children with visibility INVISIBLE_GONE are
 * skipped everywhere.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.collection.ObjectList;

/**
 * Designates a layout (horizontal or vertical) that has weighted layout
 * for certain components.  That is, certain components get a defined
 * width or height while the other components divide the remaining
 * space evenly.
 */
public class WeightedLinearLayout extends AbstractGroup {

	private Orientation orientation;
	/**
	 * Holds one flag per child, in child-index order. True marks a child that takes an equal share
	 * of the leftover space along the orientation axis.
	 */
	private final ObjectList<Boolean> weights;
	
	/**
	 * Constructs a new weighted linear layout using the default spec of
	 * the toolkit.
	 */
	public WeightedLinearLayout(Orientation orientation, int element) {
		this(ToolkitHolder.getInstance().getBorder(), orientation, element);
	}

	/**
	 * Constructs a new weighted linear layout using the specified spec.
	 */
	public WeightedLinearLayout(WeightedSpec spec, Orientation orientation) {
		this(spec, orientation, 32);
	}

	public WeightedLinearLayout(WeightedSpec spec, Orientation orientation, int element) {
		super(spec, element);
		this.orientation = orientation;
		this.weights = new ObjectList<Boolean>(element);
	}

	/**
	 * Returns the spec of this weighted linear layout.
	 */
	public WeightedSpec getSpec() {
		return (WeightedSpec)super.getGrouping();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getBorder());
	}

	/**
	 * Sets the orientation of this weighted linear layout.
	 */
	public void setOrientation(Orientation orientation) {
		// A change only requests a repaint, and children are re-placed when setSize next runs.
		if (orientation != this.orientation) {
			this.orientation = orientation;
			requestRepaint();
		}
	}

	@Override
	public void addChild(Component widget) {
    	// Children added through the inherited signature are unweighted.
    	addChild(widget, false);
	}
	
    /**
     * Adds a weighted child widget to this weighted linear layout.
     */
    public void addWeighted(Component widget) {
    	addChild(widget, true);
    }

	/**
     * Adds the specified child widget to this weighted linear layout.
     */
    public void addChild(Component widget, boolean weighted) {
        insertChild(getChildCount(), widget, weighted);
    }
    
	@Override
	public void insertChild(int index, Component widget) {
		insertChild(index, widget, false);
	}

    /**
     * Inserts a weighted child widget into this weighted linear layout at a specific index.
     */
    public void insertWeighted(int index, Component widget) {
    	insertChild(index, widget, true);
    }
    
    /**
     * Inserts a child widget into this weighted linear layout at a specific index.
     */
    public void insertChild(int index, Component widget, boolean weighted) {
		// The flag goes in before the child at the same index, so the flag list stays aligned with
		// the child list.
		weights.insert(index, weighted);
		super.insertChild(index, widget);
    }

	@Override
    public void removeChildAt(int index) {
		// The child is removed first and then its flag at the same index, so both lists stay the
		// same length.
		super.removeChildAt(index);
		weights.remove(index);
    }

	@Override
    public void removeChild(Component widget) {
    	// Goes through removeChildAt so the matching flag is dropped too. A widget that is not
    	// found gives a negative index and is ignored.
    	final int index = indexOf(widget);
    	if (index >= 0) {
    		removeChildAt(index);
    	}
    }

	@Override
    public void removeAllChildren() {
		super.removeAllChildren();
		// Clears the flags together with the children, leaving both lists empty.
		weights.clear();
    }

	@Override
	public final int getPreferredWidth() {
		int result = 0;
		
        final int count = getChildCount();
        // Along the row the preferred widths add up, while in a column the widest child decides.
        if (this.orientation == Orientation.HORIZONTAL) {
	        for (int i = 0; i < count; i++) {
	            final Component child = getChild(i);

	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
	            	result += child.getPreferredWidth();
	            }
	        }
        } else {
	        for (int i = 0; i < count; i++) {
	            final Component child = getChild(i);
	            
	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
	            	final int preferred = child.getPreferredWidth();
	            	if (preferred > result) {
	            		result = preferred;
	            	}
	            }
	        }
        }

        return MathUtil.max(result, getSpec().getMinWidth());
	}

	@Override
	public final int getWidthAt(int height) {
		int result = 0;
		
        final int count = getChildCount();
        if (this.orientation == Orientation.HORIZONTAL) {
	        for (int i = 0; i < count; i++) {
	            final Component child = getChild(i);
	            
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
		            // In a row every visible child adds its width at the given height, whether it
		            // is weighted or not.
		            result += child.getWidthAt(height);
	            }
	        }
        } else {
        	int total = 0;
        	int weighted = 0;
            for (int i = 0; i < count; i++) {
                final Component child = getChild(i);
                
                // check visibility
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    boolean weight = this.weights.get(i);
                    if (!weight) {
                    	// Unweighted children use their preferred height to find what is left for
                    	// the weighted ones.
                    	total += child.getPreferredHeight();
                    } else {
                    	weighted++;
                    }
                }
            }

            // give out extra children's height
            final int height2 = (weighted > 0) 
            		? (height - total) / weighted
            		: 0;

            // calculate our max width
	        for (int i = 0; i < count; i++) {
	            // Each weighted child is measured at an equal share of the leftover height. With
	            // height 120, unweighted preferred heights 20 and 40 and two weighted children,
	            // the share is (120 - 60) / 2 = 30. With no weighted child the share is 0 and is
	            // never used.
	            final Component child = getChild(i);
	            
	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
	            	int width;
		            final boolean weight = this.weights.get(i);
		            if (!weight) {
		            	width = child.getWidthAt(child.getPreferredHeight());
		            } else {
		            	width = child.getWidthAt(height2);
		            }
	            	if (width > result) {
	            		result = width;
	            	}
	            }
	        }
        }

        return MathUtil.max(result, getSpec().getMinWidth(height));
	}

	@Override
	public final int getPreferredHeight() {
		int result = 0;
		
        final int count = getChildCount();
        // This mirrors getPreferredWidth with the axes swapped: a row takes the tallest child and
        // a column takes the sum.
        if (this.orientation == Orientation.HORIZONTAL) {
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
        } else {
	        for (int i = 0; i < count; i++) {
	            final Component child = getChild(i);
	            
	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
		            result += child.getPreferredHeight();
	            }
	        }
        }

        return MathUtil.max(result, getSpec().getMinHeight());
	}

	@Override
	public final int getHeightAt(int width) {
		int result = 0;
		
        final int count = getChildCount();
        if (this.orientation == Orientation.HORIZONTAL) {
        	int total = 0;
        	int weighted = 0;
            for (int i = 0; i < count; i++) {
                final Component child = getChild(i);
                
                // check visibility
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    final boolean weight = this.weights.get(i);
                    if (!weight) {
                    	total += child.getPreferredWidth();
                    } else {
                    	weighted++;
                    }
                }
            }

            // give out extra children's width
            final int width2 = (weighted > 0)
            		? (width - total) / weighted
            		: 0;
            
            // calculate our max height
	        for (int i = 0; i < count; i++) {
	            final Component child = getChild(i);
	            
	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
	            	int height;
		            final boolean weight = this.weights.get(i);
		            if (!weight) {
		            	height = child.getHeightAt(child.getPreferredWidth());
		            } else {
		            	// With width 200, one unweighted child of preferred width 50 and one
		            	// weighted child, the weighted child is measured at a width of (200 - 50)
		            	// / 1 = 150.
		            	height = child.getHeightAt(width2);
		            }
	            	if (height > result) {
	            		result = height;
	            	}
	            }
	        }
        } else {
	        for (int i = 0; i < count; i++) {
	            final Component child = getChild(i);

	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
	            	// In a column every visible child adds its height at the full width, whether
	            	// it is weighted or not.
	            	result += child.getHeightAt(width);
	            }
	        }
        }

        return MathUtil.max(result, getSpec().getMinHeight(width));
	}

	@Override
	public final void childRequestVisibility(Component child) {
		// Only a repaint is requested, and bounds change only in setSize.
		requestRepaint();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		
		// determine the preferred and weighed widths/heights
        final int count = getChildCount();
        if (this.orientation == Orientation.HORIZONTAL) {
        	int total = 0;
        	int weighted = 0;
            for (int i = 0; i < count; i++) {
                final Component child = getChild(i);
                
                // check visibility
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    final boolean weight = this.weights.get(i);
                    if (!weight) {
                    	// Measures unweighted children by their width at the full height, the same
                    	// value they get when placed below.
                    	total += child.getWidthAt(height);
                    } else {
                    	weighted++;
                    }
                }
            }

            // give out extra children's width
            final int width2 = (weighted > 0)
            		? (width - total) / weighted
            		: 0;
            
            // place the children
            int x = 0;
	        for (int i = 0; i < count; i++) {
	            final Component child = getChild(i);
	            
	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
		            final boolean weight = this.weights.get(i);
		            if (!weight) {
		            	child.setBounds(x, 0, child.getWidthAt(height), height);
		            } else {
		            	// Example with width 300 and height 40: an unweighted child measuring 100
		            	// plus two weighted children gives each share (300 - 100) / 2 = 100, so x
		            	// runs 0, 100, 200. Integer division leaves the remainder unused at the
		            	// end, so width 301 leaves 1 pixel. If the unweighted widths exceed the
		            	// width, the share is negative and is passed to setBounds as it is.
		            	child.setBounds(x, 0, width2, height);
		            }
		            // The next x comes from the width the child reports after setBounds.
		            x += child.getWidth();
	            }
	        }
        } else {
        	int total = 0;
        	int weighted = 0;
            for (int i = 0; i < count; i++) {
                final Component child = getChild(i);
                
                // check visibility
                if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                    final boolean weight = this.weights.get(i);
                    if (!weight) {
                    	// Measures unweighted children by their height at the full width, matching
                    	// the height they are placed with below.
                    	total += child.getHeightAt(width);
                    } else {
                    	weighted++;
                    }
                }
            }

            // give out extra children's height
            final int height2 = (weighted > 0)
            		? (height - total) / weighted
            		: 0;
            
            // place the children
            int y = 0;
	        for (int i = 0; i < count; i++) {
	            final Component child = getChild(i);
	            
	            // check visibility
	            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
		            final boolean weight = this.weights.get(i);
		            if (!weight) {
		            	child.setBounds(0, y, width, child.getHeightAt(width));
		            } else {
		            	// Weighted children get the leftover height split evenly, and the
		            	// integer-division remainder stays unused at the bottom.
		            	child.setBounds(0, y, width, height2);
		            }
		            // The next y comes from the height the child reports after setBounds.
		            y += child.getHeight();
	            }
	        }
        }
	}

	@Override
	public WeightedSpec getGrouping() {
		return getSpec();
	}

	@Override
	public CompositeModel getLayer() {
		return getSpec();
	}

}
