/*
 * Base for leaf widgets in the parent-child tree: it stores position, size, visibility, enablement
 * and a focus flag, and hands measuring, hit testing and rendering to its IndexedModel layer.
 * Anything that needs the tree, such as absolute coordinates, the display, the screen or drawing a
 * panel, is asked of the Parent, and change notifications go up through the parent's childRequest
 * methods. Input handlers here decline by returning false, except zoom, which bubbles to the
 * parent. The constructor registers the component with its layer, so the layer must not be null.
 */
package com.elvovex.lib.gui.container;

import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.ui.buttons.ContainerPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.IndexedModel;

public abstract class AbstractComponent implements Component {
	
	private IndexedModel layer;
		
	private Visibility visibility = Visibility.VISIBLE;
	
	private Enablement state = Enablement.ENABLED;
	
	private Parent parent;
	private boolean focused = false;
	
	private int x;
	private int y;
	private int width;
	private int height;
	
	public AbstractComponent(IndexedModel layer) {		
		this.layer = layer;
		this.layer.onLayoutChanged(this);
	}

	public IndexedModel getLayer() {
		return layer;
	}

	/**
	 * The old layer is told to drop this widget by passing null before the field changes, and only
	 * then does the new layer receive this widget; swapping the order would leave the old layer
	 * still pointing here.
	 */
	protected final void setLayer(IndexedModel l) {
		this.layer.onLayoutChanged((Widget) null);
		this.layer = l;
		this.layer.onLayoutChanged(this);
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
	 * Acts only on a real change; only a switch to DISABLED asks for layout, while a switch back
	 * to ENABLED just updates the field.
	 */
	@Override
	public void receiveEvent(Enablement state) {
		if (state != this.state) {
			this.state = state;
			if (state == Enablement.DISABLED) requestLayout();
		}
	}

	/**
	 * A leaf has no children, so propagating is the same as receiving, and final keeps it that
	 * way.
	 */
	@Override
	public final void propagateState(Enablement state) {
		receiveEvent(state);
	}
	
	@Override
	public Parent getParent() {
		return this.parent;
	}

	@Override
	public void setParent(Parent parent) {
		this.parent = parent;
	}
	
	/**
	 * With indirect set, the check climbs one Component parent at a time and ends with false at a
	 * parent that is not a Component; a null argument matches a component that has no parent.
	 */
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

	/**
	 * Centres the panel on this component: for absolute x 10 and width 40 the panel goes to x 30.
	 * This needs a parent, or getParent() is null and the call throws a NullPointerException.
	 */
	@Override
	public void draw(ContainerPanel panel) {
		draw(panel, getAbsoluteX()+getWidth()/2, getAbsoluteY()+getHeight()/2);
	}

	@Override
	public void draw(ContainerPanel panel, int absoluteX, int absoluteY) {
		getParent().draw(panel, absoluteX, absoluteY);
	}
	
	@Override
	public Component getChild(int index) {
		return null;
	}

	@Override
	public int getChildCount() {
		return 0;
	}

	/**
	 * A hit is whatever the layer's isCellEnabled reports for the point; a miss returns null so an
	 * enclosing container keeps searching.
	 */
	@Override
	public Component componentAt(int absoluteX, int absoluteY) {
		if (contains(absoluteX, absoluteY)) return this;
		else return null;
	}
			
	@Override
	public int getPreferredWidth() {
		return getLayer().getMinWidth();
	}

	@Override
	public int getWidthAt(int absoluteHeight) {
		return getLayer().getMinWidth(absoluteHeight);
	}

	@Override
	public int getPreferredHeight() {
		return getLayer().getMinHeight();
	}

	@Override
	public int getHeightAt(int absoluteWidth) {
		return getLayer().getMinHeight(absoluteWidth);
	}

	@Override
	public final int getAbsoluteX() {
		return getAbsoluteXOf(0, 0);
	}

	@Override
	public final int getAbsoluteY() {
		return getAbsoluteYOf(0, 0);
	}
			
	public int getAbsoluteXOf(int currentX, int currentY) {
		return getParent().getOffsetX(this, currentX, currentY);
	}
			
	public int getAbsoluteYOf(int currentX, int currentY) {
		return getParent().getOffsetY(this, currentX, currentY);
	}
	
	@Override
	public int getPaddingX(int absoluteX, int absoluteY) {
		return getParent().getRelativeX(this, absoluteX, absoluteY);
	}

	@Override
	public int getPaddingY(int absoluteX, int absoluteY) {
		return getParent().getRelativeY(this, absoluteX, absoluteY);
	}

	public boolean contains(int absoluteX, int absoluteY) {
		return getLayer().isCellEnabled(absoluteX, absoluteY);
	}

	@Override
	public boolean isFocused() {
		return this.focused;
	}

	@Override
	public boolean isFocusable() {
		return false;
	}
	
	/**
	 * Sets the flag that isFocused reads; setFocused ignores its argument here, so this is the
	 * only method that changes what isFocused returns.
	 */
	@Override
	public void setFocusable(boolean val) {
		this.focused = val;
	}

	@Override
	public void setFocused(boolean val) {
		// Nothing.
	}

	@Override
	public boolean dropFiles(StoredResource[] files) {
		return false;
	}
	
	@Override
	public boolean isValid() {
		return true;
	}
	
	@Override
	public boolean handleMouse(boolean doubleClick, boolean secondary, int absoluteX, int absoluteY, Gesture Gesture) {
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
		if (parent instanceof Component) {
			return ((Component) parent).handleZoom(mickeys);
		}
		return false;
	}
	
	@Override
	public boolean keyTyped(KeyState keyState, char character) {
		return false;
	}

	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean shift) {
		return false;
	}
	
	/**
	 * Asks the parent for a layout pass for this component; without a parent nothing happens.
	 */
	public void attach() {
		Parent parent = this.getParent();
		if (parent != null) parent.childRequestLayout(this);
	}
	
	/**
	 * Layout requests reach the parent as childRequestRepaint, and repaint requests below reach it
	 * as childRequestVisibility; both do nothing when there is no parent.
	 */
	@Override
	public void requestLayout() {
		Parent parent = this.getParent();
		if (parent != null) parent.childRequestRepaint(this);
	}

	@Override
	public void requestRepaint() {
		Parent parent = this.getParent();
		if (parent != null) parent.childRequestVisibility(this);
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
	 * Width and height are stored directly, while position goes through setPosition, so an
	 * override of setPosition also sees bounds changes.
	 */
	@Override
	public void setBounds(int x, int y, int width, int height) {
		setPosition(x, y);
		this.width = width;
		this.height = height;
	}

	@Override
	public void setPosition(int x, int y) {		
		this.x = x;
		this.y = y;
	}
	
	@Override
	public void update(Clock clock) {
		// nothing
	}

	/**
	 * Rendering is handed to the layer's onItemAction here and to its setHighlight in renderAfter,
	 * which draws what goes on top.
	 */
	@Override
	public void render(Renderer renderer) {
		getLayer().onItemAction(renderer);
	}

	@Override
	public void renderAfter(Renderer renderer) {
		getLayer().setHighlight(renderer);
	}	
		
}
