/*
 * Menu panel whose inner layer is a SubMenu holding MenuItem2 entries, each with an optional icon
 * and pressed icon Surface. Icons are held retained only while the menu is expanded.
 * setItemsEnabled retains all of them on show and releases them on hide, and insertItem retains a
 * new item's icons only if the menu is already expanded. Cancel keys left unused by the content
 * close the menu, which fades it out through releaseFocus and then calls the listener's onDismiss.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.FrameLayout;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Control;

public class MenuPanel extends ContainerPanel implements Control {

	private final SubMenu items;

	/**
	 * Package-private and may be null; close checks it before calling onDismiss.
	 */
	IndexListener menuListener;

	/**
	 * True while the items' icons are retained by this panel.
	 */
	private boolean expanded = false;

	public MenuPanel() {
		this(ToolkitHolder.getInstance().getDimensions());
	}

	public MenuPanel(int textSize) {
		this(ToolkitHolder.getInstance().getDimensions(), textSize);
	}

	public MenuPanel(FrameLayout frame) {
		// Text size defaults to 16.
		this(frame, 16);
	}

	public MenuPanel(FrameLayout frame, int textSize) {
		super(frame);
		items = new SubMenu(this, textSize);
	}

	public FrameLayout getMenuFrame() {
		return (FrameLayout) super.getSurface();
	}

	@Override
	public void setLayer(Toolkit kit) {
		setHost(kit, kit.getDimensions());
		items.setLayer(kit);
	}

	public MenuPanel setMenuListener(IndexListener l) {
		menuListener = l;
		return this;
	}

	public void addItem(CharSequence label) {
		addItem(label, null, null);
	}

	public void addItem(CharSequence label, Surface icon) {
		addItem(label, icon, null);
	}

	public void addItem(CharSequence label, Surface icon, Surface pressed) {
		// Appends, since the index equals the current child count.
		insertItem(items.items.getChildCount(), label, icon, pressed);
	}

	public void insertItem(int index, CharSequence label, Surface icon, Surface pressed) {
		if (expanded) {
			if (icon != null) icon.retain();
			if (pressed != null) pressed.retain();
		}
		MenuItem2 item = new MenuItem2(items.items, label, icon, pressed);
		items.items.insertChild(index, item);
		items.requestRepaint();
	}

	@Override
	public void show() {
		// Icons are retained before super.show sets the content, and released only after
		// super.hide.
		setItemsEnabled(true);
		super.show();
	}

	@Override
	public void hide() {
		super.hide();
		setItemsEnabled(false);
	}

	private void setItemsEnabled(boolean flag) {
		// The guard turns a repeated show or hide into a no-op, so icons are not retained or
		// released twice in a row.
		if (flag != expanded) {
			expanded = flag;
			for (int i = 0; i < items.items.getChildCount(); i++) {
				Surface s = ((MenuItem2) items.items.getChild(i)).icon;
				if (s != null) {
					if (flag) {
						s.retain();
					} else {
						s.release();
					}
				}
				s = ((MenuItem2) items.items.getChild(i)).pressedIcon;
				if (s != null) {
					if (flag) {
						s.retain();
					} else {
						s.release();
					}
				}
			}
		}
	}

	@Override
	public boolean keyPressed(KeyState state, Key key, boolean repeat) {
		// The content gets the key first; only an unconsumed cancel key closes the menu.
		if (super.keyPressed(state, key, repeat)) return true;
		if (Key.isCancelKey(key, state)) {
			close();
			return true;
		} else {
			return false;
		}
	}

	public void close() {
		releaseFocus();
		if (menuListener != null) {
			menuListener.onDismiss();
		}
	}

	@Override
	public Frame getSurface() {
		return getMenuFrame();
	}

	@Override
	protected final Component getInnerLayer() {
		return items;
	}

	@Override
	public EventSource getHost() {
		return getMenuFrame();
	}

}
