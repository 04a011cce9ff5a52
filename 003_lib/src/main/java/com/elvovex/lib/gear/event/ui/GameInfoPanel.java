/*
 * Shows a game record as a column of labelled rows: an editable name, followed by read-only pack,
 * game, size, turn and time text. setGame copies the record's values into these fields and keeps
 * the record itself. getGame returns a serializer copy of that record carrying the edited name and
 * the current time. Name edits reach the ChangeCallback stored by setListener through
 * NameChangeAction. getView returns the strip that holds every row.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class GameInfoPanel extends GameInfoPanelBase {

  // fields...
  
  ChangeCallback listener;
  
  private WeightedLinearLayout buttons;
  /**
   * Record last passed to setGame, possibly null. getGame copies this record rather than building
   * a new one.
   */
  private Record game;

  private SingleLineEdit nameField;
  private TextValue packField;
  private TextValue gameField;
  private TextValue sizeField;
  private TextValue turnField;
  private TextValue timeField;
  
  // constructor...
  
  public GameInfoPanel() {
    this(Environment.DEFAULT);
  }

  public GameInfoPanel(ViewCache cache) {
    super(cache);
    // Width shared by the name editor and every value grid, so all value columns line up at 330.
    int x = 330;
    
    // rows panel...
    buttons = UiFactory.newVerticalStripSized(16);

    // add name...
    nameField = new SingleLineEdit(getContext().getEncoder());
    // Each trigger of the name editor is forwarded to the listener stored by setListener.
    nameField.setListener(new NameChangeAction(this));
    buttons.addChild(UiFactory.newSpannedRow(
        "-.", new Component[]{
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Name[i18n]: Name") + ": "))),
        UiFactory.newScaledBorder(nameField, x)
        }
        ));
    
    // add pack description...
    packField = new TextValue(getContext().getTicker());
    // Every value row has the same shape: a right-aligned label, then a framed grid of width x and
    // height 30 around left-aligned text.
    buttons.addChild(UiFactory.newSpannedRow(
        "-.", new Component[]{
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Pack[i18n]: Pack") + ": "))),
        UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(packField), 16), x, 30))
        }
        ));
    
    // add game description...
    gameField = new TextValue(getContext().getTicker());
    buttons.addChild(UiFactory.newSpannedRow(
        "-.", new Component[]{
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Game[i18n]: Game") + ": "))),
        UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(gameField), 16), x, 30))
        }
        ));
    
    // add size description...
    sizeField = new TextValue(getContext().getTicker());
    buttons.addChild(UiFactory.newSpannedRow(
        "-.", new Component[]{
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Size[i18n]: Size") + ": "))),
        UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(sizeField), 16), x, 30))
        }
        ));
    
    // add turn description...
    turnField = new TextValue(getContext().getTicker());
    buttons.addChild(UiFactory.newSpannedRow(
        "-.", new Component[]{
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Turn[i18n]: Turn") + ": "))),
        UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(turnField), 16), x, 30))
        }
        ));
    
    // add time description...
    timeField = new TextValue(getContext().getTicker());
    buttons.addChild(UiFactory.newSpannedRow(
        "-.", new Component[]{
        UiFactory.newCellMiddleRight(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Time[i18n]: Time") + ": "))),
        UiFactory.newFrameMedium(UiFactory.newGrid(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(timeField), 16), x, 30))
        }
        ));
  }

  @Override
  public Component getView() {
    return buttons;
  }
  
  @Override
  public void setListener(ChangeCallback listener) {
    this.listener = listener;
  }
  
  @Override
  public Record getGame() throws FullException {
    try {
      // Only a null text is rejected here. An empty but non-null name passes this check and
      // becomes an empty title.
      if (nameField.getText() == null) {
        throw new FullException("Name cannot be empty.");
      }

      // The new title and timestamp are set on the copy the serializer returns, not on the stored
      // record.
      Record copy = (Record)Record.serializer.copy(game);
      copy.setTitle(nameField.getText().toString());
      // Stamps the right time with the current time. setGame shows the right time as the first
      // date in the time row.
      copy.setRight(CalendarTime.currentTime());
      return copy;
    } catch (Exception e) {
      throw e;
    }
  }
  
  @Override
  public void setGame(Record game) {
    this.game = game;
    if (game != null) {
      // A null title is shown as an empty name.
      nameField.replaceText(game.getTitle() != null ? game.getTitle() : "");
      // With a translated state name of Core and an address of 2, for example, this row reads
      // "Core, Version 2".
      packField.setText(Messages.translate(game.getState().getName()) + ", Version " + game.getState().getAddress());
      gameField.setText(Messages.translate(game.getState().getComment()));
      // If getType gives 4 and getClanSize gives 2, the row reads "4 players, 2 teams". If
      // getClanSize is null, it reads just "4 players".
      sizeField.setText(
          game.getState().getType() + " players" + (game.getState().getClanSize() != null ? ", " + game.getState().getClanSize().longValue() + " teams" : "")
          );
      turnField.setText(game.getState().getPlayers().describe(false) + ", " + game.getState().getPlayers().describe());
      // Both dates use the same month, day and year pattern. The right time comes first, and the
      // left time follows as the creation date.
      timeField.setText(game.getRight().format("{MMM} {D}, {YYYY}") + " (created: " + game.getLeft().format("{MMM} {D}, {YYYY}") + ")");
    } else {
      // With no record, every field is cleared except time, which shows n/a. The name editor gets
      // an empty string rather than null.
      nameField.replaceText("");
      packField.setText((CharSequence) null);
      gameField.setText((CharSequence) null);
      sizeField.setText((CharSequence) null);
      turnField.setText((CharSequence) null);
      timeField.setText("n/a");
    }
  }
  
}
