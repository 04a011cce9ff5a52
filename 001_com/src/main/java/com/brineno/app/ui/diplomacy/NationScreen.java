/*
 * Builds a tabbed nation-management dialog for the session's current player, adding tabs in a
 * fixed order: Finances, Resources, Provinces, Research and Election, where Resources, Research
 * and Election appear only under world conditions. The small callback classes in this package call
 * refresh(), which pushes the session's current Player into every panel. update() polls on each
 * clock tick and calls refresh() when the player object, its inventory size or the input-history
 * size changes. Tab positions shift with which conditional tabs exist, so createTabTheme,
 * selectElectionTab and TabSwitchListener compute indexes from the same world tests the
 * constructor uses.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.ui.panel.LegendPanel;
import com.brineno.app.city.ui.PieceActionPanel;
import com.brineno.app.city.ui.PieceFilter;
import com.brineno.app.city.ui.PieceListPanel;
import com.brineno.app.ui.dialog2.ArrowButton;
import com.brineno.app.ui.dialog2.Checkbox;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.NumberLabel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.layout.widget.control.panel.SplitPanel;
import com.elvovex.lib.layout.widget.control.panel.SplitThreshold;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.input.keys.ActiveKeyMap;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class NationScreen extends TabbedDialog {
	// nation options
	private PolicyPanel allocations;

	private TaxBreakdown finances;

	private MilitaryPopulationPanel resources;
	private FoodProductionPanel resourceTotals;
	/**
	 * One IncomeSummary per unlocked player shown on the Resources tab; it stays null when that
	 * tab is not built, which refresh() checks.
	 */
	private IncomeSummary[] provinceRows;

	/**
	 * settlementList, manageView, manageNote and manageLabel are read directly by the listener
	 * classes in this package, so they must be assigned before those listeners can fire.
	 */
	PieceListPanel settlementList; //package visible
	PieceActionPanel manageView; //package visible
	Checkbox manageNote; //package visible

	/**
	 * Placeholder header for the manage view, restored whenever the settlement selection is
	 * cleared.
	 */
	final String manageTitleText = Messages.translate("Manage[i18n]: Manage") + ": ..."; //package visible
	ArrowButton manageLabel; //package visible

	private ResearchPanel researchPanel;
	private ResearchPage inventionPanel;

	private BallotPanel worldLeaderPanel;
	DiplomacyPanel pastBallotPanel; //package visible

	// last
	private Player lastNation = null;
	/**
	 * lastTurn and lastSelection snapshot the player's inventory size and the input-history size
	 * for change polling in update(); -1 means there is no player or no history.
	 */
	private int lastTurn = -1;
	private int lastSelection = -1;

	/**
	 * The tab order here fixes the indexes used by createTabTheme, selectElectionTab and
	 * TabSwitchListener. The final refresh() call needs every panel it touches to be constructed
	 * first, so it must stay last.
	 */
	public NationScreen(GameSession session, NationScreenListener listener, MapPanel mapPanel) {
		super(session, TutorialMissions.closeManagementStep, TutorialMissions.reservedStep25,
				TutorialMissions.reservedStep26, TutorialMissions.reservedStep28,
				TutorialMissions.reservedStep31);

		// The terrain and capital records supply header captions and, through
		// settings.matterLook(...).getFirst(), header icons.
		Record terrain = ((World) session.getWorld()).getTerrain();
		Record capital = ((World) session.getWorld()).getCapital();

		// finances tab

		// allocations
		WeightedLinearLayout allocationsBox = UiFactory.newVerticalStrip();
		allocationsBox.addChild(new ArrowButton(Messages.translate("Allocations[i18n]: Allocations"), session.getSettings().matterLook(terrain).getFirst()));
		// AllocationRefresh makes any allocation change refresh the whole dialog, not just this
		// panel.
		allocations = new PolicyPanel(session, new AllocationRefresh(this));
		allocationsBox.addWeighted(allocations);

		// income breakdown
		WeightedLinearLayout financesBox = UiFactory.newVerticalStrip();
		financesBox.addChild(new ArrowButton(terrain.toString(), session.getSettings().matterLook(terrain).getFirst()));
		finances = new TaxBreakdown(session);
		// Tutorials.build wraps the income chart so tutorial step incomeChartStep can attach to it
		// at the given offsets.
		financesBox.addWeighted(Tutorials.build(TutorialMissions.incomeChartStep, finances, -160, 0));

		// add both to the tab
		SplitPanel financesSmall = new SplitPanel(16, new SplitThreshold(600));
		financesSmall.addLeft(allocationsBox, true);
		financesSmall.addRight(financesBox, true);
		addTab(Messages.translate("Finances[i18n]: Finances"), financesSmall);

		// resources tab

		if (((World) session.getWorld()).getLastPlayerIndex() > 0) {
			// tab
			SplitPanel resourceTab = new SplitPanel(32, new SplitThreshold(600));

			// capital if any
			if (((World) session.getWorld()).hasCapital()) {
				// This tab exists only when getLastPlayerIndex() > 0, the same test used for
				// tab-index math elsewhere. The capital header and panel pairs are added only when
				// the world has a capital.
				resourceTab.addLeft((Component) new ArrowButton(Messages.translate("Allocations[i18n]: Allocations"), session.getSettings().matterLook(capital).getFirst()));
				resources = new MilitaryPopulationPanel(session, new ResourcesRefresh(this));
				resourceTab.addRight(resources, true);
				resourceTab.addLeft((Component) new ArrowButton(capital.toString(), session.getSettings().matterLook(capital).getFirst()));
				resourceTotals = new FoodProductionPanel(session);
				resourceTab.addRight(Tutorials.build(TutorialMissions.reservedStep27, resourceTotals, 0, -188), true);
			}

			// other resources
			provinceRows = new IncomeSummary[((World) session.getWorld()).getLastPlayerIndex() - (((World) session.getWorld()).hasCapital() ? 1 : 0)];
			// The array holds one slot per player index, less one for the capital; for example,
			// getLastPlayerIndex() 4 with a capital gives 3 slots, filled in order by unlocked
			// players.
			if (provinceRows.length > 0) {
				// An empty canvas on the left side sits beside the grid of income summaries.
				resourceTab.addLeft(UiFactory.newCanvas(), true);
				int count = 0;
				for (int i = 0; i < ((World) session.getWorld()).getLastPlayerIndex(); i++) {
					Record party = ((World) session.getWorld()).getPlayer(i);
					if (!party.isLocked()) {
						// Summaries are laid out two per horizontal strip: an even count starts a
						// new strip, and an odd count joins the strip created for the previous
						// summary.
						WeightedLinearLayout grid;
						if (count % 2 == 0) {
							// add new grid
							grid = UiFactory.newHorizontalStrip();
							// Each strip is wrapped in a margin box with 5 units on one side; the
							// odd branch below unwraps it again.
							resourceTab.add(UiFactory.newSplitFour(grid, 0, 0, 5, 0));
						} else {
							// use last grid
							grid = (WeightedLinearLayout) ((BoxMarginLayout)resourceTab.get(resourceTab.getCount() - 1 )).getChildWidget();
							// The cast relies on the last child of resourceTab being the margin
							// box added on the even branch, with nothing appended in between. The
							// 5-wide spacer separates the pair.
							grid.addChild(UiFactory.newCanvasWidth(5));
						}

						// add resource
						WeightedLinearLayout box = UiFactory.newVerticalStrip();
						grid.addWeighted(box);
						box.addChild(new ArrowButton(party.toString(), session.getSettings().matterLook(party).getFirst()));
						// count advances only for unlocked players, so locked players leave no gap
						// in provinceRows.
						provinceRows[count] = new IncomeSummary(session, party);
						box.addChild(provinceRows[count]);

						// next in grid
						count++;
					}
				}

				// With an odd number of summaries, the last strip gets a spacer and a weighted
				// empty filler, so the lone summary takes the same share of the row as a paired
				// one.
				if (count % 2 != 0) {
					WeightedLinearLayout grid = (WeightedLinearLayout) ((BoxMarginLayout)resourceTab.get(resourceTab.getCount()- 1)).getChildWidget();
					grid.addChild(UiFactory.newCanvasWidth(5));
					grid.addWeighted(UiFactory.newCanvas());
				}
			}

			// add tab
			addTab(Messages.translate("Resources[i18n]: Resources"), resourceTab);
		}

		// settlements tab

		// options
		WeightedLinearLayout settlementBox = UiFactory.newVerticalStripSized(8);

		// select manage unit
		manageLabel = new ArrowButton(manageTitleText);
		// The manage header starts with the placeholder title; SettlementManageListener replaces
		// it with the chosen piece's text.
		settlementBox.addChild(manageLabel);

		// create manage view for the selected unit
		manageView = new PieceActionPanel(new SettlementSelectListener(this), session, PieceFilter.PIECE_CIV);
		// manageView reports selections through SettlementSelectListener, which forwards them to
		// settlementList.
		settlementBox.addChild(manageView);

		manageNote = new Checkbox();
		// manageNote is the checkbox TabSwitchListener later attaches the map panel to.
		settlementBox.addWeighted(new LegendPanel(manageNote, true));

		// settlements
		WeightedLinearLayout swithChoice = UiFactory.newVerticalStripSized(8);

		// create settlements listing
		settlementList = new PieceListPanel(new SettlementManageListener(this, mapPanel), session, PieceFilter.PIECE_CIV);
		// add sort button
		final NumberLabel sortChoice = new NumberLabel(null, settlementList.getComparatorCount());
		// Options are added in comparator order, so dropdown index i maps to
		// settlementList.getComparator(i); SettlementSortListener depends on this.
		for (int i=0; i<settlementList.getComparatorCount(); i++) {
			sortChoice.add(Messages.translate(settlementList.getComparator(i).toString()));
		}
		// Index 0 is selected before the listener is set, so the sort listener cannot react to
		// this initial choice.
		sortChoice.setSelectedIndex(0);
		sortChoice.setListener(new SettlementSortListener(this, sortChoice));

		// add select unit
		swithChoice.addChild(new ArrowButton(Messages.translate("YourSettlements[i18n]: Your Settlements")));
		swithChoice.addChild(UiFactory.newSpannedRow("-.", new Component[] {
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new ColoredText(Messages.translate("SortBy[i18n]: Sort by") + ": ")))), 27),
				UiFactory.newRelativeWidth(sortChoice, 160)})
				);

		swithChoice.addChild(new Picker(Orientation.HORIZONTAL));

		// The settlement list fills the remaining height of the left column.
		swithChoice.addWeighted(new VerticalBox(settlementList));

		// add both
		SplitPanel alienTab = new SplitPanel(16, new SplitThreshold(600));
		alienTab.addLeft((Component) swithChoice, true);
		alienTab.addRight(settlementBox, true);
		addTab(Messages.translate("Provinces[i18n]: Provinces"), alienTab);

		// research tab

		WeightedLinearLayout inventionBox = UiFactory.newVerticalStrip();
		inventionBox.addChild(new ArrowButton(Messages.translate("ResearchAllocations[i18n]: Research Allocations")));
		researchPanel = new ResearchPanel(session, new ResearchRefresh(this));
		// ResearchRefresh makes research changes refresh the whole dialog; inventionPanel below
		// also receives this research panel.
		inventionBox.addWeighted(researchPanel);
		inventionBox.addChild(UiFactory.newCanvasHeight(5));

		// new inventions
		WeightedLinearLayout newInventionBox = UiFactory.newVerticalStrip();
		newInventionBox.addChild(new ArrowButton(Messages.translate("Inventions[i18n]: Inventions")));
		inventionPanel = new ResearchPage(session, researchPanel);
		newInventionBox.addWeighted(inventionPanel);

		// add both
		if (((World) session.getWorld()).hasAvailableInvent()) {
			// The Research tab is added only when inventions are available, but both research
			// panels are always built, so refresh() and dispose() use them without checking.
			SplitPanel inventionsWrapper = new SplitPanel(16, new SplitThreshold(600));
			inventionsWrapper.add(inventionBox);
			inventionsWrapper.addRight(Tutorials.build(TutorialMissions.reservedStep29, newInventionBox, 0, -188), true);
			addTab(Messages.translate("Research[i18n]: Research"), inventionsWrapper);
		}

		// election tab

		WeightedLinearLayout currentBallotBox = UiFactory.newVerticalStrip();
		currentBallotBox.addChild(new ArrowButton(Messages.translate("WorldLeader[i18n]: World Leader")));
		// The screen's listener is shared by both ballot panels.
		worldLeaderPanel = new BallotPanel(session, listener);
		currentBallotBox.addWeighted(worldLeaderPanel);

		WeightedLinearLayout pastBallotBox = UiFactory.newVerticalStrip();
		pastBallotBox.addChild(new ArrowButton(Messages.translate("PastBallot[i18n]: Past Ballot")));
		pastBallotPanel = new DiplomacyPanel(session, listener, mapPanel);
		pastBallotBox.addWeighted(pastBallotPanel);

		// add both
		if (((World) session.getWorld()).getSettings().getShowCities()) {
			// The Election tab appears only when the world settings show cities; its panels are
			// built either way.
			SplitPanel leaderElectionTab = new SplitPanel(16, new SplitThreshold(600));
			leaderElectionTab.addLeft((Component) currentBallotBox, true);
			leaderElectionTab.addRight(pastBallotBox, true);
			addTab(Messages.translate("Election[i18n]: Election"), leaderElectionTab);
		}

		// listener for updates
		setListener(new TabSwitchListener(this, session, mapPanel, listener));

		// initial refresh
		refresh();
	}

	/**
	 * Finances is always added first, so index 0 always selects it.
	 */
	public void createDefaultStyle() {
		// select finances tab
		selectTab(0);
	}

	/**
	 * The Provinces tab index is 1, or 2 when the Resources tab exists.
	 */
	public void createTabTheme() {
		// select provinces tab
		selectTab(1 + (((World) session.getWorld()).getLastPlayerIndex() > 0 ? 1 : 0));
	}

	/**
	 * The Election index is 2 plus one for each conditional tab before it; with Resources present
	 * and no Research this gives 3.
	 */
	public void selectElectionTab() {
		selectTab(2 + (((World) session.getWorld()).getLastPlayerIndex() > 0 ? 1 : 0) + (((World) session.getWorld()).hasAvailableInvent() ? 1 : 0));
	}

	/**
	 * onManageStart, onManageStop and onManageUpdate each switch the manage view's action mode,
	 * and do nothing if the view is absent.
	 */
	private void onManageStart() {
		if (manageView != null) {
			manageView.selectCivAction();
		}
	}

	private void onManageStop() {
		if (manageView != null) {
			manageView.selectMovAction();
		}
	}

	private void onManageUpdate() {
		if (manageView != null) {
			manageView.selectOutAction();
		}
	}

	/**
	 * Keys go to the tab dialog first; the three festival or party keys are handled here only if
	 * the dialog did not consume them.
	 */
	@Override
	public boolean keyPressed(KeyState act, Key key, boolean now) {
		if (super.keyPressed(act, key, now)) return true;

		boolean result = false;

		// keyboard control

		if (!now) {
			// Only calls with now false and Alt not held reach the key checks; keys are compared
			// by identity with their translated bindings.
			if (!act.isAltDown()) {
				// settlement management state toggle
				if (key == ActiveKeyMap.translate(Settings.KEY_INAUGURATION_PARTY)) {
					onManageStart();
					result = true;
				}
				// The checks are separate ifs, so result is true if any of the three keys matched.
				if (key == ActiveKeyMap.translate(Settings.KEY_HAPPINESS_FESTIVAL)) {
					onManageStop();
					result = true;
				}
				if (key == ActiveKeyMap.translate(Settings.KEY_FERTILITY_FESTIVAL)) {
					onManageUpdate();
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Reads the current player from the session and pushes it into every panel, including those on
	 * tabs that were not added.
	 */
	public void refresh() {
		Player player = (Player) session.getData();

		allocations.refresh();
		finances.update(player);

		// The Resources panels exist only when that tab was built, hence the null checks.
		if (resources != null) resources.refresh();
		if (resourceTotals != null) resourceTotals.update(player);
		if (provinceRows != null) {
			for (int i=0; i<provinceRows.length; i++) {
				provinceRows[i].update(player);
			}
		}

		researchPanel.refresh();
		inventionPanel.setSource(player);

		worldLeaderPanel.refresh();
		pastBallotPanel.refresh();
	}

	/**
	 * Polls for state changes on each clock tick and triggers at most one refresh() per call,
	 * before the dialog's own update runs.
	 */
	@Override
	public void update(Clock event) {
		boolean refresh = false;

		// A different player object, or a switch to or from null, resets both snapshots and forces
		// a refresh.
		if (lastNation != session.getData()) {
			lastNation = (Player) session.getData();
			if (lastNation != null) {
				lastTurn = lastNation.getInventorySize();
				// The selection snapshot is the input-history size, or -1 when the session payload
				// or its history is null.
				lastSelection = session.getPayload() == null || ((ActionHandler)session.getPayload()).getInputHistory()==null ? -1 : ((ActionHandler)session.getPayload()).getInputHistory().size();
			} else {
				lastTurn = -1;
				lastSelection = -1;
			}
			refresh = true;
		} else if (lastNation != null) {
			// For the same player, a change in inventory size, for example from 3 to 4, triggers a
			// refresh.
			int nextTurn  = lastNation.getInventorySize();
			if (nextTurn != lastTurn) {
				lastTurn = nextTurn;
				refresh = true;
			}
			// Uses the same -1 rule as above, so losing the input history also counts as a change.
			int nextSelection = session.getPayload() == null || ((ActionHandler)session.getPayload()).getInputHistory()==null ? -1 : ((ActionHandler)session.getPayload()).getInputHistory().size();
			if (nextSelection != lastSelection) {
				lastSelection = nextSelection;
				refresh = true;
			}
		}
		if (refresh) {
			refresh();
		}

		super.update(event);
	}

	/**
	 * Releases or stops each panel that holds resources; null checks keep it usable on a partially
	 * built screen.
	 */
	public void dispose() {
		if (allocations != null) allocations.release();
		if (resources != null) resources.onHide();
		if (manageView != null) manageView.disposeChildren();

		if (researchPanel != null) researchPanel.release();
		if (inventionPanel != null) inventionPanel.reset();

		if (worldLeaderPanel != null) worldLeaderPanel.reset();
		if (pastBallotPanel != null) pastBallotPanel.stop();
	}

}
