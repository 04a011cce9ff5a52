/*
 * Award list that adds one row per setEntry call to a vertical container. Each row holds a
 * WarePanel resolved from this view's cache plus a horizontal separator. A new row gets the
 * session held at the moment it is added, so setSession must come before setEntry. Rows already
 * present keep their old session. clear removes every row at once.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;

public class AwardListView extends AwardView {
	
	/**
	 * Session handed to each new row. It is package-visible so AwardListListener can pass it to
	 * the edit dialog.
	 */
	Session ware;
	private WeightedLinearLayout content = UiFactory.newVerticalStripSized(32);
	
	/**
	 * AwardViewFactory creates instances through this constructor, which uses the default
	 * environment.
	 */
	public AwardListView() {
		this(Environment.DEFAULT);
	}

	public AwardListView(ViewCache cache) {
		super(cache);
	}

	@Override
	public Component getView() {
		return content;
	}

	@Override
	public void setSession(Session selection) {
		this.ware = selection;
	}

	/**
	 * Always appends and never replaces, so adding the same award twice shows two rows.
	 */
	@Override
	public void setEntry(Award entry) {
		WeightedLinearLayout row = UiFactory.newVerticalStripSized(2);
		
		// Each row gets its own WareView and a listener bound to that same panel, so an edit opens
		// the dialog for that row's award only.
		WarePanel warePanel = new WarePanel((WareView) resolve(WareView.TYPE));
		warePanel.setListener(new AwardListListener(this, warePanel));
		// The listener is attached before the session and entry are set, so the panel is fully
		// wired before it shows content.
		warePanel.setWare(this.ware);
		warePanel.setEntry(entry);
		row.addChild(warePanel);
		
		// add separator between rows
		row.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		// Rows are appended in call order, which keeps the load order from AwardsLoadTask.
		this.content.addChild(row);
	}
	
	/**
	 * Drops every row. The stored session is kept, so later setEntry calls still pass it to new
	 * rows.
	 */
	@Override
	public void clear() {
		this.content.removeAllChildren();
	}
	
}
