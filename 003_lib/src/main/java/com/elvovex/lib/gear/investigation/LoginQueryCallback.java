/*
 * Handles the login records of the requested user. If there are none, all three strips show "n/a".
 * Otherwise it fills the last-logins strip newest first, collects the distinct device names and
 * IPs, and starts one range query per distinct key. Each query writes into its own SettableHolder
 * through a RootLoader tracker. The done callback, LoginResultsTask, receives the parallel key,
 * country and holder lists built here.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.account.Account2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.permission.Permissions;

class LoginQueryCallback extends ThreadSafeCallback {

	final LoginHistoryPanel panel;
	final UserId request;
	
	LoginQueryCallback(LoginHistoryPanel panel, UserId request) {
		this.panel = panel;
		this.request = request;
	}

	@SuppressWarnings("unchecked")
	public void showResults(KeyedList results) {
		// Clears all three strips, including the loading placeholders, and puts each strip's n/a
		// label in their place.
		if (results.size() == 0) {
			// none found
			panel.lastLogins.removeAllChildren();
			panel.matchingIds.removeAllChildren();
			panel.matchingIps.removeAllChildren();
			panel.lastLogins.addWeighted(panel.lastLoginsEmptyLabel);
			panel.matchingIds.addWeighted(panel.matchingIdsEmptyLabel);
			panel.matchingIps.addWeighted(panel.matchingIpsEmptyLabel);
		} else {
			// Only the last-logins strip is cleared here; the matching strips keep their loading
			// placeholders until LoginListBuilder replaces them.
			panel.lastLogins.removeAllChildren();

			for (int i = 0; i < results.size(); i++) {
				// last logins
				Account2 account = (Account2)results.get(results.size() - i - 1);  // reverse order (to show last first)
				
				// The title is used both as the IP text and as the path of the lookup link.
				ActionButton ip = new ActionButton(panel.getContext().getPreferences(), account.getTitle(), "http://whatismyipaddress.com/ip/" + account.getTitle());
				// The IP button is enabled only when the host passes the permission check.
				ip.propagateState(Permissions.isAllowed(panel.session.getManager().getHost(), true) ? Enablement.ENABLED : Enablement.DISABLED);
				
				panel.lastLogins.addChild(
					UiFactory.newSpannedColumn("......", UiFactory.newCanvasHeight(3), 
							UiFactory.newSpannedRow(".-..", UiFactory.newFrameMedium(new TextValue(panel.getContext().getTicker(), "IP: ")), UiFactory.newLabel(ip), UiFactory.newFrameMedium(new TextValue(panel.getContext().getTicker(), " on ")), 
									new TextValue(panel.getContext().getTicker(), account.getInfo().format("{MMM} {D}, {hh}:{mm}:{ss}"))),
							UiFactory.newCanvasHeight(5), 
							UiFactory.newSpannedRow(".-", new Component[]{UiFactory.newFrameMedium(new EditableTextValue(panel.getContext().getVibrator(), "ID (device): ")), 
									UiFactory.newFrameMedium(UiFactory.newLabel(new EditableTextValue(panel.getContext().getVibrator(), account.getExtras().getName() + (account.getExtras().hasVirtualMachine() ? "|VM" : ""))))}),
							UiFactory.newSpannedRow("........", UiFactory.newFrameMedium(new EditableTextValue(panel.getContext().getVibrator(), "IO: ")), new EditableTextValue(panel.getContext().getVibrator(), account.getData().getMarket()  + "/" + account.getData().getMarketMode()),
									UiFactory.newFrameMedium(new EditableTextValue(panel.getContext().getVibrator(), ", Sys: ")), new EditableTextValue(panel.getContext().getVibrator(), account.getExtras().getSystemName() + " " + account.getExtras().getSystemVersion()),
									UiFactory.newFrameMedium(new EditableTextValue(panel.getContext().getVibrator(), ", Ver: ")), new EditableTextValue(panel.getContext().getVibrator(), account.getData().getBuild().format()),
									UiFactory.newFrameMedium(new EditableTextValue(panel.getContext().getVibrator(), ", Loc: ")), new EditableTextValue(panel.getContext().getVibrator(), account.getLocale() != null ? account.getLocale().getName() : "<null>")),
							new Slider3(panel.getContext().getCamera(), Orientation.HORIZONTAL)));
			}
			
			// build matching lists!
			ObjectList devices;
			// Index invariant: devices[i] pairs with devicesResults[i], and ips[i] pairs with
			// ipsValues[i] and ipsResults[i]. The capacity results.size() is an upper bound,
			// because each login adds at most one new key to each list.
			ObjectList devicesResults;
			ObjectList ips;
			ObjectList ipsValues;
			ObjectList ipsResults;
			
			devices = new ObjectList((int) results.size());
			devicesResults = new ObjectList((int) results.size());
			ips = new ObjectList((int) results.size());
			ipsValues = new ObjectList((int) results.size());
			ipsResults = new ObjectList((int) results.size());

			// create trackers for result processing
			RootLoader root = RootLoader.create();
			
			// start loading all information needed... essentially two queries (ID and IP)
			for (int i = 0; i < results.size(); i++) {
				Account2 account = (Account2)results.get(i);
				
				// track devices
				String deviceKey = account.getExtras().getName();
				// Deduplication means that, for example, five logins from one device over two IPs
				// start one device query and two IP queries.
				if (!devices.contains(deviceKey)) {
					devices.add(deviceKey);
					devicesResults.add(new SettableHolder());
					
					// last logins by this device ID
					panel.session.getManager().getHost().getTeamRange(root.createTracker((SettableHolder)devicesResults.get(devicesResults.size() - 1)), 0, Long.MAX_VALUE, deviceKey + '*', null);					
				}

				// track ips
				String ipKey = account.getTitle();
				if (!ips.contains(ipKey)) {
					ips.add(ipKey);
					// The settings value is read back as a Country in LoginListBuilder for the IP
					// header.
					ipsValues.add(account.getSettings());
					ipsResults.add(new SettableHolder());
					
					// last logins by this IP
					panel.session.getManager().getHost().getTeamRange(root.createTracker((SettableHolder)ipsResults.get(ipsResults.size() - 1)), 0, Long.MAX_VALUE, null, ipKey);
				}
			}
			
			// create summary from results
			root.attachDoneCallback(new LoginResultsTask(this, devicesResults, ipsResults, devices, ips, ipsValues));			
		}
	}
	
	@Override
	public void onFail(Exception e) {
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object result) {
		// The result is the user's login list from the query started in LoginHistoryPanel.load().
		showResults((KeyedList)result);
	}

}
