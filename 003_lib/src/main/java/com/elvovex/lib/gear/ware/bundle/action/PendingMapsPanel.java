/*
 * Shows a single button titled Pending Maps. On load, it resolves a map screen, wraps that screen
 * in a WareDownloadPage with the given session, mode and filter, and sets the page, scrollable
 * inside a grid, as the button's label. Picks on the page come back through PendingMapsRelay to
 * the listener.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;

public class PendingMapsPanel extends MapPanelBase {

	/**
	 * This initializer runs after super(ui) returns, so getContext is already available here.
	 */
	Button pendingList = new Button(getContext().getLayoutMetrics());
	MapPanelListener listener;

	public PendingMapsPanel() {
		this(Environment.DEFAULT);
	}

	public PendingMapsPanel(ViewCache ui) {
		super(ui);
		pendingList.setTitle(Messages.translate("PendingMaps[i18n]: Pending Maps"));
	}

	@Override
	public void setListener(MapPanelListener listener) {
		this.listener = listener;
	}

	@Override
	public void paint(Widget widget, int x, int y) {
		widget.draw(pendingList, x, y);
	}

	@Override
	public void load(Session session, MapMode mode, BundleFilter filter) {
	    WareDownloadPage wareList = new WareDownloadPage((MapScreenBase)resolve(MapScreenBase.FACTORY), session, mode, filter);
	    wareList.setListener(new PendingMapsRelay(this));
	    pendingList.setLabel(UiFactory.newGrid(new ScrollView(getContext().getGestureDetector(), wareList), 440, 380));
	}
	
}
