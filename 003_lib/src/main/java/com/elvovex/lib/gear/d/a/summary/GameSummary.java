/*
 * Holds the data shown for one game in a game listing and turns it into display markup. create
 * copies keys, the name and a set of flags and counts out of a game's config, setup and settings.
 * describe then builds a two-line entry: a link line with an icon, the name and status marks, and
 * a row of coloured tags. describeSlots picks the first tag from the slot rules, and the static
 * describe reaches it without an instance. All of these share the tag strings built once at class
 * load, and GameSummaryCodec writes and reads instances through SERIALIZER.
 */
package com.elvovex.lib.gear.d.a.summary;

import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.EntryRestriction;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.charset.SpaceWidth;

/**
 * A game summary used for listing games.
 */
public final class GameSummary {

	/** Serializer for this class. */
	public static final AbstractSerializer SERIALIZER = new GameSummaryCodec();
	
	/**
	 * A narrow no-break space frames each tag so the filled background reads as one block and does
	 * not break across lines.
	 */
	public final static String separator = String.valueOf('\u202f');
	/**
	 * Fixed-width space placed between the tags that describeSlots and describe join into one row.
	 */
	public final static String gap = String.valueOf(SpaceWidth.spaceOfWidth(4));

	/**
	 * Each tag tints its label in one colour and then fills that block with an outer colour,
	 * with extra width so tags of different labels come out near the same width.
	 */
	public final static String clanTagDark = StringUtil.fill(SpaceWidth.spaceOfWidth(5) + separator + StringUtil.tint("CLAN" + separator + SpaceWidth.spaceOfWidth(5), 0xFF000000), 0xFF67F122);
	public final static String shortClanTagDark = StringUtil.fill(SpaceWidth.spaceOfWidth(2) + separator + StringUtil.tint("C" + separator + SpaceWidth.spaceOfWidth(2), 0xFF000000), 0xFF67F122);
	public final static String clanTag = StringUtil.fill(SpaceWidth.spaceOfWidth(5) + separator + StringUtil.tint("CLAN" + separator + SpaceWidth.spaceOfWidth(5), 0xFF000000), 0xFF128812);
	public final static String shortClanTag = StringUtil.fill(SpaceWidth.spaceOfWidth(2) + separator + StringUtil.tint("C" + separator + SpaceWidth.spaceOfWidth(2), 0xFF000000), 0xFF128812);

	/**
	 * Each of the four closed-slot cases that describeSlots picks from has its own fill: no slot
	 * (LONE), one slot (SOLE), several plain slots (GANG) and several slots with a special flag
	 * (HERD).
	 */
	public final static String loneTag = StringUtil.fill(SpaceWidth.spaceOfWidth(4) + separator + StringUtil.tint("LONE" + separator + SpaceWidth.spaceOfWidth(4), 0xFF000000), 0xFFC0C0C0);
	public final static String shortLoneTag = StringUtil.fill(SpaceWidth.spaceOfWidth(4) + separator + StringUtil.tint("L" + separator + SpaceWidth.spaceOfWidth(4), 0xFF000000), 0xFFC0C0C0);
	public final static String soleTag = StringUtil.fill(SpaceWidth.spaceOfWidth(8) + separator + StringUtil.tint("SOLE" + separator + SpaceWidth.spaceOfWidth(8), 0xFF000000), 0xFFF4BE2D);
	public final static String shortSoleTag = StringUtil.fill(SpaceWidth.spaceOfWidth(3) + separator + StringUtil.tint("S" + separator + SpaceWidth.spaceOfWidth(3), 0xFF000000), 0xFFF4BE2D);
	public final static String gangTag = StringUtil.fill(separator + StringUtil.tint("GANG" + separator, 0xFF000000), 0xFFFF5B05);
	public final static String shortGangTagDark = StringUtil.fill(separator + StringUtil.tint("G" + separator, 0xFF000000), 0xFFFF5B05);
	public final static String herdTag = StringUtil.fill(SpaceWidth.spaceOfWidth(3) + separator + StringUtil.tint("HERD" + separator + SpaceWidth.spaceOfWidth(3), 0xFF000000), 0xFFE100FF);
	public final static String shortHerdTag = StringUtil.fill(SpaceWidth.spaceOfWidth(1) + separator + StringUtil.tint("H" + separator + SpaceWidth.spaceOfWidth(1), 0xFF000000), 0xFFE100FF);

	/**
	 * These suffix tags share one light fill, and describeSlots appends at most one of them.
	 */
	public final static String duelTag = StringUtil.fill(SpaceWidth.spaceOfWidth(9) + separator + StringUtil.tint("DUEL" + separator + SpaceWidth.spaceOfWidth(9), 0xFF000000), 0xFFE0E0E0);
	public final static String teamTag = StringUtil.fill(SpaceWidth.spaceOfWidth(4) + separator + StringUtil.tint("TEAM" + separator + SpaceWidth.spaceOfWidth(4), 0xFF000000), 0xFFE0E0E0);
	public final static String hugeTag = StringUtil.fill(SpaceWidth.spaceOfWidth(2) + separator + StringUtil.tint("HUGE" + separator + SpaceWidth.spaceOfWidth(2), 0xFF000000), 0xFFE0E0E0);	

	/**
	 * Light variants swap the scheme to grey text on a dark fill.
	 */
	public final static String soloTagLight = StringUtil.fill(SpaceWidth.spaceOfWidth(4) + separator + StringUtil.tint("SOLO" + separator + SpaceWidth.spaceOfWidth(3), 0xFF909090), 0xFF303030);
	public final static String teamTagLight = StringUtil.fill(SpaceWidth.spaceOfWidth(4) + separator + StringUtil.tint("TEAM" + separator + SpaceWidth.spaceOfWidth(4), 0xFF909090), 0xFF303030);
	public final static String gangTagLight = StringUtil.fill(separator + StringUtil.tint("GANG" + separator, 0xFF000000), 0xFF909090);
	public final static String fastTag = StringUtil.fill(SpaceWidth.spaceOfWidth(9) + separator + StringUtil.tint("FAST" + separator + SpaceWidth.spaceOfWidth(9), 0xFF000000), 0xFF606060);
	public final static String slowTag = StringUtil.fill(separator + StringUtil.tint("SLOW" + separator, 0xFF000000), 0xFF606060);
	public final static String userTagLight = StringUtil.fill(SpaceWidth.spaceOfWidth(2) + separator + StringUtil.tint("USER" + separator + SpaceWidth.spaceOfWidth(2), 0xFF909090), 0xFF303030);
	public final static String clanTagLight = StringUtil.fill(separator + StringUtil.tint("CLAN" + separator, 0xFF909090), 0xFF303030);
	public final static String botsTagLight = StringUtil.fill(SpaceWidth.spaceOfWidth(1) + separator + StringUtil.tint("BOTS" + separator + SpaceWidth.spaceOfWidth(1), 0xFF909090), 0xFF303030);

	// ---

	/** The room key. */
	RoomKey roomKey;
	/** The play key. */
	Play play;
	/** The game key (may be null). */
	Game game;
	
	/** The game name. */
	String name;

	/** Game is started? */
	boolean started;
	
	/** Game is featured? */
	boolean featured;
	
	/** Game is highlighted? */
	boolean highlighted;

	/** Game is invited? */
	boolean invited;
	
	/** Game is closed? */
	boolean closed;
	
	/** Game is full? */
	boolean full;
	
	/** The game clock. */
	GameClockModel clock;

	/** The turn (0 = not shown, Long.MIN_VALUE = SOON, Long.MAX_VALUE = LIVE). */
	long turn;
	
	/** The number of players filled. */
	long filled;
	
	/** Number  of players. */
	long playerCount;

	/** The number of player slots. */
	long slots;
	
	/** Game is open? */
	boolean open;
	
	/** Game is duel? */
	boolean duel;
	
	/** Game has team size? */
	boolean clanSized;

	/** Hidden constructor. */
	GameSummary() {
	}
	
	/**
	 * Flags and counts are copied as values at call time, while the clock is kept as the reference
	 * settings returns.
	 */
	public static GameSummary create(RoomKey roomKey, Play play, Game game, String name, GameConfig config, GameSetupBase setup, GameSettings settings, long gametime, long filled) {
		GameSummary summary = new GameSummary();
		summary.roomKey = roomKey;
		summary.play =  play;
		summary.game = game;
		summary.name = name;

		summary.started = setup.isStarted();
		summary.featured = config.getPlayers().isRated();
		summary.highlighted = config.getPlayers().isRanked();
		summary.invited = config.getOpponents().hasPlayCosts();
		summary.closed = config.getOpponents().hasProductRanks();
		summary.full = config.getOpponents().hasSponsors();
		summary.clock = settings.getPlayers();
		// gametime is stored unchanged, so 0, Long.MIN_VALUE or Long.MAX_VALUE give the hidden,
		// SOON or LIVE turn tag in describe.
		summary.turn = gametime;
		summary.filled = filled;
		
		// A playerCount of 1000 or more later marks the game as huge in describe.
		summary.playerCount = setup.getPlayerCount();
		// A null clan player count is stored as Long.MAX_VALUE, which describeSlots treats as more
		// than one slot.
		summary.slots = (config.getRules().getClanPlayers() != null ? config.getRules().getClanPlayers().longValue() : Long.MAX_VALUE);
		summary.open = !config.getRules().isClanLimited();
		summary.duel = settings.isDuel();
		summary.clanSized = settings.hasClanSize();
		return summary;
	}

	public static String describe(GameSetupBase setup, EntryRestriction restriction, GameSettings settings, boolean smallSize) {
		// Takes the same slot inputs that create stores, but reads them from a restriction and
		// takes hugeness from setup.isLarge() instead of a player-count threshold.
		return describeSlots(restriction.getClanPlayers() != null ? restriction.getClanPlayers().intValue() : Long.MAX_VALUE, !restriction.isClanLimited(), settings.isDuel(), settings.hasClanSize(), setup.isLarge(), smallSize);
	}

	/**
	 * Returns a base tag for the slot rules, optionally followed by one suffix tag; smallSize
	 * picks the one-letter form for the base tag only, and suffixes always use the full form.
	 */
	public static String describeSlots(long slots, boolean open, boolean duel, boolean clanSized, boolean huge, boolean smallSize) {
		String text;
		
		// basic
		if (open) {
			// Example: open with slots = Long.MAX_VALUE and no duel, team-size or huge flag gives
			// clanTag; any of those flags, or a slot count of 0 or 1, gives the dark variant.
			if (!duel && !clanSized && !huge && slots > 1) {
				text = (smallSize ? shortClanTag : clanTag);
			} else {
				text = (smallSize ? shortClanTagDark : clanTagDark);
			}
		} else {
			// Closed games split on slot count: 0 gives LONE, 1 gives SOLE, and any other count
			// gives GANG, or HERD when a special flag is set.
			if (slots == 0) {
				text = (smallSize ? shortLoneTag : loneTag);
			} else if (slots == 1) {
				text = (smallSize ? shortSoleTag : soleTag);
			} else {
				if (!duel && !clanSized && !huge) {
					text = (smallSize ? shortGangTagDark : gangTag);
				} else {
					text = (smallSize ? shortHerdTag : herdTag);
				}
			}
		}
		
		// custom
		if (duel) {
			// Only the first matching flag adds a suffix, so a duel that also has a team size
			// shows DUEL alone.
			text = text + gap + duelTag;
		} else if (clanSized) {
			text = text + gap + teamTag;
		} else if (huge) {
			text = text + gap + hugeTag;
		}
		
		return text;
	}
	
	/**
	 * Links to the play while no game exists yet, otherwise to the game within that play; both
	 * forms include the room key.
	 */
	public String toUri() {
		if (this.game == null) {
			// no game yet
			return Play.toUri(this.roomKey, this.play);
		} else {
			// with game
			return Game.toUri(this.roomKey, this.play, this.game);
		}
	}

	public String describe(String extra) {
		String loc = this.toUri();
		
		String detailName = this.name;
		// Slots count as provided when full is set, or when closed is set without invited; this
		// both adds the cross mark and shortens the name budget.
		boolean providedSlots = (this.full || (this.closed && !this.invited));
		// The name budget starts at 22 characters and loses 2 for each extra mark on the line;
		// featured plus provided gives 22 - 2 - 2 = 18.
		int tooLongCount = 22 + (this.featured ? -2 : 0) + (providedSlots ? -2 : 0);
		// the raw name is kept unless its translation is too long
		String translatedName = Messages.translateKey(detailName);
		if (translatedName != null && translatedName.length() > tooLongCount) {
			detailName = StringUtil2.truncate(translatedName, tooLongCount);
		}
		
		// Started games get a looping mark padded with an 8-wide space.
		String tagStarted = this.started ? "{LOOP:500|?|" + SpaceWidth.spaceOfWidth(8) + "}" : "";
		String tagFeatured = this.featured ? "|\u2605" : "";
		String tagProvided = providedSlots ? "|{LOOP:500|+|\u271A}" : "";
		// Each tag-row placeholder is wrapped in narrow spaces so the fill reaches past its text.
		String openTag = separator + "{";
		String closeTag = "}" + separator;
		
		// count numbers the tag-row placeholders: {0} size, {1} span, {2} filled and {3} turn,
		// matching the argument order of the inner formatMessage call.
		int count = 0;
		int colorGray = 0xFFC0C0C0;
		int colorGreen = 0xFF00CBE3;
		int colorBlack = 0xFF000000;
		int colorHighlight = 0xFFD9FBFF;
		
		// In the listing, huge means 1000 or more players, and the full-size base tags are always
		// used.
		String tagSize = describeSlots(this.slots, this.open, this.duel, this.clanSized, this.playerCount >= 1000, false);
		String mockup = "{" + (count++) + "}";
		
		String playSpan = null;
		// The span is shown only for turn-based clocks, formatted from the clock's span.
		if (this.clock.getTimeControl().isTurnBased()) {
			playSpan = GameClockModel.formatDuration(this.clock.getSpan(), true);
			mockup += gap + StringUtil.fill(StringUtil.tint(openTag + count++ + closeTag, colorBlack), colorGray);
		} else {
			// Skipped tags still advance count so that later placeholders keep their argument
			// positions; a real-time game with a game and turn 5 gives {0}, {2} and {3} joined by
			// gaps.
			count++;
		}
		
		String playFilled = null;
		// The fill count appears only once a game exists, shown as filled over player count, e.g.
		// 3/8.
		if (this.game != null) {
			playFilled = this.filled + "/" + this.playerCount;
			mockup += gap + StringUtil.fill(StringUtil.tint(openTag + count++ + closeTag, colorBlack), colorGray);
		} else {
			count++;
		}
		
		String playTurn = null;
		// Turn tag: SOON for Long.MIN_VALUE, nothing for 0, a blinking LIVE for Long.MAX_VALUE,
		// and a blinking turn label otherwise.
		if (this.turn == Long.MIN_VALUE) {
			playTurn = "SOON[i18n]: SOON";
			mockup += gap + StringUtil.fill(StringUtil.tint(openTag + count++ + closeTag, colorBlack), colorGreen);
		} else if (this.turn == 0) {
			count++;
		} else if (this.turn == Long.MAX_VALUE) {
			playTurn = "LIVE[i18n]: LIVE";
			mockup += gap + StringUtil.fill(StringUtil.tint(StringUtil.winkTimed(openTag + count++ + closeTag, colorHighlight, 500L), colorBlack), colorGreen);
		} else {
			// An ordinary turn is shown as the abbreviation, a hyphen and the number only on
			// turn-based clocks; turn 12 puts -12 after the abbreviation, and real-time games show
			// LIVE.
			if (this.clock.getTimeControl().isTurnBased()) {
				playTurn = Messages.formatMessage("{0}-" + this.turn, "TurnABB[i18n]: T");
			} else {
				playTurn = "LIVE[i18n]: LIVE";
			}
			mockup += gap + StringUtil.fill(StringUtil.tint(StringUtil.winkTimed(openTag + count++ + closeTag, colorHighlight, 500L), colorBlack), colorGreen);
		}

		// Outer placeholders: {0} icon (play or game form by whether game is null), {1} link
		// target, {2} name and {3} started mark inside the link, {4} and {5} marks after it, then
		// a line break, {6} extra and {7} the already formatted tag row.
		return Messages.formatMessage("[{LINK:{1}}{0} {2}{3}{/LINK}{4}{5}]\n{6}{7}",
				StringUtil.iconRef(this.game == null ? ":play-comp:" : ":play-game:"),
				loc,
				detailName,
				tagStarted,
				tagFeatured,
				tagProvided,
				extra,
				Messages.formatMessage(
					mockup,
					tagSize,
					playSpan,
					playFilled,
					playTurn	
				));
	}

}
