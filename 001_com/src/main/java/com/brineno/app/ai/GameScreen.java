/*
 * Binds a Realm to a game session from the gear library and routes its queries to the session's
 * World. open builds the screen and hands it to init with the command codec and app settings.
 * prepare then creates the player rule, a Scoreboard and an adapter registered with the map's tile
 * count, so getScreenState and getAppInfo return null before prepare runs. canEnter blocks entry
 * while the player has a pending order queue and records awards at game over; dispose removes that
 * queue, and input, alterations and undo go to the ActionHandler payload.
 */
package com.brineno.app.ai;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.campaign.Realm;
import com.brineno.app.manual.PlayerRule;
import com.brineno.app.manual.Rule;
import com.brineno.app.net.codec.CommandCodec;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.input.GameController;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.search.Scorer;
import com.brineno.app.search.Searcher;
import com.brineno.app.objective.RankingTable;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.director.single.GameInfo;
import com.elvovex.lib.gear.director.single.GameSession2;
import com.elvovex.lib.gear.game.world.action.Alter;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.GameClock;

public final class GameScreen extends GameSession2 implements GameSession {

  // additional app payload
  private final Realm source;
  /**
   * These three fields stay null until prepare assigns them.
   */
  private PlayerRule screenState;
  private Searcher ruleset;
  private Scorer listener;



  // initialization
  private GameScreen(Realm source) {
    super();

    // check and store
    this.source = source;
  }



  // creation
  public static void open(Callback callback, Realm source, GameSessionHandle session) {
    // create session
    GameScreen window = new GameScreen(source);

    // prepare
    init(callback, window, session, CommandCodec.INSTANCE, BrineNoApp.getSettings(), true);
  }



  @Override
  protected void prepare() {
    this.screenState = new PlayerRule(this);

    this.ruleset = new Scoreboard();
    // The adapter reads the world through this screen on each call rather than keeping a world
    // fixed at creation.
    this.listener = new GameScreenAdapter(this);

    // register score handler
    ruleset.apply(listener, ((World) this.getBaseWorld()).getTiles().getItemCount());
  }



  @Override
  public Realm getSettings() {
    return this.source;
  }



  @Override
  public void release() {
    // release source
    this.source.release();
  }



  @Override
  public GameClockModel unload() {
    return ((World) this.getWorld()).getSettings().getCache();
  }



  @Override
  protected ProxyPict findRole(UserId base) {
    // try to find player avatar
    Player found = ((World) this.getWorld()).getCachedAccount(base);
    // With no cached player for the user there is no avatar, and null is returned.
    if (found != null) {
      CombatState state = source.nationLookFor(found);

      // apply padding
      // note we add padding to center
      int paddingX = (50 - state.getPrimary().getWidth()) / 2;
      int paddingY = (50 - state.getPrimary().getHeight()) / 2;

      // return modified avatar
      return new ProxyPict(GuiFactory.createMargin((Surface) state.getPrimary(), paddingX, paddingX, paddingY - 1, paddingY + 1));
    } else {
      return null;
    }
  }



  protected Player findNode(World game, Player node) {
    // Resolves the node into the given world by its key, so the result belongs to that world
    // rather than to the node's own.
    return game.getPlayerByKey(node.getKey());
  }



  @Override
  public Rule getScreenState() {
    return this.screenState;
  }



  @Override
  public GameClock getConfig() {
    return ((World) this.getWorld()).getClock();
  }



  @Override
  public GameClock getStorage() {
    return ((World) this.getWorld()).getState();
  }



  @Override
  public String getName() {
    // The session name is the map's current date as text.
    return ((World) this.getWorld()).getTiles().getDate().toString();
  }



  @Override
  public final Searcher getAppInfo() {
    return this.ruleset;
  }



  protected GameController createPanel() {
    World clone = (World) this.getBaseWorld();
    OrderQueue input;
    // An active session gets a queue with no player; otherwise the queue is tied to the cached
    // player of the session entity's user.
    if (isActive()) {
      input = new OrderQueue(null);
    } else {
      input = new OrderQueue(((World) this.getBaseWorld()).getCachedAccount(this.getEntity().getUser()));
    }

    return new GameController(clone, input, true, true, null);
  }



  @Override
  protected boolean canEnter() {
    // check player action pending
    if (((World) this.getWorld()).getOrderQueues().hasQueueFor((Player) this.getData())) {
      return false;
    }

    // on game over?
    if (((World) getWorld()).getState().isOver()) {
      // award: first victory
      if (RankingTable.create(((World) getWorld()).getObjective()).findEntry((Player) this.getData()).getRank() == 1) {
        // award: multi hero
        if (((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardMultiVictories01Key) == 0) {
          ((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardMultiVictories01Key, 1);
          ((World) this.getWorld()).getEventSource().getResources().add(AchievementList.awardMultiVictories01Key, 1);
        }
      }

      // record achievements
      Achievements.recordAchievements((World) this.getWorld(), (Player) this.getData());
    }

    // Reached after the game-over branch, which ranks on the live world for the one-time
    // multiplayer victory and then calls Achievements, which ranks again on a copy with events
    // applied.
    return true;
  }



  protected ByteValue getPlayerId(Player node) {
    // The player's key is what createSettings returns for a handle.
    return node.getKey();
  }



  /**
   * Sets the multi-played flag the first time any session joins; later joins leave it at 1.
   */
  @Override
  protected void onJoined() {
    // stat: first multi-played
    if (((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardMultiPlayedKey) == 0) {
      ((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardMultiPlayedKey, 1);
    }
  }



  @Override
  protected void queueAction(Task listener, boolean complete) {
    ((ActionHandler) this.getPayload()).undo(listener, complete);
  }



  /**
   * Removes the queue that canEnter waits on, from the base world rather than the current one.
   */
  @Override
  protected void dispose() {
    // remove action entry
    ((World) this.getBaseWorld()).getOrderQueues().removeQueueFor((Player) this.getData());
  }



  protected OrderQueue getInputQueue() {
    // The input queue is the payload's history, so createInput returns that same object rather
    // than building a new one.
    return ((ActionHandler) this.getPayload()).getInputHistory();
  }



  @Override
  protected void handleAlter(Alter alteration) throws FullException {
    ((ActionHandler) this.getPayload()).applyAlteration(alteration);
  }



  @Override
  protected Object createInput() {
    return this.getInputQueue();
  }



  @Override
  protected Object createSettings(GearHandle handle) {
    return this.getPlayerId((Player) handle);
  }



  @Override
  protected GameInfo createSnapshot() {
    // Each snapshot request builds a new GameController over the base world.
    return this.createPanel();
  }



  @Override
  protected GearHandle createView(GearServer game, GearHandle node) {
    return this.findNode((World) game, (Player) node);
  }



}
