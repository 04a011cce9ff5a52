package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.Stage;
import com.elvovex.lib.gui.container.Component;

/**
 * Panel whose inner content is always its own ItemView, drawn on a Stage.
 */
public abstract class BasePanel extends ContainerPanel {

	private final ItemView itemView = new ItemView(this);

	protected BasePanel(Stage g) {
		super(g);
	}

	public Stage getGraphicPanel() {
		return (Stage) super.getSurface();
	}

	/**
	 * Passes this panel along so the item view binds the toolkit layer to it.
	 */
	@Override
	public void setLayer(Toolkit kit) {
		itemView.refresh(kit, this);
	}

	protected ItemView getItemView() {
		return itemView;
	}

	/**
	 * The component shown as this panel's label, or null: by default the item view's child.
	 */
	public Component getLabel() {
		return itemView.getChildWidget();
	}

	/**
	 * Shows the given component as the label, replacing the item view's child.
	 */
	public void setLabel(Component label) {
		itemView.setChild(label);
	}

	@Override
	protected final Component getInnerLayer() {
		return itemView;
	}

	/**
	 * Refreshing drops focus, disables input and settles the transition.
	 */
	protected void refresh() {
		releaseFocus();
	}

	@Override
	public Frame getSurface() {
		return getGraphicPanel();
	}

	@Override
	public EventSource getHost() {
		return getGraphicPanel();
	}

}
