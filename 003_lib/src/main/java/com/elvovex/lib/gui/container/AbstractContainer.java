/*
 * Base for containers that are both a Component and a Parent, keeping position, size, visibility,
 * enablement and a focus flag beside a CompositeModel layer. Coordinate questions travel upward:
 * each level adds the child's position to running x and y and asks its own parent, and relative
 * coordinates subtract that sum. Enablement, focus, key input, file drops and validity fan out to
 * children by index through getChildCount and getChild, which subclasses supply. Layout and
 * repaint requests are forwarded to the parent, and nothing happens when there is no parent.
 */
package com.elvovex.lib.gui.container;

import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.ui.buttons.ContainerPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.Toolkit;

public abstract class AbstractContainer implements Component, Parent {

	private CompositeModel layer; 
	
	private Visibility visibility = Visibility.VISIBLE;
	
	private Enablement state = Enablement.ENABLED;
	
	private Parent parent;
	private boolean focused = false;
	
	private int x;
	private int y;
	private int width;
	private int height;

	public AbstractContainer(CompositeModel layer) {
		this.layer = layer;
		this.layer.onLayoutChanged(this);
	}

	public CompositeModel getLayer() {
		return layer;
	}

	/**
	 * Re-registers with the new composite model, releasing the old one with null first. It then
	 * has every child pick its own layer from the same toolkit so the whole subtree is restyled
	 * together.
	 */
	protected final void setLayer(Toolkit toolkit, CompositeModel l) {
		this.layer.onLayoutChanged((Widget) null);
		this.layer = l;
		this.layer.onLayoutChanged(this);
		for (int i = 0; i < getChildCount(); i++) {
			this.getChild(i).setLayer(toolkit);
		}
	}

	@Override
	public boolean isVisible() {
		return visibility == Visibility.VISIBLE;
	}
		
	@Override
	public Visibility getVisibility() {
		return visibility;
	}

	@Override
	public void setVisibility(Visibility visibility) {
		if (this.visibility != visibility) {
			this.visibility = visibility;
			requestRepaint();
		}
	}
	
	@Override
	public Enablement getState() {
		return state;
	}
	
	/**
	 * Unlike the leaf version, this stores the state even when it is unchanged and requests no
	 * layout.
	 */
	@Override
	public void receiveEvent(Enablement state) {
		this.state = state;
	}
	
	/**
	 * Sets this container first, then walks the children in index order; each child's
	 * propagateState recurses into its own children, so the whole subtree gets the state.
	 */
	@Override
	public void propagateState(Enablement state) {
		receiveEvent(state);
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			this.getChild(i).propagateState(state);
		}
	}
	
	@Override
	public Parent getParent() {
		return this.parent;
	}	

	@Override
	public void setParent(Parent parent) {
		this.parent = parent;
	}
	
	@Override
	public boolean hasParent(Parent parent, boolean indirect) {
		if (this.parent == parent) return true;
		else if (indirect) {
			if (this.parent instanceof Component) return ((Component) this.parent).hasParent(parent, indirect);
		}
		return false;
	}

	@Override
	public AppWindow getDisplay() {
		return (getParent() != null) ? getParent().getDisplay() : null;
	}

	@Override
	public Pane getScreen() {
		return (getParent() != null) ? getParent().getScreen() : null;
	}

	@Override
	public boolean isAttached() {
		return getScreen() != null;
	}

	@Override
	public void draw(ContainerPanel panel) {
		draw(panel, getAbsoluteX()+getWidth()/2, getAbsoluteY()+getHeight()/2);
	}

	@Override
	public void draw(ContainerPanel panel, int absoluteX, int absoluteY) {
		getParent().draw(panel, absoluteX, absoluteY);
	}

	@Override
	public int getAbsoluteX() {
		return getAbsoluteXOf(0, 0);
	}

	@Override
	public int getAbsoluteY() {
		return getAbsoluteYOf(0, 0);
	}
			
	public final int getAbsoluteXOf(int currentX, int currentY) {
		return getParent().getOffsetX(this, currentX, currentY);
	}
			
	public final int getAbsoluteYOf(int currentX, int currentY) {
		return getParent().getOffsetY(this, currentX, currentY);
	}
	
	/**
	 * Example: a child at (5, 7) asked about from (0, 0) becomes (5, 7) in this container. This
	 * container's own parent is then asked about this container with those values, and so on
	 * upward until a Parent not built on this class returns the result.
	 */
	@Override
	public int getOffsetX(Component child, int currentX, int currentY) {
		// we ask the parent (whatever is above containing us)
		return getParent().getOffsetX(this, child.getX()+currentX, child.getY()+currentY);		
	}
		
	/**
	 * Same upward walk as getOffsetX, carrying both running coordinates; the final Parent decides
	 * which one becomes the Y result.
	 */
	@Override
	public int getOffsetY(Component child, int currentX, int currentY) {
		// we ask the parent (whatever is above containing us)
		return getParent().getOffsetY(this, child.getX()+currentX, child.getY()+currentY);		
	}

	@Override
	public final int getPaddingX(int absoluteX, int absoluteY) {
		return getParent().getRelativeX(this, absoluteX, absoluteY);
	}

	@Override
	public final int getPaddingY(int absoluteX, int absoluteY) {
		return getParent().getRelativeY(this, absoluteX, absoluteY);
	}
	
	/**
	 * Subtracts the child's absolute X offset, computed from (0, absoluteY): if the child's offset
	 * is 25, absolute X 40 gives 15.
	 */
	@Override
	public int getRelativeX(Component child, int absoluteX, int absoluteY) {
		// always using the calculations of the PARENT (this) and the CHILD (parameter) passed
		return absoluteX - getOffsetX(child, 0, absoluteY);
	}
		
	@Override
	public int getRelativeY(Component child, int absoluteX, int absoluteY) {
		// always using the calculations of the PARENT (this) and the CHILD (parameter) passed            
		return absoluteY - getOffsetY(child, absoluteX, 0);
	}
	
	public boolean hasChild(Component child) {
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			Component c = this.getChild(i);
			if (c == child) return true;
		}
		return false;
	}	
	
	@Override
	public Component componentAt(int absoluteX, int absoluteY) {
		// go in reversed z_order (painting) so highest element found first
		int childCount = this.getChildCount();
		for (int i = childCount-1; i >= 0; i--) {
			Component c = this.getChild(i);
			if (c.isVisible()) {
				// Each child gets the point minus its own position, so (50, 40) against a child at
				// (10, 10) becomes (40, 30); invisible children are skipped, and the first
				// non-null hit wins.
				Component componentAt = c.componentAt(absoluteX-c.getX(), absoluteY-c.getY());
				if (componentAt != null) return componentAt;
			}
		}
		return null;
	}
		
	@Override
	public boolean isFocused() {
		return this.focused;
	}
	
	@Override
	public boolean isFocusable() {
		return false;
	}
	
	@Override
	public final void setFocusable(boolean val) {
		this.focused = val;
	}

	/**
	 * Focus is not stored on the container itself; the value is only passed down to each child.
	 */
	@Override
	public void setFocused(boolean val) {
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			this.getChild(i).setFocused(val);
		}
	}
	
	/**
	 * Offers the files to children in index order and stops at the first that accepts; with no
	 * children the drop is refused.
	 */
	@Override
	public boolean dropFiles(StoredResource[] files) {
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			boolean val = this.getChild(i).dropFiles(files);
			if (val) return true;
		}
		return false;
	}
	
	/**
	 * Valid only if every child is valid; a container with no children counts as valid.
	 */
	@Override
	public boolean isValid() {
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			boolean val = this.getChild(i).isValid();
			if (!val) return false;
		}
		return true;
	}
	
	@Override
	public boolean handleMouse(boolean doubleClick, boolean secondary, int absoluteX, int absoluteY, Gesture gesture) {
		return false;
	}

	@Override
	public boolean handleScroll(int orientation, boolean unitBased, float mickeys, int absoluteX, int absoluteY, Gesture gesture) {
		return false;
	}
	
	@Override
	public void layout() {
		// nothing
	}
	
	@Override
	public boolean handleZoom(float mickeys) {
		Parent parent = this.getParent();
		if (parent != null && parent instanceof Component) {
			return ((Component) parent).handleZoom(mickeys);
		}
		return false;
	}
	
	/**
	 * Key input goes to children in index order, the reverse of componentAt's order, and the first
	 * child returning true consumes it.
	 */
	@Override
	public boolean keyTyped(KeyState keyState, char character) {
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			boolean val = this.getChild(i).keyTyped(keyState, character);
			if (val) return true;
		}
		return false;
	}

	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean shift) {
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			boolean val = this.getChild(i).keyPressed(keyState, key, shift);
			if (val) return true;
		}
		return false;
	}
	
	/**
	 * Passes the original child, not this container, so the layout request names the widget that
	 * changed all the way up.
	 */
	@Override
	public void childRequestLayout(Component child) {
		if (this.getParent() != null) {
			// we redirect the request to layout to our parent ...
			this.getParent().childRequestLayout(child);
		}
	}
		
	@Override
	public void requestLayout() {
		if (this.getParent() != null) {
			// we simply request a repaint from our parent
			this.getParent().childRequestRepaint(this);
		}
	}

	@Override
	public void childRequestRepaint(Component child) {
		if (this.getParent() != null) {
			// we simply redirect the request to repaint to our parent ...
			this.getParent().childRequestRepaint(child);
		}
	}
	
	@Override
	public void requestRepaint() {
		if (this.getParent() != null) {
			// we simply request a visibility revision from our parent
			this.getParent().childRequestVisibility(this);
		}
	}

	@Override
	public int getX() {
		return this.x;
	}

	@Override
	public int getY() {
		return this.y;
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	/**
	 * Final, so size changes always go through setSize; subclasses override setSize to react to
	 * resizing, as the padded container does for its child.
	 */
	@Override
	public final void setBounds(int x, int y, int width, int height) {
		setPosition(x, y);
		setSize(width, height);
	}

	@Override
	public void setPosition(int x, int y) {		
		this.x = x;
		this.y = y;
	}
	
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;		
	}
	
}
