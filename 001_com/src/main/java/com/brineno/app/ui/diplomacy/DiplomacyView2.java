/*
 * Builds a tabbed dialog with a messages tab, an inquiries tab that exists only when diplomacy is
 * enabled, and a diplomacy tab that pairs a nation selector and info panel with a map legend. It
 * keeps these in step with the active player through refresh, which update runs on every clock
 * event. refresh resolves the player, rebuilds the selector when that player changes, and
 * otherwise compares the turn and four counters with stored values. Only on a detected change does
 * it swap list and empty views and reload both lists. SelectionListener2, TabListener2 and
 * DispatchAdapter read the package-private fields directly.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog2.ArrowButton;
import com.brineno.app.ui.dialog2.CardSelector;
import com.brineno.app.ui.dialog2.Checkbox;
import com.brineno.app.ui.dialog2.ComponentPanel;
import com.brineno.app.ui.dialog2.ItemListView;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.brineno.app.ui.panel.LegendPanel;
import com.brineno.app.ui.panel.TerrainLegend;
import com.brineno.app.world.World;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.layout.widget.control.panel.SplitPanel;
import com.elvovex.lib.layout.widget.control.panel.SplitThreshold;
import com.elvovex.lib.text.Messages;

public class DiplomacyView2 extends TabbedDialog {
	
	// messages
	private final Component messagesView;
	/**
	 * Blank canvas shown in place of messagesView when the nation has no economy entries; after
	 * each detected change exactly one of the pair is visible.
	 */
	private final Component messagesEmptyView;
	private final DealList messageList;
	
	// inquires
	private final Component inquiriesView;
	/**
	 * Blank canvas shown in place of inquiriesView when the nation's stats are empty, toggled the
	 * same way as the messages pair.
	 */
	private final Component inquiriesEmptyView;
	private final MessageList inquiryList;
	
	// diplomacy
	final OverviewPanel overviewPanel;
	final ItemListView nationSelector;
	final CardSelector diplomacyButton;
	final DiplomacyPanel2 nationInfoPanel;
	final Checkbox diplomacyState;

	// last seen nation and its counters, used to detect changes
	private Player selectedNation = null;
	/**
	 * Turn number recorded at the last detected change; it is -1 while no nation is tracked.
	 */
	private long lastStamp = -1;
	/**
	 * Baselines for economy size, unanswered economy entries, stats size and stats alert count,
	 * compared in refresh and reset to -1 when no nation is tracked.
	 */
	private int lastPrimaryCount = -1;
	private int lastSecondaryCount = -1;
	private int lastTertiaryCount = -1;
	private int lastQuaternaryCount = -1;
	
	/**
	 * Tabs are added in a fixed order: messages at index 0, inquiries at 1 only when diplomacy is
	 * enabled, and diplomacy last. The tab listener is installed before onLoad, and onLoad runs
	 * last, so an override sees every field set.
	 */
	public DiplomacyView2(GameSession session, DiplomacyCallbacks listener, MapPanel state) {
		super(session, TutorialMissions.reservedStep33, TutorialMissions.reservedStep34, TutorialMissions.reservedStep35,TutorialMissions.reservedStep36, TutorialMissions.reservedStep37);
		
		// build dialog
		overviewPanel = new OverviewPanel(session, state);
		
		// messages
		WeightedLinearLayout messages = UiFactory.newVerticalStrip();
		// DispatchAdapter routes deal-list events to the callbacks and to the shared map panel.
		messageList = new DealList(session, new DispatchAdapter(this, listener, state));
		messagesView = new VerticalBox(messageList);
		messages.addWeighted(messagesView);
		messagesEmptyView = UiFactory.newCanvas();
		messages.addWeighted(messagesEmptyView);
		addTab(Messages.translate("Messages[i18n]: Messages"), UiFactory.newSpannedRow(".-.", UiFactory.newOverlay(
				new ArrowButton(Messages.translate("them[i18n]: them")), Rotation.DEG_270), messages, 
				UiFactory.newOverlay(new ArrowButton(Messages.translate("you[i18n]: you")), Rotation.DEG_090)));
		
		// inquiries
		WeightedLinearLayout inquiries = UiFactory.newVerticalStrip();
		inquiryList = new MessageList(session);
		inquiriesView = new VerticalBox(inquiryList);
		inquiries.addWeighted(inquiriesView);
		inquiriesEmptyView = UiFactory.newCanvas();
		inquiries.addWeighted(inquiriesEmptyView);
	
		// When diplomacy is disabled, the inquiries tab is never added and the diplomacy tab drops
		// from index 2 to 1; setSelectedNation and TabListener2 both adjust for this.
		if (((World)session.getWorld()).getSettings().isDiplomacyEnabled()) {
			addTab(Messages.translate("Inquiries[i18n]: Inquiries"), UiFactory.newSpannedRow(".-.", UiFactory.newOverlay(
					new ArrowButton(Messages.translate("them[i18n]: them")), Rotation.DEG_270), inquiries,
					UiFactory.newOverlay(new ArrowButton(), Rotation.DEG_090)));
		}

		// diplomacy
		WeightedLinearLayout diplomacyRoot = UiFactory.newVerticalStrip();
		diplomacyRoot.addChild(new ArrowButton(Messages.translate("Nations[i18n]: Nations")));

		WeightedLinearLayout nationRow = UiFactory.newHorizontalStrip();
		diplomacyRoot.addChild(nationRow);
		nationRow.addChild(UiFactory.newCanvasWidth(17));
		nationRow.addChild(UiFactory.newCellMiddleCenter(new com.brineno.app.ui.dialog2.ColoredText(Messages.translate("Nation[i18n]: Nation") + ": ", -6776680)));
		nationRow.addWeighted(UiFactory.newCanvas());

		nationSelector = new ItemListView(session, Messages.translate("Select[i18n]: Select") + "...");
		// Every selection change runs SelectionListener2, which updates the card, its visibility
		// and the info panel.
		nationSelector.setListener(new SelectionListener2(this));
		nationRow.addChild(UiFactory.newRelativeWidth(nationSelector, 200));

		diplomacyButton = new CardSelector(session, new NationSelectListener(this, listener));
		// The card stays hidden until SelectionListener2 sees a non-null selection.
		diplomacyButton.setVisibility(Visibility.INVISIBLE);
		diplomacyRoot.addChild(new ComponentPanel(new Panel(UiFactory.newSplitFour(diplomacyButton, 4, 4, 4, 4), -13619152)));
		diplomacyRoot.addChild(UiFactory.newCanvasHeight(5));
		nationInfoPanel = new DiplomacyPanel2(session, listener);
		diplomacyRoot.addWeighted(new VerticalBox(nationInfoPanel));

		// showing the map
		diplomacyState = new Checkbox();
		
		LegendPanel diplomacyLegend = new LegendPanel(diplomacyState);
		TerrainLegend diplomacyColorLegend = new TerrainLegend();
		diplomacyColorLegend.addEntry(-142812, Messages.translate("self[i18n]: self"));
		diplomacyColorLegend.addEntry(Stance.ALLIANCE.getColor(), Stance.ALLIANCE.toString());
		diplomacyColorLegend.addEntry(Stance.AT_PEACE.getColor(), Messages.translate("Relation[i18n]: Relation"));
		diplomacyColorLegend.addEntry(Stance.AT_WAR.getColor(), Stance.AT_WAR.toString());
		diplomacyLegend.addEntry(diplomacyColorLegend);


		WeightedLinearLayout mapRoot = UiFactory.newVerticalStrip();
		mapRoot.addChild(new ArrowButton(Messages.translate("Map[i18n]: Map")));
		mapRoot.addWeighted(diplomacyLegend);

		// Nation controls go on the left and the map legend on the right.
		SplitPanel diplomacyLayout = new SplitPanel(16, new SplitThreshold(600));
		diplomacyLayout.addLeft((Component)diplomacyRoot, true);
		diplomacyLayout.addRight(mapRoot, true);

		addTab(Messages.translate("Diplomacy[i18n]: Diplomacy"), diplomacyLayout);
		
		// listen to tab change
		setListener(new TabListener2(this, session, state, listener));

		// Hook called once construction is complete; its body is empty here.
		onLoad();
	}
	
	public void showMessages() {
		selectTab(0);
	}
	
	public void showInquiries() {
		selectTab(1);
	}

	/**
	 * Refreshing first makes sure the selector holds the current nation list before the select.
	 * The listener is then called by hand so the card and the info panel follow the new choice.
	 */
	public void setSelectedNation(Player nation) {
		refresh();
		selectTab(((World)session.getWorld()).getSettings().isDiplomacyEnabled() ? 2 : 1);
		nationSelector.select(nation);
		nationSelector.getListener().onSelect();
	}

	public void onLoad() {
		// override by container
	}

	/**
	 * Reloads content only when something observable has changed, so calling it on every update
	 * costs five reads and a comparison when nothing changed.
	 */
	public void refresh() {
		boolean forceRefresh = false;
		// The session's data is the active player. When it is null, the first alive player in
		// world order is used; for example, if player 0 is dead and player 1 is alive, player 1 is
		// chosen. If no player is alive, activeNation stays null.
		Player activeNation = (Player)session.getData();
		if (activeNation == null) {
			for (int i = 0; i < ((World)session.getWorld()).count(); i++) {
				Player nation = ((World)session.getWorld()).getPlayerAt(i);
				if (nation.isAlive()) {
					activeNation = nation;
					break;
				}
			}
		}

		// The selector is rebuilt only when the tracked nation differs from the resolved one. It
		// lists the active nation first, then each other alive player for which the active
		// nation's missions report hasRecipient.
		if (selectedNation != activeNation && activeNation != null) {
			Player selection = activeNation;

			nationSelector.clear();
			nationSelector.addItem(activeNation);
			for (int i = 0; i < ((World)session.getWorld()).count(); i++) {
				Player nation = ((World)session.getWorld()).getPlayerAt(i);
				if (nation.isAlive()) {
					if (!activeNation.equals(nation) && activeNation.getMissions().hasRecipient(nation)) {
						nationSelector.addItem(nation);
					}
				}
			}

			// After a rebuild the selection is always the active nation itself.
			diplomacyButton.updateCard(selection);
			nationSelector.select(selection);
			nationSelector.getListener().onSelect();
			nationInfoPanel.setSelectedNation(selection);
		}

		// changed triggers a reload of the lists; forceRefresh is set only when the tracked nation
		// switches and also scrolls both lists back to the start.
		boolean changed = false;
		if (selectedNation != activeNation) {
			selectedNation = activeNation;
			
			if (selectedNation != null) {
				// Snapshot the baseline for the newly tracked nation so that later calls detect
				// changes against it.
				lastStamp = ((World)session.getWorld()).getClock().getTurn();
				lastPrimaryCount = selectedNation.getEconomy().size();
				lastSecondaryCount = selectedNation.getEconomy().countUnanswered((World)session.getWorld(), selectedNation);
				lastTertiaryCount = selectedNation.getStats().size();
				lastQuaternaryCount = selectedNation.getStats().getAlertCount();
			}else {
				lastStamp = -1;
				lastPrimaryCount = -1;
				lastSecondaryCount = -1;
				lastTertiaryCount = -1;
				lastQuaternaryCount = -1;
			}

			changed = true;
			forceRefresh = true;
		}else if (selectedNation != null) {
			// Example: the turn stays 12 while economy size goes from 3 to 4. primaryCount then
			// differs, all five baselines are stored, and changed becomes true, but forceRefresh
			// stays false, so the lists reload without scrolling.
			long stamp = ((World)session.getWorld()).getClock().getTurn();
			int primaryCount = selectedNation.getEconomy().size();
			int secondaryCount = selectedNation.getEconomy().countUnanswered((World)session.getWorld(), selectedNation);
			int tertiaryCount = selectedNation.getStats().size();
			int quaternaryCount = selectedNation.getStats().getAlertCount();

			if (stamp != lastStamp || primaryCount != lastPrimaryCount || secondaryCount != lastSecondaryCount || tertiaryCount != lastTertiaryCount || quaternaryCount != lastQuaternaryCount) {
				lastStamp = stamp;
				lastPrimaryCount = primaryCount;
				lastSecondaryCount = secondaryCount;
				lastTertiaryCount = tertiaryCount;
				lastQuaternaryCount = quaternaryCount;
				changed = true;
			}
		}

		if (changed) {
			// Visibility is computed from the session data again, not from the fallback nation.
			// When the session data is null, both empty views show and null is passed to both
			// lists.
			Player nation = (Player)session.getData();

			// update content visibility
			if (nation != null && nation.getEconomy().size() > 0) {
				messagesView.setVisibility(Visibility.VISIBLE);
				messagesEmptyView.setVisibility(Visibility.INVISIBLE_GONE);
			}else {
				messagesView.setVisibility(Visibility.INVISIBLE_GONE);
				messagesEmptyView.setVisibility(Visibility.VISIBLE);
			}

			if (nation != null && nation.getStats().size() > 0) {
				inquiriesView.setVisibility(Visibility.VISIBLE);
				inquiriesEmptyView.setVisibility(Visibility.INVISIBLE_GONE);
			}else {
				inquiriesView.setVisibility(Visibility.INVISIBLE_GONE);
				inquiriesEmptyView.setVisibility(Visibility.VISIBLE);
			}

			messageList.setGameState(nation);
			inquiryList.setInbox(nation);

			// Scrolling back to the start only on a nation switch keeps the user's scroll position
			// when only the counters changed.
			if (forceRefresh) {
				((VerticalBox)messagesView).scrollToStart();
				((VerticalBox)inquiriesView).scrollToStart();
			}
		}
	}

	@Override
	public void update(Clock event) {
		// refresh() runs on every update, so the lists follow the mailbox while the dialog is open.
		refresh();
		super.update(event);
	}

	/**
	 * Delegates to the overview panel, which is otherwise updated only through DispatchAdapter and
	 * TabListener2.
	 */
	public void refreshOverview() {
		overviewPanel.refresh();
	}

}
