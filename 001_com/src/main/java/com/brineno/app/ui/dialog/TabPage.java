package com.brineno.app.ui.dialog;

import com.elvovex.lib.gear.ware.result.paging.ItemSizing;
import com.elvovex.lib.gear.ware.result.paging.ResultItemView;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedContainer;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Base of the play screen's turn summary pages (ProgressPage, IncomePage): a layer holding the
 * page's tab, laid out over the page, which is as large as its tab (a result item's box, see
 * addTab); the play screen shows the page
 * on its background at that size. open() refreshes the page before it is shown;
 * onClose() hides it and runs the onHide() hook. Written from its callers (IncomePage,
 * ProgressPage, PlayScreen).
 */
public abstract class TabPage extends StackGroup {

	private final TabHost parent;

	protected TabPage(TabHost parent) {
		super();
		this.parent = parent;
	}

	public TabHost getHost() {
		return parent;
	}

	/**
	 * Adds the page's tab, laid out over the whole page. x, y, width and height are not used: the
	 * callers' numbers (182, 0, 82, 90 and 265, 0, 90, 90) step like cuts from one image sheet,
	 * not a place on the screen, but no sheet in the tree holds such cuts and nothing reads them.
	 * A result item (the progress page's chart) asks only for its title and legend and gives its
	 * plot the rest of its room, so it stands in the box the result pages give their items
	 * (ResultPageView's ItemSizing).
	 */
	protected void addTab(int x, int y, int width, int height, Component tab) {
		addChild((tab instanceof ResultItemView) ? new SizedContainer(ToolkitHolder.getInstance().getResources(), tab, new ItemSizing(null)) : tab);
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
