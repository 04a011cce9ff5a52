package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

public class FriendInviteSender extends FriendInviteBase {

  private WeightedLinearLayout rows = UiFactory.newVerticalStripSized(4);
  GameManager game;
  GameSessionHandle target;

  public FriendInviteSender() {
    this(Environment.DEFAULT);
  }
  
  public FriendInviteSender(ViewCache cache) {
    super(cache);

    // Service used to send the friend invites.
    final StoreService info = BootController.displayFacade.getStoreService();

    // create invite button and invite functionality
    final Handle button = new Handle(getContext().getHandleView(), Messages.translate("Invite[i18n]: Invite")+"...");
    // Enabled from the start; unlike broadcast there is no delay.
    button.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    button.setListener(new FriendInviteAction(this, info));
    
    // Create layout.
    rows.addChild(UiFactory.newSpannedRow(
        ".-.",
        // 1) something to enforce a canvas width (uses first column as "fake" column)
        UiFactory.newCanvasWidth(12),
        // 2) canvas with label in the first row
        UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(Messages.translateFormat("XFriends[i18n]: {0} Friends", Messages.translate(info.getStoreName()))+":")))),
        // 4) show the button (all other columns aligned with the top)
        UiFactory.newScaledBorder(button, 140)
      ));
  }

  @Override
  public Component getView() {
    return rows;
  }

  @Override
  public void resolve(GameManager game) {
    // Resolve and send each clear the other field, so the listener reads exactly one key source.
    this.game = game;
    this.target = null;
  }

  @Override
  public void send(GameSessionHandle session) {
    // Clears game so the listener takes the key from the session.
    this.game = null;
    this.target = session;
  }

}
