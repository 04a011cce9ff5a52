/*
 * Holds the settings for creating games again and again on a cron schedule, and checks them before
 * they are used. create fills every field: lastRun starts at 0, the deadline at Long.MAX_VALUE
 * (unlimited), and gameBase is taken from the date inside the PlanRef's Suid. submit first runs
 * the private validate on the plan's own fields. It then has the GameSettings validate itself
 * against the plan's form and rule, and finally applies prep-time and frequency limits that depend
 * on whether the phase is slow or live. Equality and hashing use only the PlanRef.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.a.d.values.IndexedLabels;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.LabelList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.schedule.CronSchedule;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.InfiniteSchedule;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.account.UserId;

/**
 * Defines a plan for creating games automatically on a cron schedule.
 *
 */
public final class Plan implements Keyed, PictSlot {

	// serializer
	public static final AbstractSerializer serializer = new CellStyle();
	
	// different type of events
	public static final Level MAJOR_EVENTS = Level.ZERO;
	/**
	 * The label list has one entry per event level, major first and minor second, matching levels
	 * 0 and 1.
	 */
	public static final Level MINOR_EVENTS = Level.of(1);
	public static final IndexedLabels EVENT_LABELS = new LabelList("MajorEvents[i18n]: Major Events",
			                                                 "MinorEvents[i18n]: Minor Events");
	
	// the PlanRef of this plan
	final PlanRef planRef;

	// the user hosting this plan
	UserId host;
	
	// the name, description, picture, and size for this plan
	String name;
	String info;
	Picture2 picture;
	int size;

	// subtitle of game
	String subtitle;

	// the game form and rule
	GameSetupBase form;
	GameConfig rule;
	
	// the sponsor and sponsor related info
	UserId sponsor;
	/**
	 * validate requires sponsorName whenever link is set, or when the rule has awards, product
	 * ranks or sponsors.
	 */
	String sponsorName;
	String sponsorTitle;
	Picture2 extra;
	int count;
	String link;

	// whether this game plan is enabled
	boolean enabled;

	// the kind of game
	Level kind;

	// the ware to play and the hosting room
	TableRef ware;
	RoomKey room;

	// scheduling: cron, preparation time, last run and deadline (Long.MAX_VALUE if unlimited)
	CronSchedule cron;
	/**
	 * Times are in milliseconds, as the limits in submit and validate show. For example, the
	 * 15-minute minimum is 900,000.
	 */
	long prepTime;
	long lastRun;
	long deadline;

	// the last time game was run (if any)
	CalendarTime lastGame;
	
	// a schedule reference
	Key2 schedule;

	// date the plan was created on (taken from the PlanRef ID)
	CalendarTime gameBase;
	
	// a copy of the gameBase
	CalendarTime gameCopy;
	
	// constructor
	public Plan(PlanRef planRef) {
		// Only planRef is set here; every other field keeps its default. deadline is therefore 0,
		// not Long.MAX_VALUE, so isUnlimited is false for a Plan built this way unless setDeadline
		// is called.
		this.planRef = planRef;
	}

	// create factory method
	public static Plan create(PlanRef planRef, UserId host, String name, String info, Picture2 picture, int size, String subtitle, GameSetupBase form, GameConfig rule, boolean enabled, Level kind, TableRef ware, RoomKey room, CronSchedule cron, long prepTime) {
		// The name is stored without setName's placeholder check, so a name lacking {ITER} and
		// {YEAR} is accepted here.
		Plan gp = new Plan(planRef);

		gp.host = host;
		gp.name = name;
		gp.info = info;
		gp.picture = picture;
		gp.size = size;
		gp.subtitle = subtitle;
		gp.form = form;
		gp.rule = rule;
	
		// A new plan never has a sponsor. If its rule carries awards, prizes or sponsored maps,
		// validate rejects it until setSponsorName is called.
		gp.sponsor = null;
		gp.sponsorName = null;
		gp.sponsorTitle = null;
		gp.extra = null;
		gp.count = 0;
		gp.link = null;
		
		gp.enabled = enabled;
		
		gp.kind = kind;
		gp.ware = ware;
		gp.room = room;
		
		gp.cron = cron;
		gp.prepTime = prepTime;
		// 0 marks a plan that has not run yet.
		gp.lastRun = 0L;
		
		// unlimited
		gp.deadline = Long.MAX_VALUE;
		
		gp.lastGame = null;
		gp.schedule = null;

		// keep track of time of initial creation
		gp.gameBase = ((Suid) planRef.getValue()).getDate();
		// gameCopy starts from the serializer's copy of gameBase and can later be replaced with
		// setGameCopy.
		gp.gameCopy = (CalendarTime) CalendarTime.serializer.copy(gp.gameBase); 
		
		return gp;
	}
	
	public PlanRef getPlanRef() {
		return planRef;
	}

	/**
	 * validate runs first, so a null form, rule or cron is rejected before the checks below
	 * dereference them. The phase checks apply only to slow or live phases; a phase that is
	 * neither passes all of them.
	 */
	public void submit(GameSettings settings) throws FullException {
		validate();
		settings.validate(PlanMode.PLAN, false, getForm(), getRule());

		// A ware whose turn limit is unlimited is rejected for every phase.
		if (settings.getPlayers().getRule().isUnlimited()) {
			throw new FullException("Selected ware has no turn limit set.");
		}
		if (settings.getPlayers().getPhase().isSlow() && !getForm().describe().isInactive()) {
			throw new FullException("Slow games need to be of type tournament or league. If you want to have just a single game, simply limit the maximum number of players so only a single game is being created.");
		}
		if (settings.getPlayers().getPhase().isSlow() && (getForm().getAutoStartDelay() != null)) {
			throw new FullException("Slow games cannot be set to initialize automatically.");
		}
		
		// A slow plan fails if its cron lists 2 or more minutes, 2 or more hours, or 3 or more
		// days. For example, days {1, 15} pass and days {1, 10, 20} fail.
		final int numDaysRunAtMaxSlow = 2;
		if (settings.getPlayers().getPhase().isSlow() && ((getCron().getMinute().getValues().length >= numDaysRunAtMaxSlow) || (getCron().getHour().getValues().length >= numDaysRunAtMaxSlow) || (getCron().getDay().getValues().length >= (numDaysRunAtMaxSlow + 1)))) {
			throw new FullException("The game is scheduled too often. Slow games can only be scheduled twice a month at max.");
		}

		// 24 * 60 * 60 * 1000L = 86,400,000 ms. Anything shorter than a day fails for slow games.
		if (settings.getPlayers().getPhase().isSlow() && (getPrepTime() < 24 * 60 * 60 * 1000L)) {
			throw new FullException("The prep time (how much in advance a game is available for joining) needs to be 24h+ for slow games.");
		}
		// The int product 60 * 24 * 60 * 60 = 5,184,000 stays within int range. It is widened to
		// long by the final * 1000L, giving 5,184,000,000 ms (60 days).
		if (settings.getPlayers().getPhase().isSlow() && (getPrepTime() > 60 * 24 * 60 * 60 * 1000L)) {
			throw new FullException("The prep time (how much in advance a game is available for joining) needs to be 60 days or less slow games.");
		}
		// 0.5 * 60 * 60 * 1000L is the double 1,800,000.0 (30 minutes), so prepTime is compared as
		// a double.
		if (settings.getPlayers().getPhase().isLive() && (getPrepTime() > 0.5 * 60 * 60 * 1000L)) {
			throw new FullException("The prep time (how much in advance a game is available for joining needs to be 30 minutes or less for fast games.");
		}
		
		// Compares by identity: a live game's form must describe exactly the single-match kind
		// object.
		if (settings.getPlayers().getPhase().isLive() && (getForm().describe() != DeadlineSchedule.singleMatchKind)) {
			throw new FullException("Only matches are currently supported for fast games (needs implementation, please bug the developer!).");
		}
	}
	
	// validates this game (throws exception if not...)
	private void validate() throws FullException {
		// basic fields
		if ((getName() == null) || (getName().length() == 0)) {
			throw new FullException("Name was 'null' or empty.");
		}
		if ((getInfo() == null) || (getInfo().length() == 0)) {
			throw new FullException("Info was 'null' or empty.");
		}
		
		// picture needs to exist for major events only
		if ((getPict() == null) && MAJOR_EVENTS.equals(getKind())) {
			throw new FullException("Pict cannot be missing for major events.");
		}

		// infrastructure
		if (getRoom() == null) {
			throw new FullException("Room was 'null'");
		}
		if (getWare() == null) {
			throw new FullException("Ware was 'null'");
		}
		
		// Reads the fields directly rather than through getters. A link without a sponsor name is
		// refused.
		if ((link != null) && (sponsorName == null)) {
			throw new FullException("Link available, but no sponsor name.");
		}

		// game setup & rules
		if (getForm() == null) {
			throw new FullException("Form was 'null'");
		}
		// Identity check against the ongoing-match kind. Forms that run forever cannot be planned.
		if (getForm().describe() == InfiniteSchedule.ongoingMatchKind) {
			throw new FullException("Form was of type MATCH_FOREVER.");
		}
		// When set, the auto-start delay must equal the form's player count. For example, with 8
		// players a delay of 8 passes and 4 fails.
		if ((getForm().getAutoStartDelay() != null) && (getForm().getAutoStartDelay().longValue() != getForm().getPlayerCount())) {
			throw new FullException("Auto init has to be 'null' or set to max. size of game.");
		}

		if (getRule() == null) {
			throw new FullException("Rule was 'null'");
		}
		
		if (getRule().getPlayers().hasAwards() && (sponsorName == null)) {
			throw new FullException("Game cannot have awards assigned without a sponsor.");
		}
		
		if (getRule().getOpponents().hasProductRanks() && (sponsorName == null)) {
			throw new FullException("Game cannot have prizes assigned without a sponsor.");
		}

		if (getRule().getOpponents().hasSponsors() && (sponsorName == null)) {
			throw new FullException("Game cannot have a sponsored map without a sponsor.");
		}

		// setup validation (for consistency)
		getForm().validate();
		getRule().validate();

		// scheduling set?
		if (getCron() == null) {
			throw new FullException("CRON was 'null'");
		}
		
		// max. once every hour we can run this plan...
		if (getCron().getMinute().getValues().length >= 2) {
			throw new FullException("Plan can run once an hour at max.");
		}
		
		// the preparation time needs to be at least 15 minutes
		if (getPrepTime() < 15 * 60 * 1000L) {
			throw new FullException("Plan preparation time is too short.");
		}
	}
	
	/**
	 * Same value as getPlanRef.
	 */
	public PlanRef getPlan() {
		return getPlanRef();
	}

	/**
	 * Replaces {ITER} with the iteration number and {YEAR} with the year, or with the translated
	 * "n/a" when year is null. For example, "Cup #{ITER}" with iteration 3 becomes "Cup #3". The
	 * stored name is left unchanged.
	 */
	public String formatName(long iteration, CalendarTime year) {
		String value = name;
		
		// ITER
		value = StringUtil2.replace(value, "{ITER}", String.valueOf(iteration));
		
		// Year (if possible -- may be null)
		value = StringUtil2.replace(value, "{YEAR}", (year != null) ? String.valueOf(year.getYear()) : Messages.translate("na[i18n]: n/a"));

		return value;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Accepts only a non-null name that contains at least one of the two placeholders; otherwise
	 * it throws and keeps the old name.
	 */
	public void setName(String name) throws FullException {
		if ((name != null) && (name.contains("{ITER}") || name.contains("{YEAR}"))) {
			this.name = name;
		} else {
			throw new FullException("NameNeedsToContainITERorYEAR[i18n]: Name needs to contain \"{0}\" or \"{1}\".", StringUtil.escapeMarkup("{ITER}"), StringUtil.escapeMarkup("{YEAR}"));
		}
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@Override
	public Picture2 getPict() {
		return picture;
	}

	@Override
	public void setPict(Picture2 pict) {
		this.picture = pict;
	}
	
	public int getSize() {
		return size;
	}
	
	public void setSize(int size) {
		this.size = size;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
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

	public String getSponsorName() {
		return sponsorName;
	}

	public void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public Level getKind() {
		return kind;
	}
	
	public void setKind(Level kind) {
		this.kind = kind;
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

	public CronSchedule getCron() {
		return cron;
	}

	public void setCron(CronSchedule cron) {
		this.cron = cron;
	}

	public long getPrepTime() {
		return prepTime;
	}

	public void setPrepTime(long prepTime) {
		this.prepTime = prepTime;
	}

	public long getLastRun() {
		return lastRun;
	}
	
	public void setLastRun(long lastRun) {
		this.lastRun = lastRun;
	}
	
	/**
	 * True only when the deadline holds exactly the Long.MAX_VALUE sentinel.
	 */
	public boolean isUnlimited() {
		return deadline == Long.MAX_VALUE;
	}
	
	public long getDeadline() {
		return deadline;
	}
	
	public void setDeadline(long deadline) {
		this.deadline = deadline;
	}
	
	public CalendarTime getLastGame() {
		return lastGame;
	}

	public Key2 getSchedule() {
		return schedule;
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
	
	@Override
	public int hashCode() {
		// Uses only planRef, matching equals, so plans with equal refs hash alike whatever their
		// other fields hold.
		return (planRef == null ? 0 : planRef.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || !(obj instanceof Plan)) return false;
		Plan other = (Plan) obj;
		// Two plans with null refs count as equal. Otherwise the refs' own equals decides.
		return (planRef == null) ? (other.planRef == null) : planRef.equals(other.planRef);
	}

	/**
	 * The raw name, placeholders included, is passed as the message to translate.
	 */
	public String getLocalizedName(Locale locale) {
		return Messages.translateIn(locale, name);
	}
	
	@Override
	public String toString() {
		// Localizes the name in the default locale, without replacing placeholders.
		return getLocalizedName(Locale.getDefault());
	}

	@Override
	public Key getKey() {
		// The PlanRef serves as this plan's key.
		return getPlanRef();
	}
	
}
