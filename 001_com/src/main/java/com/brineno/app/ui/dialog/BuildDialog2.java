/*
 * Dialog for choosing an estate and building it in one province. The constructor builds a fixed
 * layout once: a selector grid, a prompt label, and a detail column with title, description,
 * action-point, cost, upkeep and output rows, plus one cost row and one upkeep row for each index
 * below getLastPlayerIndex. Picking in the grid goes through SelectionHandler, which calls
 * showOption to fill or hide those rows and then sets the build button's enablement. BuildAction2
 * then builds from the province and selected fields. setProvince and refresh return the view to
 * the empty prompt state.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.world.World;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.AmountType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.PlainButton;
import com.brineno.app.ui.dialog2.TitleLabel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class BuildDialog2 extends DialogPanel {

  /**
   * Province the dialog builds in. It is package-visible so BuildAction2 can read it, and it is
   * only assigned through setProvince, which keeps the selector grid in step.
   */
  Snapshot province;
  private ProvinceGridPanel selector;
  /**
   * Estate last passed to showOption, or null. BuildAction2 builds this one.
   */
  Estate selected;
  /**
   * Prompt that is shown only while nothing is selected. showOption toggles it against
   * detailPanel, so exactly one of the two is visible.
   */
  private Component selectLabel;
  private WeightedLinearLayout detailPanel;
  private PlainButton titleLabel;
  private ColoredText descriptionLabel;
  private WeightedLinearLayout actionPointsRow;
  private ActionPointsBar actionPointsAmount;
  private WeightedLinearLayout costRow;
  private MonetaryFundsLabel costAmount;
  /**
   * Holds one row for each index from 0 to getLastPlayerIndex minus one, built once. showOption
   * loops with the same bound and assumes the count has not changed since construction.
   */
  private WeightedLinearLayout[] costItemRows;
  private MonetaryFundsLabel[] costItemAmounts;
  private WeightedLinearLayout upkeepRow;
  private MonetaryFundsLabel upkeepAmount;
  private WeightedLinearLayout[] upkeepItemRows;
  private MonetaryFundsLabel[] upkeepItemAmounts;
  private WeightedLinearLayout outputRow;
  private ColoredText outputLabel;
  private MonetaryFundsLabel outputAmount;
  /**
   * Package-visible so SelectionHandler can enable or disable it for each selection.
   */
  HighlightCheckbox buildButton;
  
  public BuildDialog2(GameSession game, BuildCallback buildCallback) {
    // Closing goes through CloseAction2, which forwards to the same callback that later receives
    // onBuilt.
    super(game, new CloseAction2(buildCallback), Messages.translate("Build[i18n]: Build"), 703, 390);
    
    // create content
    WeightedLinearLayout content = UiFactory.newHorizontalStrip();
    setContent(Tutorials.build(TutorialMissions.reservedStep19, content, 344, -334));
    
    // create selector
    WeightedLinearLayout region = UiFactory.newVerticalStrip();
    
    content.addWeighted(region);
    // The handler keeps a reference to this dialog, so a pick in the grid calls back into
    // showOption and sets buildButton.
    selector = new ProvinceGridPanel(game, new SelectionHandler(this, game));
    region.addChild(Tutorials.build(TutorialMissions.reservedStep16, selector, -120, 0));
    
    // create picker
    Picker picker = new Picker(Orientation.VERTICAL);
    content.addChild(picker);
    
    // create option "..."
    content.addChild(UiFactory.newCanvasWidth(3));
    // Shown when nothing is chosen. It sits beside detailPanel in the same strip and swaps
    // visibility with it.
    selectLabel = new ColoredText(Messages.translate("Select[i18n]: Select") + "...");
    content.addWeighted(selectLabel);
    
    // title
    detailPanel = UiFactory.newVerticalStrip();
    content.addWeighted(detailPanel);
    titleLabel = new PlainButton();
    detailPanel.addChild(titleLabel);
    descriptionLabel = new ColoredText();
    Panel descPanel = new Panel(descriptionLabel);
    detailPanel.addWeighted(descPanel);
    
    WeightedLinearLayout detailsPanel = UiFactory.newVerticalStrip();
    detailPanel.addChild(new Panel(detailsPanel));
        
    // action point cost
    actionPointsRow = UiFactory.newHorizontalStrip();
    detailsPanel.addChild(actionPointsRow);
    String ACTION_POINTS = Messages.translate("ActionPoints[i18n]: Action Points") + ": ";
    int ACTION_POINT_COLOR = -6776680;
    actionPointsRow.addChild(new ColoredText(ACTION_POINTS, ACTION_POINT_COLOR));
    actionPointsRow.addWeighted(UiFactory.newCanvas());
    actionPointsAmount = new ActionPointsBar();
    actionPointsRow.addChild(actionPointsAmount);
    actionPointsRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));

    // The world's terrain record names the main currency. The amount labels built with a null
    // source are the ones labelled with it, while the per-index rows pass their own record.
    Record currency = ((World)game.getWorld()).getTerrain();
    
    // cost
    costRow = UiFactory.newHorizontalStrip();
    detailsPanel.addChild(costRow);
    String COST = Messages.translateFormat("CostX[i18n]: Cost {0}", currency.toString()) + ": ";
    int COST_COLOR = -6776680;
    costRow.addChild(new ColoredText(COST, COST_COLOR));
    costRow.addWeighted(UiFactory.newCanvas());
    costAmount = new MonetaryFundsLabel(game, null);
    costRow.addChild(costAmount);
    costRow.addChild(Tutorials.build(TutorialMissions.reservedStep18, new TitleLabel(Messages.translate("CostTooltipCashETC[i18n]: The monetary cost to build the entity."))));

    // individual item costs
    costItemRows = new WeightedLinearLayout[((World)game.getWorld()).getLastPlayerIndex()];
    costItemAmounts = new MonetaryFundsLabel[((World)game.getWorld()).getLastPlayerIndex()];
    for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
      Record item = ((World)game.getWorld()).getPlayer(i);
      costItemRows[i] = UiFactory.newHorizontalStrip();
      detailsPanel.addChild(costItemRows[i]);
      String ITEM_COST = Messages.translateFormat("CostX[i18n]: Cost {0}", item.toString()) + ": ";
      int ITEM_COST_COLOR = -6776680;
      costItemRows[i].addChild(new ColoredText(ITEM_COST, ITEM_COST_COLOR));              
      costItemRows[i].addWeighted(UiFactory.newCanvas());
      costItemAmounts[i] = new MonetaryFundsLabel(game, item);
      costItemRows[i].addChild(costItemAmounts[i]);
      costItemRows[i].addChild(new TitleLabel(Messages.translateFormat("CostTooltipItemXETC[i18n]: The amount of {0} needed to build the entity.", item.toString())));
    }
        
    // upkeep
    upkeepRow = UiFactory.newHorizontalStrip();
    detailsPanel.addChild(upkeepRow);
    String UPKEEP = Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", currency.toString()) + ": ";
    int UPKEEP_COLOR = -6776680;
    upkeepRow.addChild(new ColoredText(UPKEEP, UPKEEP_COLOR));
    upkeepRow.addWeighted(UiFactory.newCanvas());
    upkeepAmount = new MonetaryFundsLabel(game, null);
    // Upkeep and output amounts use the per-turn type. The cost amounts keep their default type,
    // since a cost is paid once.
    upkeepAmount.setAmountType(AmountType.PER_TURN);
    upkeepRow.addChild(upkeepAmount);
    upkeepRow.addChild(new TitleLabel(Messages.translate("UpkeepCostETC[i18n]: Upkeep cost is taken every turn.")));
    
    // individual upkeep item costs
    upkeepItemRows = new WeightedLinearLayout[((World)game.getWorld()).getLastPlayerIndex()];
    upkeepItemAmounts = new MonetaryFundsLabel[((World)game.getWorld()).getLastPlayerIndex()];
    for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
      Record item = ((World)game.getWorld()).getPlayer(i);
      upkeepItemRows[i] = UiFactory.newHorizontalStrip();
      detailsPanel.addChild(upkeepItemRows[i]);
      String ITEM_UPKEEP = Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", item.toString()) + ": ";
      int ITEM_UPKEEP_COLOR = -6776680;
      upkeepItemRows[i].addChild(new ColoredText(ITEM_UPKEEP, ITEM_UPKEEP_COLOR));              
      upkeepItemRows[i].addWeighted(UiFactory.newCanvas());
      upkeepItemAmounts[i] = new MonetaryFundsLabel(game, item);
      upkeepItemAmounts[i].setAmountType(AmountType.PER_TURN);
      upkeepItemRows[i].addChild(upkeepItemAmounts[i]);
      upkeepItemRows[i].addChild(new TitleLabel(Messages.translateFormat("ConsumeXETC[i18n]: Consumption of {0} is taken every turn.", item.toString())));
    }
    
    // output
    outputRow = UiFactory.newHorizontalStrip();
    detailsPanel.addChild(outputRow);
    // Only the colour is set here. showOption writes the text, because the produced resource
    // depends on the estate.
    outputLabel = new ColoredText(-6776680);
    outputRow.addChild(outputLabel);
    outputRow.addWeighted(UiFactory.newCanvas());
    outputAmount = new MonetaryFundsLabel(game, null);
    outputAmount.setAmountType(AmountType.PER_TURN);
    outputRow.addChild(outputAmount);
    outputRow.addChild(new TitleLabel(Messages.translate("OutputInfoETC[i18n]: Output produced by the entity.")));
    
    // add the build button
    buildButton = new HighlightCheckbox(Messages.translate("Build[i18n]: Build"), true);
    // The build listener holds this dialog and reads its fields when pressed, so it always builds
    // whatever is selected at that moment.
    buildButton.setListener(new BuildAction2(this, game, buildCallback));
    detailPanel.addChild(Tutorials.build(TutorialMissions.reservedStep17, buildButton));
    
    // run to init
    refresh();
  }

  /**
   * Shows details for e, or the Select... prompt when e is null. Both panels and the title are
   * reset first, so switching between estates leaves no stale title.
   */
  void showOption(Estate e) {
    selected = e;
    
    // reset
    selectLabel.setVisibility(Visibility.INVISIBLE_GONE);
    detailPanel.setVisibility(Visibility.INVISIBLE_GONE);
    titleLabel.setText((CharSequence)null);

    // decide layout content
    if (e != null) {
      detailPanel.setVisibility(Visibility.VISIBLE);
      titleLabel.setText(e.toString());
      descriptionLabel.setText(Messages.translate(e.getDescription()));
      
      // action points
      if (e.getPopulation() != 0 && ((World)game.getWorld()).getSettings().isActionPointsEnabled()) {
        actionPointsRow.setVisibility(Visibility.VISIBLE);
        actionPointsAmount.setActionPoints(-e.getPopulation());
        // The colour depends on an at-most test. For example, population 3 against getGold 2 picks
        // the second colour, while 2 against 2 picks the first.
        int color = (e.getPopulation() <= ((Player)game.getData()).getGold()) ? -3092272 : -40960;
        actionPointsAmount.setTextColor(color);
      } else {
        actionPointsRow.setVisibility(Visibility.INVISIBLE_GONE);        
      }
      
      // cost analysis
      if (e.hasCost(((World)game.getWorld()).getTerrain())) {
        // The cost is shown negative. For example, costOf 50 displays as -50 and is coloured by
        // comparing 50 with the player's getCash.
        costAmount.setAmount(-e.costOf(((World)game.getWorld()).getTerrain()));
        int color = (e.costOf(((World)game.getWorld()).getTerrain()) <= ((Player)game.getData()).getCash()) ?  -3092272 : -40960;
        costAmount.setColor(color);
        costRow.setVisibility(Visibility.VISIBLE);
      } else {
        costRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      // This loop uses the same bound as the constructor, so row i always belongs to getPlayer(i).
      for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
        Record item = ((World)game.getWorld()).getPlayer(i);
        if (e.hasCost(item)) {
          costItemAmounts[i].setAmount(-e.costOf(item));
          // Affordability for each resource compares the cost with getUnitBonus for that record
          // rather than with cash.
          int color = (e.costOf(item) <= ((Player)game.getData()).getUnitBonus(item)) ?  -3092272 : -40960;
          costItemAmounts[i].setColor(color);
          costItemRows[i].setVisibility(Visibility.VISIBLE);
        } else {
          costItemRows[i].setVisibility(Visibility.INVISIBLE_GONE);        
        }
      }
      
      // upkeep analysis
      if (e.hasFood(((World)game.getWorld()).getTerrain())) {
        // Upkeep has no affordability colour. It is shown as a negative per-turn amount, so foodOf
        // 4 reads as -4.
        upkeepAmount.setAmount(-e.foodOf(((World)game.getWorld()).getTerrain()));
        upkeepRow.setVisibility(Visibility.VISIBLE);
      } else {
        upkeepRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
        Record item = ((World)game.getWorld()).getPlayer(i);
        if (e.hasFood(item)) {
          upkeepItemAmounts[i].setAmount(-e.foodOf(item));
          upkeepItemRows[i].setVisibility(Visibility.VISIBLE);
        } else {
          upkeepItemRows[i].setVisibility(Visibility.INVISIBLE_GONE);        
        }
      }
      if (e.hasGarrison()) {
        // Without a default target the label falls back to the terrain record's name. setSource
        // still receives getDefaultTarget as returned, which is null in that case, the same form
        // the currency rows use.
        Record record = e.getDefaultTarget();
        if (record == null) {
          record = ((World)game.getWorld()).getTerrain();
        }
        outputLabel.setText(Messages.translateFormat("OutputX[i18n]: Output {0}", record.toString()) + ": ");
        outputAmount.setSource(e.getDefaultTarget());
        outputAmount.setAmount(e.getGarrison());
        outputRow.setVisibility(Visibility.VISIBLE);
      } else {
        outputRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      
    } else {
      // no selected option
      descriptionLabel.setText((CharSequence)null);
      
      costAmount.setAmount(0);
      upkeepAmount.setAmount(0);

      selectLabel.setVisibility(Visibility.VISIBLE);
    }
  }

  @Override
  public void reset() {
    // Runs the parent reset, then clears the province. That triggers a refresh only if a province
    // was set.
    super.reset();
    setProvince(null);
  }
  
  public void refresh() {
    // update
    selector.setSelection(province);
    showOption(null);
  }
  
  public void setProvince(Snapshot province) {
    // This is a reference comparison, so passing the same snapshot again does nothing.
    // BuildAction2 relies on this by setting null first.
    if (province != this.province) {
      this.province = province;
      refresh();
    }
  }

}
