/*
 * Shows the game editor as a view provider around a WarePanel. startCreating first requests a new
 * game reference; CreateGameTask then calls show with a blank game. show builds the dialog, loads
 * the panel with the session, agents, members and game, sets the listener and draws it. The
 * panel's callback is a GameEditorListener that forwards select and cancel events to the listener
 * field here.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class GameEditorDialog extends ViewProvider {

  /**
   * Read by GameEditorListener at each event, so a listener set after construction still gets
   * events; while it is null, events are dropped.
   */
  WareLoadListener listener;

  public GameEditorDialog(Session game, Record[] agents, RoomInfo[] members, QuickGame ware) {
    // The default panel is resolved from WarePanel.FACTORY and cast, so that factory must produce
    // a WarePanel.
    this((WarePanel)DelegatingView.DEFAULT.resolve(WarePanel.FACTORY), game, agents, members, ware);
  }
  
  public GameEditorDialog(WarePanel view, Session game, Record[] agents, RoomInfo[] members, QuickGame ware) {
    super(view);
    view.setCallback(new GameEditorListener(this));
    // load runs inside the constructor, so the panel already holds the session and game before
    // show sets the listener.
    view.load(game, agents, members, ware);
  }
 
  public WarePanel getView() {
    // super.getPainter is the panel given to the constructor; getPainter below returns it through
    // this method.
    return (WarePanel)super.getPainter();
  }
  
  public GameEditorDialog setListener(WareLoadListener listener) {
    this.listener = listener;
    return this;
  }

  public static void startCreating(WareLoadListener listener, Session game, Record[] agents, RoomInfo[] members) {
    //obtain a game reference, then open the editor
    TextBlock progress = Alerts.createText(Messages.translate("creating[i18n]: creating") + "...");
    // Only the reference request is started here; the editor opens later in
    // CreateGameTask.onSucceed.
    game.getManager().getMessages().createGameRef(new CreateGameTask(progress, game, listener, agents, members));
  }

  public static void show(WareLoadListener listener, Session game, Record[] agents, RoomInfo[] members, QuickGame ware) {
    //create event editor and show
    GameEditorDialog me = new GameEditorDialog(game, agents, members, ware);
      me.setListener(listener);
    UiFactory.getCurrent().draw(me);
  }
  
  @Override
  public Painter getPainter() {
    return getView();
  }
  
}
