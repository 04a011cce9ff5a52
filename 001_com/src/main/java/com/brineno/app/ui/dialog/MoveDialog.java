/*
 * Builds and drives a dialog for moving troops along a path. It holds a prompt label, a frame of
 * cost rows (action points, a terrain money cost, one row per record the world returns by index),
 * a commander toggle, an amount slider, optional percent shortcut buttons, and Move and Cancel
 * buttons. setMoveSelection stores a snapshot and path and calls refreshControls. That classifies
 * the path as embarking or debarking, sets the slider range and the toggle, then runs the slider's
 * change listener. The listener calls updateCosts with the slider value, which shows the cost rows
 * and enables Move only when every shown cost is covered and at least one troop is chosen. The
 * listener classes in this package read and write the package-private fields here.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.map.Province;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.AmountBar;
import com.brineno.app.ui.dialog2.AmountType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightButton;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.HorizontalBox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.BaseSlider;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;

public class MoveDialog extends DialogPanel {

	/**
	 * Snapshot of the unit being moved. When it is null, refreshControls only clears the label and
	 * hides the costs. setMoveSelection compares it by reference.
	 */
	Snapshot selection;
	/**
	 * Path of provinces. Index 0 is the origin terrain that is compared with every later entry.
	 * The last entry is the destination tested for embarking and debarking. It must hold at least
	 * one entry whenever selection is set.
	 */
	Province[] selectedUnits;
	/**
	 * Set from terrain by refreshControls. Embarking means the first province is land and a later
	 * one is water; debarking means the first is water and a later one is land. The two are never
	 * true together.
	 */
	private boolean embarking;
	private boolean debarking;

	/**
	 * Whether the origin and the destination allow moving with the embark test (commando ownership
	 * only) or the debark test. Together these four flags decide whether the slider is usable.
	 */
	private boolean firstCanEmbark;
	private boolean firstCanDebark;
	private boolean lastCanEmbark;
	/**
	 * Package-private because MoveSliderListener checks it before managing the commander toggle.
	 */
	boolean lastCanDebark;

	private ColoredText moveLabel;
	private FramedPanel costsPanel;
	private WeightedLinearLayout actionPointsPanel;
	private ActionPointsBar actionPointsBar;
	private WeightedLinearLayout monetaryCostPanel;
	private MonetaryFundsLabel monetaryCostBar;
	/**
	 * Parallel arrays, indexed like the world's getPlayer records and sized by getLastPlayerIndex.
	 */
	private WeightedLinearLayout[] resourceCostPanels;
	private MonetaryFundsLabel[] resourceCostBars;

	Toggle commanderMoveCheckbox;
	/**
	 * Holds the user's commander choice while the slider sits at 0 or max, so MoveSliderListener
	 * can restore it once the value is back between the ends.
	 */
	boolean commanderMoveEnabled;

	/**
	 * Either a HorizontalBox or an AmountBar, chosen from settings. moveSliderView is what goes
	 * into the layout and may wrap it.
	 */
	BaseSlider moveSlider;
	private Component moveSliderView;

	/**
	 * These buttons exist only with the step-button slider and are null otherwise. refreshControls
	 * and MoveSliderListener test zeroPercentButton for null before touching any of the four.
	 */
	Handle zeroPercentButton;
	Handle quarterPercentButton;
	Handle halfPercentButton;
	Handle fullPercentButton;
	
	/**
	 * Enabled or disabled by updateCosts after each slider change.
	 */
	private HighlightCheckbox confirmButton;

	public MoveDialog(GameSession game, MoveHandler handler) {
		// The close listener wraps the same handler given to Move and Cancel, so all three ways
		// out of the dialog reach it.
		super(game, new MoveCloseHandler(handler), Messages.translate("Move[i18n]: Move"), 510, 350);
		
		WeightedLinearLayout mainTable = UiFactory.newVerticalStrip();
		// Rows are added to mainTable in the order below, and that order is their vertical order.
		setContent(Tutorials.build(TutorialMissions.reservedStep15, mainTable, 344, -394));

		WeightedLinearLayout infoPanel = UiFactory.newVerticalStrip();
		mainTable.addChild(new Panel(infoPanel));
		
		this.moveLabel = new ColoredText();
		infoPanel.addChild(moveLabel);

		WeightedLinearLayout costsPanelTable = UiFactory.newVerticalStrip();
		costsPanel = new FramedPanel(Messages.translate("Expenses[i18n]: Expenses"), costsPanelTable);
		infoPanel.addChild(costsPanel);

		// action point display
		actionPointsPanel = UiFactory.newHorizontalStrip();
		costsPanelTable.addChild(actionPointsPanel);

		actionPointsPanel.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", 0xff989898));
		actionPointsPanel.addChild(UiFactory.newCanvas());
		actionPointsBar = new ActionPointsBar();
		actionPointsPanel.addChild(actionPointsBar);
		actionPointsPanel.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));

		// monetary cost
		Record terrain = ((World) game.getWorld()).getTerrain();
		monetaryCostPanel = UiFactory.newHorizontalStrip();
		costsPanelTable.addChild(monetaryCostPanel);

		monetaryCostPanel.addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", terrain.toString()) + ": ", 0xff989898));
		monetaryCostPanel.addChild(UiFactory.newCanvas());
		monetaryCostBar = new MonetaryFundsLabel(game, null);
		monetaryCostBar.setAmountType(AmountType.PLUS_MINUS);
		monetaryCostPanel.addChild(monetaryCostBar);
		monetaryCostPanel.addChild(new TitleLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));

		// resource costs
		resourceCostPanels = new WeightedLinearLayout[((World) game.getWorld()).getLastPlayerIndex()];
		resourceCostBars = new MonetaryFundsLabel[((World) game.getWorld()).getLastPlayerIndex()];
		for (int i=0; i < ((World) game.getWorld()).getLastPlayerIndex(); i++) {
			Record culture = ((World) game.getWorld()).getPlayer(i);
			resourceCostPanels[i] = UiFactory.newHorizontalStrip();
			costsPanelTable.addChild(resourceCostPanels[i]);

			resourceCostPanels[i].addChild(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", culture.toString()) + ": ", 0xff989898));
			resourceCostPanels[i].addChild(UiFactory.newCanvas());
			resourceCostBars[i] = new MonetaryFundsLabel(game, culture);
			resourceCostBars[i].setAmountType(AmountType.PLUS_MINUS);
			resourceCostPanels[i].addChild(resourceCostBars[i]);
			resourceCostPanels[i].addChild(new TitleLabel(Messages.translateFormat("XResultTooltipETC[i18n]: {0} result.", culture.toString())));
		}

		// commander move
		commanderMoveCheckbox = new Toggle(ToolkitHolder.getInstance().getNotifier(), Messages.translate("MoveCommander[i18n]: Move Commander."));
		mainTable.addChild(UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newSpacer(153), commanderMoveCheckbox}));

		// determine slider
		if (((Settings) BrineNoApp.getSettings().getCallback()).isInputSlider()) {
			// compact slider
			HorizontalBox sliderBox = new HorizontalBox(0, 1);
			this.moveSlider = sliderBox;
			this.moveSliderView = UiFactory.newSplitFour(UiFactory.newRelativeHeight(sliderBox, 110), 20, 20, 0, 0);
		}
		else {
			// slider with step buttons
			AmountBar amountBar = new AmountBar(0, 1);
			// Step buttons move the value by 1, 10, 100 or 1000 either way. The real range is set
			// later by refreshControls.
			amountBar.addDecreaseButton(-1, "<");
			amountBar.addDecreaseButton(-10, "<<");
			amountBar.addDecreaseButton(-100, "<<<");
			amountBar.addDecreaseButton(-1000, "<<<<");
			amountBar.addIncreaseButton(1, ">");
			amountBar.addIncreaseButton(10, ">>");
			amountBar.addIncreaseButton(100, ">>>");
			amountBar.addIncreaseButton(1000, ">>>>");
			
			this.moveSlider = amountBar;
			this.moveSliderView = amountBar;
		}
		
		// The listener must be attached before refreshControls or any percent button runs, because
		// they call getChangeListener().run() without a null check.
		this.moveSlider.setChangeListener(new MoveSliderListener(this));
		mainTable.addChild(this.moveSliderView);

		if (!((Settings) BrineNoApp.getSettings().getCallback()).isInputSlider()) {
			// shortcut buttons
			zeroPercentButton = new Handle("0%");
			zeroPercentButton.setListener(new ZeroPercentListener(this));
			
			quarterPercentButton = new Handle("25%");
			quarterPercentButton.setListener(new QuarterPercentListener(this));
			
			halfPercentButton = new Handle("50%");
			halfPercentButton.setListener(new HalfPercentListener(this));
	
			fullPercentButton = new Handle("100%");
			fullPercentButton.setListener(new FullPercentListener(this));
			
			mainTable.addChild(UiFactory.newSpannedRow(".-...",
				UiFactory.newGrid(zeroPercentButton, 62, 40),
				UiFactory.newCanvas(),
				UiFactory.newGrid(quarterPercentButton, 66, 40),
				UiFactory.newGrid(halfPercentButton, 67, 40),
				UiFactory.newGrid(fullPercentButton, 67, 40)
			));
		}

		// buttons
		WeightedLinearLayout moveButtons = UiFactory.newHorizontalStrip();
		mainTable.addChild(moveButtons);

		confirmButton = new HighlightCheckbox(Messages.translate("Move[i18n]: Move"), true);
		// Move and Cancel share the handler. Move calls executeMove and Cancel calls perform.
		confirmButton.setListener(new MoveConfirmListener(this, handler));
		moveButtons.addChild(Tutorials.build(TutorialMissions.troopsMoveStep, confirmButton, Heading.SOUTH));
		
		HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setListener(new CancelMoveListener(this, handler));
		moveButtons.addChild(cancelButton);

		// selection starts as null, so this call matches it and refreshControls does not run here.
		setMoveSelection(null, null);
	}

	@Override
	public void onShow() {
		super.onShow();
		// Each showing drops any earlier snapshot and, if one was set, clears the label and hides
		// the costs. If none was set, the call has no effect.
		setMoveSelection(null, null);
	}

	/**
	 * Recomputes every cost row for moveAmount troops and decides whether Move is enabled.
	 * hasEffect records whether any row is shown and hides the whole frame if none is. enabled
	 * turns false as soon as any shown cost exceeds what the player holds, and that row is drawn
	 * in the alternate colour.
	 */
	void updateCosts(int moveAmount) {
		boolean hasEffect = false;
		boolean enabled = true;
		
		// action point display
		if (this.selection.movement.getMoveCost((World) game.getWorld()) != 0 && ((World) game.getWorld()).getSettings().isActionPointsEnabled()) {
			hasEffect = true;
			this.actionPointsPanel.setVisibility(Visibility.VISIBLE);
			actionPointsBar.setActionPoints(-this.selection.movement.getMoveCost((World) game.getWorld()));
			int color = 0xffd0d0d0;
			if (this.selection.movement.getMoveCost((World) game.getWorld()) > ((Player) game.getData()).getGold()) {
				color = 0xffff6000;
				enabled = false;
			}
			actionPointsBar.setTextColor(color);
		}
		else {
			this.actionPointsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		}

		// Embarking uses canAfford and getCost, while debarking uses canConsume and getConsume,
		// and both scale with moveAmount. A cost of zero or less never disables Move. For example,
		// a getCost of 30 against 20 cash disables it.
		if (embarking) {
			if (this.selection.reachability.canAfford(((World) game.getWorld()).getTerrain())) {
				hasEffect = true;
				this.monetaryCostPanel.setVisibility(Visibility.VISIBLE);
				this.monetaryCostBar.setAmount(-this.selection.reachability.getCost(((World) game.getWorld()).getTerrain(), moveAmount));
				int color = 0xffd0d0d0;
				if (this.selection.reachability.getCost(((World) game.getWorld()).getTerrain(), moveAmount) > 0) {
					if (this.selection.reachability.getCost(((World) game.getWorld()).getTerrain(), moveAmount) > ((Player) game.getData()).getCash()) {
						color = 0xffff6000;
						enabled = false;
					}
				}
				this.monetaryCostBar.setColor(color);
			}
			else {
				this.monetaryCostPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// Each record's cost is checked against the player's getUnitBonus for that record
			// rather than against cash.
			for (int i=0; i < ((World) game.getWorld()).getLastPlayerIndex(); i++) {
				Record culture = ((World) game.getWorld()).getPlayer(i);
				if (this.selection.reachability.canAfford(culture)) {
					hasEffect = true;
					this.resourceCostPanels[i].setVisibility(Visibility.VISIBLE);
					this.resourceCostBars[i].setAmount(-this.selection.reachability.getCost(culture, moveAmount));
					int color = 0xffd0d0d0;
					if (this.selection.reachability.getCost(culture, moveAmount) > 0) {
						if (this.selection.reachability.getCost(culture, moveAmount) > ((Player) game.getData()).getUnitBonus(culture)) {
							color = 0xffff6000;
							enabled = false;
						}
					}
					this.resourceCostBars[i].setColor(color);
				}
				else {
					this.resourceCostPanels[i].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
			
		}
		else if (debarking) {
			if (this.selection.reachability.canConsume(((World) game.getWorld()).getTerrain())) {
				hasEffect = true;
				this.monetaryCostPanel.setVisibility(Visibility.VISIBLE);
				this.monetaryCostBar.setAmount(-this.selection.reachability.getConsume(((World) game.getWorld()).getTerrain(), moveAmount));
				int color = 0xffd0d0d0;
				if (this.selection.reachability.getConsume(((World) game.getWorld()).getTerrain(), moveAmount) > 0) {
					if (this.selection.reachability.getConsume(((World) game.getWorld()).getTerrain(), moveAmount) > ((Player) game.getData()).getCash()) {
						color = 0xffff6000;
						enabled = false;
					}
				}
				this.monetaryCostBar.setColor(color);
			}
			else {
				this.monetaryCostPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			for (int i=0; i < ((World) game.getWorld()).getLastPlayerIndex(); i++) {
				Record culture = ((World) game.getWorld()).getPlayer(i);
				if (this.selection.reachability.canConsume(culture)) {
					hasEffect = true;
					this.resourceCostPanels[i].setVisibility(Visibility.VISIBLE);
					this.resourceCostBars[i].setAmount(-this.selection.reachability.getConsume(culture, moveAmount));
					int color = 0xffd0d0d0;
					if (this.selection.reachability.getConsume(culture, moveAmount) > 0) {
						if (this.selection.reachability.getConsume(culture, moveAmount) > ((Player) game.getData()).getUnitBonus(culture)) {
							color = 0xffff6000;
							enabled = false;
						}
					}
					this.resourceCostBars[i].setColor(color);
				}
				else {
					this.resourceCostPanels[i].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
			
		}
		else {
			// With neither embarking nor debarking, every money and record row is hidden, so only
			// the action point row can keep the frame visible.
			this.monetaryCostPanel.setVisibility(Visibility.INVISIBLE_GONE);
			
			for (int i=0; i < this.resourceCostPanels.length; i++) {
				this.resourceCostPanels[i].setVisibility(Visibility.INVISIBLE_GONE);
			}

		}
		
		if (hasEffect) {
			this.costsPanel.setVisibility(Visibility.VISIBLE);
		}
		else {
			this.costsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		}

		// Move needs every shown cost covered and at least one troop. At slider value 0 it stays
		// disabled even when nothing costs anything.
		if (enabled && moveAmount >= 1) {
        	// enable move button
            this.confirmButton.receiveEvent(Enablement.ENABLED);
		}
		else {
        	// disable move button
            this.confirmButton.receiveEvent(Enablement.DISABLED);
		}

	}

	/**
	 * Rebuilds the controls for the current selection. The order matters: first the terrain scan,
	 * then the reachability flags, then the slider range and toggle, and last the change listener,
	 * which reads all of them.
	 */
	private void refreshControls() {
		if (selection != null) {
			// check for embarking or debarking
			this.embarking = false;
			this.debarking = false;
			// Only the first province is compared with the rest. For example, water, water, land
			// gives debarking, while land, land, land gives neither. Reads selectedUnits[0], so
			// the path must not be empty.
			if (this.selectedUnits[0].getTerrain().isWater()) {
				for (int i=1; i < this.selectedUnits.length; i++) {
					if (!this.selectedUnits[i].getTerrain().isWater()) {
						this.debarking = true;
						break;
					}
				}
			}
			else {
				for (int i=1; i < this.selectedUnits.length; i++) {
					if (this.selectedUnits[i].getTerrain().isWater()) {
						this.embarking = true;
						break;
					}
				}
			}

			this.moveLabel.setText(Messages.translateFormat("MoveX[i18n]: Move the {0}?", this.selection.getData().toString()));

			if (this.embarking) {
				this.costsPanel.setText(Messages.translate("EmbarkCosts[i18n]: Embark Costs"));
			}
			else if (this.debarking) {
				this.costsPanel.setText(Messages.translate("DebarkCosts[i18n]: Debark Costs"));
			}

			// check embark or debark
			this.firstCanEmbark = this.selection.ownership.isCommando() && selection.map.canMoveTo((World) this.game.getWorld(), this.selection.map.getLocation(), true);
			this.firstCanDebark = selection.map.canMoveTo((World) this.game.getWorld(), this.selection.map.getLocation(), false);
			this.lastCanEmbark = this.selection.ownership.isCommando() && selection.map.canMoveTo((World) this.game.getWorld(), this.selectedUnits[this.selectedUnits.length - 1], true);
			this.lastCanDebark = this.selection.map.canMoveTo((World) this.game.getWorld(), this.selectedUnits[this.selectedUnits.length - 1], false);
			// Reset so that a new selection never restores a commander choice left over from an
			// earlier one.
			this.commanderMoveEnabled = false;
			
			// The slider is usable only if the unit can move and, at both origin and destination,
			// any embark allowance comes with a debark allowance. For example, firstCanEmbark true
			// with firstCanDebark false leads to the fixed, disabled slider below.
			if (selection.map.canMove((World) game.getWorld()) && (!this.firstCanEmbark || this.firstCanDebark) && (!this.lastCanEmbark || this.lastCanDebark)) {
				if (this.zeroPercentButton != null) {
					this.zeroPercentButton.setVisibility(Visibility.VISIBLE);
					this.quarterPercentButton.setVisibility(Visibility.VISIBLE);
					this.halfPercentButton.setVisibility(Visibility.VISIBLE);
					this.fullPercentButton.setVisibility(Visibility.VISIBLE);
				}
				
				// Both allowed: the full troop range is available. The toggle starts unchecked and
				// disabled, and MoveSliderListener enables it for values between 0 and max.
				if (lastCanEmbark && lastCanDebark) {
					moveSlider.setMax(selection.troops.getValue());
					moveSlider.setValue(0);
					moveSlider.receiveEvent(Enablement.ENABLED);
					commanderMoveCheckbox.setVisibility(Visibility.VISIBLE);
					commanderMoveCheckbox.receiveEvent(Enablement.DISABLED);
					commanderMoveCheckbox.setChecked(false);
				}
				else if (lastCanEmbark) {
					moveSlider.setMax(selection.troops.getValue());
					moveSlider.setValue(0);
					moveSlider.receiveEvent(Enablement.ENABLED);
					commanderMoveCheckbox.setVisibility(Visibility.VISIBLE);
					commanderMoveCheckbox.receiveEvent(Enablement.DISABLED);
					commanderMoveCheckbox.setChecked(true);
				}
				else if (lastCanDebark) {
					moveSlider.setMax(selection.troops.getValue() - (selection.ownership.isCommando() ? 1 : 0));
					moveSlider.setValue(0);
					moveSlider.receiveEvent(Enablement.ENABLED);
					commanderMoveCheckbox.setVisibility(Visibility.INVISIBLE_GONE);
					commanderMoveCheckbox.receiveEvent(Enablement.DISABLED);
					commanderMoveCheckbox.setChecked(false);
				}
				else {
					Log.error("Invalid selection: r=" + lastCanEmbark + ", t=" + lastCanDebark + ", c=" + selection.ownership.isCommando());
					// Even here the range and value are set, so the listener and updateCosts still
					// run on a defined value with the slider disabled.
					moveSlider.setMax(selection.troops.getValue());
					moveSlider.setValue(0);
					moveSlider.receiveEvent(Enablement.DISABLED);
					commanderMoveCheckbox.setVisibility(Visibility.INVISIBLE_GONE);
					commanderMoveCheckbox.receiveEvent(Enablement.DISABLED);
					commanderMoveCheckbox.setChecked(false);
				}

			}
			else {
				// Fixed move: the shortcuts are hidden and the slider is locked at the full troop
				// count. The commander toggle is shown checked only for a commando ownership.
				if (this.zeroPercentButton != null) {
					this.zeroPercentButton.setVisibility(Visibility.INVISIBLE_GONE);
					this.quarterPercentButton.setVisibility(Visibility.INVISIBLE_GONE);
					this.halfPercentButton.setVisibility(Visibility.INVISIBLE_GONE);
					this.fullPercentButton.setVisibility(Visibility.INVISIBLE_GONE);
				}
				
				moveSlider.setMax(selection.troops.getValue());
				moveSlider.setValue(selection.troops.getValue());
				moveSlider.receiveEvent(Enablement.DISABLED);
				
				if (selection.hasOwnership && selection.ownership.isCommando()) {
					commanderMoveCheckbox.setVisibility(Visibility.VISIBLE);
					commanderMoveCheckbox.setChecked(true);
				}
				else {
					commanderMoveCheckbox.setVisibility(Visibility.INVISIBLE_GONE);
					commanderMoveCheckbox.setChecked(false);
				}
				
				commanderMoveCheckbox.receiveEvent(Enablement.DISABLED);
			}
			
			// Redraws the slider view after its range and value change, and tells the slider's
			// listener, which shows the costs and enables Move for the new value.
			this.moveSlider.requestRepaint();
			this.moveSlider.getChangeListener().run();
			
		}
		else {
			// With no selection, the slider and toggle keep whatever state the previous selection
			// left them in.
			this.moveLabel.setText((CharSequence) null);
			this.costsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	public void setMoveSelection(Snapshot selection, Province[] selectedUnits) {
		// Compares by reference, so calling again with the same snapshot but a new path array
		// keeps the old path and does not refresh.
		if (selection != this.selection) {
			// only set if selection has changed
			this.selection = selection;
			this.selectedUnits = selectedUnits;
			
			// update display
			refreshControls();
		}
	}

}
