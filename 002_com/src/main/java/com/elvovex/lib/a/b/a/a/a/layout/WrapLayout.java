/*
 * Arranges a list of children left to right in rows and starts a new row when the next visible
 * child would pass the given width. doLayout builds each row by summing preferred widths, gives
 * every child in it the row's tallest preferred height, then moves down by that height. Gone
 * children keep their place in the list and count toward the row, but get no bounds. The size
 * queries sum or take the maximum of the children's preferred sizes and never return less than the
 * wrapper strategy reports.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.gui.style.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.core.gui.style.screen.part.layout.ScreenLayer;
import com.elvovex.lib.core.gui.style.screen.part.layout.ScreenWrapper;
import com.elvovex.lib.core.gui.widget.element.Element;
import com.elvovex.lib.core.gui.widget.property.Visibility;

public class WrapLayout extends ChildLayout {

	public WrapLayout() {
		this(Toolkit2.instance().getWrapper());
	}

	public WrapLayout(int size) {
		this(Toolkit2.instance().getWrapper(), size);
	}

	public WrapLayout(ScreenWrapper strategy) {
		// Without an explicit size, 32 is passed on to the superclass.
		this(strategy, 32);
	}
	
	public WrapLayout(ScreenWrapper strategy, int size) {
		super(strategy, size);
	}

	public ScreenWrapper getStrategy() {
		return (ScreenWrapper)super.getLayoutImpl();
	}

	@Override
	public void visit(ElementVisitor visitor) {
		attachItem(visitor, visitor.getWrapper());
	}

	@Override
	public void addItem(Element item) {
		super.addItem(item);
	}

	@Override
	public void insertItem(int index, Element item) {
		super.insertItem(index, item);
	}

	@Override
	public void replaceItem(int index, Element newItem) {
		super.replaceItem(index, newItem);
	}

	@Override
	public void removeItemAt(int index) {
		super.removeItemAt(index);
	}

	@Override
	public void removeItem(Element item) {
		super.removeItem(item);
	}

	@Override
	public void clear() {
		super.clear();
	}

	@Override
	public final int getPreferredWidth() {
		// All visible children are counted as one row, so widths add up: children 50 and 70 wide
		// give 120 unless the wrapper is wider.
		int width = 0;
		int count = getItemCount();
		for (int i=0; i<count; i++) {
            Element item = getItem(i);
            if (item.getVisibility() != Visibility.INVISIBLE_GONE) {
            	width += item.getPreferredWidth();
            }
		}
    	int wrapperWidth = getStrategy().getWidth();
    	return (wrapperWidth > width) ? wrapperWidth : width;
	}

	@Override
	public final int getHeightForWidth(int width) {
		int height = 0;
		int count = getItemCount();
		for (int i=0; i<count; i++) {
            Element item = getItem(i);
            if (item.getVisibility() != Visibility.INVISIBLE_GONE) {
            	height += item.getPreferredWidth();
            }
		}
    	int wrapperHeight = getStrategy().getColumnWidth(width);
    	return (wrapperHeight > height) ? wrapperHeight : height;
	}

	@Override
	public final int getPreferredHeight() {
		// Takes the tallest visible child, not the sum, as all are counted as one row.
		int height = 0;
		int count = getItemCount();
		for (int i=0; i<count; i++) {
            Element item = getItem(i);
            if (item.getVisibility() != Visibility.INVISIBLE_GONE) {
            	int childHeight = item.getPreferredHeight();
            	if (childHeight > height) {
            		height = childHeight;
            	}
            }
		}
    	int wrapperHeight = getStrategy().getHeight();
    	return (wrapperHeight > height) ? wrapperHeight : height;
	}

	@Override
	public final int getWidthForHeight(int height) {
		// Groups visible children while their running sum of preferred widths stays within height.
		// Each finished group adds its largest preferred height to the result, and a group always
		// accepts its first child. Example: height 100 and children 60x20, 60x30, 30x10 form
		// groups {60} and {60,30}, giving 20+30=50.
		int count = getItemCount();
		int width = 0;
		int columnWidth = 0;
		boolean isNewColumn = true;
		int altHeight = 0;
		for (int i=0; i<count; i++) {
            Element item = getItem(i);
            if (item.getVisibility() != Visibility.INVISIBLE_GONE) {
            	int childWidth = item.getPreferredWidth();
            	int childHeight = item.getPreferredHeight();
                columnWidth += childWidth;
                if ((!isNewColumn) && (columnWidth > height)) {
                	width += altHeight;
                	columnWidth = childWidth;
                	altHeight = childHeight;
                	isNewColumn = true;
                } else {
                	if (childHeight > altHeight) {
                		altHeight = childHeight;
                	}
                	isNewColumn = false;
                }
            }
		}
        width += altHeight;
    	int wrapperWidth = getStrategy().getRowHeight(height);
    	return (wrapperWidth > width) ? wrapperWidth : width;
	}

	@Override
	public final void invalidateContent(Element item) {
		invalidateLayout();
	}

	@Override
	public void doLayout(int width, int height) {
		super.doLayout(width, height);

		int count = getItemCount();
		int firstRowItem = 0;
		int y = 0;
		// Each pass lays out one row and advances firstRowItem by the number of list entries the
		// row used, gone ones included.
		for ( ; firstRowItem < count; ) {
			// calculate for next row
			int rowItemCount = 0;
			int x = 0;
			int rowHeight = 0;
			boolean isFirstItem = true;
			for (int i=firstRowItem; i<count; i++) {
	            Element item = getItem(i);
	            if (item.getVisibility() != Visibility.INVISIBLE_GONE) {
		            int preferredWidth = item.getPreferredWidth();
		            int preferredHeight = item.getPreferredHeight();
		            x += preferredWidth;
		            // Example: width 100 and children 60, 30 and 50 wide. Running sums 60 and 90
		            // fit, 140 breaks, so the row holds two children and the 50-wide one opens the
		            // next row.
		            if ((!isFirstItem) && (x > width)) {
		            	// item does not fit anymore, it starts the next row
		            	break;
		            } else {
		            	if (preferredHeight > rowHeight) {
		            		rowHeight = preferredHeight;
		            	}
		            	isFirstItem = false;
		    			rowItemCount++;
		    			// Only a first child can reach this point with x past the width, since
		    			// later ones that overflow break above. It stays in this row, so
		    			// rowItemCount is at least one and the outer loop moves on.
		    			if (x > width) {
		    				// break after this item (at least one per row)
		    				break;
		    			}
		            }
	            } else {
	            	// invisible but still in the list
	    			rowItemCount++;
	            }
			}
			
			// check all items in this row for size/location
			x = 0;
			for (int i=0; i<rowItemCount; i++) {
	            Element item = getItem(firstRowItem + i);
	            if (item.getVisibility() != Visibility.INVISIBLE_GONE) {
		            int preferredWidth = item.getPreferredWidth();
		            // Children are stretched to the row height but keep their preferred width, and
		            // x starts again at 0 for each row.
		            item.setBounds(x, y, preferredWidth, rowHeight);
		            x += preferredWidth;
	            }
			}
			firstRowItem += rowItemCount;
			
			// next row
			y += rowHeight;
		}
	}

	@Override
	public ScreenLayer getLayoutImpl() {
		return getStrategy();
	}

	@Override
	public CompositeScreen asLayout() {
		return getStrategy();
	}
}
