package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.ware.rank.remote.RankService;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A rankings viewer dialog.
 */
public class RankingDialog extends DelegatingView {

  /**
   * Read by DialogForwarder; when null the profile page opens instead.
   */
  DialogListener handler;

  /**
   * Creates the dialog using the optimal presenter and the session assigned.
   */
  public RankingDialog(Session session) {
    this((DialogPresenter)DEFAULT.resolve(DialogPresenter.DIALOG_TYPE), session);
  }
  
  public RankingDialog(DialogPresenter presenter, Session session) {
    // The rank service and the rank policy come from the session's network managers and listener.
    this(presenter, 
        session.getManager().getRanking(), 
        session.getListener().getAccount());
  }

  public RankingDialog(DialogPresenter presenter, RankService ranking, RankPolicy rankList) {
    super(presenter);
    // The listener is set before load, so results raised while loading are forwarded.
    presenter.setListener(new DialogForwarder(this));
    
    // load presenter
    getPresenter().load(ranking, rankList);
  }
  
  public DialogPresenter getPresenter() {
    return (DialogPresenter)super.getContext();
  }

  @Override
  public ViewHost getContext() {
    return getPresenter();
  }

}
