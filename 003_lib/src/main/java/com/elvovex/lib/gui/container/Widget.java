package com.elvovex.lib.gui.container;

import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.ui.buttons.ContainerPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.Toolkit;

/**
 * A widget is a visual element that can be rendered.
 * Any widget can be a leaf or a container.
 */
public interface Widget {

	/**
	 * Sets the current layer (styling engine).
	 */
	void setLayer(Toolkit toolkit);

	/**
	 * The width of this widget, when layed out.
	 * @return the layed out width of this widget.
	 */
	int getWidth();

	/**
	 * The height of this widget, when layed out.
	 * @return the layed out height of this widget.
	 */
	int getHeight();

	/**
	 * The display of this widget.
	 * @return the display this widget is attached to.
	 */
	AppWindow getDisplay();

	/**
	 * The top window (screen) of this widget.
	 * @return the top window of this widget.
	 */
	Pane getScreen();

	/**
	 * The state of attachment.
	 * @return true if attached (and can draw), false otherwise.
	 */
	boolean isAttached();

	/**
	 * Draws the panel centered on this widget.
	 * @param panel the panel.
	 */
	void draw(ContainerPanel panel);

	/**
	 * Draws the panel at the absolute coordinates.
	 * @param x the absolute x coordinate.
	 * @param y the absolute y coordinate.
	 */
	void draw(ContainerPanel panel, int x, int y);

	/**
	 * Get the child at specific absolute coordinates.
	 * @return the child at the specified absolute coordinates.
	 */
	Component componentAt(int absoluteX, int absoluteY);

	/**
	 * Returns a child at the given index or null if this widget
	 * is a leaf.
	 */
	public Component getChild(int index);

	/**
	 * Returns the number of child widgets or 0 if
	 * this widget is a leaf.
	 */
	int getChildCount();

	/**
	 * Returns whether or not this widget is visible.
	 * @return true if the Widget is visible, false otherwise.
	 */
	boolean isVisible();

	/**
	 * Returns the visibility of this widget.
	 * @return Visibility of this Widget.
	 */
	Visibility getVisibility();

	/**
	 * Returns the current state of this component.
	 */
	Enablement getState();

	/**
	 * Sets the state of this component (enabled/disabled).
	 */
	void receiveEvent(Enablement state);

	/**
	 * Sets the state of this widget and, for containers, of all children.
	 * @param state
	 */
	void propagateState(Enablement state);

	/**
	 * Called when key is typed.
	 */
	boolean keyTyped(KeyState keyState, char character);

	/**
	 * Called when a key is pressed.
	 */
	boolean keyPressed(KeyState keyState, Key key, boolean shift);

	/**
	 * Updates this widget with the given clock.
	 */
	void update(Clock clock);

	/**
	 * Renders this widget.
	 * @param renderer will perform the rendering.
	 */
	void render(Renderer renderer);

}
