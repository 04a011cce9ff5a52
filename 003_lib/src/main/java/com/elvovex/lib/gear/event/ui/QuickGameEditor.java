/*
 * Editor panel built around an option menu. The menu holds a scrollable 460 by 380 grid containing
 * a WareView on the resolved GameEditorModel, plus Apply (item 0) and Delete (item 1). load stores
 * the session, fills the view with agents, members and the game, and disables Apply until the
 * model's content listener enables it. Button presses go to GameEditorButtonListener, which reads
 * gameList, view, game and listener from here, so load and setCallback must run before a button is
 * used.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.ViewCache;

/** Displays game information and the possibility to submit game information. */
public class QuickGameEditor extends WarePanel {
  
  // UI controls  
  final OptionMenu view;
  /**
   * Source of the selected game for both save and delete.
   */
  final WareView gameList;

  // Data
  Session game;
  /**
   * Set through setCallback; ApplyGameCallback and DeleteGameTask call it on success without a
   * null check.
   */
  WareLoadCallback listener;
  
  public QuickGameEditor() {
    this(com.elvovex.lib.ui.view.Environment.DEFAULT);
  }
  
  public QuickGameEditor(ViewCache context) {
  	super(context);
  	
    // content strip
    WeightedLinearLayout buttons = UiFactory.newVerticalStripSized(4);
    
    // game editor
    this.gameList = new WareView((GameEditorModel)resolve(GameEditorModel.FACTORY));
    // Lets the model re-enable Apply after load has disabled it.
    this.gameList.setContent(new GameEditorEnableListener(this));
    buttons.addWeighted(this.gameList);

    // set up main menu    
    this.view = new OptionMenu(getContext().getFontMetrics());
    this.view.setTitle(Messages.translate("QuickGameEditor[i18n]: Quick Game Editor"));
    this.view.setLabel(UiFactory.newGrid(new ScrollView(getContext().getGestureDetector(), buttons), 460, 380));
    // The label order fixes the indices that GameEditorButtonListener and setItemState use: 0 is
    // Apply, 1 is Delete.
    this.view.setLabels(new CharSequence[] {Messages.translate("Apply[i18n]: Apply"), Messages.translate("Delete[i18n]: Delete")});
    this.view.setListener(new GameEditorButtonListener(this));
  }
  
  @Override
  public void paint(Widget widget, int width, int height) {
    // Only the option menu is drawn; the WareView is reached through its label grid.
    widget.draw(this.view);
  }

  @Override
  public void setCallback(WareLoadCallback listener) {
    this.listener = listener;
  }
  
  @Override
  public void load(Session game, Record[] agents, RoomInfo[] members, QuickGame ware) {
    // save parameters
    this.game = game;
  
    // prepare controls
    this.gameList.setWares(agents);
    this.gameList.setModes(members);
    this.gameList.setWare(ware);
  
    // disable apply option until something changes
    this.view.setItemState(0, Enablement.DISABLED);
    
    // disable delete option
    if (ware.getForm() == null) {
      // Item 1 is Delete; a game whose form is null cannot be deleted from this editor.
      this.view.setItemState(1, Enablement.DISABLED);
    }
  }

}
