package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.device.Pointer;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.RootScreenGroup;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.ui.skin.style.widget.control.TitledPanelModel;
import com.elvovex.lib.core.ui.view.element.Element;
import com.elvovex.lib.core.ui.view.element.Panel;
import com.elvovex.lib.core.ui.view.state.ButtonMode;

/**
 * Panels are (invisible) containers used to group (clustered) UI components.
 */
public class TitledPanel extends Panel {

	/** The panel's title (or null). */
	private CharSequence title;

	/** Whether the panel is currently hovered by the mouse. */
	private boolean hovered;

	/** The mouse/pointer position in x coordinate. */
	private int pointerX;

	/** The mouse/pointer position in y coordinate. */
	private int pointerY;

	/** Whether the panel should be shown fully (expanded) or not. */
	private boolean expanded;

	/**
	 * Creates a new user interface panel.
	 */
	public TitledPanel() {
		this(Toolkit2.getInstance().getTitledPanelModel(), null, null);
	}

	/**
	 * Creates a new user interface panel with a given child element.
	 * @param child the element to add to the panel.
	 */
	public TitledPanel(Element child) {
		this(Toolkit2.getInstance().getTitledPanelModel(), child, null);
	}

	/**
	 * Creates a new user interface panel with a given child element.
	 * @param child the element to add to the panel.
	 * @param title the panel's title.
	 */
	public TitledPanel(Element child, CharSequence title) {
		this(Toolkit2.getInstance().getTitledPanelModel(), child, title);
	}

	/**
	 * Creates a new user interface panel.
	 * @param model the shared data model.
	 */
	public TitledPanel(TitledPanelModel model, Element child) {
		this(model, child, null);
	}

	/**
	 * Creates a new user interface panel.
	 * @param model the shared data model.
	 * @param title the panel's title.
	 */
	public TitledPanel(TitledPanelModel model, Element child, CharSequence title) {
		super(model);

		this.title = title;
		if (child != null) {
			addChild(child);
		}
	}

	public TitledPanelModel getPanelBase() {
		return (TitledPanelModel)super.getLayout();
	}

	@Override
	public void loadFrom(ElementVisitor visitor) {
		loadFrom(visitor, visitor.getTitledPanelModel());
	}

	/**
	 * @return the title (or null if no title set).
	 */
	public CharSequence getTitle() {
		return title;
	}

	/**
	 * Sets the panel's title (or null if not title set).
	 * @param title the new title.
	 * @see #getTitle()
	 */
	public void setTitle(CharSequence title) {
		this.title = title;
	}

	/**
	 * @return whether this panel is currently hovered by the mouse or not.
	 */
	public boolean isHovered() {
		return hovered;
	}

	/**
	 * @return either the horizontal position of the mouse pointer if currently hovered or the horizontal
	 * center of the panel if not currently hovered.
	 */
	public int getCenterX() {
		if (hovered) {
			return pointerX;
		} else {
			// Without hover the center is half the size in panel coordinates, e.g. width 101 gives
			// 50 because of integer division.
			return getWidth() / 2;
		}
	}

	/**
	 * @return either the vertical position of the mouse pointer if currently hovered or the vertical
	 * center of the panel if not currently hovered.
	 */
	public int getCenterY() {
		if (hovered) {
			return pointerY;
		} else {
			return getHeight() / 2;
		}
	}

	/**
	 * @return whether the panel is currently set to expanded view or not.
	 */
	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Sets the panel in an expanded view or to default view.
	 * @param expanded whether expanded view is set or not.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public Element findChild(int x, int y) {
		if (getPanelBase().contains(x, y)) {
			// Hit testing stops here: the panel reports itself for any point within its model's
			// bounds, so children are never returned.
			return this;  // there is nothing below this panel but the panel itself covers all of its bounds
		} else {
			return null;
		}
	}

	@Override
	public boolean onPointer(boolean primary, boolean secondary, int x, int y) {
		// Hover position is recorded before forwarding, so getCenterX and getCenterY follow the
		// pointer even when a child handles the event.
		if (getMode() != ButtonMode.DISABLED) {
			if (getPanelBase().contains(x, y)) {
				hovered = true;
				pointerX = x;
				pointerY = y;
			} else {
				hovered = false;
			}

		} else {
			// disabled
			hovered = false;
		}

		// children have first priority
		Element child = getPointerChild();
		boolean handled;
		if (child != null) {
			handled = child.onPointer(primary, secondary, x, y);
		} else {
			handled = false;
		}

		// indicate as handled if not handled by the child but inside the bounds
		if (handled == false) {
			handled = getPanelBase().contains(x, y);
		}

		return handled;
	}

	@Override
	public boolean onDrag(int index, boolean down, float amount, int x, int y, Pointer pointer) {
		// Dragging always clears hover, so centers fall back to the middle of the panel.
		hovered = false;

		// children have first priority
		Element child = getPointerChild();
		boolean handled;
		if (child != null) {
			handled = child.onDrag(index, down, amount, x, y, pointer);
		} else {
			handled = false;
		}

		// indicate as handled if not handled by the child but inside the bounds
		if (handled == false) {
			handled = getPanelBase().contains(x, y);
		}

		return handled;
	}

	@Override
	public void resetState() {
		hovered = false;

		Element child = getPointerChild();
		if (child != null) {
			child.resetState();
		}
	}

	@Override
	public RootScreenGroup getLayout() {
		return getPanelBase();
	}

	@Override
	public ScreenGroup getStyle() {
		return getPanelBase();
	}

	@Override
	public CompositeScreen getSizing() {
		return getPanelBase();
	}

}
