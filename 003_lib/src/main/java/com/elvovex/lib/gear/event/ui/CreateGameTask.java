/*
 * Second step of creating a game: once createGameRef delivers a GameRef, the task builds a blank
 * QuickGame around it and opens the editor dialog on it. The blank game carries the session
 * account, an award config with rating switched on, default entry, sponsor and placeholder
 * configs, Level.ZERO and a true flag; every other field is null or 0. Agents, members and the
 * load listener are kept only to pass on to GameEditorDialog.show.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.competition.format.AwardConfig;
import com.elvovex.lib.gear.competition.format.EntryRestriction;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.Placeholder;
import com.elvovex.lib.gear.competition.format.SponsorConfig;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.GameRef;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.a.d.values.Level;

class CreateGameTask extends ThreadSafeCallback {

  final TextBlock progress;
  /**
   * Holds the Session; its manager supplies both the account for the blank game and the messages
   * service.
   */
  final Session game;
  final WareLoadListener listener;
  final Record[] agents;
  final RoomInfo[] members;
  
  CreateGameTask(TextBlock progress, Session game, WareLoadListener listener, Record[] agents, RoomInfo[] members) {
    this.progress = progress;
    this.game = game;
    this.listener = listener;
    this.agents = agents;
    this.members = members;
  }
  
  @Override
  public void onSucceed(Object result) {
    // The result must be a GameRef; any other type throws ClassCastException before the progress
    // text is refreshed.
    GameRef ware = (GameRef) result;
  	//success!
    progress.refresh();
    
    //create empty event game ware
    QuickGame empty = QuickGame.create(
      ware,
      game.getManager().getMessages().getAccount(),
      null,
      null,
      null,
      0,
      null,
      null,
      GameConfig.create(
        EntryRestriction.create(),
        AwardConfig.create().setRated(true),
        SponsorConfig.create(),
        Placeholder.create()
      ),
      true,
      Level.ZERO,
      null,
      null
    );
    
    //open editor dialog
    GameEditorDialog.show(listener, game, agents, members, empty);
  }
  
  @Override
  public void onFail(Exception e) {
  	//failed...
    progress.refresh();
    // No dialog opens on failure, so the caller's listener is never called.
    Alerts.showError(e);
  }

}
