/*
 * Builds and refreshes the settlement governing window: the constructor creates the sub-dialogs,
 * map selector, action buttons and the finance, consumption, production, population and decree
 * sections once, and createConfig then fills them from whatever snapshot is held in settlement.
 * setSettlement stores a new snapshot and calls createConfig only when the reference changes,
 * while the small action classes read settlement and the sub-dialog fields directly and open a
 * sub-dialog through setSelection. Several parts exist only under world counts read at
 * construction: the decree, build and upgrade dialogs, the build button and the infrastructure
 * label need getEstateCount() above 0, and the consumption and production arrays need
 * getLastPlayerIndex() above 0. The refresh code guards these parts with the same counts, with
 * loop bounds or with null checks. show and hide pair the base behaviour with ModalState.enter and
 * exit, and dispose closes this window and each sub-dialog that was created.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ai.GameSession;
import com.brineno.app.city.ui.PopulationTooltip;
import com.brineno.app.ui.dialog2.AmountType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.Dialog;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.ResourceBalance;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.Unit;
import com.brineno.app.component.Province;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.layout.widget.control.panel.SplitPanel;
import com.elvovex.lib.layout.widget.control.panel.SplitThreshold;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.ui.control.ModalState;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class GovernPanel extends Dialog {

    /**
     * Map selector shown in the left column; createConfig selects the settlement in it, and picks
     * made on it go to SettlementUpdateListener.
     */
    private MapSelectionLayer pieceSelector;
    /**
     * Null unless the world has estates, so every use in createConfig sits behind the
     * getEstateCount() check.
     */
    private HighlightCheckbox buildButton;
    /**
     * Pillage and abandon buttons are always created; for an owned settlement, createConfig sets
     * both their visibility and their enablement from the world settings and the province.
     */
    private HighlightCheckbox pillageButton;
    private HighlightCheckbox abandonButton;
    private HighlightCheckbox editButton;
    
    /**
     * Parallel per-decree arrays: the row holding the label and button, the separator shown above
     * that row, and the inner checkbox whose enablement createConfig sets.
     */
    private WeightedLinearLayout[] enactRows;
    private Picker[] enactSeparators;
    private HighlightCheckbox[] enactButtons;

    /**
     * Per-turn figures in the finance box, all bound to the record from getTerrain();
     * infrastructureValue stays null when the world has no estates.
     */
    private MonetaryFundsLabel commerceValue;
    private MonetaryFundsLabel governingValue;
    private MonetaryFundsLabel infrastructureValue;
    
    /**
     * One label for each index from 0 to getLastPlayerIndex()-1; both arrays stay null unless that
     * count is above 0.
     */
    private MonetaryFundsLabel[] consumptionValues;
    private MonetaryFundsLabel[] productionValues;
    
    /**
     * Filled by createConfig with the settlement's province, or with null when no owned settlement
     * is held.
     */
    private PopulationTooltip populationView;

    /**
     * Snapshot being governed, or null; the action classes and HighlightBox read it directly, and
     * the shown code assigns it only in setSettlement, which reruns createConfig.
     */
    Snapshot settlement;

    /**
     * Sub-dialogs opened by the action classes; decreePanel, buildPanel and upgradePanel stay null
     * when the world has no estates.
     */
    InfoPanel decreePanel;
    BuildDialog2 buildPanel;
    DemolishPanel upgradePanel;
    EnactPanel enactPanel;
    PillagePanel pillagePanel;
    AbandonDialog abandonPanel;
    RenameSettlementDialog editPanel;

    /**
     * Creates every widget once in a fixed two-column layout; which optional widgets exist depends
     * on the estate, player and decree counts read here.
     */
    public GovernPanel(GameSession app, final EnhanceListener closeListener) {
        // The super call gets one size and setCompactSize then replaces it with 365 by 640.
        super(app, 730, 420, TutorialMissions.closeCityViewButton);

        setCompactSize(365, 640);

        // add close action
        setCloseAction(new CloseAction(this, closeListener));

        // create dialog panels (if needed)
        if (((World)app.getWorld()).getEstateCount() > 0) {
            // Only worlds with estates get these three dialogs; dispose null-checks them for that
            // reason.
            decreePanel = new InfoPanel(app, new DecreeListener(this));
            buildPanel = new BuildDialog2(app, new RefreshListener(this));
            upgradePanel = new DemolishPanel(app, new ResetListener(this));
        }
        // These four dialogs are created for every world, and each listener holds this panel so it
        // can trigger a refresh or further actions.
        enactPanel = new EnactPanel(app, new FertilityListener(this, app));
        pillagePanel = new PillagePanel(app, new AttackListener(this, app));
        abandonPanel = new AbandonDialog(app, new RemoveListener(this, app));
        editPanel = new RenameSettlementDialog(app, new RevampListener(this, app));
        
        // build content
        SplitPanel content = new SplitBackground(this, 16, new SplitThreshold(600));
        // spacing and margin are used only by the population frame below; the other frames pass
        // the literal values 10 and 2.
        final int spacing = 10;
        final int margin = 2;

        // map and build button
        pieceSelector = new MapSelectionLayer(app, new SettlementUpdateListener(this));
        // Left column from top to bottom: a spacer, the map selector framed by HighlightBox,
        // another spacer, then the button row.
        content.add(UiFactory.newCanvasSized(0, 5));
        content.add(UiFactory.newCellMiddleCenter(new HighlightBox(this, pieceSelector, 2, 2, 2, 2)));
        content.add(UiFactory.newCanvasSized(0, 4));
        // Same estate check as for the dialogs above, so buildButton and buildPanel are either
        // both present or both absent.
        if (((World)app.getWorld()).getEstateCount() > 0) {
            buildButton = new HighlightCheckbox(Messages.translate("Build[i18n]: Build") + "...", true);
            buildButton.setListener(new BuildAction(this));
        }

        // The button is created even when it is left out of the row below, because createConfig
        // uses it for any owned settlement.
        pillageButton = new HighlightCheckbox(Messages.translate("Pillage[i18n]: Pillage"));
        pillageButton.setListener(new PillageAction(this));

        abandonButton = new HighlightCheckbox(Messages.translate("Abandon[i18n]: Abandon"));
        abandonButton.setListener(new AbandonAction(this));
        
        // The edit button has no text: a 16 by 16 glyph tinted with a fixed colour for the normal
        // states, plus a highlighted copy for rollover.
        Surface editIcon = GuiFactory.createColored(GuiFactory.createBitmap(GlyphShapes.createGlyph('\u270F', 16.0F, 16.0F)), -3092272);
        editButton = new HighlightCheckbox();
        editButton.setAllImages(editIcon);
        editButton.setImage(HandleState.ROLL, GuiFactory.createHighlighted(editIcon));
        editButton.setListener(new EditAction(this));
        
        // newCanvas placeholders stand in for a missing build button or a disabled pillage
        // setting, so the row always receives four cells.
        content.add(UiFactory.newSpannedRow("-...", 
                buildButton != null ? buildButton : UiFactory.newCanvas(), 
                ((World)app.getWorld()).getSettings().hasPillage() ? UiFactory.newScaledBorder(Tutorials.build(TutorialMissions.pillageDecree, pillageButton), 100) : UiFactory.newCanvas(), 
                UiFactory.newScaledBorder(abandonButton, 100),
                UiFactory.newScaledBorder(editButton, 48)));

        // finances
        Record record = ((World)app.getWorld()).getTerrain();
        // Right column starts with a spacer and then the finance box holding the commerce,
        // governing and infrastructure lines.
        content.addRight(UiFactory.newCanvasSized(0, 5));
        commerceValue = new MonetaryFundsLabel(app, record);
        commerceValue.setAmountType(AmountType.PER_TURN);
        WeightedLinearLayout commerceLine = UiFactory.newHorizontalStrip();
        commerceLine.addChild(UiFactory.newLabel(new ColoredText(Messages.translate("Commerce[i18n]: Commerce") + ": ", -6776680)));
        commerceLine.addChild(commerceValue);
        commerceLine.addChild(new TitleLabel(Messages.translate("SettlementCommerceETC[i18n]: Income from settlement commerce.")));

        governingValue = new MonetaryFundsLabel(app, record);
        governingValue.setAmountType(AmountType.PER_TURN);
        WeightedLinearLayout governingLine = UiFactory.newHorizontalStrip();
        governingLine.addChild(UiFactory.newLabel(new ColoredText(Messages.translate("Governing[i18n]: Governing") + ": ", -6776680)));
        governingLine.addChild(governingValue);
        governingLine.addChild(new TitleLabel(Messages.translate("SettlementGoverningETC[i18n]: Expenses paid to the governors that manage the provinces, incl. population happiness.")));
        
        // The infrastructure strip is always created so the finance column always gets three
        // entries; it stays empty in worlds without estates.
        WeightedLinearLayout infrastructureLine = UiFactory.newHorizontalStrip();
        if (((World)app.getWorld()).getEstateCount() > 0) {
            infrastructureValue = new MonetaryFundsLabel(app, record);
            infrastructureValue.setAmountType(AmountType.PER_TURN);
            infrastructureLine.addChild(UiFactory.newLabel(new ColoredText(Messages.translate("Infrastructure[i18n]: Infrastructure") + ": ", -6776680)));
            infrastructureLine.addChild(infrastructureValue);
            infrastructureLine.addChild(new TitleLabel(Messages.translate("SettlementInfraETC[i18n]: Income and expenses from the various buildings inside the settlement.")));
        }

        content.addRight(new FramedPanel(Messages.translate("Finances[i18n]: Finances"),
                UiFactory.newSplitFour(UiFactory.newSpannedColumn("...", commerceLine, governingLine, infrastructureLine), 10, 10, 2, 2)));

        // consumption and production
        if (((World)app.getWorld()).getLastPlayerIndex() > 0) {
            // consumption
            content.addRight(UiFactory.newCanvasSized(0, 5));
            // Adds one line per player index, labelled with that record's toString(); for example,
            // a count of 3 gives lines for records 0, 1 and 2.
            WeightedLinearLayout consumptionPanel = UiFactory.newVerticalStrip();
            consumptionValues = new MonetaryFundsLabel[((World)app.getWorld()).getLastPlayerIndex()];
            for (int i=0; i<((World)app.getWorld()).getLastPlayerIndex(); i++) {
                Record other = ((World)app.getWorld()).getPlayer(i);
                consumptionValues[i] = new MonetaryFundsLabel(app, other);
                consumptionValues[i].setAmountType(AmountType.PER_TURN);

                WeightedLinearLayout line = UiFactory.newHorizontalStrip();
                consumptionPanel.addChild(line);
                line.addChild(UiFactory.newLabel(new ColoredText(Messages.translateFormat("ConsumeX[i18n]: Consume {0}", other.toString()) + ": ", -6776680)));
                line.addChild(consumptionValues[i]);
                line.addChild(new TitleLabel(Messages.translateFormat("SettlementConsumeETC[i18n]: {0} is consumed every turn from the structures inside the settlement.", other.toString())));
            }
            content.addRight(new FramedPanel(Messages.translate("Consumption[i18n]: Consumption"),
                    UiFactory.newSplitFour(consumptionPanel, 10, 10, 2, 2)));

            // production
            content.addRight(UiFactory.newCanvasSized(0, 5));
            // Same layout as consumption, but with its own label array so that createConfig can
            // set each amount separately.
            WeightedLinearLayout productionPanel = UiFactory.newVerticalStrip();
            productionValues = new MonetaryFundsLabel[((World)app.getWorld()).getLastPlayerIndex()];
            for (int i=0; i<((World)app.getWorld()).getLastPlayerIndex(); i++) {
                Record other = ((World)app.getWorld()).getPlayer(i);
                productionValues[i] = new MonetaryFundsLabel(app, other);
                productionValues[i].setAmountType(AmountType.PER_TURN);

                WeightedLinearLayout line = UiFactory.newHorizontalStrip();
                productionPanel.addChild(line);
                line.addChild(UiFactory.newLabel(new ColoredText(Messages.translateFormat("OutputX[i18n]: Output {0}", other.toString()) + ": ", -6776680)));
                line.addChild(productionValues[i]);
                line.addChild(new TitleLabel(Messages.translateFormat("SettlementXOutputETC[i18n]: {0} output gained every turn from the structures inside the settlement.", other.toString())));
            }
            
            content.addRight(new FramedPanel(Messages.translate("Production[i18n]: Production"),
                    UiFactory.newSplitFour(productionPanel, 10, 10, 2, 2)));
        }
        
        // add filler
        content.addLeft(UiFactory.newCanvas(), true);
        
        // show population
        content.add(UiFactory.newCanvasHeight(3));
        // createConfig later points this view at the settlement's province, or at null in the
        // empty branch.
        populationView = new PopulationTooltip(app, false);
        content.add(new FramedPanel(Messages.translate("Population[i18n]: Population"), 
                UiFactory.newSplitFour(populationView, spacing, spacing, margin, margin)));
        
        // enacts
        content.addRight(UiFactory.newCanvasSized(0, 3));
        WeightedLinearLayout enactsPanel = UiFactory.newVerticalStrip();
        content.addRight(Tutorials.build(TutorialMissions.growthDecree, new FramedPanel(Messages.translate("Decrees[i18n]: Decrees"),
                new VerticalBox(enactsPanel))), true);
        
        // The row, separator and button arrays are all sized by getDecreeCount() and indexed by the
        // unit position from getDecree(i), which createConfig relies on.
        enactRows = new WeightedLinearLayout[((World)app.getWorld()).getDecreeCount()];
        enactSeparators = new Picker[((World)app.getWorld()).getDecreeCount()];
        enactButtons = new HighlightCheckbox[((World)app.getWorld()).getDecreeCount()];
        // For each decree index i, adds a separator and then a row with the decree name and its
        // Enact button; createConfig later hides rows the province cannot apply.
        for (int i=0; i<((World)app.getWorld()).getDecreeCount(); i++) {
            Unit actualUnit = ((World)app.getWorld()).getDecree(i);
            // The decree tile may be null, in which case the button keeps only its text and gets
            // no images.
            Picture2 actualIcon = app.getSettings().decreeEffect(actualUnit).getTile();

            // enacts
            enactSeparators[i] = new Picker(Orientation.HORIZONTAL);
            enactsPanel.addChild(enactSeparators[i]);
            enactRows[i] = UiFactory.newHorizontalStrip();
            enactsPanel.addChild(enactRows[i]);
            enactRows[i].addChild(UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newLabel(new ColoredText(actualUnit.toString(), -6776680)), 10, 0, 0, 0)));
            enactButtons[i] = new HighlightCheckbox(Messages.translate("Enact[i18n]: Enact"));
            if (actualIcon != null) {
                // Normal states show the icon tinted with a fixed colour and rollover shows the
                // untinted icon, both inset by 8.
                enactButtons[i].setAllImages(GuiFactory.createInset(GuiFactory.createColored(actualIcon, -654311425), 8));
                enactButtons[i].setImage(HandleState.ROLL, GuiFactory.createInset(actualIcon, 8));
            }
            enactButtons[i].setListener(new EnactAction2(this, actualUnit));
            Component button = enactButtons[i];
            // Decrees keyed TYPE_ONE, TYPE_TWO or TYPE_THREE get the button wrapped in a
            // GroupButton with an icon key and explanatory text; any other decree adds the bare
            // button.
            if (Unit.TYPE_ONE.equals(actualUnit.getKey())) {
                button = new GroupButton(button, StringUtil.format(StringUtil.iconKey(Settings.KEY_INAUGURATION_PARTY) + " " +  
                        Messages.translate("HoldInaugurationToIncreaseHappinessETC[i18n]: Hold an inauguration festival to increase happiness.")));
            }
            if (Unit.TYPE_TWO.equals(actualUnit.getKey())) {
                button = new GroupButton(button, StringUtil.format(StringUtil.iconKey(Settings.KEY_HAPPINESS_FESTIVAL) + " " + 
                        Messages.translate("DistributeMoneyToIncreaseHappinessETC[i18n]: Distribute money to increase happiness.")));
            }
            else if (Unit.TYPE_THREE.equals(actualUnit.getKey())) {
                button = new GroupButton(button, StringUtil.format(StringUtil.iconKey(Settings.KEY_FERTILITY_FESTIVAL) + " " + 
                        Messages.translate("HoldAFertilityFestivalETC[i18n]: Hold a fertility festival.")));
            }
            // The row shows the wrapped or bare button, while enactButtons[i] still refers to the
            // inner checkbox that createConfig enables or disables.
            enactRows[i].addChild(UiFactory.newScaledBorder(button, 120));
        }
        
        // content becomes the item added here under the Govern title; close() later resets the
        // selection to index 0.
        addItem(Messages.translate("Govern[i18n]: Govern"), content);
        setSettlement(null);
    }

    /**
     * close() runs super.close() before resetting the selection, whereas dispose calls
     * super.close() directly and so skips that reset.
     */
    @Override
    public void close() {
        super.close();
        // select the first panel
        setSelected(0);
    }

    // No clear() stands in the Dialog chain (Button/BaseMenu/BasePanel/ContainerPanel/FlipView):
    // this is the panel's own method now.
    public void clear() {
        // Refreshes into the empty state only when a settlement is currently held, because
        // setSettlement ignores a reference equal to the stored one, and null equals null.
        setSettlement(null);
    }

    /**
     * Declared final, so subclasses cannot drop the ModalState call: show enters modal state after
     * the base show, and hide exits it after the base hide.
     */
    @Override
    public final void show() {
        super.show();
        ModalState.enter();
    }

    @Override
    public final void hide() {
        super.hide();
        ModalState.exit();
    }

    /**
     * Pushes the current settlement into every widget; RefreshListener also calls it directly
     * after a build. The owned branch needs a non-null settlement with hasOwnership and
     * ownership.hasPlayer(); every other case, including an unowned snapshot, takes the empty
     * branch, which hides decree rows and zeroes figures but leaves the pillage, abandon and edit
     * buttons as they were.
     */
    public void createConfig() {
        World area = (World)app.getWorld();
        if (settlement != null && settlement.hasOwnership && settlement.ownership.hasPlayer()) {
            // build
            if (((World)app.getWorld()).getEstateCount() > 0) {
                // Build is enabled only when loyalty reaches the tile-settings threshold and
                // clearOwner(area) returns true; for example, loyalty 4 against a threshold of 5
                // disables it without calling clearOwner.
                if (settlement.province.getLoyalty() >= area.getTiles().getSettings().getThreshold()) {
                    if (settlement.province.clearOwner(area)) {
                        buildButton.receiveEvent(Enablement.ENABLED);
                    } else {
                        buildButton.receiveEvent(Enablement.DISABLED);
                    }
                } else {
                    buildButton.receiveEvent(Enablement.DISABLED);
                }
            }

            // we select the settlement anyway
            pieceSelector.setSelectedUnit(settlement);
            
            // pillage allowed?
            if (area.getSettings().allowsPillage()) {
                // Visibility follows the world setting and enablement follows isProductive(); when
                // the setting is off, the button is hidden and its enablement is left untouched.
                pillageButton.setVisibility(Visibility.VISIBLE);
                
                // pillage possible?
                if (settlement.province.isProductive()) {
                    pillageButton.receiveEvent(Enablement.ENABLED);
                } else {
                    pillageButton.receiveEvent(Enablement.DISABLED);
                }
            } else {
                pillageButton.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // abandon allowed?
            if (area.getSettings().allowsAbandon()) {
                // Enabled only for a coastal province whose map location is not contested by the
                // Player from app.getData(); a non-coastal province always gets a disabled button.
                abandonButton.setVisibility(Visibility.VISIBLE);
                
                // possible?
                if (settlement.province.isCoastal()) {
                    // A settlement that allows abandoning can be abandoned only while no enemy
                    // piece contests its province (as the abandon action checks).
                    abandonButton.receiveEvent(settlement.map.getLocation().isContestedBy((Player)app.getData()) ? Enablement.DISABLED : Enablement.ENABLED);
                } else {
                    abandonButton.receiveEvent(Enablement.DISABLED);
                }
            } else {
                abandonButton.setVisibility(Visibility.INVISIBLE_GONE);
            }
            
            // renaming
            if (settlement.province.isOccupied()) {
                // Unlike pillage and abandon, the edit button has no world setting, and its
                // visibility is never changed here.
                editButton.receiveEvent(Enablement.DISABLED);
            }
            else {
                editButton.receiveEvent(Enablement.ENABLED);
            }
            
            // decrees
            boolean foundAny = false;
            // foundAny hides the separator of the first applicable decree and shows it for later
            // ones, so separators appear only between shown rows; for example, applicable decrees
            // at indexes 1 and 3 show row 1 without a separator and row 3 with one.
            for(int i=0; i<((World)app.getWorld()).getDecreeCount(); i++) {
                Unit actualUnit = area.getDecree(i);
                if (settlement.province.canApplyEffect(area, actualUnit)) { 
                    if (foundAny) {
                        enactSeparators[i].setVisibility(Visibility.VISIBLE);
                    } else {
                        enactSeparators[i].setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    enactRows[i].setVisibility(Visibility.VISIBLE);
                    // An applicable decree that is not ready still shows its row, but with a
                    // disabled button.
                    enactButtons[i].receiveEvent(settlement.province.isEffectReady(area, actualUnit) ? Enablement.ENABLED : Enablement.DISABLED);
                    foundAny = true;
                }
                else {
                    enactSeparators[i].setVisibility(Visibility.INVISIBLE_GONE);
                    enactRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
            
            // update population & income
            Record owner = area.getTerrain();
            populationView.setSettlement(settlement.province);
            // Commerce shows the value of CombatStats.defenseBonusOf, and governing shows the
            // negated calcTrade, so a calcTrade of 12 appears as -12.
            commerceValue.setAmount(CombatStats.defenseBonusOf(area, settlement.ownership.getPlayer(), settlement));
            governingValue.setAmount(-settlement.province.calcTrade(area, settlement.ownership.getPlayer()));
            // Infrastructure is countBuildings minus sumUnitValue for the terrain record; for
            // example, 30 and 18 show 12.
            if (infrastructureValue != null) {
                infrastructureValue.setAmount(settlement.province.countBuildings(area, owner) - settlement.province.sumUnitValue(area, owner));
            }

            // update consumption
            for (int i=0; i<area.getLastPlayerIndex(); i++) {
                Record region = area.getPlayer(i);
                // Consumption is the negated sumUnitValue for that record, and a locked record
                // also subtracts ResourceBalance.bonusFor; for example, 5 and a bonus of 3 give
                // -8.
                int consump = -settlement.province.sumUnitValue(area, region);
                if (region.isLocked()) {
                    consump -= ResourceBalance.bonusFor(area, settlement.ownership.getPlayer(), settlement);
                }
                consumptionValues[i].setAmount(consump);
            }

            // update production
            for (int i=0; i<area.getLastPlayerIndex(); i++) {
                Record played = area.getPlayer(i);
                // Unlike consumption, production is not negated: countBuildings for the record is
                // shown as it is.
                productionValues[i].setAmount(settlement.province.countBuildings(area, played));
            }
        }

        // no active settlement
        else {
            // build
            if (((World)app.getWorld()).getEstateCount() > 0) {
                // The map selection is cleared only inside the estate check, so a world without
                // estates keeps the previous selection in pieceSelector.
                buildButton.receiveEvent(Enablement.DISABLED);
                pieceSelector.setSelectedUnit(null);
            }
            
            // enact
            for (int i=0; i<((World)app.getWorld()).getDecreeCount(); i++) {
                // With no owned settlement, every decree row and separator is hidden, whatever the
                // previous settlement allowed.
                enactRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                enactSeparators[i].setVisibility(Visibility.INVISIBLE_GONE);
            }

            // update population & income
            populationView.setSettlement((Province) null);
            // This loop bound matches the allocation condition, so the null arrays are never
            // touched when getLastPlayerIndex() is 0.
            for (int i=0; i<area.getLastPlayerIndex(); i++) {
                consumptionValues[i].setAmount(0);
                productionValues[i].setAmount(0);
            }
            commerceValue.setAmount(0);
            governingValue.setAmount(0);
            if (infrastructureValue != null) {
                infrastructureValue.setAmount(0);
            }
        }
    }

    /**
     * Refreshes only when the reference changes; a snapshot without province is rejected before it
     * is stored, so this.settlement is always null or has province.
     */
    public void setSettlement(Snapshot settlement) {
        // set settlement
        if (settlement != this.settlement) {
            // valid?
            if (settlement == null || settlement.hasCivilization) {
                // The test is on hasCivilization: a null or such a snapshot is stored and
                // refreshed, while any other throws RuntimeBootException and leaves both the
                // previous settlement and the widgets unchanged.
                this.settlement = settlement;

                // set the values
                createConfig();
            } else {
                // Passing the stored reference again, even after its state changed, skips both the
                // check and the refresh; RefreshListener calls createConfig directly to refresh
                // instead.
                throw new RuntimeBootException("Piece is not a settlement: " + settlement);
            }
        }
    }

    /**
     * Opens the given sub-dialog (decree, build, upgrade, enact, pillage, abandon, edit) on the
     * current window.
     */
    void setSelection(DialogPanel dialog) {
        // Draws the sub-dialog on whatever UiFactory.getCurrent() returns, rather than adding it
        // to this panel.
        UiFactory.getCurrent().draw(dialog);
    }

    /**
     * Closes this window and then every dependent dialog (PieceActionPanel calls it when it
     * releases its popups).
     */
    public void dispose() {
        // cleanup all dependent dialogs
        super.close();
        // The null checks cover the three estate dialogs, which the constructor skips in worlds
        // without estates.
        if (decreePanel != null) {
        	decreePanel.close();
        }
        if (buildPanel != null) {
        	buildPanel.close();
        }
        if (upgradePanel != null) {
        	upgradePanel.close();
        }
        if (enactPanel != null) {
            enactPanel.close();
        }
        if (pillagePanel != null) {
            pillagePanel.close(); 
        }
        if (abandonPanel != null) {
            abandonPanel.close(); 
        }
        if (editPanel != null) {
            editPanel.close(); 
        }
    }

}
