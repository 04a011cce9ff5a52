/*
 * Shows lists of games in one panel and, for joinable games, lets the user narrow and reorder them
 * through filter dropdowns. Each show method clears the panel, adds a loading label and sends an
 * asynchronous request with a callback that holds this panel and the session. setGames rebuilds
 * the panel from a received MatchStatus and adds one GameEntry per eligible game through addGames.
 * For joinable lists, setGames also builds the dropdowns with selections restored from the
 * session's main view, and applyFilter hides entries that fail the filters before sorting. Other
 * list types are only sorted.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.common.geom.Orientation;
import com.elvovex.lib.base.common.text.TextClipper;
import com.elvovex.lib.base.data.list.IdList;
import com.elvovex.lib.base.data.list.ObjectList;
import com.elvovex.lib.base.gui.Gui;
import com.elvovex.lib.base.gui.Labels;
import com.elvovex.lib.base.gui.component.Component;
import com.elvovex.lib.base.gui.component.layout.ComponentComparator;
import com.elvovex.lib.base.gui.component.layout.Panel;
import com.elvovex.lib.base.gui.component.state.Visibility;
import com.elvovex.lib.base.gui.component.widget.basic.Dropdown;
import com.elvovex.lib.base.gui.component.widget.basic.HelpWrapper;
import com.elvovex.lib.base.gui.component.widget.basic.LoadingLabel;
import com.elvovex.lib.base.gui.component.widget.basic.Separator;
import com.elvovex.lib.base.gui.component.widget.basic.TextField;
import com.elvovex.lib.base.gui.component.widget.group.CollapsiblePanel;
import com.elvovex.lib.base.gui.style.Style;
import com.elvovex.lib.base.gui.style.Styles;
import com.elvovex.lib.base.gui.theme.Theme;
import com.elvovex.lib.base.text.TextColor;
import com.elvovex.lib.base.text.Translator;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.gear.account.rights.check.Rights;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.account.user.User;
import com.elvovex.lib.gear.app.context.AppContext;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.game.match.Participant;
import com.elvovex.lib.gear.game.PlayLocation;
import com.elvovex.lib.gear.game.match.query.GameQuery;
import com.elvovex.lib.gear.timecontrol.Multiplier;
import com.elvovex.lib.gear.timecontrol.Presets;
import com.elvovex.lib.gear.timecontrol.Speed;
import com.elvovex.lib.gear.timecontrol.SpeedRule;
import com.elvovex.lib.gear.timecontrol.TimeLimits;
import com.elvovex.lib.gear.timecontrol.TurnSettings;
import com.elvovex.lib.gear.game.server.list.GameGroup;
import com.elvovex.lib.gear.game.server.list.GameRequests;
import com.elvovex.lib.gear.game.server.list.MatchStatus;
import com.elvovex.lib.gear.game.server.list.MatchType;
import com.elvovex.lib.gear.game.server.list.StatusRequests;
import com.elvovex.lib.gear.ware.download.PackProp;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public class GameListPanel extends GameListBase {

	// sort/comparator - default
	private final ComponentComparator defaultComparator = new GameComparator(this);
	
	// sort/comparator - latest
	private static final ComponentComparator latestSort = new LatestComparator();
	
	// sort/comparator - players
	private static final ComponentComparator playersSort = new PlayersComparator();
	
	// sort/comparator - name
	private static final ComponentComparator nameSort = new NameComparator();

	/**
	 * Root container returned by getContent. Every show method and setGames clears it before
	 * adding new content.
	 */
	Panel panel = Gui.panel(4);

	/**
	 * Holds the GameEntry children that applyFilter walks and the sorts reorder. For joinable
	 * lists it is a JoinableGameList; for every other type it is a plain panel.
	 */
	Panel gameList;
	
	// listeners
	GameListListener listener;
	
	// game/session
	Session game;

	// time mode (TRUE = real-time, FALSE = turn-based, NULL = joined)
	private Boolean joinedMode;
	
	// match status filters
	Dropdown durationDropdown;
	Dropdown turnDropdown;
	Dropdown speedDropdown;
	Dropdown progressDropdown;

	// common status filters
	Dropdown gameTypeDropdown;
	Dropdown clanDropdown;
	Dropdown ratedDropdown;
	Dropdown setupDropdown;
	
	// map filter
	private Dropdown mapDropdown;
	/**
	 * Runs parallel to mapDropdown's items. The three "Any" items map to null, and each later
	 * index holds the PackProp of the toolbar pack at that index minus three.
	 */
	private ObjectList mapList;

	// search and sort by
	private TextField searchField;
	/**
	 * Index 0 is default, 1 players, 2 latest, 3 name; applyFilter picks its comparator from this.
	 */
	private Dropdown sortDropdown;

	public GameListPanel() {
		this(Styles.DEFAULT);
	}
	
	public GameListPanel(Style mode) {
		super(mode);
	}
	
	@Override
	public Component getContent() {
		return panel;
	}

	@Override
	public void setListener(GameListListener listener) {
		this.listener = listener;
	}
	
	/**
	 * The loading label stays until the panel is cleared again, which setGames does before adding
	 * the games.
	 */
	@Override
	public void showGames(Session session, GameQuery currentList, PlayLocation playLocation, User until, boolean withoutGoal, boolean asGame) {
		// clear
		panel.clear();
		
		// show temporary message
		panel.addCentered(new LoadingLabel(getStyle().getLoadingStyle()));
		
		// call for the status
		StatusRequests.requestGames(new GameListCallback(this, session, until, withoutGoal, asGame), currentList, playLocation, until);
	}
	
	@Override
	public void showCompleteGames(final Session session, final GameQuery currentList) {
		// clear
		panel.clear();
		
		// show temporary message
		panel.addCentered(new LoadingLabel(getStyle().getLoadingStyle()));
		
		// call for the status
		StatusRequests.requestByType(new CompleteListCallback(this, session), currentList, MatchType.COMPLETE);
	}

	@Override
	public void showViewableGames(Session session, boolean byDescending) {
		// check for viewable matches
		MatchType matchType = session.getClient().getLogin().hasPermission(Rights.VIEW_ALL)? MatchType.VIEWABLE_ALL : MatchType.VIEWABLE;
		// The speed range is fixed to SpeedRule.SLOW through SpeedRule.FAST and goes both to the
		// request and to the callback.
		Speed slow = SpeedRule.SLOW;
		Speed fast = SpeedRule.FAST;
		
		// clear
		panel.clear();
		
		// show temporary message
		panel.addCentered(new LoadingLabel(getStyle().getLoadingStyle()));
		
		// call for the status
		GameRequests.listGames(new ViewableListCallback(this, session, matchType, slow, fast), session.getClient().getGameService(), matchType, slow, fast);
	}
	
	@Override
	public void showGameList(Session session, JoinType joinType, Speed slow, Speed fast, User until, boolean withoutGoal, boolean asGame) {
		// clear 
		panel.clear();
		
		// show temporary message
		panel.addCentered(new LoadingLabel(getStyle().getLoadingStyle()));
		
		// match type and time mode
		MatchType matchType;
		Boolean rated;
		// The rated value chosen here is passed to the callbacks in the place of joinedMode: null
		// for joined lists, TRUE for real-time joinable lists and FALSE for turn-based ones. Any
		// other join type throws BootException2 after the loading label is already shown but
		// before any request is sent.
		switch (joinType) {
			case JOINED:
				matchType = MatchType.JOINED;
				rated = null;
			break;
			case JOIN_RT:
				matchType = MatchType.JOINABLE;
				rated = Boolean.TRUE;
			break;
			case JOIN_TB:
				matchType = MatchType.JOINABLE;
				rated = Boolean.FALSE;
			break;
			default:
				throw new BootException2("Join not implemented: " + joinType);
		}
		
		// call for the status
		if (joinType == JoinType.JOINED) {
			// Joined games come from the game service and joinable ones from GameRequests. Both
			// requests fall back to the logged-in user when until is null.
			session.getClient().getGameService().requestJoined(
					new JoinedListCallback(this, session, rated, matchType, slow, fast, withoutGoal, asGame),
					until != null? until : session.getClient().getLogin().getUser());	
		} else {
			GameRequests.listGamesFor(
					new JoinableListCallback(this, session, rated, matchType, slow, fast, withoutGoal, asGame),
					session.getClient().getGameService(), matchType, slow, fast, until != null? until : session.getClient().getLogin().getUser());
		}
	}
	
	final void setGames(Session session, Boolean joinedMode, MatchType matchType, MatchStatus status, Speed slow, Speed fast, boolean withoutGoal, boolean asGame) {
		// The session is kept in game for applyFilter's installed-map checks. joinedMode decides
		// there between the speed/progress filters (TRUE) and the duration/turn filters (anything
		// else).
		this.game = session;
		this.joinedMode = joinedMode;

		// clear
		panel.clear();

		// match type; matching match
		if (matchType == MatchType.JOINABLE) {
			// we have a match; show filter
			boolean isSlow = fast.isSlow();
			// isSlow picks which stored filter set of the main view is read and written. This
			// colour is applied to every item except the "Any" ones.
			int color = -398975;
			
			// match status setup
			// duration time control
			durationDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 16);
			// Each dropdown starts with an "Any" item at index 0, so item i+1 stands for entry i
			// of the value array. Index 0 stays selected unless a later item equals the stored
			// filter. Example: if the stored duration equals durations[2], selectLast picks index
			// 3.
			durationDropdown.addItem(Translator.tr("AnyDuration[i18n]: Any Duration"));
			durationDropdown.setSelectedIndex(0);
			long[] durations = TimeLimits.values();
			for (int d=0; d<durations.length; d++) {
				durationDropdown.addItem(TextColor.apply(TurnSettings.format(durations[d], false), color));
				if (durations[d] == session.getMainView().getDurationFilter(isSlow)) {
					durationDropdown.selectLast();
				}
			}
			durationDropdown.setListener(new DurationListener(this, session, isSlow, durations));
			
			// turn time control
			turnDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 40);
			turnDropdown.addItem(Translator.tr("AnyTurnNUM[i18n]: Any Turn #"));
			turnDropdown.setSelectedIndex(0);
			// Turn limits 0 to 32 fill indices 1 to 33, with 0 shown as "S". applyFilter subtracts
			// one to get the limit back, so "Any" becomes -1 and disables the check.
			for (int t=0; t<=32; t++) {
				turnDropdown.addItem(TextColor.apply(Translator.tr("MaxTurnX[i18n]: Max Turn: {0}", t==0? "S" : String.valueOf(t)), color));
				if (t == session.getMainView().getTurnFilter(isSlow)) {
					turnDropdown.selectLast();
				}
			}
			turnDropdown.setListener(new TurnListener(this, session, isSlow));

			// speed multiplier
			speedDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 5);
			speedDropdown.addItem(Translator.tr("AnySpeed[i18n]: Any Speed"));
			speedDropdown.setSelectedIndex(0);
			int[] presets = Presets.values();
			// Presets fill indices 1 onward in the same order applyFilter uses to look them up
			// again.
			for (int i=0; i<presets.length; i++) {
				speedDropdown.addItem(TextColor.apply(Multiplier.format(presets[i]), color));
				if (presets[i] == session.getMainView().getSpeedFilter()) {
					speedDropdown.selectLast();
				}
			}
			speedDropdown.setListener(new SpeedListener(this, session, presets));
			
			// progress in minutes
			progressDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 26);
			progressDropdown.addItem(Translator.tr("AnyProgress[i18n]: Any Progress"));
			progressDropdown.setSelectedIndex(0);
			// Minutes 0 to 25 fill indices 1 to 26. The stored filter is in milliseconds, so
			// 180000 restores index 4 (3 minutes). The >= 0 test matters because a stored -30000
			// would divide to 0 and wrongly select the 0-minute item.
			for (int p=0; p<=25; p++) {
				progressDropdown.addItem(TextColor.apply(Translator.tr("XMinutes[i18n]: {0} minutes", "\u2264" + p), color));
				if (p == session.getMainView().getProgressFilter()/60000L && session.getMainView().getProgressFilter() >= 0L) {
					progressDropdown.selectLast();
				}
			}
			progressDropdown.setListener(new ProgressListener(this, session));

			// game type filter - password
			gameTypeDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 3);
			gameTypeDropdown.addItem(Translator.tr("FreeForAll[i18n]: Free for All"));
			gameTypeDropdown.addItem(TextColor.apply(Translator.tr("withPassword[i18n]: with Password"), color));
			// Index 1 means password games. applyFilter keeps only games whose hasPassword equals
			// this choice, so index 0 hides password games.
			gameTypeDropdown.setSelectedIndex(session.getMainView().isPasswordFilter(isSlow)? 1 : 0);
			gameTypeDropdown.setListener(new PasswordListener(this, session, isSlow));
			// add in some help for password protected games
			Component gameTypeFilterRow = gameTypeDropdown;
			// When the hint setting is on, the help wrapper takes the dropdown's place in the
			// filter row, which is why the row is built from gameTypeFilterRow.
			if (AppContext.current() != null && AppContext.current().getSettings().isPasswordHint()) {
				gameTypeFilterRow = new HelpWrapper(gameTypeFilterRow,
						Translator.tr("ChangeForPasswordProtectGamesETC[i18n]: Change to show the password protected games that your friends have setup."));
			}
			
			// game type filter - clan
			Account client = session.getClient().getLogin().getAccount();
			// A missing account counts as not having the GANG flag.
			boolean premium = client != null? client.getFlags().has(AccountFlag.GANG) : false;
			clanDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 5);
			clanDropdown.addItem(Translator.tr("ClansAny[i18n]: Clans: Any"));
			clanDropdown.addItem(TextColor.apply(Translator.tr("NoClans[i18n]: No Clans"), color));
			// Items end up as 0 Any, 1 No Clans, 2 to 9 Max/Clan 1 to 8, and 10 Teaming, eleven in
			// all.
			for (int i=1; i<=8; i++) {
				clanDropdown.addItem(TextColor.apply(Translator.tr("MaxPerClanX[i18n]: Max/Clan: {0}", i), color));
			}
			clanDropdown.addItem(TextColor.apply(Translator.tr("Teaming[i18n]: Teaming"), color));
			// Accounts with the GANG flag always start on Teaming, whatever the stored filter
			// says.
			if (premium) {
				clanDropdown.selectLast();
			} else {
				if (session.getMainView().getClanFilter(isSlow) == Integer.MAX_VALUE) {
					clanDropdown.selectLast();
				} else {
					// Otherwise a stored Integer.MAX_VALUE selects Teaming, a value below 10 is
					// used directly as the index, and a larger value falls back to Any.
					clanDropdown.setSelectedIndex((session.getMainView().getClanFilter(isSlow) < clanDropdown.getItemCount()-1)? session.getMainView().getClanFilter(isSlow) : 0);
				}
			}
			clanDropdown.setListener(new ClanListener(this, premium, session, isSlow));
			
			// rated/unrated filter
			ratedDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 4);
			ratedDropdown.addItem(Translator.tr("RatedAndUnrated[i18n]: Rated/Unrated"));
			ratedDropdown.addItem(TextColor.apply(Translator.tr("Rated[i18n]: Rated"), color));
			ratedDropdown.addItem(TextColor.apply(Translator.tr("Unrated[i18n]: Unrated"), color));
			// A stored rated filter from 0 to 2 is used as the index; 3 or more resets to
			// Rated/Unrated. The setup dropdown below follows the same rule.
			ratedDropdown.setSelectedIndex((session.getMainView().getRatedFilter(isSlow) < ratedDropdown.getItemCount())? session.getMainView().getRatedFilter(isSlow) : 0);
			ratedDropdown.setListener(new RatedListener(this, session, isSlow));

			// setup filter
			setupDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 4);
			setupDropdown.addItem(Translator.tr("AnySetup[i18n]: Any Setup"));
			setupDropdown.addItem(TextColor.apply(Translator.tr("SponsoredMap[i18n]: Sponsored Map"), color));
			setupDropdown.addItem(TextColor.apply(Translator.tr("SponsoredCoins[i18n]: Sponsored (coins)"), color));
			setupDropdown.setSelectedIndex((session.getMainView().getSetupFilter(isSlow) < setupDropdown.getItemCount())? session.getMainView().getSetupFilter(isSlow) : 0);
			setupDropdown.setListener(new SetupListener(this, session, isSlow));
			
			// map filter
			mapDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 2);
			// Sized for the toolbar packs plus the fixed "Any" entries, which are added as nulls
			// to keep indices aligned with the dropdown.
			mapList = new ObjectList(session.getToolbar().size() + 4);
			mapDropdown.addItem(Translator.tr("AnyMap (all)[i18n]: Any Map (all)"));
			mapList.add((Object) null);
			mapDropdown.addItem(Translator.tr("AnyMapInstalled[i18n]: Any Map: Installed"));
			mapList.add((Object) null);
			mapDropdown.addItem(Translator.tr("AnyMapNotInstalled[i18n]: Any Map: not Installed"));
			mapList.add((Object) null);
			for (int i=0; i<session.getToolbar().size(); i++) {
				PackHandle pack = session.getToolbar().get(i);
				PackProp prop = pack.getInfo().getProp();
				// Each pack's translated title is clipped to 280 units in the theme font, and its
				// PackProp goes into mapList at the same position.
				mapDropdown.addItem(TextClipper.clip(Theme.get().getFont(), 
						Translator.tr("Map: {0}", Translator.tr(pack.getInfo().getTitle().getText())), 280));
				mapList.add(prop);
			}
			mapDropdown.setSelectedIndex(0);
			mapDropdown.setListener(new MapListener(this));
			
			// search field
			searchField = new TextField(getStyle().getFieldStyle(), "", 20);
			searchField.setHint(Translator.tr("Search[i18n]: Search") + "...");
			searchField.setListener(new SearchListener(this));
			
			// sort by filter
			sortDropdown = new Dropdown(getStyle().getDropdownStyle(), null, 4);
			sortDropdown.addItem(Translator.tr("sortByDefault[i18n]: by: default"));
			sortDropdown.addItem(Translator.tr("sortByPlayers[i18n]: by: Players"));
			sortDropdown.addItem(Translator.tr("sortByLatest[i18n]: by: Latest"));
			sortDropdown.addItem(Translator.tr("sortByName[i18n]: by: Name"));
			sortDropdown.setSelectedIndex(0);
			sortDropdown.setListener(new SortListener(this));

            // all filters in one panel
			CollapsiblePanel filterRow = new CollapsiblePanel(32, new FilterPanelListener(this));
			panel.add(filterRow);
			// The first and last rows are added with addVisible, and the rows between them with
			// add. The time-control row matches joinedMode, so it shows the same dropdowns that
			// applyFilter reads.
			filterRow.addVisible((Component) Gui.row("--", gameTypeFilterRow, clanDropdown));
			if (joinedMode == Boolean.TRUE) {
				filterRow.add(Gui.row("--", speedDropdown, progressDropdown));
			} else {
				filterRow.add(Gui.row("--", durationDropdown, turnDropdown));
			}
			filterRow.add(Gui.row("--", ratedDropdown, setupDropdown));
			filterRow.add(mapDropdown);
			filterRow.addSpacer(Gui.fill(), true);
			filterRow.addVisible((Component) Gui.row("--", searchField, sortDropdown));

			// separator
			panel.add(new Separator(getStyle().getSeparatorStyle(), Orientation.HORIZONTAL));

			// spacer
			panel.add(Gui.gap(3));

			// add matching match list
			gameList = new JoinableGameList(this, 256, slow, session, matchType, fast, withoutGoal, asGame);
			
			// add list
			panel.add(gameList);
		} else {
			// no match; add empty list
			gameList = Gui.panel(256);
			panel.add(gameList);
		}
	
		// add matching matches
		addGames(session, matchType, status, slow, fast, withoutGoal, asGame);
			
		// confirm received list
		if (matchType == MatchType.JOINED) {
			// joined matches: order by the status' id list
			IdList order = status.getOrder();
			// Joined lists follow the id order carried by the status. Joinable lists go through
			// applyFilter, which both filters and sorts. Viewable and complete lists are sorted by
			// name.
			gameList.sort(new JoinedComparator(this, order));
		} else if (matchType == MatchType.JOINABLE) {
			// apply current filter
			applyFilter();	
		} else if (matchType == MatchType.VIEWABLE || matchType == MatchType.VIEWABLE_ALL ) {
			// we just order by name...
			gameList.sort(nameSort);
		} else if (matchType == MatchType.COMPLETE) {
			// we just order by name...
			gameList.sort(nameSort);
		}
	}

	/**
	 * Walks each status item, looks up its group by id and skips missing groups. It adds a
	 * GameEntry for each non-null game whose timing fits slow..fast and whose goal may be shown.
	 * When nothing is added and the list is not joinable, a "No games found" label is added
	 * instead, so joinable lists can stay empty.
	 */
	private void addGames(Session session, MatchType matchType, MatchStatus status, Speed slow, Speed fast, boolean withoutGoal, boolean asGame) {
		// check what type of match list we got...
		boolean addedEntry = false;
		// Admins see every game whose timing fits, regardless of goal visibility.
		boolean admin = Rights.isAdmin(session.getClient().getLogin());
		for (int i=0; i<status.size(); i++) {
			GameGroup entries = status.getGroup(status.get(i).getId());
			if (entries != null) {
				// Games are read by a long index up to the group's size; null games are skipped.
				for (long m=0; m<entries.size(); m++) {
					Contestant contestant = entries.getGame(m);
					if (contestant != null) {
						if (contestant.getSetup().getTiming().matches(slow, fast)) {
							// add entry if admin, shown without goal, no goal set or goal is shown
							if (admin || withoutGoal || !contestant.getState().hasGoal() || contestant.getOptions().isGoalShown()) {
								// create browser entry...
								GameEntry entry = new GameEntry((GameEntryStyle)findStyle(GameEntryStyle.KEY));
								// what do we actually show in the list...
								if (matchType == null) {
									// A null match type gives an entry with no participant or
									// records and both flags true.
									entry.setup(session, entries.getSource(), contestant, null, entries.getUsers(), null, true, true, asGame);
								} else {
									// Only joined entries receive this user's participant and the
									// group's records. Joinable entries pass false for both flags,
									// and viewable and complete entries pass false then true.
									switch (matchType) {
										case JOINED:
											entry.setup(session,
													entries.getSource(), contestant,
													entries.getParticipant(contestant.getId()), entries.getUsers(), entries.getRecords(), false, true, asGame);
										break;
										// JOINED_COUNT is rejected here, just as any type without
										// a case is rejected by the default.
										case JOINED_COUNT:
											throw new BootException2("Illegal type: " + matchType);
										case JOINABLE:
											entry.setup(session,
													entries.getSource(), contestant,
													null, entries.getUsers(), null, false, false, asGame);
										break;
										case VIEWABLE: case VIEWABLE_ALL: case COMPLETE:
											entry.setup(session,
													entries.getSource(), contestant,
													null, entries.getUsers(), null, false, true, asGame);
										break;
										default:
											throw new BootException2("Type not implemented: " + matchType);
									}
								}
								
								// listen to clicks on the entry
								entry.setClickListener(new GameEntryListener(this, entries, entry, status, matchType, session));		
														
								// add entry
								gameList.add(entry);
								
								// we have found a game, no need to show the fallback message for no games found
								addedEntry = true;
							}
						}
					}
				}
			}
		}
		
		// message if nothing was added
		if (!addedEntry && matchType != MatchType.JOINABLE) {
			// nothing added
			gameList.add(Labels.create(Translator.tr("NoGamesFoundETC[i18n]: No games found.")));
		}
	}

	// applies filtering and ordering
	final void applyFilter() {
		// filters for incomplete matches
		boolean passwordFilter = gameTypeDropdown.getSelectedIndex() == 1;
		// Needs the dropdowns built by a joinable setGames. Clan index 0 gives null and skips the
		// check. The last item, Teaming, gives Long.MAX_VALUE, which is checked as
		// allowsClanSize(null). Any other index gives its value minus one, so No Clans is 0 and
		// index 4 (Max/Clan 3) is 3.
		Long clanFilter = clanDropdown.getSelectedIndex() == 0? null :
			(clanDropdown.getSelectedIndex() < clanDropdown.getItemCount()-1)? clanDropdown.getSelectedIndex()-1 : Long.MAX_VALUE;
		// variant filter based on mode
		Long durationFilter = null;
		Integer speedFilter = null;
		long progressFilter;
		// With joinedMode TRUE, speed and progress are read. Any other value reads duration and
		// the turn dropdown, whose index minus one also ends up in progressFilter.
		if (joinedMode == Boolean.TRUE) {
			if (speedDropdown.getSelectedIndex() > 0) {
				// Index minus one recovers the value from the same array the dropdown was filled
				// from.
				speedFilter = Presets.values()[speedDropdown.getSelectedIndex()-1];
			}
			// "Any" (index 0) gives -1818, which turns the progress check off; index 4 gives 3 ×
			// 1818 = 5454.
			progressFilter = (progressDropdown.getSelectedIndex()-1) * 1818L;
		} else {
			if (durationDropdown.getSelectedIndex() > 0) {
				durationFilter = TimeLimits.values()[durationDropdown.getSelectedIndex()-1];
			}
			progressFilter = turnDropdown.getSelectedIndex()-1;
		}
		Boolean ratedFilter = null;
		// Index 1 keeps rated games only, and index 2 or higher keeps unrated ones.
		if (ratedDropdown.getSelectedIndex() == 1) {
			ratedFilter = Boolean.TRUE;
		} else if (ratedDropdown.getSelectedIndex() >= 2) {
			ratedFilter = Boolean.FALSE;
		}
		int mapFilterIndex = mapDropdown.getSelectedIndex();
		// Reads the PackProp parallel to the dropdown. Null means one of the three "Any" items,
		// and the checks below tell them apart by mapFilterIndex: 1 needs the pack in the toolbar
		// and 2 needs it absent.
		PackProp mapFilter = (PackProp)mapList.get(mapFilterIndex);
		
		String searchText = searchField.getText();
		// The name is lowered too before the contains test, so the search ignores case.
		if (searchText != null) searchText = searchText.toLowerCase();
		
		// apply filter to all entries in list
		for (int i=0; i<gameList.getCount(); i++) {
			Component componentA = gameList.get(i);
			// Only GameEntry children are filtered. Failing entries become INVISIBLE_GONE instead
			// of being removed, so a later call can show them again.
			if (componentA instanceof GameEntry) {
				GameEntry a = (GameEntry)componentA;
				Contestant contestatA = a.getGame();
				Participant participant = a.getParticipant();
				
				// apply individual filters...
				boolean pass = true;
				// The checks form one else-if chain, so the first failing filter decides and the
				// later ones are skipped. Progress is checked only when progressFilter is not
				// negative and the entry has a participant.
				if (passwordFilter != contestatA.hasPassword()) {
					// check for password filter
					pass = false;
				} else if (clanFilter != null
						&& ((clanFilter != Long.MAX_VALUE && !contestatA.getRules().getTeams().allowsClanSize(clanFilter))
							|| (clanFilter == Long.MAX_VALUE && !contestatA.getRules().getTeams().allowsClanSize(null)))) {
					// check for clan filter
					pass = false;
				} else if (durationFilter != null
						&& durationFilter != contestatA.getSetup().getTiming().getDuration()) {
					// check for duration filter
					pass = false;
				} else if (speedFilter != null
						&& speedFilter != contestatA.getSetup().getTiming().getSpeed()) {
					// check for speed multiplier filter
					pass = false;
				} else if (progressFilter >= 0 && (participant != null && participant.getProgress().getValue() > progressFilter)) {
					// check for progress filter
					pass = false;
				} else if (ratedFilter != null
						&& contestatA.getRules().getRating().isRated() != ratedFilter) {
					// check for rated/unrated filter
					pass = false;
				} else if (mapFilter != null
						&& !mapFilter.equals(contestatA.getSetup().getPackage())) {
					// check for map filter - any specific one
					pass = false;
				} else if (mapFilter == null && mapFilterIndex == 1
						&& game.getToolbar().find(contestatA.getSetup().getPackage()) == null) {
					// check for map filter - any installed one
					pass = false;
				} else if (mapFilter == null && mapFilterIndex == 2
						&& game.getToolbar().find(contestatA.getSetup().getPackage()) != null) {
					// check for map filter - any not installed one
					pass = false;
				} else if (searchText != null
						&& !contestatA.getName((User) null).toLowerCase().contains(searchText)) {
					// check for search text in the name
					pass = false;
				}

				// do some more advanced game type checks...
				if (pass) {
					// Runs only for entries that passed every check above. Index 1 and 2 replace
					// pass with the matching sponsoring test, and an index without a case logs a
					// warning and leaves the entry visible.
					switch (setupDropdown.getSelectedIndex()) {
						case 0:
							// nothing...
						break;
						case 1:
							// sponsored map filter
							pass = contestatA.getRules().getSponsoring().isSponsoredMap();
						break;
						case 2:
							// sponsored coins filter
							pass = contestatA.getRules().getSponsoring().isSponsoredCoins();
						break;
						case 3:
							pass = contestatA.getRules().getSponsoring().isOpen();
						break;
						case 4:
							pass = !contestatA.getRules().getSponsoring().isOpen();
						break;
						default:
							// complain if not available
							Log.warn("Game type for dropdown not implemented: " + setupDropdown.getSelectedIndex());
					}
				}
				
				// handle visibility
				a.setVisibility(pass? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			}
		}

		// set ordering
		if (sortDropdown.getSelectedIndex() == 1) {
			gameList.sort(playersSort);
		} else if (sortDropdown.getSelectedIndex() == 2) {
			gameList.sort(latestSort);
		} else if (sortDropdown.getSelectedIndex() == 3) {
			gameList.sort(nameSort);
		} else {
			// Index 0 uses defaultComparator, the only comparator built per panel, because it
			// reads the login through this panel's session.
			gameList.sort(defaultComparator);
		}
	}

}
