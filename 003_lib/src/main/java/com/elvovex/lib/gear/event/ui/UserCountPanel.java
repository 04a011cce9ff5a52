package com.elvovex.lib.gear.event.ui;

import static com.elvovex.lib.dialog.UiFactory.*;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.net.client.link.ConnectionManager;

/**
 * Shows the number of players currently online. 
 */
public class UserCountPanel extends CountPanelBase {

	/**
     * Reference to the connection manager to receive updates from. 
     */
	ConnectionManager connection;

	/**
     * Time of the next update.
     */
	long nextUpdate;

	/**
	 * The number of users currently connected. 
	 */
	long lastCount;
	
	/**
	 * The label drives the polling on each tick and starts as "-" until a first count arrives.
	 */
	private TextValue countLabel = new UserCountLabel(this, "-");
	
	public UserCountPanel(IconSet iconSet) {
		// Uses the default environment as the view cache.
		this(Environment.DEFAULT, iconSet);
	}
	
	public UserCountPanel(ViewCache context, IconSet iconSet) {
		super(context);
		
		// layout GUI
		layout = newSpannedRow("...",
				newCellMiddleLeft(newIconLabel(iconSet.getUserIcon())),
				newCanvasWidth(5),
				newRelativeWidth(newCellMiddleLeft(countLabel), 25));
	}
	
	/**
	 * Assigned in the constructor; getView returns null if read before construction ends.
	 */
	private WeightedLinearLayout layout;

	@Override
	public Component getView() {
		return layout;
	}
	
}
