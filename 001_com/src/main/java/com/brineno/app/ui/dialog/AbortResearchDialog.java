/*
 * Dialog that asks the player to confirm abandoning a nation's current research, with Abort and
 * Cancel buttons. The warning text is built from the nation's research by refresh, which setNation
 * calls whenever it receives a different nation. reset clears the nation, and that empties the
 * text. Both button actions get this dialog and the listener, so they can close the dialog and
 * report back.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Panel;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;

/**
 * The abort research panel.
 */
public class AbortResearchDialog extends DialogPanel {

  // selected nation
  private Player nation;

  // children
  private ColoredText text;
  private HighlightCheckbox abortButton;

  public AbortResearchDialog(GameSession game, AbortListener screen) {
    super(game, screen, Messages.translate("AbortResearch[i18n]: Abort Research"));

    WeightedLinearLayout content = UiFactory.newVerticalStrip();
    setContent(content);
      text = new ColoredText();
      content.addWeighted(new Panel(text));

      WeightedLinearLayout buttons = UiFactory.newHorizontalStrip();
      content.addChild(buttons);
        // abort button
        abortButton = new HighlightCheckbox(Messages.translate("Abort[i18n]: Abort"), true);
        // The abort action also receives the session, because it clears the action handler's
        // scenario before closing.
        abortButton.setListener(new AbortConfirmAction(this, game, screen));
        buttons.addWeighted(abortButton);
        HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
        cancelButton.setListener(new AbortCancelAction(this, screen));
        buttons.addWeighted(cancelButton);

    // The nation is still null at this point, so the text starts empty until setNation supplies a
    // nation.
    refresh();
  }

  @Override
  public void reset() {
    super.reset();
    setNation(null);
  }

  public void refresh() {
    if (nation != null) {
      text.setText(Messages.translateFormat("AbortResearchOnXETC[i18n]: Abort research on {0}? All progress will be lost!", nation.getResearch().toString()));
    } else {
      text.setText(null);
    }
  }

  public void setNation(Player nation) {
    // This is a reference comparison, so passing the same nation again skips the rebuild. Passing
    // null after a nation clears the text.
    if (nation != this.nation) {
      this.nation = nation;
      refresh();
    }
  }


}
