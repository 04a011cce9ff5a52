/*
 * Lists every round of a tournament with its kind and status. resolve clears the strip and, for a
 * non-null manager, reads the competition, counter and current round from the manager's stats. It
 * derives the round count with computeDuration, then adds a header, one framed row per round from
 * 1 to that count, dividers and a legend about byes. Nothing is loaded asynchronously; the whole
 * table is rebuilt on each call.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.competition.format.TournamentCompetition;
import com.elvovex.lib.gear.game.GameManager;

/**
 * This display panel shows the rounds of a tournament and their status.
 */
public
  class RoundPanel
  extends RoundPanelBase
{

  private WeightedLinearLayout panel;

  private GameManager tournament;
  

  public RoundPanel()
  {
    this(Environment.DEFAULT);
  }
  
  public RoundPanel(ViewCache cache)
  {
    super(cache);

    
    // 66 matches the size EnrollmentPanel passes as 6*11.
    panel = UiFactory.newVerticalStripSized(66);
  }

  
  @Override
  public Component getView()
  {
    return panel;
  }


  @Override
  public void resolve(GameManager tournament)
  {
    this.tournament = tournament;
    
    // reset
    panel.removeAllChildren();
    
    // see if there is a tournament available
    if (tournament != null) {
      // Assumes the status is a TournamentCompetition; RoundPanelHolder only resolves this panel
      // when the status describes the tournament kind.
      TournamentCompetition competition = (TournamentCompetition)tournament.getStats().getStatus();
      long shape = tournament.getStats().getCounter();
      // Compared directly with row numbers, which start at 1.
      long currentRound = tournament.getStats().getPlate().getNumber();
      long firstRound = 1;
      // If this is below 1, the loop adds no rows, leaving only the header, dividers and legend.
      long lastRound = competition.computeDuration(shape);
      
      // layout
      final int gap = 3;
      // Shared column widths keep the header cells aligned with each row.
      final int sideWidth = 30;
      final int statusWidth = 116;
      
      // title row
      panel.addChild(UiFactory.newSplitFour(
          UiFactory.newSpannedRow(".-.",
              UiFactory.newCanvasWidth(sideWidth),
              new TextValue(getContext().getTicker(), StringUtil.styledSuperscript(Messages.translate("Round[i18n]: Round"))),
              UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), StringUtil.styledSuperscript(Messages.translate("Status[i18n]: Status")))), statusWidth)),
          0, 0, gap, gap));

      // divider
      panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

      // show all rounds
      for (long index = firstRound; index <= lastRound; index++) {
        // check kind
        String kind;
        // Order matters: with lastRound 3 and an extra round needed, the rounds read
        // Qualification, Elimination, Finals; with lastRound 1 the single round is Finals even
        // when an extra round is needed.
        if (index == lastRound) {
          // The kind strings are translated only when the row's TextValue is created.
          kind = "Finals[i18n]: Finals";
        } else if (index == 1 && competition.needsExtraRound(shape)) {
          kind = "Qualification[i18n]: Qualification";
        } else {
          kind = "Elimination[i18n]: Elimination";
        }
        
        // check state
        TextValue status;
        // With current round 2 of 3 and the plate not over, round 1 is completed, round 2 running
        // and round 3 upcoming; once isOver is true, every round shows completed.
        if (currentRound <= index && !tournament.getStats().getPlate().isOver()) {
          if (currentRound == index) {
            status = new TextValue(getContext().getTicker(), StringUtil.format(Messages.translate("running[i18n]: running") + StringUtil.defaultText()));
          } else {
            status = new TextValue(getContext().getTicker(), Messages.translate("upcoming[i18n]: upcoming"));
          }
        } else {
          status = new TextValue(getContext().getTicker(), Messages.translate("completed[i18n]: completed"));
        }
        
        // create row (completed rounds are dimmed)
        panel.addChild(UiFactory.newFrame(
            UiFactory.newSplitFour(
              UiFactory.newSpannedRow(".-.",
                UiFactory.newRelativeWidth(UiFactory.newCellMiddleCenter(new TextValue(getContext().getTicker(), String.valueOf(index))), sideWidth),
                UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(kind))),
                UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(status), statusWidth)),
              0, 0, gap, gap),
            (currentRound <= index && !tournament.getStats().getPlate().isOver() ? -1 : -2130706433))
        );
      }

      // bottom slider
      panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
      
      // bottom hint
      panel.addChild(UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("SomePlayersReceiveByeETC[i18n]: Some players will receive a BYE for the 1. round.")))));
    }
  }

  
}
