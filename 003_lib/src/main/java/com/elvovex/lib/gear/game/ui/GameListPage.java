/*
 * Builds a panel that lists games to join, watch or review, and filters and sorts that list. The
 * four loading methods each clear the panel, show a loading box and start a request with a
 * callback object. buildFilters rebuilds the panel from a RoomSet, adding filter dropdowns only
 * for joinable games, and addGames fills the list with TournamentDetailHolder items. applyFilters
 * reads the dropdown selections, hides items that fail a rule and picks the list's comparator. It
 * relies on the session and real-time preference that buildFilters stores.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextLabel;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.Multipliers;
import com.elvovex.lib.gear.clock.model.SpeedFormat;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;
import com.elvovex.lib.gear.clock.model.TimeSteps;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.room.join.JoinEntry;
import com.elvovex.lib.gear.room.join.JoinRequests;
import com.elvovex.lib.gear.room.join.JoinStarter;
import com.elvovex.lib.gear.room.join.JoinType;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.Justify;

/**
 * A panel to join or watch tournaments. Has detailed filters and a tournament-specific
 * view for the individual items with numerous options.
 */
public class GameListPage extends JoinGamePanel {
	
	// sorting
	private final ChildOrder defaultSort = new GameListComparator(this);
	/**
	 * These comparators are static and shared because they are built without a page reference;
	 * defaultSort is per instance because it reads this page's session.
	 */
	private static final ChildOrder latestSort = new GameStartComparator();
	private static final ChildOrder playersSort = new GameRatingComparator();
	private static final ChildOrder nameSort = new GameNameComparator();

	/**
	 * The root view returned by getView. The loading methods and buildFilters remove all its
	 * children before adding content, so only the latest load stays visible.
	 */
	WeightedLinearLayout panel = UiFactory.newVerticalStripSized(4);
	/**
	 * Assigned in buildFilters, either as a JoinableGamesLoader for joinable games or as a plain
	 * strip; applyFilters then hides its items and sets its order.
	 */
	WeightedLinearLayout gameList;
	
	JoinGamePanelListener listener;
	
	/**
	 * Assigned only in buildFilters. The default comparator reads it through its owner, so sorting
	 * by default needs a prior buildFilters call.
	 */
	Session session;
	/**
	 * The real-time preference from joinWithType. TRUE selects the speed and progress filters,
	 * while FALSE or null selects duration and turns, both in the layout and in applyFilters.
	 */
	private Boolean realTime;
	
	Dropdown durationFilter;
	Dropdown turnFilter;
	Dropdown speedFilter;
	Dropdown progressFilter;
	Dropdown ratedFilter;
	Dropdown setupFilter;
	private Dropdown mapFilter;
	/**
	 * Kept parallel to mapFilter's items: index i holds the PackId for dropdown item i. The three
	 * leading "any map" choices hold null.
	 */
	private ObjectList mapList;
	
	Dropdown passwordFilter;
	Dropdown clanFilter;

	private SingleLineEdit searchField;
	private Dropdown sortFilter;
	
	/**
	 * Creates the panel with the default view cache.
	 */
	public GameListPage() {
		this(Environment.DEFAULT);
	}

	/**
	 * Creates the panel with the given view cache.
	 */
	public GameListPage(ViewCache viewCache) {
		super(viewCache);
	}
	
	/**
	 * Get the view (UI) of this component.
	 */
	@Override
	public Component getView() {
		// The same panel object serves for the page's whole life, and loads replace its children
		// rather than the panel itself.
		return panel;
	}
	
	@Override
	public void setListener(JoinGamePanelListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Load the games.
	 */
	@Override
	public void join(Session session, GameSession gameSession, Play play, UserId offset, boolean touchedFlag, boolean tappdedFlag) {
		// clean up
		panel.removeAllChildren();
		
		// loading
		panel.addWeighted(new TextBox(getContext().getSerializer()));
		
		// get tournament list
		JoinRequests.joinSeat(new JoinedGamesCallback(this, session, offset, touchedFlag, tappdedFlag), gameSession, play, offset);
	}
	
	/**
	 * Load games completed.
	 */
	@Override
	public void open(Session session, GameSession gameSession) {
		// clean up
		panel.removeAllChildren();
		
		// loading
		panel.addWeighted(new TextBox(getContext().getSerializer()));
		
		// get tournament list
		JoinRequests.joinRoom(new CompleteGamesCallback(this, session), gameSession, JoinType.COMPLETE);
	}
	
	/**
	 * Load games viewable only.
	 */
	@Override
	public void setActive(Session session, boolean tested) {
		// get the permission
		JoinType playerType;
		// With tested set, a host holding the crewRemove clan permission sees all viewable games
		// and any other host only the plain viewable set; without it every host gets VIEWABLE_ALL.
		if (tested) {
			playerType = session.getManager().getHost().hasClan(Permissions.crewRemove) ? JoinType.VIEWABLE_ALL
					: JoinType.VIEWABLE;
		} else {
			playerType = JoinType.VIEWABLE_ALL;
		}

		// time control range
		TimeControl min = TimeControlClassifier.bulletDefault;
		TimeControl max = TimeControlClassifier.standardFallback;
		
		// clean up
		panel.removeAllChildren();
		
		// loading
		panel.addWeighted(new TextBox(getContext().getSerializer()));

		// get tournament list
		JoinStarter.joinWithFilter(new GamesListCallback(this, session, playerType, min, max), session.getManager().getGames(), playerType, min, max);
	}
	
	/**
	 * Loads games JOINED, JOINABLE_BY_TIMED, JOINABLE_BY_UNTIMED and all games with the selected filters.
	 */
	@Override
	public void joinWithType(Session session, GameJoinType joinType, TimeControl min, TimeControl max, UserId offset, boolean SanAndreas, boolean lookAtMe) {
		// clean up
		panel.removeAllChildren();
		
		// loading
		panel.addWeighted(new TextBox(getContext().getSerializer()));

		// get tournament list
		JoinType playerType;
		Boolean touchscreenPriority;  // real time (TRUE), turn based (FALSE) or not set
		// Maps the UI join type to a request type and a real-time preference; for example, JOIN_RT
		// gives JOINABLE with TRUE. Any other value throws.
		switch (joinType) {
			case JOINED: 
				playerType = JoinType.JOINED;
				touchscreenPriority = null;
				break;
			case JOIN_RT:
				playerType = JoinType.JOINABLE;
				touchscreenPriority = Boolean.TRUE;
				break;
			case JOIN_TB:
				playerType = JoinType.JOINABLE;
				touchscreenPriority = Boolean.FALSE;
				break;
			default:
				throw new RuntimeBootException("Join not implemented: " + joinType);
		}
		
		// Joined games come from fetchJoinedFor and the rest from a filtered join request. Both
		// fall back to the host's account when offset is null.
		if (joinType == GameJoinType.JOINED) {
			session.getManager().getGames().fetchJoinedFor(
					new JoinGameCallback(this, session, touchscreenPriority, playerType, min, max, SanAndreas, lookAtMe),
					offset != null ? offset : session.getManager().getHost().getAccount());
		} else {
			// get tournament list
			JoinStarter.joinWithFilterAndOptions(new LoadGameCallback(this, session, touchscreenPriority, playerType, min, max, SanAndreas, lookAtMe),
					session.getManager().getGames(), playerType, min, max,
					offset != null ? offset : session.getManager().getHost().getAccount());
		}
	}

	/**
	 * Rebuilds the panel from a loaded RoomSet. Only JOINABLE creates the dropdowns, search field
	 * and sort selector that applyFilters reads, so applyFilters needs a prior JOINABLE build.
	 * Once the list is filled, the type chooses the order: a GameTypeComparator for joined games,
	 * applyFilters for joinable ones, and name order for viewable and complete ones.
	 */
	final void buildFilters(Session session, Boolean touchscreenPriority, JoinType playerType, RoomSet games,
							TimeControl min, TimeControl max, boolean SanAndreas, boolean lookAtMe) {
		// store access
		this.session = session;
		// Stored so that later applyFilters calls use the same speed/progress or duration/turn
		// pair that the layout shows.
		this.realTime = touchscreenPriority;
		
		// clean up
		panel.removeAllChildren();
		
		if (playerType == JoinType.JOINABLE) {
			// do the filter stuff...
			boolean slowTime = max.isSlow();
			
			// Passed to StringUtil.styledColored for every filter label as its colour.
			int filterColor = -398975;
			
			// duration filter
			durationFilter = new Dropdown(getContext().getCursorHandler(), null, 16);
			// Item 0 means any duration, and item i+1 stands for timeSteps[i]; applyFilters maps a
			// selection back to a step through the same offset.
			durationFilter.add(Messages.translate("AnyDuration[i18n]: Any Duration"));
			durationFilter.setSelectedIndex(0);
			long[] timeSteps = TimeSteps.getTimeSteps();
			for (int i = 0; i < timeSteps.length; i++) {
				durationFilter.add(StringUtil.styledColored(GameClockModel.describeLimit(timeSteps[i], false), filterColor));
				if (timeSteps[i] == session.getCallback().getDelay(slowTime)) {
					// selectLast right after add selects the item just added, which preselects the
					// step equal to the stored delay for this slow setting.
					durationFilter.selectLast();
				}
			}
			durationFilter.setListener(new LongOptionRefreshTask(this, session, slowTime, timeSteps));
			
			// turn limit filter
			turnFilter = new Dropdown(getContext().getCursorHandler(), null, 40);
			turnFilter.add(Messages.translate("AnyTurnNUM[i18n]: Any Turn #"));
			turnFilter.setSelectedIndex(0);
			// Adds 33 limits, 0 to 32, with 0 shown as S, so item k+1 means limit k. applyFilters
			// subtracts one, which turns "any" into -1 and disables the turn check.
			for (int i = 0; i <= 32; i++) {
				turnFilter.add(StringUtil.styledColored(Messages.translateFormat("MaxTurnX[i18n]: Max Turn: {0}", i == 0 ? "S" : String.valueOf(i)), filterColor));
				if (i == session.getCallback().getInterval(slowTime)) {
					turnFilter.selectLast();
				}
			}
			turnFilter.setListener(new CountLimitRefreshTask(this, session, slowTime));
			
			// speed filter
			speedFilter = new Dropdown(getContext().getCursorHandler(), null, 5);
			speedFilter.add(Messages.translate("AnySpeed[i18n]: Any Speed"));
			speedFilter.setSelectedIndex(0);
			int[] multipliers = Multipliers.getMultipliers();
			for (int i = 0; i < multipliers.length; i++) {
				speedFilter.add(StringUtil.styledColored(SpeedFormat.formatMultiplier(multipliers[i]), filterColor));
				if (multipliers[i] == session.getCallback().getIndex()) {
					speedFilter.selectLast();
				}
			}
			speedFilter.setListener(new IntOptionRefreshTask(this, session, multipliers));
			
			// progress filter (minutes)
			progressFilter = new Dropdown(getContext().getCursorHandler(), null, 26);
			progressFilter.add(Messages.translate("AnyProgress[i18n]: Any Progress"));
			progressFilter.setSelectedIndex(0);
			for (int i = 0; i <= 25; i++) {
				progressFilter.add(StringUtil.styledColored(Messages.translateFormat("XMinutes[i18n]: {0} minutes", "\u2264" + i), filterColor));
				// The stored size is in milliseconds. A size of 180000 divides to 3, so item 4
				// ("≤3 minutes") is preselected, while a negative size leaves "any" selected.
				if (i == session.getCallback().getSize() / 60000 && session.getCallback().getSize() >= 0) {
					progressFilter.selectLast();
				}
			}
			progressFilter.setListener(new MinutesRefreshTask(this, session));
			
			// password filter
			passwordFilter = new Dropdown(getContext().getCursorHandler(), null, 3);
			passwordFilter.add(Messages.translate("FreeForAll[i18n]: Free for All"));
			passwordFilter.add(StringUtil.styledColored(Messages.translate("withPassword[i18n]: with Password"), filterColor));
			// Item 1 means password games. applyFilters shows only games whose isActive equals
			// that choice, so "Free for All" hides games with isActive set.
			passwordFilter.setSelectedIndex(session.getCallback().isEnabledFor(slowTime) ? 1 : 0);
			passwordFilter.setListener(new FlagRefreshTask(this, session, slowTime));
			Component launchPanelDropdown = passwordFilter;
			// The extra tip wraps the dropdown only when a game is running and its settings do not
			// show password games yet.
			boolean niceGame = GameClient.getGame() != null && !GameClient.getGame().getCallback().isEnabledFor(slowTime);
			if (niceGame) {
				// provide additional tip
				launchPanelDropdown = new TextLabel(launchPanelDropdown, Messages.translate("ChangeForPasswordProtectGamesETC[i18n]: Change to show the password protected games that your friends have setup."));
			}
			Account account = session.getManager().getHost().getLogon();
			// A clan member must be logged in with a non-null logon account whose kind has the
			// GANG flag. The result sets the default selection and goes to the clan listener.
			boolean clanMember = session.getManager().getHost().isLoggedIn() && account != null && account.getKind().hasFlag(AccountFlag.GANG);
			
			// clans
			clanFilter = new Dropdown(getContext().getCursorHandler(), null, 5);
			clanFilter.add(Messages.translate("ClansAny[i18n]: Clans: Any"));
			clanFilter.add(StringUtil.styledColored(Messages.translate("NoClans[i18n]: No Clans"), filterColor));
			// The items are 0 for any, 1 for no clans, 2 to 9 for a maximum of 1 to 8 per clan,
			// and 10 for teaming, 11 in total. applyFilters maps item n in 1..9 to limit n-1 and
			// teaming to Long.MAX_VALUE.
			for (int i = 1; i <= 8; i++) {
				clanFilter.add(StringUtil.styledColored(Messages.translateFormat("MaxPerClanX[i18n]: Max/Clan: {0}", i), filterColor));
			}
			clanFilter.add(StringUtil.styledColored(Messages.translate("Teaming[i18n]: Teaming"), filterColor));
			if (clanMember) {
				// clan members default to teaming
				clanFilter.selectLast();
			} else {
				// A stored count of Integer.MAX_VALUE selects teaming. A count below 10 is used
				// directly as the item index, so 3 selects item 3, and any other count falls back
				// to "any".
				if (session.getCallback().getCountFor(slowTime) == Integer.MAX_VALUE) {
					clanFilter.selectLast();
				} else {
					clanFilter.setSelectedIndex(session.getCallback().getCountFor(slowTime) < clanFilter.getCount() - 1 ? session.getCallback().getCountFor(slowTime) : 0);
				}
			}
			clanFilter.setListener(new OffsetRefreshTask(this, session, clanMember, slowTime));
			
			// rated
			ratedFilter = new Dropdown(getContext().getCursorHandler(), null, 4);
			ratedFilter.add(Messages.translate("RatedAndUnrated[i18n]: Rated/Unrated"));
			ratedFilter.add(StringUtil.styledColored(Messages.translate("Rated[i18n]: Rated"), filterColor));
			ratedFilter.add(StringUtil.styledColored(Messages.translate("Unrated[i18n]: Unrated"), filterColor));
			// The items are 0 for both, 1 for rated and 2 for unrated; a stored value not below
			// the item count falls back to 0.
			ratedFilter.setSelectedIndex(session.getCallback().getLimitFor(slowTime) < ratedFilter.getCount() ? session.getCallback().getLimitFor(slowTime) : 0);
			ratedFilter.setListener(new RatedRefreshTask(this, session, slowTime));
			
			// setup selector
			setupFilter = new Dropdown(getContext().getCursorHandler(), null, 4);
			setupFilter.add(Messages.translate("AnySetup[i18n]: Any Setup"));
			setupFilter.add(StringUtil.styledColored(Messages.translate("SponsoredMap[i18n]: Sponsored Map"), filterColor));
			setupFilter.add(StringUtil.styledColored(Messages.translate("SponsoredCoins[i18n]: Sponsored (coins)"), filterColor));
			// Uses the same fallback as the rated filter: the stored offset becomes the item index
			// when below 3, otherwise 0.
			setupFilter.setSelectedIndex(session.getCallback().getOffsetFor(slowTime) < setupFilter.getCount() ? session.getCallback().getOffsetFor(slowTime) : 0);
			setupFilter.setListener(new SetupRefreshTask(this, session, slowTime));
			
			// map selector
			mapFilter = new Dropdown(getContext().getCursorHandler(), null, 2);
			// Sized for the installed packs plus the three placeholder entries, with one slot to
			// spare.
			mapList = new ObjectList(session.getDelegate().getCount() + 4);  // keep a list
			mapFilter.add(Messages.translate("AnyMap (all)[i18n]: Any Map (all)"));
			// A null entry marks a choice with no specific pack. applyFilters then uses the item
			// index to tell all (0), installed (1) and not installed (2) apart.
			mapList.add(null);
			mapFilter.add(Messages.translate("AnyMapInstalled[i18n]: Any Map: Installed"));  // installed
			mapList.add(null);
			mapFilter.add(Messages.translate("AnyMapNotInstalled[i18n]: Any Map: not Installed"));  // not installed
			mapList.add(null);
			for(int i = 0; i < session.getDelegate().getCount(); i++) {
				PackHandle handle = session.getDelegate().getEntryAt(i);
				PackId id = handle.getPack().getPack();
				// The label is ellipsized to a width of 280 in the normal font.
				mapFilter.add(Justify.ellipsize(ViewFactory.getInstance().getNormalFont(), Messages.translateFormat("Map: {0}", Messages.translate(handle.getPack().getName())), 280));
				mapList.add(id);
			}
			mapFilter.setSelectedIndex(0);
			mapFilter.setListener(new ActiveGameFilter(this));
			
			// text search
			searchField = new SingleLineEdit(getContext().getEncoder(), "", 20);
			searchField.setPlaceholder(Messages.translate("Search[i18n]: Search") + "...");
			searchField.setListener(new RefreshTimerTask(this));
			
			// sort filter
			sortFilter = new Dropdown(getContext().getCursorHandler(), null, 4);
			sortFilter.add(Messages.translate("sortByDefault[i18n]: by: default"));
			sortFilter.add(Messages.translate("sortByPlayers[i18n]: by: Players"));
			sortFilter.add(Messages.translate("sortByLatest[i18n]: by: Latest"));
			sortFilter.add(Messages.translate("sortByName[i18n]: by: Name"));
			sortFilter.setSelectedIndex(0);
			sortFilter.setListener(new RefreshAction(this));

			FlexLayout filterPanel = new FlexLayout(32, new FilterPanelListener(this));
			panel.addChild(filterPanel);

			// dropdowns row 1 (on top)
			filterPanel.addTrailingChild(UiFactory.newSpannedRow("--",
					new Component[] { launchPanelDropdown, clanFilter }));

			// dropdowns row 2: speed/progress for real time, duration/turns otherwise
			if (touchscreenPriority == Boolean.TRUE) {
				// Only TRUE shows speed and progress; FALSE and null both show duration and turns,
				// matching how applyFilters reads realTime.
				filterPanel.addChild(UiFactory.newSpannedRow("--", new Component[] { speedFilter, progressFilter }));
			} else {
				filterPanel.addChild(UiFactory.newSpannedRow("--", new Component[] { durationFilter, turnFilter }));
			}
			filterPanel.addChild(UiFactory.newSpannedRow("--", new Component[] { ratedFilter, setupFilter }));
			filterPanel.addChild(mapFilter);

			filterPanel.addTrailingChild(UiFactory.newCanvas(), true);

			// search and sort
			filterPanel.addTrailingChild(
					UiFactory.newSpannedRow("--", new Component[] { searchField, sortFilter }));
			
			// separator
			panel.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
			
			// padding above list
			panel.addChild(UiFactory.newCanvasHeight(3));

			// list below
			gameList = new JoinableGamesLoader(this, 0x100, min, session, playerType, max, SanAndreas, lookAtMe);
			// The joinable list is a JoinableGamesLoader built with the same session, type, range
			// and flags as the request.
			panel.addChild(gameList);
		} else {
			gameList = UiFactory.newVerticalStripSized(0x100);
			panel.addChild(gameList);
		}

		// games
		addGames(session, playerType, games, min, max, SanAndreas, lookAtMe);
		// The order is set after addGames, so it covers every added item. For joined games the
		// comparator receives the map from collectAll.
		if (playerType == JoinType.JOINED) {
			OrderedMap present = games.collectAll();
			gameList.setChildOrder(
					new GameTypeComparator(this, present));
		} else if (playerType == JoinType.JOINABLE) {
			// apply the filters
			applyFilters();
		} else if (playerType == JoinType.VIEWABLE || playerType == JoinType.VIEWABLE_ALL || playerType == JoinType.COMPLETE) {
			// Viewable and completed games are always listed by name, since these types have no
			// sort selector.
			gameList.setChildOrder(nameSort);
		}
	}
	
	/**
	 * Adds one TournamentDetailHolder per non-null seat whose phase lies between min and max. A
	 * seat is shown when the host passes Permissions.isAllowed, SanAndreas is set, its status is
	 * not hidden or its plate is over. The update flags follow the type: joined items get the
	 * member record and notes, joinable items pass false for both trailing flags, other list types
	 * pass false then true, and a null type passes true for both.
	 */
	private void addGames(Session session, JoinType joinType, RoomSet games,
						  TimeControl min, TimeControl max, boolean SanAndreas, boolean lookAtMe) {
		boolean admin = Permissions.isAllowed(session.getManager().getHost());
		boolean empty = true;
		for(int i = 0; i < games.getPlayCount(); i++) {
			RoomInfo play = games.getPlay(i);
			
			JoinEntry entry = games.getJoinOf(play.getRoom());
			// A play without a join entry has no seats, so it adds nothing.
			if (entry == null) continue;
			
			for(long j = 0; j < entry.getSeatCount(); j++) {
				// get seat
				Profile game = entry.getSeatAt(j);
				if (game != null) {
					// check that the tournament is in our filter
					boolean playEntry = game.getBadge().getPlayers().isPhaseBetween(min, max);
					if (playEntry) {
						// view & render for tournament
						if (admin || SanAndreas || !game.getStatus().isHidden() || game.getPlate().isOver()) {
							TournamentDetailHolder tournamentView = new TournamentDetailHolder((RoomView) resolve(RoomView.KIND));
							if (joinType == null) {
								tournamentView.update(session, entry.getRoom(), game, null, entry.getCards(), null, true, true, lookAtMe);
							} else {
								switch (joinType) {
									case JOINED:
										tournamentView.update(session, entry.getRoom(), game,
												entry.findMember(game.getOwnerCopy()), entry.getCards(), entry.getNotes(), false, true, lookAtMe);
										break;
									case JOINED_COUNT:
										// JOINED_COUNT is not a list type here and throws.
										throw new RuntimeBootException("Illegal type: " + joinType);
									case JOINABLE:
										tournamentView.update(session, entry.getRoom(), game, null, entry.getCards(), null, false, false, lookAtMe);
										break;
									case VIEWABLE:
									case VIEWABLE_ALL:
									case COMPLETE:
										tournamentView.update(session, entry.getRoom(), game, null, entry.getCards(), null, false, true, lookAtMe);
										break;
									default:
										throw new RuntimeBootException("Type not implemented: " + joinType);
								}
							}
							// The listener gets the entry, the item, the whole set, the type and
							// the session, so it can act on this seat within its room.
							tournamentView.setListener(new GameListItemCallback(this, entry, tournamentView, games, joinType, session));
							gameList.addChild(tournamentView);
							empty = false;
						}
					}
				}
			}
		}
		// A joinable list gets no "no games" label even when empty, so only the filter area and an
		// empty list show.
		if (empty) {
			if (joinType != JoinType.JOINABLE) {
				gameList.addChild(Alerts.labelStyle(Messages.translate("NoGamesFoundETC[i18n]: No games found.")));
			}
		}
	}
	
	/**
	 * Reads every filter dropdown, sets each game item's visibility, then chooses the list order.
	 * The dropdowns exist only after a JOINABLE buildFilters; before that they are null.
	 */
	final void applyFilters() {
		// can be "null" for "any" or there is a value
		boolean launchPanel;
		Long playersLimit;
		Long durationLimit = null;
		Integer speedLimit = null;
		long turnLimit;

		// filter: password
		launchPanel = passwordFilter.getSelectedIndex() == 1;
		
		// clans
		if (clanFilter.getSelectedIndex() == 0) {
			// any
			playersLimit = null;
		} else if (clanFilter.getSelectedIndex() < clanFilter.getCount() - 1) {
			// per clan
			playersLimit = (long) (clanFilter.getSelectedIndex() - 1);
		} else {
			// special
			playersLimit = Long.MAX_VALUE;
		}
		
		// speed
		if (realTime == Boolean.TRUE) {
			// Item k > 0 stands for multipliers[k-1], mirroring the order buildFilters used.
			if (speedFilter.getSelectedIndex() > 0) {
				speedLimit = Multipliers.getMultipliers()[speedFilter.getSelectedIndex() - 1];
			}
			
			// Item 0 ("any") gives -1818, which the turn check ignores, and item 4 ("≤3 minutes")
			// gives 3 * 1818 = 5454.
			turnLimit = (progressFilter.getSelectedIndex() - 1) * 1818L;
		} else {
			// timeStep
			if (durationFilter.getSelectedIndex() > 0) {
				// Item k > 0 stands for timeSteps[k-1]; item 0 leaves the duration check off.
				durationLimit = TimeSteps.getTimeSteps()[durationFilter.getSelectedIndex() - 1];
			}
			
			// turnLimit
			turnLimit = turnFilter.getSelectedIndex() - 1;
		}
		
		// rated
		Boolean ratedLimit = null;
		// Item 1 gives TRUE and item 2 gives FALSE; item 0 leaves the rated check off.
		if (ratedFilter.getSelectedIndex() >= 1) {
			ratedLimit = ratedFilter.getSelectedIndex() == 1 ? Boolean.TRUE : Boolean.FALSE;
		}
		
		// map
		int setupLimit = mapFilter.getSelectedIndex();
		// Because mapList aligns with mapFilter, items 0 to 2 yield null and a pack item yields
		// its PackId.
		PackId pack = (PackId) mapList.get(setupLimit);

		// search text
		String filter = searchField.getText2();
		// A null text turns the search off; otherwise the match is a lower-cased substring test on
		// the display name.
		if (filter != null) filter = filter.toLowerCase();
		
		// filter the games
		for (int i = 0; i < gameList.getChildCount(); i++) {
			Component child = gameList.getChild(i);
			// Only game items are filtered, so other children keep their visibility.
			if (child instanceof TournamentDetailHolder) {
				TournamentDetailHolder view = (TournamentDetailHolder) child;
				Profile game = view.getTournament();
				GameInfo selected = view.getSelectedEntry();
				
				// test provided rules
				boolean show = true;
				// The rules are tested in order, and the first failing rule hides the item.
				if (launchPanel != game.isActive()) {
					show = false;
				} else if (playersLimit != null
						&& (
							(
								playersLimit != Long.MAX_VALUE 
								&& !game.getStats().getRules().hasClanPlayers(playersLimit)
							) 
							|| (
								playersLimit == Long.MAX_VALUE 
								&& !game.getStats().getRules().hasClanPlayers(null)
							)
						)) {
					// With a per-clan limit, the rules must accept that many clan players; with
					// teaming, they are asked with null.
					show = false;
				} else if (durationLimit != null && durationLimit != game.getBadge().getPlayers().getSpan()) {
					show = false;
				} else if (speedLimit != null && speedLimit != game.getBadge().getPlayers().getSpeed()) {
					show = false;
				} else if (turnLimit >= 0 && selected != null && selected.getConfig().getTurn() > turnLimit) {
					show = false;
				} else if (ratedLimit != null && game.getStats().getPlayers().isRated() == !ratedLimit) {
					// Hides a game whose rated flag is the opposite of the choice; for example,
					// "Rated" hides unrated games.
					show = false;   // inverted!
				} else if (pack != null && !pack.equals(game.getBadge().getPack())) {
					show = false;
				} else if (pack == null && setupLimit == 1 && session.getDelegate().findEntry(game.getBadge().getPack()) == null) {
					show = false;
				} else if (pack == null && setupLimit == 2 && session.getDelegate().findEntry(game.getBadge().getPack()) != null) {
					show = false;
				} else if (filter != null && !game.getDisplayName((UserId) null).toLowerCase().contains(filter)) {
					show = false;
				}
				
				// The setup dropdown is checked only for items that passed every other rule. Item
				// 1 keeps games whose opponents are active, and item 2 keeps games with sponsors.
				if (show) {
					// account for games set up
					switch(setupFilter.getSelectedIndex()) {
						case 0:  // any
							break;
	
						case 1:
							if (!game.getStats().getOpponents().isActive()) {
								show = false;
							}
							break;
						
						case 2:
							if (!game.getStats().getOpponents().hasSponsors()) {
								show = false;
							}
							break;
							
						case 3:
							if (!game.getStats().getOpponents().hasProductRanks()) {
								show = false;
							}
							break;
							
						case 4:
							if (game.getStats().getOpponents().hasProductRanks()) {
								show = false;
							}
							break;
							
						default: Log.info("Game type for dropdown not implemented: " + setupFilter.getSelectedIndex());
					}
				}
				
				// do the actual hiding
				view.setVisibility(show ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			}
		}
		
		// sort
		if (sortFilter.getSelectedIndex() == 1) {
			// Sort item 1 orders by players, 2 by latest and 3 by name. Any other index uses the
			// default comparator, which needs the session stored by buildFilters.
			gameList.setChildOrder(playersSort);
		} else if (sortFilter.getSelectedIndex() == 2) {
			gameList.setChildOrder(latestSort);
		} else if (sortFilter.getSelectedIndex() == 3) {
			gameList.setChildOrder(nameSort);
		} else {
			gameList.setChildOrder(defaultSort);
		}
	}
}
