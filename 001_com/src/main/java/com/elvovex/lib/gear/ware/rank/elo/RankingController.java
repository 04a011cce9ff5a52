/*
 * Drives a RankingPresenter that shows ranking rows and keeps a lookup of accounts, each with its
 * Permissions and a second Account, filled by addEntry. load matches a score's source against
 * those accounts and hands the score, plus the matched trio or three nulls, to the presenter.
 * Presenter results come back through a ControllerForwarder to the optional RankingHandler. load
 * only sees entries added before it is called, so entries must be added first.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Controller showing the rows of a ranking together with the users and clans they refer to.
 */
public class RankingController extends DelegatingView {

  /**
   * Optional. While it is null, ControllerForwarder drops presenter results.
   */
  RankingHandler handler;
  
  // users with their clan stats and clans, looked up when loading scores
  private final ObjectList entries = new ObjectList(100);
  /**
   * details and extras run parallel to entries: index i of each list belongs to the same account,
   * so all three must grow and be replaced together.
   */
  private final ObjectList details = new ObjectList(100);
  private final ObjectList extras = new ObjectList(100);

  public RankingController() {
    this((RankingPresenter)DEFAULT.resolve(RankingPresenter.PRESENTER_TYPE));
  }
  
  public RankingController(RankingPresenter presenter) {
    super(presenter);
    
    // Registering the forwarder here means setHandler only has to store the handler.
    presenter.setListener(new ControllerForwarder(this));
  }
  
  public RankingPresenter getPresenter() {
    return (RankingPresenter)super.getContext();
  }

  public RankingController setHandler(RankingHandler handler) {
    this.handler = handler;
    
    // allow fluent setup
    return this;
  }
  
  public void load(RankRecord score, RankData rank) {
    Account user = null;
    Permissions detail = null;
    Account extra = null;
    
    if (score.getSource() != null) {
      // find affiliate user and extra
      for (int i = 0; i < entries.size(); i++) {
        // Matching uses the user reference rather than object identity, and the first match wins.
        // A score whose source matches no entry, or has no source, is loaded with three nulls.
        if (((Account)entries.get(i)).getUserRef().equals(score.getSource())) {
          user = (Account)entries.get(i);
          detail = (Permissions)details.get(i); 
          extra = (Account)extras.get(i);
          break;
        }
      }
    }
    
    getPresenter().load(score, rank, user, detail, extra);
  }
  
  /**
   * Clears only the presenter's rows; the account lookup built by addEntry is kept.
   */
  public void refresh() {
    // clear presenter
    getPresenter().clear();    
  }

  public void addEntry(Account user, Permissions detail, Account extra) {
    // user is required
    if (user != null) {
      // does already exist?
      final int index = entries.indexOf(user);
      // Replacing in place keeps one slot per account, as judged by indexOf. Re-adding an account
      // therefore updates its Permissions and extra instead of adding a duplicate row in the
      // lookup.
      if (index >= 0) {
        // replace
        entries.set(index, user);
        details.set(index, detail);
        extras.set(index, extra);
  
      } else {
        // add
        entries.add(user);
        details.add(detail);
        extras.add(extra);
      }
    }
  }
  
  public void setStyle(UserManager style) {
    getPresenter().setStyle(style);
  }
  
  @Override
  public ViewHost getContext() {
    return getPresenter();
  }

}
