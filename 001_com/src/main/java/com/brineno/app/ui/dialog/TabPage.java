package com.brineno.app.ui.dialog;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AbsoluteGroup;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Base of the play screen's side pages (ProgressPage, IncomePage): a layer holding the page's
 * tabs, each placed at the bounds given to addTab. open() refreshes the page before it is shown;
 * onClose() hides it and runs the onHide() hook. Written from its callers (IncomePage,
 * ProgressPage, PlayScreen).
 */
public abstract class TabPage extends AbsoluteGroup {

	private final TabHost parent;

	protected TabPage(TabHost parent) {
		super();
		this.parent = parent;
	}

	public TabHost getHost() {
		return parent;
	}

	/**
	 * Adds a tab with its content at x,y and the given size.
	 */
	protected void addTab(int x, int y, int width, int height, Component tab) {
		insertChildWithBounds(getChildCount(), tab, x, y, width, height);
	}

	/**
	 * Updates the page from the game; run by open().
	 */
	public void refresh() {
	}

	/**
	 * Hook run when the page is closed.
	 */
	public void onHide() {
	}

	/**
	 * Refreshes the page and makes it visible, before the screen shows it.
	 */
	public void open() {
		refresh();
		setVisibility(Visibility.VISIBLE);
	}

	/**
	 * Hides the page and runs onHide().
	 */
	public void onClose() {
		setVisibility(Visibility.INVISIBLE_GONE);
		onHide();
	}
}
