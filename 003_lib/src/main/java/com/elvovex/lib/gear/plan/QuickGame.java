package com.elvovex.lib.gear.plan;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.account.UserId;

/**
 * A quick game (a one-time match) that is configured for quick joining.
 *
 */
public final class QuickGame implements Keyed, PictSlot {

	// serializer
	public static final AbstractSerializer serializer = new QuickGameSerializer();
	
	// the GameRef of this game
	final GameRef gameRef;

	// the user hosting this quick game
	UserId host;
	
	// the name, description and picture for this quick game
	String name;
	String description;
	Picture2 owner;

	// the max. size
	int maxSize;
	
	// title of game
	String title;

	// the game form and rule
	GameSetupBase form;
	GameConfig rule;
	
	// whether this quick game is enabled
	boolean enabled;

	// the kind of game
	Level kind;

	// the ware to play and the hosting room
	TableRef ware;
	RoomKey room;

	// start/end date/time
	long startTime;
	long endTime;

	// the last time game was run (if any)
	CalendarTime lastGame;
	
	// a preset reference
	Key2 preset;

	// date the game was created on (taken from the GameRef ID)
	CalendarTime gameBase;
	
	// a copy of the gameBase
	CalendarTime gameCopy;

	// constructor
	public QuickGame(GameRef gameRef) {
		this.gameRef = gameRef;
	}

	// create factory method
	public static QuickGame create(GameRef gameRef, UserId host, String name, String description, Picture2 owner,
			int maxSize, String title, GameSetupBase form, GameConfig rule,
			boolean enabled, Level kind, TableRef ware, RoomKey room) {
		QuickGame game = new QuickGame(gameRef);
		
		game.host = host;
		game.name = name;
		game.description = description;
		game.owner = owner;
		game.maxSize = maxSize;
		game.title = title;
		game.form = form;
		game.rule = rule;
		
		game.enabled = enabled;

		game.kind = kind;
		game.ware = ware;
		game.room = room;

		// A window from 0 to Long.MAX_VALUE, so a new quick game has no time limit.
		game.startTime = 0L;
		game.endTime = Long.MAX_VALUE;

		game.lastGame = null; // no game yet
		game.preset = null;

		// keep track of time of initial creation
		game.gameBase = ((Suid) gameRef.getValue()).getDate();
		// Copied so that later changes to gameCopy through setGameCopy leave the creation date in
		// gameBase untouched.
		game.gameCopy = (CalendarTime) CalendarTime.serializer.copy(game.gameBase);
		
		return game;
	}

	public GameRef getGameRef() {
		return gameRef;
	}
	
	/**
	 * Checks this game's own fields first, then the chosen settings against its form and rule; it
	 * throws FullException on the first failing check.
	 */
	public void quickJoin(GameSettings settings) throws FullException {
		validate();
		settings.validate(PlanMode.AUTO, false, getForm(), getRule());

		// Slow speed is refused here even when everything else passes, so quick games stay limited
		// to non-slow speeds.
		if (settings.getPlayers().getPhase().isSlow()) {
			throw new FullException("Slow games cannot be selected for quick join.");
		}
	}

	// validates this game (throws exception if not...)
	private void validate() throws FullException {
		// basic fields
		if ((getName() == null) || (getName().length() == 0)) {
			throw new FullException("Name was 'null' or empty.");
		}

		// infrastructure
		if (getRoom() == null) {
			throw new FullException("Room was 'null'");
		}
		if (getWare() == null) {
			throw new FullException("Ware was 'null'");
		}

		// game setup & rules
		if (getForm() == null) {
			throw new FullException("Form was 'null'");
		}
		// Compared by identity, so the form must return that exact singleMatchKind instance.
		if (getForm().describe() != DeadlineSchedule.singleMatchKind) {
			throw new FullException("Form was not of type MATCH_ONETIME.");
		}
		if (getForm().getAutoStartDelay() != null) {
			throw new FullException("Auto init has to be 'null'");
		}
		if (getRule() == null) {
			throw new FullException("Rule was 'null'");
		}
		
		// Awards, prizes and sponsored maps are all refused for quick games, whereas a Plan allows
		// them when it has a sponsor name.
		if (getRule().getPlayers().hasAwards()) {
			throw new FullException("Game cannot have awards assigned.");
		}
		
		if (getRule().getOpponents().hasProductRanks()) {
			throw new FullException("Game cannot have prizes assigned.");
		}

		if (getRule().getOpponents().hasSponsors()) {
			throw new FullException("Game cannot have sponsored maps.");
		}

		// setup validation (for consistency)
		getForm().validate();
		getRule().validate();
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) throws FullException {
		// A null name is refused as well as any name without the {ITER} placeholder; the field
		// keeps its old value when this throws.
		if ((name != null) && name.contains("{ITER}")) {
			this.name = name;
		} else {
			throw new FullException("NameNeedsToContainITER[i18n]: Name needs to contain \"{0}\".", StringUtil.escapeMarkup("{ITER}"));
		}
	}

	@Override
	public Picture2 getPict() {
		return owner;
	}

	@Override
	public void setPict(Picture2 pict) {
		this.owner = pict;
	}

	public GameSetupBase getForm() {
		return form;
	}

	public void setForm(GameSetupBase form) {
		this.form = form;
	}

	public GameConfig getRule() {
		return rule;
	}

	public void setRule(GameConfig rule) {
		this.rule = rule;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public TableRef getWare() {
		return ware;
	}

	public void setWare(TableRef ware) {
		this.ware = ware;
	}

	public RoomKey getRoom() {
		return room;
	}

	public void setRoom(RoomKey room) {
		this.room = room;
	}

	public long getStartTime() {
		return startTime;
	}
	
	public CalendarTime getGameBase() {
		return gameBase;
	}
	
	public CalendarTime getGameCopy() {
		return gameCopy;
	}
	
	public void setGameCopy(CalendarTime gameCopy) {
		this.gameCopy = gameCopy;
	}

	/**
	 * Equality and hash code rest on gameRef alone, so two games with the same reference count as
	 * equal even when their other fields differ.
	 */
	@Override
	public int hashCode() {
		return (gameRef == null ? 0 : gameRef.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || !(obj instanceof QuickGame)) return false;
		QuickGame other = (QuickGame) obj;
		return (gameRef == null) ? (other.gameRef == null) : gameRef.equals(other.gameRef);
	}

	@Override
	public String toString() {
		// May return null, since the name is not set by the constructor.
		return name;
	}

	@Override
	public Key getKey() {
		return getGameRef();
	}
	
}
