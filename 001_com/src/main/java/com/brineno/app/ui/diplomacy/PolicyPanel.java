/*
 * Builds a vertical column of policy controls: tax and levy rate selectors, an optional religious
 * selector, then optional governor, money distribution and fertility festival controls that appear
 * only when the world's settings enable them. Each selector is filled from
 * PercentLevel.getValues() and wired to a listener that gets this panel, the session and the
 * shared ChangeCallback; the rate listeners read the package-visible selector fields back. refresh
 * copies the current player's rates and abilities into the widgets and rewrites row captions with
 * happiness or unit effects, and it runs once at the end of construction. release closes whichever
 * festival dialogs were created.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog.DistributeMoneyDialog;
import com.brineno.app.ui.dialog.FertilityFestivalDialog;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Separator;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class PolicyPanel extends WeightedLinearLayout {

  private GameSession context;
  
  private FramedPanel taxRateRow;
  /**
   * Package-visible so TaxRateListener can read the picked index; item i is
   * PercentLevel.getValues()[i].
   */
  Separator taxRateSelector;

  private FramedPanel levyRateRow;
  /**
   * Read by LevyRateListener; its items follow PercentLevel.getValues() order, like the tax
   * selector.
   */
  Separator levyRateSelector;

  /**
   * The religious row and selector both stay null unless religion was enabled in the world
   * settings at construction, and refresh checks for null before touching them.
   */
  private FramedPanel religiousRow;
  Separator religiousRateSelector;

  /**
   * Null unless happiness is enabled; refresh sets its checked state only when it exists.
   */
  Toggle governorButton;
  private HighlightCheckbox distributeButton;
  /**
   * Created only together with the distribute button, when happiness and festivals are both
   * enabled; release closes it when present.
   */
  DistributeMoneyDialog distributeControl;

  private HighlightCheckbox fertilityButton;
  /**
   * Created only when festivals are enabled; release closes it when present.
   */
  FertilityFestivalDialog fertilityControl;

  public PolicyPanel(GameSession context, ChangeCallback callback) {
    super(Orientation.VERTICAL, 16);

    this.context = context;
    
    // tax selector
    taxRateSelector = new Separator();
    // Items are added in getValues() order so a selector index is a position in that array. The
    // listeners rely on this, and refresh selects by the player's rate ordinal, so the two orders
    // must line up.
    for (int i = 0; i < PercentLevel.getValues().length; i++) {
      taxRateSelector.add(PercentLevel.getValues()[i].getLabel());
    }
    taxRateSelector.setListener(new TaxRateListener(this, context, callback));        
    taxRateRow = new FramedPanel(taxRateSelector);
    
    // A 0 by 5 canvas is added before each selector row as spacing.
    addChild(UiFactory.newCanvasSized(0, 5));
    addChild(taxRateRow);
    
    // levy selector
    levyRateSelector = new Separator();
    for (int i = 0; i < PercentLevel.getValues().length; i++) {
      levyRateSelector.add(PercentLevel.getValues()[i].getLabel());
    }
    levyRateSelector.setListener(new LevyRateListener(this, context, callback));        
    // Only the levy row is wrapped by Tutorials.build, for the tax-rate tutorial step, with
    // offsets -80 and 0.
    levyRateRow = new FramedPanel(Tutorials.build(TutorialMissions.taxRateStep, levyRateSelector, -80, 0));
    
    addChild(UiFactory.newCanvasSized(0, 5));
    addChild(levyRateRow);

    // Settings are read once here. Changing them later adds or removes no rows, since refresh only
    // null-checks the fields.
    if (((World)context.getWorld()).getSettings().isReligionEnabled()) {
      // religious selector
      religiousRateSelector = new Separator();
      for (int i = 0; i < PercentLevel.getValues().length; i++) {
        religiousRateSelector.add(PercentLevel.getValues()[i].getLabel());
      }
      religiousRateSelector.setListener(new HarvestChoiceListener(this, context, callback));        
      religiousRow = new FramedPanel(religiousRateSelector);
      
      addChild(UiFactory.newCanvasSized(0, 5));
      addChild(religiousRow);
    }
      
    // other policies
    addWeighted(UiFactory.newCanvas());
    
    // governors
    if (((World)context.getWorld()).getSettings().isHappinessEnabled()) {
      // The governor toggle exists only when happiness is on; InhabitantsListener gets the panel,
      // session and callback, like the rate listeners.
      this.governorButton = new Toggle();
      governorButton.setListener(new InhabitantsListener(this, context, callback));
      addChild(UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("..-", UiFactory.newCanvasWidth(9),
          governorButton,
          UiFactory.newSplitFour(UiFactory.newSpannedColumn("..", UiFactory.newCellMiddleLeft(new ColoredText(Messages.translate("EmployGovernors[i18n]: Employ Governors"))),
              UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new ColoredText(Messages.translate("EmployGovernorsETC[i18n]: Governors manage happiness of the provinces and will make sure they keep paying taxes."), true)))), 5, 18, 6, 0))));
    }
    
    // distribute
    if (((World)context.getWorld()).getSettings().isHappinessEnabled() && ((World)context.getWorld()).getSettings().isFestivalEnabled()) {
      // any farmers (peasants) yet? (a world with a food record)
      boolean hasFarmers = ((World)context.getWorld()).hasCapital();
      
      // Every state of the button uses the same 24 by 24 tile at x 17*8 of the shared image
      // stream; only the ROLL state gets a recolored copy from GuiFactory.createColored.
      this.distributeButton = new HighlightCheckbox();
      distributeButton.setAllImages(new TiledImage(Music2.getStream13(), 17 * 8, 0, 24, 24));
      distributeButton.setImage(HandleState.ROLL, GuiFactory.createColored(new TiledImage(Music2.getStream13(), 17 * 8, 0, 24, 24), 0xff000000));
      distributeButton.setListener(new ShowDistributeListener(this));
      // The description wording depends on hasFarmers: the peasants text when true, the population
      // text when false.
      addChild(UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("..-", UiFactory.newCanvasWidth(9),
          UiFactory.newCellMiddleLeft(distributeButton),
          UiFactory.newSplitFour(UiFactory.newSpannedColumn("..", UiFactory.newCellMiddleLeft(new ColoredText(Messages.translate("DistributeMoney[i18n]: Distribute Money"))),
              UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new ColoredText(Messages.translate(hasFarmers ? "PartyNationDistributeMoneyETC[i18n]: Hold a festival across your nation to increase the happiness of your peasants." : "PartyNationDistributeMoneyPopETC[i18n]: Hold a festival across your nation to increase the happiness of your population."), true)))), 5, 18, 6, 0))));
      // The dialog is built here with a ShowGameDialogListener but not drawn; release closes it.
      distributeControl = new DistributeMoneyDialog(context, new ShowGameDialogListener(this, context));
    }
    
    // fertility festival
    if (((World)context.getWorld()).getSettings().isFestivalEnabled()) {
      this.fertilityButton = new HighlightCheckbox();
      // Same image scheme as the distribute button, at x 20*8, which is 24 pixels (one tile width)
      // further along.
      fertilityButton.setAllImages(new TiledImage(Music2.getStream13(), 20 * 8, 0, 24, 24));
      fertilityButton.setImage(HandleState.ROLL, GuiFactory.createColored(new TiledImage(Music2.getStream13(), 20 * 8, 0, 24, 24), 0xff000000));
      fertilityButton.setListener(new ShowFertilityListener(this));        
      addChild(UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("..-", UiFactory.newCanvasWidth(9),
          UiFactory.newCellMiddleLeft(fertilityButton),
          UiFactory.newSplitFour(UiFactory.newSpannedColumn("..", UiFactory.newCellMiddleLeft(new ColoredText(Messages.translate("FertilityFestival[i18n]: Fertility Festival"))),
              UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new ColoredText(Messages.translate("PartyNationFertilityFestivalETC[i18n]: Hold a festival across your nation to induce population growth."), true)))), 5, 18, 6, 0))));
      fertilityControl = new FertilityFestivalDialog(context, new ShowInfoDialogListener(this, context));
    }
    
    // update
    refresh();
  }

  /**
   * Copies the session player's state into the widgets; with no player loaded nothing is updated,
   * so the widgets keep what they showed before.
   */
  public void refresh() {
    Player player = (Player)context.getData();
    if (player != null) {
      World world = (World)context.getWorld();
      
      // tax rate
      taxRateSelector.setSelectedIndex(player.getTaxRate().ordinal());
      // The tax selector is enabled only after Player.hasCompletedTurn reports true and happiness
      // is on, and disabled otherwise, matching the N/A that TaxBreakdown shows for taxes before
      // then.
      if (Player.hasCompletedTurn(world)) {
        taxRateSelector.receiveEvent(world.getSettings().isHappinessEnabled() ? Enablement.ENABLED : Enablement.DISABLED);
      }
      else {
        taxRateSelector.receiveEvent(Enablement.DISABLED);
      }
      
      // levy rate
      levyRateSelector.setSelectedIndex(player.getScienceRate().ordinal());
      // Unlike taxes, the levy selector depends only on the happiness setting.
      levyRateSelector.receiveEvent(world.getSettings().isHappinessEnabled() ? Enablement.ENABLED : Enablement.DISABLED);
      
      // religious rate
      if (religiousRateSelector != null) {
        // The religious selector is positioned by the ordinal of getOldTaxRate, not getTaxRate.
        religiousRateSelector.setSelectedIndex(player.getOldTaxRate().ordinal());
      }
      
      // Units per turn is growthBase plus one growthStep for each full 50 points the rate value
      // lies above or below 100, with int division truncating toward zero. A value of 150 gives
      // base + step, 100 gives base, 75 gives base since -25/50 is 0, and 0 gives base - 2*step.
      if (religiousRow != null) {
        // religious effect
        int additionalUnitsPerTurn = (world.getTiles().getSettings().getGrowthBase() 
            + (((player.getOldTaxRate().getValue() - 100) / 50) * world.getTiles().getSettings().getGrowthStep()));
        
        // The units suffix is left off when the result is exactly 0.
        religiousRow.setText(Messages.translate("MilitaryUpkeep[i18n]: Military Upkeep") + (additionalUnitsPerTurn != 0 ? (" (" + Messages.translateFormat("UnitsPerTurnX[i18n]: Units Per Turn: {0}", PlainFormatter.PLAIN_TEXT.format(additionalUnitsPerTurn)) + ")") : ""));
      }
      
      // happiness effects
      int happinessEffectTax = 0;
      // The tax effect stays 0, keeping the caption plain, unless happiness is on and a turn has
      // completed; then it is getFoodUpkeep for the tax rate value.
      if (world.getSettings().isHappinessEnabled() && Player.hasCompletedTurn(world)) {
        happinessEffectTax = world.getTiles().getSettings().getFoodUpkeep(player.getTaxRate().getValue());
      }
      taxRateRow.setText(Messages.translate("Taxes[i18n]: Taxes") + (happinessEffectTax != 0 ? (" (" + Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", PlainFormatter.PLAIN_TEXT.format(happinessEffectTax)) + ")") : ""));

      int happinessEffectLevy = 0;
      if (world.getSettings().isHappinessEnabled()) {
        // The levy effect needs only the happiness setting and comes from getGoldUpkeep for the
        // science rate value; a result of 0 drops the suffix.
        happinessEffectLevy = world.getTiles().getSettings().getGoldUpkeep(player.getScienceRate().getValue());
      }
      levyRateRow.setText(Messages.translate("LeviesOnCommerce[i18n]: Levies on Commerce") + (happinessEffectLevy != 0 ? (" (" + Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", PlainFormatter.PLAIN_TEXT.format(happinessEffectLevy)) + ")") : ""));

      // governors
      if (governorButton != null) {
        // The checked state mirrors player.isReady().
        governorButton.setChecked(player.isReady());
      }
      
      // reflect only on player's ability to hold parties
      if (distributeButton != null) {
        // Enabled exactly when Player.canBuild returns true for the world, and disabled otherwise.
        if (((Player)context.getData()).canBuild((World)context.getWorld())) {
          distributeButton.receiveEvent(Enablement.ENABLED);
        }
        else {
          distributeButton.receiveEvent(Enablement.DISABLED);
        }
      }
      
      // reflect only on player's ability to hold parties
      if (fertilityButton != null) {
        // The fertility button follows Player.canSpy in the same way.
        if (((Player)context.getData()).canSpy((World)context.getWorld())) {
          fertilityButton.receiveEvent(Enablement.ENABLED);
        }
        else {
          fertilityButton.receiveEvent(Enablement.DISABLED);
        }
      }    
    }
  }
  
  /**
   * Either dialog may be null when its feature was off at construction, hence the separate checks.
   */
  public void release() {
    if (distributeControl != null) {
      distributeControl.close();
    }
    if (fertilityControl != null) {
      fertilityControl.close();
    }
  }
}
