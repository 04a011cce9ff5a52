package com.elvovex.lib.core.ui.widget.layout;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.scroll.PaddedBox;

/**
 * Layer holding one content component; it is active while it stands in a parent, and subclasses
 * react to that in setActive.
 */
public class FadeLayer extends PaddedBox {

	private boolean active = false;

	public FadeLayer() {
		super();
	}

	public void setContent(Component content) {
		setChild(content);
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public void setParent(Parent parent) {
		super.setParent(parent);
		boolean attached = parent != null;
		if (attached != active) {
			setActive(attached);
		}
	}

}
