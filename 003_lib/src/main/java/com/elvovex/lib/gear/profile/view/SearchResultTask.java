/*
 * Applies search results to the owning SearchTask's panel. Both outcomes first show the results
 * view and hide the status label. On success it pairs each found account with its permissions and
 * any team, then hands them to the results controller along with the group flag and query. On
 * failure it shows an error alert.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Permissions;

class SearchResultTask extends ThreadSafeVoidCallback {

	final SearchTask owner;
	
	final KeyedList items;
	final SettableHolder icons;
	final SettableHolder extras;
	
	SearchResultTask(SearchTask owner, KeyedList items, SettableHolder icons, SettableHolder extras) {
		super();
		this.owner = owner;
		this.items = items;
		this.icons = icons;
		this.extras = extras;
	}

	@Override
	public void onSucceed() {
		owner.panel.resultsView.setVisibility(Visibility.VISIBLE);
		owner.panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
				
		// icons.value must be a Permissions array at least as long as items, matched by index.
		// Sizes are cast to int.
		Pair[] pairs = new Pair[(int)items.size()];
		
		UserId[] extraResults = new UserId[(int)items.size()];
		for (int i=0; i<items.size(); i++) {
			pairs[i] = new Pair((Account) items.get(i), ((Permissions[]) icons.value)[i]);
			
			// For each result, every team member is scanned, and the team of the last member whose
			// user equals the account's user is kept. Example: three items and two members, with
			// one member matching item 1, gives [null, team, null]. When extras.value is null,
			// every entry stays null.
			if (extras.value != null) {
				int length = (int) ((KeyedList) extras.value).size();
				for (int j=0; j<length; j++) {
					TeamMember member = (TeamMember) ((KeyedList) extras.value).get(j);
					if (member != null) {
						if (member.getUser().equals(((Account) items.get(i)).getUser())) {
							extraResults[i] = member.getTeam();
						}
					}
				}
			}
		}
		
		owner.panel.resultsController.setMandates(owner.type.isGroup(), pairs, extraResults, owner.panel.query);
	}
	
	@Override
	public void onFail(Exception e) {
		owner.panel.resultsView.setVisibility(Visibility.VISIBLE);
		owner.panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
		
		Alerts.showError(e);
	}
	
}
