package com.elvovex.lib.base.ui.widget.view.paint;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * The page a main-menu screen fills when it is shown (MenuScreenBase.accepts; written from its
 * callers). Items stand in one column, top to bottom: the two side columns (addLeft/addRight),
 * then the body items in the order they were added (add/addContent/addFooter). The side columns
 * stand next to each other while the page's condition holds (the wide layout) and under each
 * other otherwise; a page without condition keeps them side by side.
 */
public class Context extends WeightedLinearLayout {

	/**
	 * The condition under which the side columns stand next to each other.
	 */
	public interface Condition {
		
		/**
		 * Returns true while the condition holds for the given page.
		 */
		public boolean isMet(Context context);
		
	}

	/**
	 * The side columns (in a row) and the body, in this order.
	 */
	private final WeightedLinearLayout columns;
	private final WeightedLinearLayout left;
	private final WeightedLinearLayout right;
	private final WeightedLinearLayout body;
	
	private Condition condition;
	
	/**
	 * Constructs an empty page with room for the given number of items per part.
	 */
	public Context(int capacity) {
		super(QueueSlot.instance, Orientation.VERTICAL, 2);
		left = new WeightedLinearLayout(QueueSlot.instance, Orientation.VERTICAL, capacity);
		right = new WeightedLinearLayout(QueueSlot.instance, Orientation.VERTICAL, capacity);
		columns = new WeightedLinearLayout(QueueSlot.instance, Orientation.HORIZONTAL, 2);
		columns.addChild(left, true);
		columns.addChild(right, true);
		body = new WeightedLinearLayout(QueueSlot.instance, Orientation.VERTICAL, capacity);
		addChild(columns);
		addChild(body, true);
	}
	
	/**
	 * Sets the condition for the side-by-side columns and returns this page.
	 */
	public Context setCondition(Condition condition) {
		this.condition = condition;
		requestRepaint();
		return this;
	}
	
	/**
	 * Adds an item to the body.
	 */
	public void add(Component item) {
		add(item, false);
	}
	
	/**
	 * Adds an item to the body; an item added with fill takes the space left over.
	 */
	public void add(Component item, boolean fill) {
		body.addChild(item, fill);
	}
	
	/**
	 * Adds the main content of the page (as add).
	 */
	public void addContent(Component item, boolean fill) {
		add(item, fill);
	}
	
	/**
	 * Adds an item to the left column.
	 */
	public void addLeft(Component item) {
		left.addChild(item);
	}
	
	/**
	 * Adds an item to the right column.
	 */
	public void addRight(Component item) {
		right.addChild(item);
	}
	
	/**
	 * Adds an item that closes a part of the page (a section header or the list under it); it
	 * stands in the body in the order added, like add.
	 */
	public void addFooter(Component item) {
		body.addChild(item);
	}
	
	/**
	 * Returns the number of items on the page.
	 */
	public int getItemCount() {
		return left.getChildCount() + right.getChildCount() + body.getChildCount();
	}
	
	/**
	 * Removes every item.
	 */
	public void clear() {
		left.removeAllChildren();
		right.removeAllChildren();
		body.removeAllChildren();
	}
	
	@Override
	public void setSize(int width, int height) {
		columns.setOrientation(((condition == null) || condition.isMet(this)) ? Orientation.HORIZONTAL : Orientation.VERTICAL);
		super.setSize(width, height);
	}

}
