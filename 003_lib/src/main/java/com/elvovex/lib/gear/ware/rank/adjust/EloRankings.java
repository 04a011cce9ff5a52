package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RatingEvaluator;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Periodically asks the adapter for the current user list, loads rank, player and team data for
 * new users, and pushes the results into the panel.
 */
public class EloRankings extends DelegatingView {

  final private RankGameAdapter updater;

  private final Session userSource;

  /**
   * Per-user caches keyed by UserId; a user's entries are added and removed together by the load,
   * refresh and kick tasks.
   */
  final OrderedMap ranks;
  final OrderedMap players;
  final OrderedMap styles;
  final OrderedMap teams;

  /**
   * Time in millis after which update requests a new user list; Long.MAX_VALUE means a request is
   * running.
   */
  long nextRefresh;

  PlayerAction kickListener;
  
  /**
   * Constructor.
   * @param userSource -- The session users are loaded from.
   * @param updater -- The rank game adapter.
   */
  public EloRankings(Session userSource, RankGameAdapter updater) {
    this((RankPanelBase) com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(RankPanelBase.TYPE), userSource, updater);
  }

  /**
   * Constructor.
   * @param panel -- The view.
   * @param userSource -- The session users are loaded from.
   * @param updater -- The rank game adapter.
   */
  public EloRankings(RankPanelBase panel, Session userSource, RankGameAdapter updater) {
    super(panel);

    // assign
    this.userSource = userSource;
    this.updater = updater;

    // initialize
    ranks = new OrderedMap(256);
    players = new OrderedMap(256);
    styles = new OrderedMap(256);
    teams = new OrderedMap(64);
    // Long.MIN_VALUE makes the first update call start a load at once.
    nextRefresh = Long.MIN_VALUE;

    // initialize view
    panel.setGame(userSource.getManager().getHost());

    // set listener
    panel.setListener(new KickUserListener(this, updater));
  }

  /**
   * The interface that applies to this panel.
   * @return The view interface.
   */
  public RankPanelBase getPanel() {
    return (RankPanelBase) super.getContext();
  }
  
  /**
   * Set the listener that is notified when a user is selected.
   * @param listener -- The listener to set.
   */
  public EloRankings setKickListener(PlayerAction listener) {
    this.kickListener = listener;
    return this;
  }

  /**
   * Static method to create an auto refreshing instance for the current game.
   * @return The auto-refreshing instance.
   */
  public static EloRankings create(RankGameAdapter updater) {
    EloRankings rankings = new EloRankings(GameClient.getGame(), updater);

    // set default listener
    rankings.setKickListener(new DefaultKickAction());

    return rankings;
  }

  @Override
  public void update(Clock clock) {
    // continue normal
    super.update(clock);

    // Setting Long.MAX_VALUE before the request stops later frames from starting another request
    // until a task sets a new time.
    if (nextRefresh < BootController.systemInfo.getTime()) {
      nextRefresh = Long.MAX_VALUE;
      updater.requestRank(new EloLoadTask(this));
    }
  }

  private void loadUsers(KeyList loaded) {
    SettableHolder rankHolder = new SettableHolder();
    SettableHolder playerHolder = new SettableHolder();
    SettableHolder teamHolder = new SettableHolder();

    // All three fetches share one root loader, so the callback runs only after all of them finish.
    RootLoader root = RootLoader.create();
    userSource.getManager().getRanking().fetchRankings(root.createTracker(rankHolder), updater.getRankRange(), loaded);
    userSource.getManager().getGames().fetchList(root.createTracker(playerHolder), loaded);

    // club/team
    userSource.getManager().getGames().requestList(root.createTracker(teamHolder), loaded);

    // load
    root.attachDoneCallback(new EloRefreshTask(this, loaded, rankHolder, playerHolder, teamHolder));
  }

  final void refresh() {
    // Snapshot of all standings, so position and probability of each player are measured against
    // the whole field.
    RankStanding[] rank = new RankStanding[ranks.size()];
    for (int i = 0; i < ranks.size(); i++) {
      rank[i] = (RankStanding) ranks.valueAt(i);
    }
    for (int i = 0; i < ranks.size(); i++) {
      UserId user = (UserId) ranks.keyAt(i);
      // Player, style and team can be null when their loads have not delivered data for this user.
      Account user2 = (Account) players.get(user);
      Permissions style = (Permissions) styles.get(user);
      Account team = (Account) teams.get(user);
      RankStanding status = (RankStanding) ranks.get(user);
      double position = RatingEvaluator.DEFAULT.rankPosition(status, rank);
      double probability = RatingEvaluator.DEFAULT.winProbability(status, rank);
      boolean viewable = updater.isLive();
      boolean adminable = updater.isOwner();
      boolean rankable = updater.isRankable(user2);
      getPanel().updateRank(user2, style, team, status, position, probability, viewable, adminable, rankable);
    }

    // show players
    getPanel().showPlayerList();

    // continue auto refresh
    nextRefresh = BootController.systemInfo.getTime() + 30000;
  }

  @Override
  public ViewHost getContext() {
    return getPanel();
  }

  /**
   * Lets the load task start loadUsers, which is private.
   */
  static void access$600(EloRankings rankings, KeyList loaded) {
    rankings.loadUsers(loaded);
  }
}
