/*
 * Research tab for the session's current player: a spending bar, a current-research row and a
 * no-research row, plus three dialogs for choosing, inspecting and aborting research. refresh
 * reads the player from the session and, when one is present, shows one of the two rows; the
 * constructor calls it once and the child listeners call it again after each change. Choosing,
 * aborting and changing spending each fire the ResearchDoneCallback before refreshing.
 * researchEngine is shared with the chooser and reapplied on every refresh.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog2.AmountBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.ItemSelector2;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog.AbortResearchDialog;
import com.brineno.app.ui.dialog.InventionInfoDialog;
import com.brineno.app.ui.dialog.ResearchDialog;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.brineno.app.ui.dialog.DialogPanel;

public class ResearchPanel extends WeightedLinearLayout {

  // game data
  private GameSession game;
  
  // spending
  AmountBar spendingSlider;
  
  // research amount
  private FramedPanel currentResearchRow;
  
  // cost
  CombatStats researchEngine;
  /**
   * Shows the current research item; selecting it opens that item's details through
   * ResearchSelectListener.
   */
  private ItemSelector2 progressBar;
  private MonetaryFundsLabel disbursedBar;
  private ColoredText progressLabel;
  private ColoredText estimateLabel;
  
  // no research
  private FramedPanel noResearchRow;
  /**
   * Package-visible, like cancelPanel and spendingSlider, so the small action classes can fill
   * these widgets before showPage opens them.
   */
  ResearchDialog researchChooser;
  private InventionInfoDialog inventionPanel;
  AbortResearchDialog cancelPanel;

  /**
   * Builds every widget and dialog, then calls refresh so labels and row visibility match the
   * player before first display; the same callback is shared by the spending listener, the chooser
   * and the abort dialog.
   */
  public ResearchPanel(GameSession game, ResearchDoneCallback callback) {
    super(Orientation.VERTICAL, 16);
    
    // hold game data
    this.game = game;
    
    // research engine
    researchEngine = CombatStats.create((World)game.getWorld(), null);
    
    // spending panel
    spendingSlider = new AmountBar(0, 100);
    // The bar was built with range 0 to 100; setAlignment is handed the PercentFormatter that
    // turns each value into text such as 40%. The buttons step by 1 or 10 in each direction.
    spendingSlider.setAlignment(new PercentFormatter(this));
    spendingSlider.addDecreaseButton(-1, "-1%");
    spendingSlider.addDecreaseButton(-10, "-10%");
    spendingSlider.addIncreaseButton(1, "+1%");
    spendingSlider.addIncreaseButton(10, "+10%");
    // Each change runs SpendingApplyListener, which pushes the value to the session, fires the
    // callback and refreshes this panel.
    spendingSlider.setChangeListener(new SpendingApplyListener(this, game, callback));
    addChild(UiFactory.newCanvasSized(0, 5));
    addChild(new FramedPanel(Messages.translate("ResearchSpending[i18n]: Research Spending"), spendingSlider));

    // current research panel
    WeightedLinearLayout researchDetails = UiFactory.newVerticalStrip();
    // researchDetails stays empty here and is filled further down, once its widgets exist.
    currentResearchRow = new FramedPanel(Messages.translate("CurrentResearch[i18n]: Current Research"), researchDetails);
    addChild(UiFactory.newCanvasSized(0, 5));
    addChild(currentResearchRow);

    // item bar
    progressBar = new ItemSelector2(game, new ResearchSelectListener(this)); 

    // cancel button
    HighlightCheckbox highlight = new HighlightCheckbox();
    highlight.setAllImages(new TiledImage(Music2.getStream13(), 88, 0, 24, 24));
    // Pressing this button opens the abort-research dialog for the current player.
    highlight.setListener(new ResearchCurrentAction(this, game));
    
    // disbursed 
    disbursedBar = new MonetaryFundsLabel(game, null);
    disbursedBar.setShowMax(false);
    
    // percentage
    progressLabel = new ColoredText();

    // estimate
    estimateLabel = new ColoredText();
    
    // The row holds the progress item, the abort button, a 5-wide gap, then a column of three
    // labelled values (disbursed, progress, time estimate) that refresh fills.
    researchDetails.addChild(UiFactory.newSpannedRow("...-", 
        progressBar, UiFactory.newGrid(highlight, 64, 64),
        UiFactory.newCanvasWidth(5),
        UiFactory.newCellMiddleLeft(UiFactory.newSpannedColumn("...",
            UiFactory.newSpannedRow("-.", UiFactory.newLabel(new ColoredText(Messages.translate("Disbursed[i18n]: Disbursed") + ": ", -6776680)), disbursedBar),
            UiFactory.newSpannedRow("-.", UiFactory.newLabel(new ColoredText(Messages.translate("Progress[i18n]: Progress") + ": ", -6776680)), progressLabel),
            UiFactory.newSpannedRow("-.", UiFactory.newLabel(new ColoredText(Messages.translate("TimeEstimate[i18n]: Time Estimate") + ": ", -6776680)), estimateLabel)
            ))));

    // no research panel
    WeightedLinearLayout noResearchDetails = UiFactory.newVerticalStrip();
    // Shown in place of currentResearchRow when the player has no research.
    noResearchRow = new FramedPanel(Messages.translate("NoResearch[i18n]: No Research"), noResearchDetails);
    addChild(UiFactory.newCanvasSized(0, 5));
    addChild(noResearchRow);
    
    // select button
    HighlightCheckbox select = new HighlightCheckbox(Messages.translate("Select[i18n]: Select") + "...");
    select.setListener(new InventionSelectAction(this, game));
    // The select button is wrapped by Tutorials.build for a tutorial step and given a relative
    // width of 160.
    noResearchDetails.addChild(UiFactory.newSpannedRow(".-.",
        UiFactory.newCanvasWidth(10),
        UiFactory.newCellMiddleLeft(UiFactory.newLabel(new ColoredText(Messages.translate("Invention[i18n]: Invention") + ": "))),
        UiFactory.newRelativeWidth(
            Tutorials.build(TutorialMissions.reservedStep30, select),
            160)
    ));

    // filler
    addWeighted(UiFactory.newCanvas());
    
    // dialogs
    researchChooser = new ResearchDialog(game, new ResearchDoneListener(this, callback));
    // The info dialog's action does nothing, so this dialog only displays the invention.
    inventionPanel = new InventionInfoDialog(game, new EmptyResearchAction(this));
    // Aborting research fires the done callback, then refreshes this panel.
    cancelPanel = new AbortResearchDialog(game, new ResearchCancelListener(this, callback));
    
    // fill in text
    this.refresh();
  }

  /**
   * Called for items picked in the progress bar or in ResearchPage's tree; the info dialog is
   * filled before it is opened.
   */
  public void setResearch(BuildingType research) {
    inventionPanel.setInvention(research);
    showPage(inventionPanel);
  }

  /**
   * Opens the given dialog (research choice, invention details, abort research) on the current
   * window.
   */
  void showPage(DialogPanel page) {
    UiFactory.getCurrent().draw(page);
  }
  
  /**
   * With no current player nothing is updated, so every widget keeps its last values.
   */
  public void refresh() {
    Player currentNation = (Player)game.getData();
    if (currentNation != null) {
      spendingSlider.setValue(currentNation.getMorale());
      
      // Reapplies the shared engine for this player before the turn estimate below uses it, and
      // before InventionSelectAction hands it to the chooser.
      researchEngine.apply((World)game.getWorld(), currentNation);
      if (currentNation.hasResearch()) {
        BuildingType research = currentNation.getResearch();
        currentResearchRow.setVisibility(Visibility.VISIBLE);
        progressBar.setItem(research);
        disbursedBar.setAmount(currentNation.getUnitCount());
        disbursedBar.setMaxAmount(research.getExpense(((World)game.getWorld()).getTerrain()));
        // Progress is 100 times the amount disbursed over the research expense, with the multiply
        // done first; e.g. 30 disbursed of 120 gives 3000 / 120 = 25.
        progressLabel.setText(PlainFormatter.PLAIN.format(100 * currentNation.getUnitCount() / research.getExpense(((World)game.getWorld()).getTerrain())));
        // The turn count comes from the research and the engine just applied, formatted by
        // GameClock.
        estimateLabel.setText(GameClock.formatTurns(research.computeTurns(currentNation, researchEngine)));
        // One row is visible at a time; the no-research row is hidden while research runs.
        noResearchRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      else {
        // No research: the current-research row is hidden and its widgets keep their old values
        // until research starts again.
        currentResearchRow.setVisibility(Visibility.INVISIBLE_GONE);
        noResearchRow.setVisibility(Visibility.VISIBLE);
      }
    }
  }

  /**
   * Resets the three dialogs built in the constructor; no widget of the panel itself is changed.
   */
  public void release() {
    researchChooser.reset();
    inventionPanel.reset();
    cancelPanel.reset();
  }

}
