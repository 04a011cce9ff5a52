/*
 * Builds the final "Matching IDs" and "Matching IPs" strips once the member records for the other
 * profiles have arrived. The device and IP sections are built the same way from parallel lists
 * held by LoginResultsTask: the key at index i pairs with the result holder at index i, and for
 * IPs also with the country at index i. Each key gets a bold header, with a copy menu when
 * Permissions allows it, followed by either "no matches" or one line per login. Each line shows a
 * bullet, the time, "by", and either a button for the account found in the records or the text
 * "self".
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.account.Account2;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.permission.Permissions;

class LoginListBuilder extends ThreadSafeCallback {

	final LoginResultsTask owner;
	
	LoginListBuilder(LoginResultsTask owner) {
		this.owner = owner;
	}
	
	/**
	 * records is the member list fetched for the profile keys collected by LoginResultsTask; it is
	 * looked up by profile for each login line.
	 */
	public void render(KeyedList records) {
		// remove all extra children
		owner.owner.panel.matchingIds.removeAllChildren();
					
		for (int i = 0; i < owner.deviceKeys.size(); i++) {
			String key = (String)owner.deviceKeys.get(i);
			// The holder was filled by the device query's tracker. If LoginResultsTask cleared it,
			// its size is 0 and the key shows "no matches".
			KeyedList results = ((KeyedList)((SettableHolder)owner.deviceResults.get(i)).value);

			Component device = UiFactory.newFrame(UiFactory.newLabel(new TextValue(owner.owner.panel.getContext().getTicker(), StringUtil.styledBold(key))), 0xB0FFFFFF);
			// The copy menu is attached only when the host passes the permission check; otherwise
			// the header is a plain label.
			if (Permissions.isAllowed(owner.owner.panel.session.getManager().getHost(), true)) {
				device = ClipboardMenus.withClipboardMenu(device, new DeviceKeyItem(this, key));		// allow "copy" 
			}			
			
			// render the header
			owner.owner.panel.matchingIds.addChild(UiFactory.newCanvasHeight(4));
			owner.owner.panel.matchingIds.addChild(UiFactory.newSplitLeft(device, 6));
			owner.owner.panel.matchingIds.addChild(UiFactory.newCanvasHeight(4));			
			// An empty list comes either from the query itself or from LoginResultsTask clearing a
			// list that had no qualifying login by another profile.
			if (results.size() == 0) {
				owner.owner.panel.matchingIds.addChild(UiFactory.newSplitLeft(UiFactory.newFrameMedium(new TextValue(owner.owner.panel.getContext().getTicker(), "\u2022 no matches")), 8));
			} else {				
				for (int j = 0; j < results.size(); j++) {
					// last logins
					Account2 account = (Account2)results.get(j);

					AbstractComponent profileTitle;
					AbstractComponent profileExtra;
					
					// A profile missing from records falls to the "self" branch. This always
					// includes the requested user, whose profile LoginResultsTask never adds to
					// the key list.
					Account entry = (Account)records.find(account.getProfile());
					if (entry != null) {
						ActionButton button = new ActionButton(owner.owner.panel.getContext().getPreferences(), entry.getDisplayName(), entry.getUserRef().getUri());
						// The click reports this account's user to the panel listener, which
						// LoginPanel relays as a new request.
						button.setHandler(new DeviceClickHandler(this, entry));
						profileTitle = button;
						// Accounts that are not ENABLED show their status in parentheses after the
						// name; enabled accounts get an empty canvas, so every row has the same
						// layout.
						if (entry.getStatus() != AccountMode.ENABLED) {
							profileExtra = new TextValue(owner.owner.panel.getContext().getTicker(), "(" + entry.getStatus().toString() + ")");
						} else {
							profileExtra = UiFactory.newCanvas();
						}
					} else {
						profileTitle = new TextValue(owner.owner.panel.getContext().getTicker(), "self");
						profileExtra = UiFactory.newCanvas();
					}
					
					// one line
					owner.owner.panel.matchingIds.addChild(
						UiFactory.newSplitLeft(
							UiFactory.newSpannedRow(".....", new TextValue(owner.owner.panel.getContext().getTicker(), "\u2022 " + account.getInfo().format("{MMM} {D}, {hh}:{mm}:{ss}")), 
								UiFactory.newFrameMedium(new TextValue(owner.owner.panel.getContext().getTicker(), " by ")),
								profileTitle, UiFactory.newCanvasWidth(5), profileExtra), 8));
				}
			}
		}

		// remove all extra children
		owner.owner.panel.matchingIps.removeAllChildren();
	
		// Same layout as the device section, using the IP lists; the index i keeps ipKeys,
		// ipValues and ipResults in step.
		for (int i = 0; i < owner.ipKeys.size(); i++) {
			String key = (String)owner.ipKeys.get(i);
			// The country is the value LoginQueryCallback stored from the login's settings, and it
			// may be null.
			Country country = (Country)owner.ipValues.get(i);
			KeyedList results = ((KeyedList)((SettableHolder)owner.ipResults.get(i)).value);

			// With a country, the header reads "[" + code + "]: " followed by the key; with null,
			// it reads the bare key.
			Component ip = UiFactory.newFrame(UiFactory.newLabel(new TextValue(owner.owner.panel.getContext().getTicker(), StringUtil.styledBold((country != null ? "[" + country.getCode(true) + "]: " : "") + key))), 0xB0FFFFFF);
			if (Permissions.isAllowed(owner.owner.panel.session.getManager().getHost(), true)) {
				ip = ClipboardMenus.withClipboardMenu(ip, new IpKeyItem(this, key));		// allow "copy" 
			}			
			
			// render the header
			owner.owner.panel.matchingIps.addChild(UiFactory.newCanvasHeight(4));
			owner.owner.panel.matchingIps.addChild(UiFactory.newSplitLeft(ip, 6));
			owner.owner.panel.matchingIps.addChild(UiFactory.newCanvasHeight(4));			
			if (results.size() == 0) {
				owner.owner.panel.matchingIps.addChild(UiFactory.newSplitLeft(UiFactory.newFrameMedium(new TextValue(owner.owner.panel.getContext().getTicker(), "\u2022 no matches")), 8));
			} else {				
				for (int j = 0; j < results.size(); j++) {
					Account2 account = (Account2)results.get(j);

					AbstractComponent profileTitle;
					AbstractComponent profileExtra;
					
					// As in the device section, any profile missing from records, including the
					// requested user, is shown as "self".
					Account entry = (Account)records.find(account.getProfile());
					if (entry != null) {
						ActionButton button = new ActionButton(owner.owner.panel.getContext().getPreferences(), entry.getDisplayName(), entry.getUserRef().getUri());
						button.setHandler(new IpClickHandler(this, entry));
						profileTitle = button;
						if (entry.getStatus() != AccountMode.ENABLED) {
							profileExtra = new TextValue(owner.owner.panel.getContext().getTicker(), "(" + entry.getStatus().toString() + ")");
						} else {
							profileExtra = UiFactory.newCanvas();
						}
					} else {
						profileTitle = new TextValue(owner.owner.panel.getContext().getTicker(), "self");
						profileExtra = UiFactory.newCanvas();
					}
					
					// one line
					owner.owner.panel.matchingIps.addChild(
						UiFactory.newSplitLeft(
							UiFactory.newSpannedRow(".....", new TextValue(owner.owner.panel.getContext().getTicker(), "\u2022 " + account.getInfo().format("{MMM} {D}, {hh}:{mm}:{ss}")), 
								UiFactory.newFrameMedium(new TextValue(owner.owner.panel.getContext().getTicker(), " by ")),
								profileTitle, UiFactory.newCanvasWidth(5), profileExtra), 8));
				}
			}
		}

	}

	@Override
	public void onSucceed(Object result) {
		// The result is the member list requested by LoginResultsTask through getMembers.
		render((KeyedList)result);
	}

	@Override
	public void onFail(Exception e) {
		Alerts.showError(e);
	}
	
}
