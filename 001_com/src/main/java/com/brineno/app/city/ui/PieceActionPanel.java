/*
 * Builds a vertical panel showing the actions available for one selected piece. The constructor
 * creates a select label, three button rows (civilian, movement, out) and every popup dialog, each
 * dialog with a listener from this package holding a reference back to the panel. setPiece is the
 * one place that stores the selection and decides which row is visible and which buttons are
 * enabled. Button actions and listeners read the package-private piece and dialog fields, and call
 * setPiece again after a change. disposeChildren closes the dialogs when the panel is discarded.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.data.Unit;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.DefensePanel;
import com.brineno.app.ui.dialog.DisbandDialog;
import com.brineno.app.ui.dialog.EnactPanel;
import com.brineno.app.ui.dialog.EnhancePanel;
import com.brineno.app.ui.dialog.GovernPanel;
import com.brineno.app.ui.dialog.OffensePanel;
import com.brineno.app.ui.dialog.PillagePanel;
import com.brineno.app.ui.dialog.ProvinceInfoDialog;
import com.brineno.app.ui.dialog.RestoreDialog;
import com.brineno.app.ui.dialog.RestoreIcons;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.ContainerPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

public class PieceActionPanel extends WeightedLinearLayout {

    /**
     * Fixed at construction. It picks which row setPiece shows for a non-null piece; a value
     * outside the three handled cases makes setPiece throw.
     */
    private PieceFilter pieceType;

    private GameSession game;
    private PieceSelectionCallback context;

    /**
     * Current selection, or null. It is package-private so button actions and listeners can read
     * it. Changing it through setPiece keeps row visibility and button enablement in step with it.
     */
    Snapshot piece;
    
    /** label shown while no piece is selected */
    private Component selectLabel;

    /** component with all civilian buttons */
    private Component civActions;
    /**
     * The only dialog released with dispose() in disposeChildren; all the others are released with
     * close().
     */
    GovernPanel civSelectPanel;
    /**
     * Shared by selectCivAction, selectMovAction and selectOutAction; performAction retargets it
     * before each showing.
     */
    private EnactPanel civSelectAction;
    // buttons
    private HighlightCheckbox manageButton;
    /**
     * setPiece enables this button when the province reports the TYPE_ONE decree ready.
     * festivalButton and distributeButton follow the same rule with TYPE_TWO and TYPE_THREE.
     */
    private HighlightCheckbox inaugurationButton;
    private HighlightCheckbox festivalButton;
    private HighlightCheckbox distributeButton;
    /**
     * setPiece never changes this button's state.
     */
    private HighlightCheckbox fertilityButton;
    private HighlightCheckbox populationButton;

    // civilian dialogs
    DefensePanel movSelectPanel;
    /**
     * OpenFestivalMenuAction sets this dialog's province from the piece's map location before
     * showing it.
     */
    ProvinceInfoDialog movSettleRow;
    /** component with all movement buttons */
    private Component movActions;
    // movement dialogs
    RestoreDialog revampPanel;
    /**
     * UpgradeButtonAction opens this dialog from movVisibleButton; its listener is
     * PieceUpgradeListener.
     */
    OffensePanel repairPanel;
    /**
     * SecondaryButtonAction opens this dialog from movHiddenButton; its listener is
     * PieceRepairListener.
     */
    DefensePanel upgradePanel;
    /**
     * Its listener clears the selection after both a partial and a whole disband.
     */
    DisbandDialog disbandPanel;
    ProvinceInfoDialog movPanel;
    // movement buttons
    private HighlightCheckbox movEnableButton;
    /**
     * movVisibleButton and movHiddenButton are hidden rather than disabled when the army lacks
     * offense or defense points.
     */
    private HighlightCheckbox movVisibleButton;
    private HighlightCheckbox movHiddenButton;
    private HighlightCheckbox movExtraButton;
    private HighlightCheckbox movLastButton;

    // out dialogs
    EnhancePanel outPanel;
    PillagePanel outSelectPanel;
    ProvinceInfoDialog outPanelAction;
    /** component with all out buttons */
    private Component outActions;
    // buttons
    private HighlightCheckbox enhanceButton;
    private HighlightCheckbox pillageButton;
    private HighlightCheckbox outLastButton;


    /**
     * Order matters: selectLabel and all three row components must exist before the closing
     * setPiece(null), which sets the visibility of each of them. Listeners and actions get this
     * panel before construction ends; the ones shown here only store it until they are called
     * back.
     */
    public PieceActionPanel(PieceSelectionCallback context, GameSession game, PieceFilter item) {
        super(Orientation.VERTICAL, 8);
        this.context = context;
        this.game = game;
        pieceType = item;

        // select
        selectLabel = UiFactory.newRelativeHeight(new TextValue(Messages.translate("Select[i18n]: Select") + " " + '\u27b2'), 63);
        this.addWeighted(selectLabel);

        // civilian
        civSelectPanel = new GovernPanel(game, new ActivePieceRefresher(this, game, context));
        // Its listener carries out the chosen decree; performAction opens this dialog.
        civSelectAction = new EnactPanel(game, new ActionSelectionListener(this, game, context));
        this.movSelectPanel = new DefensePanel(game, new ReinforceSelectionListener(this, game, context));
        movSettleRow = new ProvinceInfoDialog(game, new NullCombatListener(this), false);

        // civilian buttons
        Component civButtonLeft;
        Component civButtonMiddle;
        Component civButtonRight;
        {
            // Each row is a horizontal strip, wrapped in a spanned column with a horizontal
            // Picker. The rows are added below the label in the order civilian, movement, out.
            WeightedLinearLayout row = UiFactory.newHorizontalStripSized(6);

            // add to civilian component
            civActions = UiFactory.newSpannedColumn("..", UiFactory.newCellMiddleFillX(row), new Picker(Orientation.HORIZONTAL));
            this.addWeighted(civActions);

            // management
            manageButton = new HighlightCheckbox(Messages.translate("Manage[i18n]: Manage"));
            Surface iconUnderline = RestoreIcons.iconAt69();
            PaddedIcon background = GuiFactory.createMargin(iconUnderline, 5, 0, 0, 0);
            manageButton.setAllImages(background);
            manageButton.setListener(new OffenseToggleAction(this));
            // The labelled first button of each row gets a 130-wide cell, and its icon carries a
            // margin of 5 on one side; the icon-only buttons use 60 by 60 cells.
            civButtonLeft = UiFactory.newGrid(manageButton, 130, 60);
            row.addChild(civButtonLeft);

            // inauguration button
            inaugurationButton = new HighlightCheckbox();
            Surface inaugurationIcon = RestoreIcons.iconAt545();
            inaugurationButton.setAllImages(inaugurationIcon);
            // Only the ROLL state gets a tinted copy of the icon, so that state looks different
            // from the others. The manage button sets no such image.
            inaugurationButton.setImage(HandleState.ROLL, GuiFactory.createColored(inaugurationIcon, 0x20FFFFFF));
            inaugurationButton.setListener(new RefreshAction(this));
            // The key icon of the shortcut setting is placed in front of
            // the translated tooltip sentence.
            CharSequence inauguration = StringUtil.format(StringUtil.iconKey(Settings.KEY_INAUGURATION_PARTY)
                + " " + Messages.translate("HoldInaugurationToIncreaseHappinessETC[i18n]: Hold an inauguration festival to increase happiness."));
            // GroupButton pairs the checkbox with this text. festivalButton and distributeButton
            // below build theirs the same way, each with its own settings key.
            civButtonMiddle = UiFactory.newGrid(new GroupButton(inaugurationButton, inauguration), 60, 60);
            row.addChild(civButtonMiddle);

            // distribute money button
            festivalButton = new HighlightCheckbox();
            Surface festivalIcon = RestoreIcons.iconAt579();
            festivalButton.setAllImages(festivalIcon);
            festivalButton.setImage(HandleState.ROLL, GuiFactory.createColored(festivalIcon, 0x20FFFFFF));
            festivalButton.setListener(new ClearAction(this));
            CharSequence festival = StringUtil.format(StringUtil.iconKey(Settings.KEY_HAPPINESS_FESTIVAL)
                + " " + Messages.translate("DistributeMoneyToIncreaseHappinessETC[i18n]: Distribute money to increase happiness."));
            // civButtonMiddle is reassigned for each middle button; only the row keeps the earlier
            // cells.
            civButtonMiddle = UiFactory.newGrid(new GroupButton(festivalButton, festival), 60, 60);
            row.addChild(civButtonMiddle);

            // fertility festival button
            distributeButton = new HighlightCheckbox();
            Surface distributeIcon = RestoreIcons.iconAt613();
            distributeButton.setAllImages(distributeIcon);
            distributeButton.setImage(HandleState.ROLL, GuiFactory.createColored(distributeIcon, 0x20FFFFFF));
            distributeButton.setListener(new UpdateAction(this));
            CharSequence distribute = StringUtil.format(StringUtil.iconKey(Settings.KEY_FERTILITY_FESTIVAL)
                + " " + Messages.translate("HoldAFertilityFestivalETC[i18n]: Hold a fertility festival."));
            civButtonMiddle = UiFactory.newGrid(new GroupButton(distributeButton, distribute), 60, 60);
            row.addChild(civButtonMiddle);

            // extra button, not added to the row
            fertilityButton = new HighlightCheckbox();
            Surface fertilityIcon = RestoreIcons.iconAt239();
            fertilityButton.setAllImages(fertilityIcon);
            fertilityButton.setListener(new HeaderToggleAction(this));

            // filler
            row.addWeighted(UiFactory.newCanvas());

            // population button
            populationButton = new HighlightCheckbox();
            Surface populationIcon = RestoreIcons.iconAt171();
            populationButton.setAllImages(populationIcon);
            // The action opens movSettleRow at the selected piece's location.
            populationButton.setListener(new OpenFestivalMenuAction(this));
            civButtonRight = UiFactory.newGrid(populationButton, 60, 60);
            row.addChild(civButtonRight);
        }

        // movement
        revampPanel = new RestoreDialog(game, new PieceRevampListener(this, game, context));
        repairPanel = new OffensePanel(game, new PieceUpgradeListener(this, game, context));
        upgradePanel = new DefensePanel(game, new PieceRepairListener(this, game, context));
        disbandPanel = new DisbandDialog(game, new PieceDisbandListener(this, game, context));
        // movPanel's listener ignores every callback, so a choice in this dialog triggers nothing
        // here.
        movPanel = new ProvinceInfoDialog(game, new EmptyPieceListener(this), false);
        Component movButtonLeft;
        Component movButtonMiddle;
        Component movButtonRight;
        {
            WeightedLinearLayout row = UiFactory.newHorizontalStripSized(6);

            // add to movement component
            movActions = UiFactory.newSpannedColumn("..", UiFactory.newCellMiddleFillX(row), new Picker(Orientation.HORIZONTAL));
            this.addWeighted(movActions);

            // repair button
            movEnableButton = new HighlightCheckbox(Messages.translate("Repair[i18n]: Repair"));
            Surface iconUnderline = RestoreIcons.iconAt443();
            PaddedIcon background = GuiFactory.createMargin(iconUnderline, 5, 0, 0, 0);
            movEnableButton.setAllImages(background);
            movEnableButton.setImage(HandleState.ROLL, GuiFactory.createColored(background, 0x20FFFFFF));
            // RepairButtonAction shows a tutorial step before opening revampPanel.
            movEnableButton.setListener(new RepairButtonAction(this));
            movButtonLeft = UiFactory.newGrid(movEnableButton, 130, 60);
            row.addChild(movButtonLeft);

            // offense button
            movVisibleButton = new HighlightCheckbox();
            Surface visibleIcon = RestoreIcons.iconAt409();
            movVisibleButton.setAllImages(visibleIcon);
            // Opens repairPanel through UpgradeButtonAction.
            movVisibleButton.setListener(new UpgradeButtonAction(this));
            movButtonMiddle = UiFactory.newGrid(movVisibleButton, 60, 60);
            row.addChild(movButtonMiddle);

            // defense button
            movHiddenButton = new HighlightCheckbox();
            Surface hiddenIcon = RestoreIcons.iconAt239();
            movHiddenButton.setAllImages(hiddenIcon);
            // Opens upgradePanel through SecondaryButtonAction.
            movHiddenButton.setListener(new SecondaryButtonAction(this));
            movButtonRight = UiFactory.newGrid(movHiddenButton, 60, 60);
            row.addChild(movButtonRight);

            // disband button
            movExtraButton = new HighlightCheckbox();
            Surface tooltipIcon = RestoreIcons.iconAt137();
            movExtraButton.setAllImages(tooltipIcon);
            // Opens disbandPanel through TertiaryButtonAction.
            movExtraButton.setListener(new TertiaryButtonAction(this));
            movButtonRight = UiFactory.newGrid(movExtraButton, 60, 60);
            row.addChild(movButtonRight);

            // filler
            row.addWeighted(UiFactory.newCanvas());

            // province info button
            movLastButton = new HighlightCheckbox();
            Surface lastIcon = RestoreIcons.iconAt171();
            movLastButton.setAllImages(lastIcon);
            // PillageButtonAction opens movPanel for the selected piece.
            movLastButton.setListener(new PillageButtonAction(this));
            movButtonRight = UiFactory.newGrid(this.movLastButton, 60, 60);
            row.addChild(movButtonRight);
        }

        // out
        outPanel = new EnhancePanel(game, new RevampSelectionListener(this, game, context));
        outSelectPanel = new PillagePanel(game, new AttackSelectionListener(this, game, context));
        outPanelAction = new ProvinceInfoDialog(game, new NullSelectionListener(this), false);
        {
            WeightedLinearLayout row = UiFactory.newHorizontalStripSized(6);

            // add to out component
            outActions = UiFactory.newSpannedColumn("..", UiFactory.newCellMiddleFillX(row), new Picker(Orientation.HORIZONTAL));
            this.addWeighted(outActions);

            // enhance button
            enhanceButton = new HighlightCheckbox(Messages.translate("Enhance[i18n]: Enhance"));
            Surface iconUnderline = RestoreIcons.iconAt205();
            PaddedIcon background = GuiFactory.createMargin(iconUnderline, 5, 0, 0, 0);
            enhanceButton.setAllImages(background);
            enhanceButton.setImage(HandleState.ROLL, GuiFactory.createColored(background, 0x20FFFFFF));
            enhanceButton.setListener(new HiddenModifierAction(this));
            // The out row reuses the movButtonLeft and movButtonRight locals from the movement
            // block; each assignment only feeds the row.addChild call that follows.
            movButtonLeft = UiFactory.newGrid(enhanceButton, 130, 60);
            row.addChild(movButtonLeft);

            // pillage button
            pillageButton = new HighlightCheckbox(Messages.translate("Pillage[i18n]: Pillage"));
            // Pillage reuses the iconUnderline and background locals declared for the enhance
            // button just above.
            iconUnderline = RestoreIcons.iconAt659();
            background = GuiFactory.createMargin(iconUnderline, 5, 0, 0, 0);
            pillageButton.setAllImages(background);
            pillageButton.setImage(HandleState.ROLL, GuiFactory.createColored(background, 0x20FFFFFF));
            pillageButton.setListener(new HiddenModifierTextAction(this));
            movButtonLeft = UiFactory.newGrid(pillageButton, 130, 60);
            row.addChild(movButtonLeft);

            // filler
            row.addWeighted(UiFactory.newCanvas());

            // province info button
            outLastButton = new HighlightCheckbox();
            Surface lastIcon = RestoreIcons.iconAt171();
            outLastButton.setAllImages(lastIcon);
            outLastButton.setListener(new ExtraModifierAction(this));
            movButtonRight = UiFactory.newGrid(outLastButton, 60, 60);
            row.addChild(movButtonRight);
        }

        // unselected by default
        this.setPiece(null);
    }

    /**
     * Opens the enact popup for decree TYPE_ONE, the same decree that enables inaugurationButton.
     * selectMovAction and selectOutAction do the same for TYPE_TWO and TYPE_THREE, whichever row
     * kind the panel shows.
     */
    public void selectCivAction() {
        performAction(((World) game.getWorld()).getDecree(Unit.TYPE_ONE));
    }

    public void selectMovAction() {
        performAction(((World) game.getWorld()).getDecree(Unit.TYPE_TWO));
    }

    public void selectOutAction() {
        performAction(((World) game.getWorld()).getDecree(Unit.TYPE_THREE));
    }

    /**
     * Silently ignores the request when no piece is selected, the piece has no province, or the
     * unit is not available.
     */
    private void performAction(Unit unit) {
        // hasCivilization is tested first, so the province is only dereferenced for civilization
        // pieces. For example, a piece without civilization never reaches isEffectReady, and no
        // popup appears.
        Snapshot piece = this.getPiece();
        if (piece != null) {
            // perform action if it is available
            if (piece.hasCivilization && piece.province.isEffectReady(((World) game.getWorld()), unit)) {
                // prepare enact panel for the action
                civSelectAction.setTarget(piece, unit);
                // show enact panel
                showPopup(civSelectAction);
            }
        }
    }

    /**
     * Shows the given popup on the current window.
     */
    void showPopup(ContainerPanel popup) {
        // The button actions and performAction shown here open their dialogs through this one
        // call, on whatever window UiFactory reports as current.
        UiFactory.getCurrent().draw(popup);
    }

    public Snapshot getPiece() {
        return piece;
    }

    /**
     * Hiding everything first leaves at most one of the label and the three rows visible after
     * each call, whatever was shown before. Buttons not touched below keep their previous state.
     * The constructor calls this method, and so do the dialog listeners after each action.
     */
    public void setPiece(Snapshot item) {
        // set piece
        this.piece = item;

        // hide all action components
        selectLabel.setVisibility(Visibility.INVISIBLE_GONE);
        this.civActions.setVisibility(Visibility.INVISIBLE_GONE);
        this.movActions.setVisibility(Visibility.INVISIBLE_GONE);
        this.outActions.setVisibility(Visibility.INVISIBLE_GONE);

        // show based on selection
        if (piece != null) {
            // pieceType never changes, so a given panel only ever shows one row kind.
            switch (pieceType) {
                case PIECE_CIV:
                    // Each festival button follows the province readiness of its own decree.
                    // performAction applies the same test, but only after its hasCivilization
                    // check.
                    this.civActions.setVisibility(Visibility.VISIBLE);
                    // Unlike performAction, this path does not check hasWeather, so in the
                    // civilian mode a non-null piece must have province.
                    this.inaugurationButton.receiveEvent(piece.province.isEffectReady(((World) game.getWorld()), ((World) game.getWorld())
                        .getDecree(Unit.TYPE_ONE)) ? Enablement.ENABLED : Enablement.DISABLED);
                    this.festivalButton.receiveEvent(piece.province.isEffectReady(((World) game.getWorld()), ((World) game.getWorld())
                        .getDecree(Unit.TYPE_TWO)) ? Enablement.ENABLED : Enablement.DISABLED);
                    this.distributeButton.receiveEvent(piece.province.isEffectReady(((World) game.getWorld()), ((World) game.getWorld())
                        .getDecree(Unit.TYPE_THREE)) ? Enablement.ENABLED : Enablement.DISABLED);
                    break;
                case PIECE_MOV:
                    this.movActions.setVisibility(Visibility.VISIBLE);
                    // Enablement follows stance.canRetreat. movExtraButton and movLastButton are
                    // not changed by this case.
                    this.movEnableButton.receiveEvent(piece.stance.canRetreat() ? Enablement.ENABLED : Enablement.DISABLED);
                    // Visibility rather than enablement: for example, an army with no offense
                    // points loses movVisibleButton entirely until a later call finds points
                    // again.
                    this.movVisibleButton.setVisibility(piece.army.hasOffensePoints() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                    this.movHiddenButton.setVisibility(piece.army.hasDefensePoints() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                    break;
                case PIECE_OUT:
                    this.outActions.setVisibility(Visibility.VISIBLE);
                    // enhanceButton's visibility is never changed here; only its enablement
                    // follows building.canUpgrade.
                    this.enhanceButton.receiveEvent(piece.building.canUpgrade() ? Enablement.ENABLED : Enablement.DISABLED);
                    // Pillage is shown only when the output allows it; it is then separately enabled
                    // or disabled by the building.
                    if (piece.output.hasPillage()) {
                        this.pillageButton.setVisibility(Visibility.VISIBLE);
                        this.pillageButton.receiveEvent(piece.building.canProduce() ? Enablement.ENABLED : Enablement.DISABLED);
                    }
                    else {
                        this.pillageButton.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    break;
                default:
                    // Reached only for a non-null piece whose filter is none of the three handled
                    // values.
                    throw new RuntimeBootException("Not implemented: " + pieceType);
            }
        }
        else {
            // show select label
            selectLabel.setVisibility(Visibility.VISIBLE);
        }
    }

    /**
     * Releases all twelve popup dialogs. The panel's own rows and buttons are left alone.
     */
    public void disposeChildren() {
        // dispose all the child dialogs
        if (civSelectPanel != null) {
            civSelectPanel.dispose();
        }
        if (civSelectAction != null) {
            civSelectAction.close();
        }
        if (movSelectPanel != null) {
            movSelectPanel.close();
        }
        if (movSettleRow != null) {
            movSettleRow.close();
        }
        if (revampPanel != null) {
            revampPanel.close();
        }
        if (repairPanel != null) {
            repairPanel.close();
        }
        if (upgradePanel != null) {
            upgradePanel.close();
        }
        if (disbandPanel != null) {
            disbandPanel.close();
        }
        if (movPanel != null) {
            movPanel.close();
        }
        if (outPanel != null) {
            outPanel.close();
        }
        if (outSelectPanel != null) {
            outSelectPanel.close();
        }
        if (outPanelAction != null) {
            outPanelAction.close();
        }
    }

}
