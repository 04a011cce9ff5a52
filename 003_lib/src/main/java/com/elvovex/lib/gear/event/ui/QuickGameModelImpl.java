/*
 * Holds the filter settings and the row layout that QuickGameListStore reads and updates on each
 * tick. The view it exposes is the QuickGameListStore, whose single child is either the items
 * strip or the placeholder label. setFilter resets the session's AutoSetupManager, the anchor and
 * all rows, so every new filter rebuilds the list from scratch. The constructor calls reset, which
 * leaves no session, an empty list and the placeholder showing.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.autosetup.AutoSetupManager;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Level;

public class QuickGameModelImpl extends QuickGameModel {

  static final ChildOrder ORDER = new GameOrderComparator();
  
  //settings
  Session game;
  AutoSetupManager gameList;
  Level name;
  GameFilterMode mode;
  int visibleCount;
  /**
   * Newest status stamp applied so far; null makes the next tick take every status.
   */
  Key2 anchor;
  GameUpdateListener listener;
  
  //layout  
  final WeightedLinearLayout items = UiFactory.newVerticalStripSized(16);
  final BoxMarginLayout listAdapter;
  /**
   * Field initializers run before the constructor body, so the placeholder already exists when
   * reset attaches it to listAdapter.
   */
  final Component placeholder = new TextLabel((TextPanelBase)resolve(TextPanelBase.FACTORY));
  
  public QuickGameModelImpl() {
    this(Environment.DEFAULT);
  }
  
  public QuickGameModelImpl(ViewCache context) {
  	super(context);
    // listAdapter must exist before reset, because setFilter sets its child.
    this.listAdapter = new QuickGameListStore(this, getContext().getScroller());
    reset();
  }
  
  @Override  
  public Component getView() {
    return this.listAdapter;
  }

  @Override
  public void setListener(GameUpdateListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void setFilter(Session game, Level name, GameFilterMode mode, int visibleCount) {
    this.game = game;
    // gameList is null without a session, and QuickGameListStore then leaves the list untouched.
    this.gameList = (game != null ? game.getManager().getMessages().forSession(game) : null);
    if (this.gameList != null) {
      this.gameList.reset();
    }
    this.name = name;
    this.mode = mode;
    this.visibleCount = visibleCount;
    this.anchor = null;
    this.listAdapter.setChild(placeholder);
    this.items.removeAllChildren();
  }
  
  public void reset() {
    this.setFilter(null, null, null, 0);
  }  
  
}
