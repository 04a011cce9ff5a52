package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Panel;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.widget.container.Container;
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

    Container content = Components.createVertical();
    setContent(content);
      text = new ColoredText();
      content.addFill(new Panel(text));

      Container buttons = Components.createHorizontal();
      content.add(buttons);
        // abort button
        abortButton = new HighlightCheckbox(Messages.translate("Abort[i18n]: Abort"), true);
        abortButton.setAction(new AbortConfirmAction(this, game, screen));
        buttons.addFill(abortButton);
        HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
        cancelButton.setAction(new AbortCancelAction(this, screen));
        buttons.addFill(cancelButton);

    // No nation is set yet, so this clears the text.
    refresh();
  }

  @Override
  public void reset() {
    super.reset();
    // Clearing the nation on reset means a reopened dialog does not show stale research.
    setNation(null);
  }

  private void refresh() {
    if (nation != null) {
      // Expects the nation to have a current research; the text warns that progress is lost.
      text.setText(Messages.translateFormat("AbortResearchOnXETC[i18n]: Abort research on {0}? All progress will be lost!", nation.getResearch().toString()));
    } else {
      text.setText(null);
    }
  }

  public void setNation(Player nation) {
    // Identity check: setting the same nation again skips the refresh.
    if (nation != this.nation) {
      this.nation = nation;
      refresh();
    }
  }


}
