/*
 * Callback for the member search. An empty result restores the result list, hides the status label
 * and shows a no-results dialog. Otherwise it collects the user ids and starts a RootLoader that
 * requests game records for all ids, and memberships too when the type is not a group. The raw
 * results and both holders then go to SearchResultTask. A failure restores the list, hides the
 * status label and shows the error.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

class SearchTask extends ThreadSafeCallback {

  final UserType type;
  final SearchPanel panel;
  
  SearchTask(SearchPanel panel, UserType type) {
    this.panel = panel;
    this.type = type;
  }
    
  public void onSuccess(KeyedList results) {
    // check if we have no results:
    if (results.size() == 0) {
      panel.resultsView.setVisibility(Visibility.VISIBLE);
      panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
      Alerts.showDialog(MessageType.FAILURE, Messages.translate("NoResults[i18n]: No Results"), Messages.translate("NoResultsForSearchUseWildcardsETC[i18n]: No results found. Please note that you can use '*' or '?' as wildcards while searching."));
      return;
    }  

    // create a list of the user ids:
    UserId[] ids = new UserId[(int) results.size()];
    // The ids keep the result order; for example, three accounts give ids[0] to ids[2] in the
    // order returned.
    for (int i = 0; i < results.size(); i++) {
      ids[i] = ((Account) results.get(i)).getUser();
    }
    
    // load records and extras for the user ids via root loader: 
    SettableHolder recordHolder = new SettableHolder();
    SettableHolder extrasHolder = new SettableHolder();
    RootLoader loader = RootLoader.create();
    panel.client.getManager().getGames().requestAll(loader.createTracker(recordHolder), ids);
    // For group types no membership load is requested, so extrasHolder is left unfilled.
    if (!type.isGroup()) {
      panel.client.getManager().getHost().loadMemberships(loader.createTracker(extrasHolder), new KeyList(ids));
    }
    // Attached after both trackers are created; SearchResultTask gets the raw results along with
    // both holders.
    loader.attachDoneCallback(new SearchResultTask(this, results, recordHolder, extrasHolder));
  }

  @Override
  public void onSucceed(Object results) {
    // Casts the untyped result to KeyedList before handling it.
    onSuccess((KeyedList) results);
  }

  @Override
  public void onFail(Exception ex) {
    // restore the results view:
    panel.resultsView.setVisibility(Visibility.VISIBLE);
    panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);

    // display error:
    Alerts.showError(ex);
  }
  
}
