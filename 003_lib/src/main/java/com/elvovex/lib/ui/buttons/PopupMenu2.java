/*
 * Pop-up menu panel whose inner layer is a MenuPane2 and whose content comes from an ItemGroup
 * listener. show loads the group into the pane's row, marks the menu open and then shows the
 * panel; the group is retained while the menu is open and released when it is hidden or replaced.
 * A cancel key, or close, releases focus and hides any sub-menu. Subclasses can hook
 * dispatchMouse, dispatchScroll and onDismiss, which SubMenu2 does.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.Layout;

public class PopupMenu2 extends ContainerPanel {
	
	private ItemGroup listener;
	
	final MenuPane2 pane;
	/**
	 * Created by a MenuItem3 the first time a sub-group opens, then reused.
	 */
	SubMenu2 subMenu = null;
	
	private boolean open = false;
	
	public PopupMenu2() {
		this(ToolkitHolder.getInstance().getMargins());
	}
	
	public PopupMenu2(Layout container) {
		super(container);
		pane = new MenuPane2(this);
	}
	
	public Layout getText() {
		return (Layout) super.getSurface();
	}
	
	@Override
	public void setLayer(Toolkit layer) {
		setHost(layer, layer.getMargins());
		
		pane.setLayer(layer);
		if (subMenu != null) {
			subMenu.updateFrom(layer, this);
		}
	}
	
	@Override
	protected final Component getInnerLayer() {
		return pane;
	}

	/**
	 * Release before the swap and retain after it only while open, so every retain of a group has
	 * one matching release.
	 */
	public PopupMenu2 setListener(ItemGroup listener) {
		if ((this.listener != null) && open) {
			this.listener.release();
		}
		this.listener = listener;
		if ((this.listener != null) && open) {
			this.listener.retain();
		}
		return this;
	}
	
	@Override
	public void show() {
		pane.row.setState(listener);
		setOpen(true);
		super.show();
	}
	
	@Override
	public void hide() {
		super.hide();
		setOpen(false);
	}
	
	/**
	 * The equality check stops a repeated show or hide from retaining or releasing twice.
	 */
	private void setOpen(boolean value) {
		if (value != open) {
			open = value;
			
			if (listener != null) {
				if (open) {
					listener.retain();
				}
				else {
					listener.release();
				}
			}
		}
	}
	
	/**
	 * Dispatches a mouse action received by the menu pane. Returns true if it was handled.
	 */
	protected boolean dispatchMouse(boolean valid, boolean select, int posX, int posY, Gesture gesture) {
		/* not implemented */
		return false;
	}
	
	/**
	 * Dispatches a scroll action received by the menu pane. Returns true if it was handled.
	 */
	protected boolean dispatchScroll(int type, boolean valid, float h, int scrollX, int scrollY, Gesture gesture) {
		/* not implemented */
		return false;
	}
	
	protected void onDismiss() {
		// optionally implemented
	}
	
	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean last) {
		if (super.keyPressed(keyState, key, last)) {
			return true;
		}
		else if (Key.isCancelKey(key, keyState)) {
			close();
			return true;
		}
		else {
			return false;
		}
	}
	
	public void close() {
		releaseFocus();
		if (subMenu != null) {
			subMenu.hide2();
		}
	}

	@Override
	public Frame getSurface() {
		return getText();
	}

	@Override
	public EventSource getHost() {
		return getText();
	}


}
