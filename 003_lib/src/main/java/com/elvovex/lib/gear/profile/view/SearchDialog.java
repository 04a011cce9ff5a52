/*
 * Dialog wrapper around a SearchViewBase resolved from the default registry. Its methods pass the
 * session, target, search type and query on to the view. Results come back through
 * SearchDialogForwarder to an optional ResultListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

/** Dialog to search for users and clans.
 *
 */
public class SearchDialog extends DelegatingView {
  
  ResultListener listener;

  /** Creates the dialog. */
  public SearchDialog() {
    this((SearchViewBase) DelegatingView.DEFAULT.resolve(SearchViewBase.FACTORY));
  }

  public SearchDialog(SearchViewBase context) {
    // initialize:
    super(context);
    // The forwarder reads the listener field when each event happens, so a listener set later
    // through setListener still gets events.
    context.setHandler(new SearchDialogForwarder(this));
  }
  
  public SearchViewBase getView() {
    return (SearchViewBase) super.getContext();
  }
    
  public SearchDialog setListener(ResultListener listener) {
    this.listener = listener;
    return this;
  }
  
  public void load(Session client, UserId targetUser) {
    getView().search(client, targetUser);
  }
  
  public void setSearchType(UserType type) {
    getView().display(type);
  }

  public void setQuery(CharSequence query) {
    getView().query(query);
  }

  @Override
  public ViewHost getContext() {
    return getView();
  }

}
