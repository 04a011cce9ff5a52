/*
 * Runs the play stage of a turn-based strategy game through a small state machine held in state:
 * SETUP, ENTRY_EVENT, ENTRY_INPUT, ENTRY_INPUT_SOURCE, ENTRY_INPUT_TARGET, ENTRY_ENDED and BREAK.
 * createSounds builds every panel, dialog and tab, each with a listener that takes this screen,
 * then the board last, and picks music for the current game year. entryStage reads the session's
 * ActionHandler payload to decide whether to replay pending events, open order entry or end the
 * game, and swaps widgets, board lock and music to match. processEvents steps through queued
 * events until one has to be shown, and onHide drives auto-play and delay skipping. Board changes
 * are deferred through the dirty flag, and flushDirty commits them before the next interaction or
 * once the board stops animating with no background panel open.
 */
package com.brineno.app.screen;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ai.GameScreen2;
import com.brineno.app.ai.GameSession;
import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.mapdownload.GamesMenu;
import com.brineno.app.mapdownload.MultiplayerHub;
import com.brineno.app.mapdownload.SinglePlayerMenu;
import com.brineno.app.diplomacy2.ActionButton;
import com.brineno.app.diplomacy2.DiplomacyListModel;
import com.brineno.app.diplomacy2.EventPanel;
import com.brineno.app.diplomacy2.HappinessPanel;
import com.brineno.app.diplomacy2.InfoPanel;
import com.brineno.app.diplomacy2.ListPanel;
import com.brineno.app.diplomacy2.MainTabPanel;
import com.brineno.app.diplomacy2.NationMapPanel;
import com.brineno.app.diplomacy2.NationMapToolbar;
import com.brineno.app.music.Music2;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.map.edit.MapScroller;
import com.brineno.app.ui.dialog.BuildDialog;
import com.brineno.app.ui.dialog.BuyProvinceDialog;
import com.brineno.app.ui.dialog.CancelRelationPanel;
import com.brineno.app.ui.dialog.DeclareWarDialog;
import com.brineno.app.ui.dialog.DefensePanel;
import com.brineno.app.ui.dialog.DisbandDialog;
import com.brineno.app.ui.dialog.ElectionTab;
import com.brineno.app.ui.dialog.EliminatedTab;
import com.brineno.app.ui.dialog.EndTurnDialog;
import com.brineno.app.ui.dialog.EnhancePanel;
import com.brineno.app.ui.dialog.GovernPanel;
import com.brineno.app.ui.dialog.HistoryTab;
import com.brineno.app.ui.dialog.IncomePage;
import com.brineno.app.ui.dialog.MoveDialog;
import com.brineno.app.ui.dialog.OffensePanel;
import com.brineno.app.ui.dialog.PillagePanel;
import com.brineno.app.ui.dialog.ProgressPage;
import com.brineno.app.ui.dialog.ProvinceCommandPanel;
import com.brineno.app.ui.dialog.ProvinceInfoDialog;
import com.brineno.app.ui.dialog.RestoreDialog;
import com.brineno.app.ui.dialog.SellProvinceDialog;
import com.brineno.app.ui.dialog.StatisticsPage;
import com.brineno.app.ui.diplomacy.DiplomacyView2;
import com.brineno.app.ui.diplomacy.EventDialog;
import com.brineno.app.ui.diplomacy.NationInformationDialog;
import com.brineno.app.ui.diplomacy.NationScreen;
import com.brineno.app.ui.diplomacy.NationsScreen;
import com.brineno.app.ui.diplomacy.RankingsDialog;
import com.brineno.app.ui.diplomacy.SendMessageDialog;
import com.brineno.app.settings.SettingsPanel;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.map.Label;
import com.brineno.app.map.Province;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.input.EventRules;
import com.brineno.app.messages.Message;
import com.brineno.app.action.CeaseFire;
import com.brineno.app.action.ConvoyOrder;
import com.brineno.app.action.DeclareWar;
import com.brineno.app.action.Disband;
import com.brineno.app.action.GrowthEvent;
import com.brineno.app.action.HappinessEffect;
import com.brineno.app.action.HarvestEvent;
import com.brineno.app.action.InitEvent;
import com.brineno.app.action.Invasion;
import com.brineno.app.action.LuckEvent;
import com.brineno.app.action.MoraleShift;
import com.brineno.app.action.MoveEvent;
import com.brineno.app.action.ProvinceTakeover;
import com.brineno.app.action.RaidEffect;
import com.brineno.app.action.RandomBonus;
import com.brineno.app.action.RepairEvent;
import com.brineno.app.action.RequestOrder;
import com.brineno.app.action.Revolt;
import com.brineno.app.action.SpawnState;
import com.brineno.app.action.Succession;
import com.brineno.app.action.SupplyEffect;
import com.brineno.app.action.Treaty;
import com.brineno.app.action.WealthEffect;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.order.OrderQueue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.app.main.BaseStore;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.audio.music.MusicLoader;
import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.gear.director.single.LegacyGameSession;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.game.menu.FlowScreen;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * The main play screen.
 */
public final class PlayScreen extends FlowScreen {

	/**
	 * Null means no stage is active. clearStage puts it back to null, and markDirty, clearStage
	 * and advanceEntry do nothing while it is null.
	 */
	EntryState state = null;
	/**
	 * Set only by markDirty and cleared by flushDirty or clearStage. While it is true, onHide
	 * holds back the next auto-played event.
	 */
	private boolean dirty = false;

	NationInformationDialog actionBar;
	SendMessageDialog infoPanel;
	EventDialog topBarPanel;

	NationScreen cityPanel;
	DiplomacyView2 unitPanel;
	NationsScreen orderPanel;
	RankingsDialog commandPanel;

	CancelRelationPanel tilePanel;
	DeclareWarDialog armyPanel;
	BuildDialog notePanel;

	DisbandDialog researchPanel;
	MoveDialog tradePanel;
	EnhancePanel diplomacyPanel;

	PillagePanel resourcePanel;
	OffensePanel buildPanel;
	DefensePanel recruitPanel;

	RestoreDialog messagePanel;
	GovernPanel statusPanel;

	SellProvinceDialog sidePanel;
	BuyProvinceDialog tooltipPanel;
	ProvinceInfoDialog helpPanel;
	EndTurnDialog soundPanel;

	private DiplomacyListModel entryView;
	private ListPanel timelineView;
	HappinessPanel battleView;
	NationMapPanel scoreView;
	private InfoPanel progressView;
	private ActionButton endView;
	NationMapToolbar chartView;
	EventPanel overlayView;
	MainTabPanel mapOverlay;

	private HistoryTab cityMode;

	private ElectionTab armyMode;
	private ProgressPage siegeMode;
	private IncomePage reinforceMode;
	private StatisticsPage gameOverMode;
	private EliminatedTab lostMode;

	private ProvinceCommandPanel selectionMode;

	/**
	 * Stays null until the end of createSounds, which is why most methods check it before use.
	 */
	MapScroller board;
	private MapPanel gameContext;
	/**
	 * Reused buffer that showTargets clears and refills with reachable provinces. 128 is only its
	 * starting capacity.
	 */
	private ObjectList targets = new ObjectList(128);

	/**
	 * When true, entryStage runs the fallback-offer step on the first order entry whatever the
	 * turn number is.
	 */
	boolean quickStart = false;

	public PlayScreen(GameSession game, SequenceType tutorial) throws FullException {
		super(game, tutorial);
	}

	/**
	 * Returns our game context.
	 */
	protected GameSession getGame2() {
		// Casts the base session to GameSession. The constructor only accepts a GameSession, so
		// the cast matches what was passed in.
		return (GameSession)super.getGameSession();
	}

	/**
	 * Calls entryStage again only from the five listed states and reports whether that changed the
	 * state. SETUP, BREAK and null return false without any work. For example, from ENTRY_EVENT
	 * with no events left, entryStage moves to ENTRY_INPUT and this returns true. From
	 * ENTRY_INPUT_TARGET the state stays the same, so it returns false even though the selection
	 * is cleared.
	 */
	final boolean advanceEntry() {
		if (state != null) {
			EntryState oldState = state;
			switch (state) {
				case ENTRY_EVENT: case ENTRY_INPUT: case ENTRY_INPUT_SOURCE: case ENTRY_INPUT_TARGET: case ENTRY_ENDED: {
					entryStage();
					// Compares with the state saved before the call, because entryStage may
					// reassign it.
					return state != oldState;
				}
			}
		}

		return false;
	}

	@Override
	protected void clearStage() {
		// Acts only while a stage is active. Pending board changes are flushed first, so the
		// rebuild and the handler step run before the widgets are reset.
		if (state != null) {
			// flush dirty state
			flushDirty();

			// actionBar is created together with every panel used below, so a non-null value shows
			// that createSounds has already run.
			if (actionBar != null) {
				actionBar.refresh();
				infoPanel.refresh();
				topBarPanel.refresh();

				cityPanel.dispose();

				unitPanel.refreshOverview();
				orderPanel.createTabTheme();
				commandPanel.onHide();

				cityMode.onClose();
				armyMode.onClose();
				siegeMode.onHide();
				reinforceMode.onClose();
				lostMode.onClose();

				// Closes whatever panels are open on the background stack, such as event tabs or
				// the lost tab.
				getBackground().close();

				selectionMode.reset();
				tilePanel.reset();

				armyPanel.reset();
				sidePanel.reset();
				tooltipPanel.reset();
				tradePanel.reset();
				statusPanel.refresh();
				notePanel.reset();

				diplomacyPanel.reset();
				researchPanel.reset();
				resourcePanel.reset();
				buildPanel.reset();
				recruitPanel.reset();
				messagePanel.reset();
				helpPanel.reset();
				soundPanel.refresh();

				entryView.hideContent();
				timelineView.hideContent();
				battleView.hideContent();
				scoreView.hideContent();
				progressView.hideContent();
				endView.hideContent();
				chartView.hideContent();
				overlayView.hideContent();
				mapOverlay.hideContent();

				// reset board
				if (board != null) {
					// The board is locked so it ignores input until setupStage or entryStage
					// unlocks it.
					board.setLocked(true);
					board.clearSelection();
					board.clearHighlights();
					board.clearOverlays();
					board.refresh();
				}
			}

			// Dirty is dropped without a rebuild because flushDirty ran at the top of this block.
			state = null;
			dirty = false;
		}
	}

	@Override
	protected void setupStage() {
		// Unlocks the board and centres it on our player. SETUP is not one of the states
		// advanceEntry acts on, so entryStage has to be called to move past it.
		if (board != null) {
			board.setLocked(false);
			board.focusPlayer(((Player) getGame2().getData()));
		}
		if (entryView != null) {
			entryView.showContent();
		}
		state = EntryState.SETUP;
	}

	@Override
	protected void entryStage() {
		// On the first entry, with no state yet, the board only centres on the player. Later calls
		// clear the previous selection, highlights and overlays and reset the context menu.
		if (state == null) {
			if (board != null) {
				board.focusPlayer(((Player) getGame2().getData()));
			}
		}
		else {
			if (board != null) {
				board.clearSelection();
				board.clearHighlights();
				board.clearOverlays();
				board.refresh();
			}
			selectionMode.reset();
		}

		// check whether we have a list of events we need to display remaining...
		if (((ActionHandler) getGame2().getPayload()) != null && ((ActionHandler) getGame2().getPayload()).isEditable()) {
			// need to continue with events (continue previously started events)
			if (state != EntryState.ENTRY_EVENT) {
				// Tutorial, board lock, widget layout and music run only on the first switch into
				// ENTRY_EVENT, so repeated calls from processEvents do not restart them.
				Tutorials.show(TutorialMissions.nextAction);
				if (board != null) {
					board.setLocked(true);
				}
				if (progressView != null) {
					progressView.showContent();
					// battleView is shown only while the session is not active.
					if (!getGame2().isActive()) {
						battleView.showContent();
					}
					scoreView.showContent();
					overlayView.hideContent();
					mapOverlay.hideContent();
					getBackground().close();
					// Auto-play is switched off and battleView disabled, so each event batch
					// starts out stepped by hand.
					battleView.setEnabled(false);
					progressView.setToggled(false);
				}
				BrineNoApp.getBootConfig().play(Music2.eventMusic);
				UiFactory.getCurrent().setText(Messages.translate("Events[i18n]: Events"));
				state = EntryState.ENTRY_EVENT;
			}
		}
		else if (!getGame2().getWorld().getState().isOver() && (((Player) getGame2().getData()) == null || ((Player) getGame2().getData()).isAlive())) {
			// need to continue with entry (open turn order screen)
			if ((state == null) || (state == EntryState.ENTRY_EVENT)) {
				// Order-entry setup runs only when coming from no state or from ENTRY_EVENT. Calls
				// from the input states, such as showTargets finding no target, only clear the
				// board and refresh the undo flags.
				Tutorials.show(TutorialMissions.welcomeAction);
				// Only unlicensed play (the store still offers the full unlock) is affected, and only
				// on a quick start or the first turn.
				if (((BaseStore) BrineNoApp.getSettings().getNotifier()).getFallbackOffer() != null && (quickStart || ((World) getGame2().getWorld()).getClock().getTurn() == 1)) {
					((ActionHandler) getGame2().getPayload()).setActive(false);
					((ActionHandler) getGame2().getPayload()).isBusy();
				}
				// The board is unlocked for order entry. The fallback-offer step just above runs
				// only when the store still offers a fallback and this is a quick start or turn 1.
				if (board != null) {
					board.setLocked(false);
				}
				if (endView != null) {
					endView.showContent();
					if (!getGame2().isActive()) {
						battleView.showContent();
					}
					scoreView.showContent();
					overlayView.hideContent();
					mapOverlay.showContent();
					// The map overlay is restricted while the session is active.
					mapOverlay.setRestricted(getGame2().isActive());
					getBackground().close();
				}
				if (battleView != null) {
					battleView.setEnabled(true);
				}
				// resetDelay refreshes the four nation panels for the new turn.
				resetDelay();
				BrineNoApp.getBootConfig().play(Music2.inputMusic);
				UiFactory.getCurrent().setText(Messages.translate("OrderEntry[i18n]: Order Entry"));
				// Setting ENTRY_INPUT here lets later calls skip this setup block until an event
				// batch resets the state to ENTRY_EVENT.
				state = EntryState.ENTRY_INPUT;

				// test for special awards
				if (((Player) getGame2().getData()) != null) {
					// Ledgers are only read while at least one of the two AI awards is still
					// unset, meaning a value of zero or less.
					if ((((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardAiLoverKey) <= 0) || (((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardAiHaterKey) <= 0)) {
						Player ourPlayer = ((Player) getGame2().getData());
						int total = 0;
						int count = 0;
						// Averages the relation level toward our player over the players whose
						// handler returns a ledger. Players without one are left out of both the
						// sum and the count.
						for (int i=0; i<getGame2().getWorld().count(); i++) {
							Player aiPlayer = ((World) getGame2().getWorld()).getPlayerAt(i);
							Ledger ledger = ((ActionHandler) getGame2().getPayload()).createView(aiPlayer);
							if (ledger != null) {
								total += ledger.getOrCreateEntry(ourPlayer).getLevel();
								count++;
							}
						}
						// With three ledgers at 80, 75 and 60 the total is 215, and 215/3 gives
						// 71, which meets 70 and sets the lover award. A total of -209 gives -69,
						// because integer division truncates toward zero, so no hater award is
						// set. A count of zero skips the division.
						if (count > 0) {
							total = total/count;
							if (total >= 70) {
								((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardAiLoverKey, 1);
							}
							else if (total <= -70) {
								((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardAiHaterKey, 1);
							}
						}
					}
				}
			}
		}
		else {
			// need to end game!
			if ((state == null) || (state == EntryState.ENTRY_EVENT)) {
				// Reached when the world state is over, or when our player exists and is no longer
				// alive. It runs only once, coming from no state or from ENTRY_EVENT.
				battleView.hideContent();
				scoreView.hideContent();
				overlayView.hideContent();
				mapOverlay.hideContent();
				if (board != null) {
					board.setLocked(true);
				}

				// If the whole game is over, the statistics page is drawn. Otherwise only our
				// player was eliminated, so the lost tab is stacked and a restricted map overlay
				// is shown.
				if (getGame2().getWorld().getState().isOver()) {
					UiFactory.getCurrent().draw(gameOverMode);
					progressView.hideContent();
				}
				else {
					UiFactory.getCurrent().setText(Messages.translate("GameOver[i18n]: Game Over"));
					navigateHome();
					getBackground().show(lostMode);
					chartView.showContent();
					mapOverlay.showContent();
					mapOverlay.setRestricted(true);
				}

				// ENTRY_ENDED is not an input state, so handleInput and showTargets ignore board
				// touches from here on.
				state = EntryState.ENTRY_ENDED;
			}
		}

		// Runs on every call, whatever branch was taken. Skip-all and both undo buttons are
		// enabled exactly when the input history holds any orders.
		if (((ActionHandler) getGame2().getPayload()) != null) {
			if (progressView != null) {
				progressView.setSkipAllEnabled(((ActionHandler) getGame2().getPayload()).getInputHistory().hasOrders());
				endView.setUndoEnabled(((ActionHandler) getGame2().getPayload()).getInputHistory().hasOrders());
				chartView.setUndoEnabled(((ActionHandler) getGame2().getPayload()).getInputHistory().hasOrders());
			}
		}
	}

	final void handleInput(Province tile, Snapshot piece) {
		// Delegates with immobile set to false, so auto-select may pick the piece.
		this.handleInput(tile, piece, false);
	}

	final void handleInput(Province tile, Snapshot piece, boolean immobile) {
		// Input is accepted only in the three input states, with a board present and our player
		// alive. Touches during events, breaks or after the game has ended are ignored.
		if (((state == EntryState.ENTRY_INPUT) || (state == EntryState.ENTRY_INPUT_SOURCE) || (state == EntryState.ENTRY_INPUT_TARGET)) && (board != null) && (((Player) getGame2().getData()) != null && ((Player) getGame2().getData()).isAlive())) {
			// flush dirty state
			flushDirty();

			// Pending changes were flushed just before this, so the selection lands on an
			// up-to-date board.
			board.setSelected(tile);
			board.setSnapshot(piece);
			board.refresh();

			// test for user selection mode
			state = EntryState.ENTRY_INPUT_SOURCE;

			// check with auto select mode
			if ((piece != null) && ((Settings) BrineNoApp.getSettings().getCallback()).isMovementAutoSelect() && (piece.hasMovement) && (piece.hasOwnership) && (((Player) getGame2().getData()).equals(piece.ownership.getOwner())) && !selectionMode.isBlocked() && !immobile) {
				// auto-select unit and hide selection dialog
				board.setMoveMode(true);
				// The auto-select path needs the setting on, a movable piece owned by our player,
				// a context menu that is not blocked, and immobile false. showTargets only acts in
				// ENTRY_INPUT_SOURCE, which was set just above.
				showTargets(piece);

				// start the action
				getGame2().getSettings().schemaTileLook(piece, ActionKind.SELECT).play();
			}
			else {
				// show selection dialog
				board.setMoveMode(false);
				// display context menu
				selectionMode.setProvince(tile);
			}
		}
	}

	/**
	 * Fills targets with the provinces the piece can reach and highlights each one. If any target
	 * exists, the state moves to ENTRY_INPUT_TARGET. Otherwise entryStage clears the board and
	 * leaves the state at ENTRY_INPUT_SOURCE.
	 */
	void showTargets(Snapshot piece) {
		if ((state == EntryState.ENTRY_INPUT_SOURCE) && (board != null) && (((Player) getGame2().getData()) != null && ((Player) getGame2().getData()).isAlive())) {
			flushDirty();

			// Cleared on every call because the list is shared, so targets from an earlier piece
			// never stay highlighted.
			targets.clear();

			if ((piece != null) && piece.hasMovement) {
				piece.reachability.reach(targets, getGame2().getAppInfo(), (World) getGame2().getWorld());
				// Move mode follows whether the piece's map allows moving in this world, which can
				// override the true value set by handleInput.
				board.setMoveMode(piece.map.canMove((World) getGame2().getWorld()));
				for (int i=0; i<targets.size(); i++) {
					board.setHighlighted((Province)targets.get(i));
				}
			}

			// test for user selection mode
			if (targets.size() > 0) {
				// With a null piece or one without movement, targets stays empty and the else
				// branch runs.
				state = EntryState.ENTRY_INPUT_TARGET;
			}
			else {
				entryStage();
			}
		}
	}

	@Override
	protected void breakStage() {
		if (board != null) {
			board.setLocked(true);
		}
		timelineView.showContent();
		state = EntryState.BREAK;
	}

	@Override
	protected void endStage() {
		// Where to go on leaving depends on the session. An AI session goes to the map editor or
		// the single-player menu. Otherwise a game outside a match goes to the games menu and a
		// match's game to the multiplayer hub.
		if (getGame2() instanceof GameScreen2) {
			// A standalone AI session switches screens with transitionTo, while every other
			// destination is started through Launcher.
			if (((GameScreen2)getGame2()).isStandalone()) {
				transitionTo(new MapEditorScreen());
			}
			else {
				Launcher.launch(new SinglePlayerMenu());
			}
		}
		else {
			// Walks style, stats and status down to the active flag that chooses between the hub
			// and the games menu.
			if (!getGame2().getStyle().getStats().getStatus().describe().isActive()) {
				Launcher.launch(new GamesMenu());
			}
			else {
				Launcher.launch(new MultiplayerHub());
			}
		}
	}

	@Override
	protected void resetDelay() {
		// cityPanel is created together with the other three nation panels, so one check covers
		// all four.
		if (cityPanel != null) {
			cityPanel.refresh();
			unitPanel.onLoad();
			orderPanel.createDefaultStyle();
			commandPanel.refreshRows();
		}
	}

	/**
	 * Marks the screen as been changed so that it will be commit the changes when the board is not animated.
	 */
	final void markDirty() {
		// Any earlier pending batch is committed first, so at most one batch waits at a time.
		// Nothing is marked when no stage is active.
		if (state != null) {
			flushDirty();
			dirty = true;
		}
	}

	/**
	 * Refreshes the dirty state.
	 */
	final void flushDirty() {
		// Rebuilds the board and closes background panels. It then calls isReadOnly, the same
		// handler call processEvents uses to skip a disallowed entry.
		if (dirty) {
			board.rebuild();
			getBackground().close();
			((ActionHandler) getGame2().getPayload()).isReadOnly();
			dirty = false;
		}
	}

	/**
	 * Index of the last event already played: the event references queued in the input history,
	 * less one (-1 before the first event).
	 */
	private static int lastEventIndex(OrderQueue history) {
		// Counts EventRefOrder entries only. A history of [event ref, other order, event ref]
		// gives 2, so the index is 1, and an empty history gives -1.
		int applied = 0;
		for (int i = 0; i < history.size(); i++) {
			if (history.getOrder(i) instanceof EventRefOrder) {
				applied++;
			}
		}
		return applied - 1;
	}

	/**
	 * Updates achievement counters for the event at lastEventIndex. Standings are refreshed first
	 * when the handler reports it is finished.
	 */
	private void applyEventEffects() {
		if (((ActionHandler) getGame2().getPayload()).isFinished()) {
			commandPanel.refreshStandings();
		}

		int index = lastEventIndex(((ActionHandler) getGame2().getPayload()).getInputHistory());
		int count = ((ActionHandler) getGame2().getPayload()).getCount();

		// An index of -1, meaning no event played yet, or one past the handler's count skips all
		// award checks.
		if ((index >= 0) && (index < count)) {
			Message order = ((ActionHandler) getGame2().getPayload()).getPlayerAt(index);
			if (order != null) {
				World world = (World) getGame2().getWorld();
				Player player = ((Player) getGame2().getData());
				if (player != null) {
					// MoveEvent and ConvoyOrder each give a piece, an attack flag and a unit count
					// through their own getters. Both are then checked the same way.
					if ((order instanceof MoveEvent) || (order instanceof ConvoyOrder)) {
						Snapshot piece = null;
						boolean attack = false;
						int units = 0;
						if (order instanceof MoveEvent) {
							MoveEvent attackOrder = (MoveEvent)order;
							piece = attackOrder.getActivePiece(world);
							attack = attackOrder.hasLandTile();
							units = attackOrder.countSurvivors();
						}
						else {
							ConvoyOrder moveOrder = (ConvoyOrder)order;
							piece = moveOrder.resolveTarget(world);
							attack = moveOrder.isReady();
							units = moveOrder.getPriority();
						}
						if ((piece != null) && piece.hasOwnership) {
							if (piece.ownership.isOwnedBy(player)) {
								// Units are added to the running kill counter, and every threshold
								// reached sets its award. For example, a counter at 95 plus 7
								// units gives 102, which sets both the 10 and the 100 awards.
								if (attack && (units >= 1)) {
									((AchievementList) BrineNoApp.getSettings().getListener()).addValue(AchievementList.localKillsKey, units);
									long kills = ((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.localKillsKey);
									if (kills >= 10) {
										((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardKill10Key, 1);
									}
									if (kills >= 100) {
										((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardKill100Key, 1);
									}
									if (kills >= 1000) {
										((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardKill1000Key, 1);
									}
								}
								// test for 80% board control
								long value = ((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardTerritoryKey);
								// Territory is checked for any event by a piece we own, attacking
								// or not, but only until the award is set.
								if (value <= 0) {
									if (world.getTiles().hasItems()) {
										// Percent of tiles held, e.g. 400 of 500 tiles gives 80.
										// Integer division truncates, so 399 of 500 gives 79 and
										// no award. The hasItems check runs first; the total is
										// then taken as non-zero.
										int continents = (100 * (player.getCachedTotal(world))) / (world.getTiles().getCachedCount());
										if (continents >= 80) {
											((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardTerritoryKey, 1);
										}
									}
								}
							}
						}
					}

					// test for explorer award
					if (order instanceof RequestOrder) {
						// The explorer award is checked only for RequestOrder events and only
						// until it is set.
						long value = ((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardExplorerKey);
						if (value <= 0) {
							SnapshotData ourView = UnitStats.findSnapshotData(world, player);
							boolean anothering = false;
							for (int i=0; i<world.count(); i++) {
								Player other = world.getPlayerAt(i);
								if (!player.equals(other)) {
									Stance stance = player.militaryState.getRelation(other);
									// Only the five friendly stances are compared. War and any
									// other stance fall to default and are ignored.
									switch (stance) {
										case ALLIANCE:
										case PROTECTOR:
										case PROTECTORATE:
										case AT_PEACE:
										case CEASE_FIRE:
											SnapshotData otherView = UnitStats.findSnapshotData(world, other);
											// The or-assignment keeps the flag true once any
											// friendly player's snapshot data differs from ours.
											// The loop still visits every player.
											anothering |= !ourView.equals(otherView);
											break;
										default:
											break;
									}
								}
							}
							
							if (anothering) {
								((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardExplorerKey, 1);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Processes the pending events until one is shown.
	 */
	final void processEvents() {
		// Pending changes are flushed first. Each loop pass applies award effects, refreshes and
		// steps the handler, then either skips a disallowed entry and loops again, or shows the
		// allowed entry and stops.
		flushDirty();
		while(((ActionHandler) getGame2().getPayload()).isEditable()) {
			// analyze
			applyEventEffects();

			// refresh
			((ActionHandler) getGame2().getPayload()).refresh();

			// play event
			((ActionHandler) getGame2().getPayload()).isPaused();

			// Checks the entry at the head of the input history against the world and our player.
			if (!EventRules.isAllowed((World) getGame2().getWorld(), ((Player) getGame2().getData()), ((ActionHandler) getGame2().getPayload()).getInputHistory().peek())) {
				// skip over to next
				((ActionHandler) getGame2().getPayload()).isReadOnly();
			}
			else {
				// get the event for this entry
				Message event = ((EventRefOrder)((ActionHandler) getGame2().getPayload()).getInputHistory().peek()).getEvent((World) getGame2().getWorld());

				// check for summary
				boolean pop = true;
				// Growth, init, succession and harvest events open a background panel instead of
				// the event widget, so pop is false. Each plays its own music except InitEvent.
				if (event instanceof GrowthEvent) {
					// growth event get treated differently
					reinforceMode.setPlayer(((Player) getGame2().getData()));
					getBackground().show(reinforceMode);
					pop = false;
					BrineNoApp.getBootConfig().play(Music2.eventRevenuesMusic);
				}
				else if (event instanceof InitEvent) {
					// open city mode panel
					cityMode.open();
					getBackground().show(cityMode);
					pop = false;
				}
				else if (event instanceof Succession) {
					// open army mode panel
					armyMode.open();
					getBackground().show(armyMode);
					pop = false;
					BrineNoApp.getBootConfig().play(Music2.eventElectionMusic);
				}
				else if (event instanceof HarvestEvent) {
					// open siege mode panel
					siegeMode.open();
					getBackground().show(siegeMode);
					pop = false;
					BrineNoApp.getBootConfig().play(Music2.eventRankingsMusic);
				}
				else if (event instanceof DeclareWar) {
					// This and the following listed types show the event widget without any board
					// animation.
					pop = true;
				}
				else if (event instanceof CeaseFire) {
					pop = true;
				}
				else if (event instanceof RequestOrder) {
					pop = true;
				}
				else if (event instanceof Revolt) {
					pop = true;
				}
				else if (event instanceof ProvinceTakeover) {
					pop = true;
				}
				else if (event instanceof WealthEffect) {
					pop = true;
				}
				else if (event instanceof SupplyEffect) {
					pop = true;
				}
				else if (event instanceof RaidEffect) {
					pop = true;
				}
				else if (event instanceof HappinessEffect) {
					pop = true;
				}
				else if (event instanceof Disband) {
					pop = true;
				}
				else if (event instanceof Invasion) {
					pop = true;
				}
				else if (event instanceof MoraleShift) {
					pop = true;
				}
				else if (event instanceof RepairEvent) {
					pop = true;
				}
				else if (event instanceof LuckEvent) {
					pop = true;
				}
				else if (event instanceof SpawnState) {
					pop = true;
				}
				else if (event instanceof RandomBonus) {
					pop = true;
				}
				else if (event instanceof Treaty) {
					pop = true;
				}
				else {
					// Any unlisted type is animated on the board from the peeked history entry,
					// and pop stays true, so the widget is shown as well.
					board.animate(((ActionHandler) getGame2().getPayload()).getInputHistory().peek());
				}

				// Changes are deferred until the board stops animating; the flush happens in
				// update.
				markDirty();

				// check display status
				if (pop) {
					// show event widget
					overlayView.showEvent(event, progressView.isToggled());
				}
				else {
					// A background panel carries these events, so the bottom event panel is
					// hidden.
					overlayView.hideContent();
				}

				// Only one allowed event is shown per call. The next one comes from auto-play in
				// onHide or from a listener calling again.
				break;
			}
		}
		// Re-evaluates the state, so once no events remain, ENTRY_EVENT moves on to order entry or
		// the end of the game.
		entryStage();
	}

	@Override
	protected void init() throws FullException {
		// Validates the settings' references against the world before any widget is built.
		getGame2().getSettings().validateReferences((World) getGame2().getWorld());
	}

	@Override
	protected WeightedLinearLayout createField() {
		return new SettingsPanel();
	}

	@Override
	protected MusicLoader[] createSounds() {
		// gameContext is created first because the nation panels and the election tab take it as
		// an argument.
		gameContext = new MapPanel(getGame2());
		actionBar = new NationInformationDialog(getGame2(), new CardListener(this));
		infoPanel = new SendMessageDialog(getGame2(), new DeckListener(this));
		topBarPanel = new EventDialog(getGame2(), new BallotRowListener(this));
		cityPanel = new NationScreen(getGame2(), new BallotListListener(this), gameContext);
		unitPanel = new DiplomacyView2(getGame2(), new AttackListener2(this), gameContext);
		orderPanel = new NationsScreen(getGame2(), new BuildListener(this), gameContext);
		commandPanel = new RankingsDialog(getGame2(), new SetupHandler(this), gameContext);

		tilePanel = new CancelRelationPanel(getGame2(), new EntryInputHandler(this));
		armyPanel = new DeclareWarDialog(getGame2(), new EntryEndHandler(this));
		statusPanel = new GovernPanel(getGame2(), new CloseListener(this));
		notePanel = new BuildDialog(getGame2(), new CombatListener(this));
		tradePanel = new MoveDialog(getGame2(), new TurnListener(this));
		diplomacyPanel = new EnhancePanel(getGame2(), new RevampListener(this));
		researchPanel = new DisbandDialog(getGame2(), new RemoveListener(this));

		resourcePanel = new PillagePanel(getGame2(), new AttackListener(this));
		buildPanel = new OffensePanel(getGame2(), new RevampListener2(this));
		recruitPanel = new DefensePanel(getGame2(), new RevampListener3(this));

		messagePanel = new RestoreDialog(getGame2(), new RevampListener4(this));
		sidePanel = new SellProvinceDialog(getGame2(), new SellListener(this));
		tooltipPanel = new BuyProvinceDialog(getGame2(), new CallListener(this));
		helpPanel = new ProvinceInfoDialog(getGame2(), new SetListener(this), true);
		soundPanel = new EndTurnDialog(new EndListener(this));
		selectionMode = new ProvinceCommandPanel(getGame2(), new ScreenListener(this));

		// shared by the entry view and the board
		SelectionListener selectionListener = new SelectionListener(this);
		entryView = new DiplomacyListModel(selectionListener);
		timelineView = new ListPanel(new TimelineListener(this));
		battleView = new HappinessPanel(new MapOverlayListener(this), getGame2());
		scoreView = new NationMapPanel(new ScoreListener(this));
		progressView = new InfoPanel(new ProgressListener(this));
		endView = new ActionButton(new EndListener2(this));
		chartView = new NationMapToolbar(new ChartListener(this));
		overlayView = new EventPanel(new OverlayCallback(this));
		mapOverlay = new MainTabPanel(new MapOverlayCallback(this));

		cityMode = new HistoryTab(getGame2(), new CityModeListener(this));

		armyMode = new ElectionTab(getGame2(), new ArmyModeListener(this), gameContext);
		siegeMode = new ProgressPage(getGame2(), new SiegeModeListener(this));
		reinforceMode = new IncomePage(getGame2(), new ReinforceModeListener(this));
		gameOverMode = new StatisticsPage(getGame2());
		gameOverMode.setListener(new GameOverListener(this));
		lostMode = new EliminatedTab(getGame2(), new LostModeListener(this));

		// Places the widgets in the frame's slots. The three options-menu entries are added in
		// order.
		addTopWidget(battleView);
		addTopItem(entryView);
		addTopPanel(timelineView);
		addLeftWidget(scoreView);
		addCaption(mapOverlay);
		addBottomItem(overlayView);
		addOptionsMenu(progressView);
		addOptionsMenu(endView);
		addOptionsMenu(chartView);

		// The context menu is added as a layer so it can float over the board at a province
		// position.
		addLayer(selectionMode);

		// The board is created last and shares selectionListener with entryView. Until this line
		// runs, every board check above sees null.
		board = new MapScroller(getGame2(), new BoardListener(this, selectionListener));
		insertAtBottom(board);

		// load music
		ObjectList list = new ObjectList(getGame2().getSettings().melodyCount() + 1);

		// add current game year music
		int year = ((World) getGame2().getWorld()).getTiles().getDate().getYear() - (int)(((World) getGame2().getWorld()).getClock().getTurn() / 12);
		for (int i=0; i<getGame2().getSettings().melodyCount(); i++) {
			Label entry = getGame2().getSettings().melody(i);
			// Both bounds are inclusive. A melody covering 1800 to 1850 is added for 1818, and
			// every melody whose range contains the year is included.
			if ((year >= entry.getMinValue()) && (year <= entry.getMaxValue())) {
				list.add(getGame2().getSettings().getMelodyFor(entry));
			}
		}

		// return our lovely music
		return (list != null ? (MusicLoader[])list.toArray(MusicLoader.class) : null);
	}

	@Override
	public void onResume() {
		// Restarts the board animation that onSuspend paused.
		super.onResume();
		if (board != null) {
			board.setPaused(false);
		}
	}

	@Override
	public void onHide() {
		// Serves as the per-frame update. It keeps the context menu on its province, advances the
		// board, commits deferred changes, auto-plays events, handles delay skipping and updates
		// the undo option.
		super.onHide();

		if (selectionMode != null) {
			Province province = selectionMode.getProvince();
			if (province != null) {
				// The menu is moved to the province's current screen position each frame, so it
				// follows the board as it scrolls.
				int screenX = board.getScreenX(province);
				int screenY = board.getScreenY(province);
				selectionMode.onPress(screenX, screenY);
			}
		}

		if (board != null) {
			// update frame
			board.advanceFrame();

			// check dirty state
			if (dirty) {
				// Changes are committed only once the animation has finished and no background
				// panel is stacked.
				if (!board.isAnimating()) {
					if (getBackground().getStackSize() == 0) {
						// update board
						flushDirty();
					}
				}
			}
		}

		// auto advance history
		if (state == EntryState.ENTRY_EVENT) {
			// With auto-play on, a pending change blocks the next event. If the income page is on
			// top, auto-play is switched off so the player reads it. Otherwise processEvents plays
			// the next event.
			if (progressView != null && progressView.isToggled()) {
				if (dirty) {
					// check for income panel
					if ((getBackground().getStackSize() != 0)
							&& getBackground().getTop() instanceof IncomePage) {
						// disable progress view
						progressView.setToggled(false);
						progressView.setAutoPlayEnabled(false);
					}
				}
				else {
					// check for next event
					processEvents();
				}
			}
		}

		// auto-process event history out of sync
		if (getGame2().getState() == GameState.DELAY_SKIP) {
			if (((ActionHandler) getGame2().getPayload()).isEditable()) {
				// In DELAY_SKIP, pending events are applied without display, two per frame or
				// eight with fast AI updates. Once none remain, the session is loaded.
				int jump =  2;
				if (((Settings) BrineNoApp.getSettings().getCallback()).isFastAiUpdates()) {
					jump += 6;			
				}

				for (int i=0; i<jump; i++) {
					// check if there are actually events to publish
					if (((ActionHandler) getGame2().getPayload()).isEditable()) {
						// apply
						applyEventEffects();

						// refresh
						((ActionHandler) getGame2().getPayload()).refresh();

						// play event
						((ActionHandler) getGame2().getPayload()).isBusy();
					}
				}
			}
			else {
				getGame2().load();
			}
		}

		// update end turn button visibility
		ActionHandler handler = ((ActionHandler) getGame2().getPayload());
		if (handler != null && endView != null) {
			// The end-turn bar's undo option is enabled only while the handler mode is positive
			// (the bar itself is shown and hidden with the game state above).
			endView.setUndoOptionEnabled(handler.getMode() > 0);
		}
	}

	@Override
	public void onSuspend() {
		// Pauses the board animation until onResume.
		super.onSuspend();
		if (board != null) {
			board.setPaused(true);
		}
	}

	/**
	 * Called with the regular time interval.
	 */
	@Override
	public void tick() {
		// increase our playing time
		super.tick();
		// Play time is overwritten with the elapsed time. The thresholds of 3,600,000 and
		// 86,400,000 are one hour and one day in milliseconds, matching the award keys.
		long elapsedTime = getElapsedTime();
		((AchievementList) BrineNoApp.getSettings().getListener()).setPlayTime(elapsedTime);

		// check realtime
		if (((AchievementList) BrineNoApp.getSettings().getListener()).getPlayTime() >= 3600000) {
			((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardPlayed01hKey, 1);
		}

		// check day playing
		if (((AchievementList) BrineNoApp.getSettings().getListener()).getPlayTime() >= 86400000) {
			((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardPlayed24hKey, 1);
		}

		// free up resources we won't be needing much anyway...
		if (scoreView != null && scoreView.getPanelHeight() != null) {
			// Releases these images on every tick.
			scoreView.getPanelHeight().release();
		}
		if (gameContext != null) {
			gameContext.getImage().release();
		}
	}

	@Override
	protected LegacyGameSession getGameSession() {
		// Both accessors return the same GameSession.
		return getGame2();
	}
	
	@Override
	protected PlayerSession getGame() {
		return getGame2();
	}
}
