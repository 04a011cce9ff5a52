/*
 * Builds the broadcast panel from a labelled row holding a BroadcastButton wired to a
 * BroadcastAction, a spacer and an explanatory notice. The game and target fields are the state
 * that the button and action read to pick their source. resolve and send each set one field and
 * clear the other, so at most one source is bound at a time.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Broadcast sender.
 */
public class BroadcastSender extends BroadcastBase {

  private WeightedLinearLayout rows = UiFactory.newVerticalStripSized(4);
  /**
   * Package-visible so BroadcastButton and BroadcastAction can see which source is bound; target
   * wins when both are checked.
   */
  GameManager game;
  GameSessionHandle target;

  public BroadcastSender() {
    this(Environment.DEFAULT);
  }
  
  public BroadcastSender(ViewCache cache) {
    super(cache);

    // create broadcast button and broadcast functionality
    final Handle button = new BroadcastButton(this, getContext().getHandleView(), Messages.translate("Broadcast[i18n]: Broadcast"));
    // Starts disabled; BroadcastButton.update enables it only once a source qualifies and the
    // cooldown has passed.
    button.propagateState(Enablement.DISABLED);
    // The action gets the same button so it can disable it right after sending.
    button.setListener(new BroadcastAction(this, button));
    
    // Create layout.
    rows.addChild(UiFactory.newSpannedRow(
        ".-.",
        // 1) something to enforce a canvas width (uses first column as "fake" column)
        UiFactory.newCanvasWidth(12),
        // 2) canvas with label in the first row
        UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(Messages.translate("AnnounceInChat[i18n]: Announce in Chat")+":")))),
        // 4) show the button (all other columns aligned with the top)
        UiFactory.newScaledBorder(button, 140)
      ));

    // need space...
    rows.addChild(UiFactory.newCanvasHeight(5));
    
    // show introduction message
    rows.addChild(UiFactory.newSplitLeft(
        UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("BroadcastingGameAlsoKeepAliveETC[i18n]: Broadcasting a game also serves as keep-alive preventing a game from auto-deletion. Don't spam!"))),
        12
      ));
  }

  @Override
  public Component getView() {
    return rows;
  }

  /**
   * Binding a game clears any session, so the button and action fall back to the game.
   */
  @Override
  public void resolve(GameManager game) {
    this.game = game;
    this.target = null;
  }

  /**
   * Binding a session clears the game, so the session's profile turn and manager are used instead.
   */
  @Override
  public void send(GameSessionHandle session) {
    this.game = null;
    this.target = session;
  }

}
