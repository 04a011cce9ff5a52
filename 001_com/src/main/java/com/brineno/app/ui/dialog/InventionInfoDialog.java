/*
 * Information dialog for a selected invention. It shows the translated name as a title, the
 * translated description as text, and a picture taken from the game settings for that invention.
 * The constructor places the title above a row that holds the description text and the picture
 * panel. refresh fills or clears these three widgets, and setInvention refreshes only when the
 * invention reference changes. reset clears the invention, which empties all three.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.PlainButton;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.text.Messages;

/**
 * The invention information panel.
 */
public class InventionInfoDialog extends DialogPanel {

  // selected invention or null
  private BuildingType invention;

  // children
  private PlainButton titleLabel;
  private StrokeWrapper descriptionView;
  private ColoredText subtitleLabel;

  public InventionInfoDialog(GameSession context, FestivalEffect handler) {
    super(context, handler, Messages.translate("Information[i18n]: Information"), 400, 280);

    WeightedLinearLayout main = UiFactory.newVerticalStrip();
    setContent(main);

    // title
    titleLabel = new PlainButton();
    main.addChild(titleLabel);

    // picture
    descriptionView = new StrokeWrapper(null, MapSelectionLayer.DIM_COLOR);

    // description panel on the right
    DrawablePanel descriptionPanel = UiFactory.newIconLabel(descriptionView);

    // subtitle
    subtitleLabel = new ColoredText();
    // The description text goes in the first cell of the spanned row and the picture panel in the
    // last, separated by a one-pixel canvas.
    main.addWeighted(UiFactory.newSpannedRow("-..", new Panel(subtitleLabel), UiFactory.newCanvasWidth(1), UiFactory.newSplitWith(UiFactory.newCellTopCenter(descriptionPanel), 8)));

    // refresh panel
    refresh();
  }

  @Override
  public void reset() {
    super.reset();
    // Clearing the invention after the base reset empties the title, the picture and the text
    // through refresh.
    setInvention(null);
  }

  public void refresh() {
    if (invention != null) {
      // description
      titleLabel.setText(Messages.translate(invention.getName()));
      // The picture's delegate is the timer of the settings' inventEffect for this invention. The
      // else branch sets it back to null.
      descriptionView.setDelegate(game.getSettings().inventEffect(invention).getTimer());
      subtitleLabel.setText(Messages.translate(invention.getDescription()));
    } else {
      // description
      titleLabel.setText(null);
      descriptionView.setDelegate(null);
      subtitleLabel.setText(null);
    }
  }

  public void setInvention(BuildingType invention) {
    // This is a reference comparison, so reselecting the same invention does not rebuild the
    // widgets.
    if (invention != this.invention) {
      this.invention = invention;
      refresh();
    }
  }

}
