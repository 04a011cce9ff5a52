/*
 * Builds the ratings and rankings help page as a RichText, new on every createDocument() call. The
 * only live input is the rank policy reached through the session's listener account. Its
 * hasSpeeds() and hasTopRanked() flags decide whether the play-speed list and the whole TOP-Ranked
 * section appear, and its top count and penalty rate are written into that section. All other
 * figures, tags and icon references are literals or GameSummary constants. Sections are appended
 * in a fixed order by chained addBold, addText and addList calls, so statement order is reading
 * order.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.core.help.DocumentProvider;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.h.c.markup.StringMarkup;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.ware.rank.RatingLevel;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Supplies its page through createDocument(). Nothing is cached between calls, so policy changes
 * show up the next time the page is built.
 */
class RankingsHelpPage implements DocumentProvider {

	/**
	 * This session is used only to reach the rank policy through getListener().getAccount().
	 */
	final Session service;

	RankingsHelpPage(final Session service) {
		this.service = service;
	}

	@Override
	public RichText createDocument() {
		// get locale
        Locale locale = Locale.getDefault();

        // get provider / ranking settings
        RankPolicy rankProvider = service.getListener().getAccount();

		// help text
		RichText doc = RichText.create(8);
		// Message strings are written as a key, the [i18n] marker, and then the English text after
		// the colon. Headings and paragraphs pass the locale fetched above through translateIn.
		doc.addBold(Messages.translateIn(locale, "RatingsAndRankings[i18n]: Ratings & Rankings"));
		doc.addText(Messages.translateIn(locale, "RatingsAndRankingsOverviewETC[i18n]: This document outlines the basic workings of the rating and ranking system. This is suggested reading for ranked players."));

		doc.addBold(Messages.translateIn(locale, "GameCategories[i18n]: Game Categories"));
		// Each category line joins the long tag, a translated "or", the short tag and a
		// description. The gang and dark clan lines pair with the Dark short tags. These list
		// items call translate without the locale argument, unlike the surrounding text.
		doc.addText(Messages.translateIn(locale, "GameCategoriesETC[i18n]: The games are categorized as follows."))
				.addList(new String[] {
					GameSummary.loneTag + " " + Messages.translate("or[i18n]: or") + " " + GameSummary.shortLoneTag + " : " + Messages.translate("GameLoneTagInfoETC[i18n]: solo game without clans (no friends allowed)."),
					GameSummary.soleTag + " " + Messages.translate("or[i18n]: or") + " " + GameSummary.shortSoleTag + " : " + Messages.translate("GameSoloTagInfoETC[i18n]: solo game with maximum one player per clan (still no friends allowed)."),
					GameSummary.herdTag + " " + Messages.translate("or[i18n]: or") + " " + GameSummary.shortHerdTag + " : " + Messages.translate("GameBandTagInfoETC[i18n]: everyone can join including friends playing together. A setup where playing together is desired, e.g. a team or 1 vs. 1 match."),
					GameSummary.gangTag + " " + Messages.translate("or[i18n]: or") + " " + GameSummary.shortGangTagDark + " : " + Messages.translate("GameGangTagInfoETC[i18n]: everyone can join including friends playing together. Ganging is expected."),
					GameSummary.clanTag + " " + Messages.translate("or[i18n]: or") + " " + GameSummary.shortClanTag + " : " + Messages.translate("GameClanTagInfoETC[i18n]: a balanced clan-only game."),
					GameSummary.clanTagDark + " " + Messages.translate("or[i18n]: or") + " " + GameSummary.shortClanTagDark + " : " + Messages.translate("GameClanBadInfoETC[i18n]: An unbalanced clan-only game where ganging is expected."),
				}, ListType.BULLET)
				.addText(Messages.translateIn(locale, "FAQGameCategoriesLowerETC[i18n]: Sub-categories for games."))
				.addList(new String[] {
					GameSummary.duelTag + " : " + Messages.translate("GameDualTagInfoUpdatedETC[i18n]: A two-player game, most likely a 1 vs. 1 (duel)."),
					GameSummary.teamTag + " : " + Messages.translate("GameTeamTagInfoETC[i18n]: A game played in teams."),
					GameSummary.hugeTag + " : " + Messages.translate("GameHugeTagInfoETC[i18n]: A game with large number of players."),
				}, ListType.BULLET);

		// Icon references go in through StringUtil.iconRef as the {0} argument. ':play-dare:'
		// marks ranked events here and is reused in the TOP-Ranked section, so the two must stay
		// in step. In the score and user-type lists, a space is appended to each light tag before
		// it fills {0}.
		doc.addBold(Messages.translateIn(locale, "RankingSystemWhatIsRated[i18n]: What is Rated"))
			.addText(Messages.translateIn(locale, "RankingSystemWhatIsRatedOverviewETC[i18n]: All rated games that finish will produce a rating update for the corresponding category they are for."))
			.addList(new String[] {
					Messages.translateInFormat(locale, "RatingForRatedGameETC[i18n]: {LINE}Rated Game{/LINE} [{0}]: regular rated game.", StringUtil.iconRef(":play-rate:")),
					Messages.translateInFormat(locale, "RatingForRankedEventETC[i18n]: {LINE}Ranked Event{/LINE} [{0}]: a rated game specially designed for TOP-ranked players.", StringUtil.iconRef(":play-dare:")),
			}, ListType.BULLET)
			.addText(Messages.translateIn(locale, "RankingSystemWhatIsRatedScoresETC[i18n]: The following ratings are recorded. For clarity, the actual rating recorded is also displayed for each game in the information panel."))
			.addList(new String[] {
					Messages.translateInFormat(locale, "RankingSystemScoreSoloETC[i18n]: {0}: played solo incl. {1} or {2}.", GameSummary.soloTagLight + " ", GameSummary.duelTag, GameSummary.hugeTag),
					Messages.translateInFormat(locale, "RankingSystemScoreTeamETC[i18n]: {0}: a {1} game.", GameSummary.teamTagLight + " ", GameSummary.teamTag),
					Messages.translateInFormat(locale, "RankingSystemScoreGangETC[i18n]: {0}: a {1} or unbalanced clan-only game.", GameSummary.gangTagLight + " ", GameSummary.gangTag),
			}, ListType.BULLET)
			.addText(Messages.translateIn(locale, "RankingSystemWhatIsRatedUsersETC[i18n]: The following user types recorded."))
			.addList(new String[] {
					Messages.translateInFormat(locale, "RankingSystemTypeUserETC[i18n]: {0}: user rankings.", GameSummary.userTagLight + " "),
					Messages.translateInFormat(locale, "RankingSystemTypeClanETC[i18n]: {0}: clan rankings.", GameSummary.clanTagLight + " "),
					Messages.translateInFormat(locale, "RankingSystemTypeBotsETC[i18n]: {0}: AI rankings.", GameSummary.botsTagLight + " "),
			}, ListType.BULLET);

		// The speed list appears only when the policy rates play speeds. The same hasSpeeds()
		// check later adds the slow-game duration to the TOP-Ranked text, so both depend on one
		// flag.
		if (rankProvider.getRank().hasSpeeds()) {
			doc.addText(Messages.translateIn(locale, "RankingSystemWhatIsRatedSpeedETC[i18n]: The following play-speeds are recorded."))
				.addList(new String[] {
						Messages.translateInFormat(locale, "RankingSystemTypeFastETC[i18n]: {0}: fast games played real-time.", GameSummary.fastTag + " "),
						Messages.translateInFormat(locale, "RankingSystemTypeSlowETC[i18n]: {0}: slow games with daily turns and such.", GameSummary.slowTag + " "),
				}, ListType.BULLET);
		}

		// The clan items format their numbers first with translateFormat and then pass the result
		// to translateIn with the locale. The minimum of 4 members and the top 8 averaged members
		// are literals and are not taken from rankProvider.
		doc.addBold(Messages.translateIn(locale, "RankingSystemWhoIsRated[i18n]: Who is Rated"))
			.addText(Messages.translateIn(locale, "RankingSystemUserRatingsETC[i18n]: A {BOLD}user's{/BOLD} rating is updated every time a player finishes a rated game."))
			.addText(Messages.translateIn(locale, "RankingSystemClanRatingsETC[i18n]: The {BOLD}clan{/BOLD} rating is based on the {BOLD}average rating{/BOLD} of selected clan members. The following clan rating rules apply."))
			.addList(new String[] {
					Messages.translateIn(locale, Messages.translateFormat("RankingSystemClanRatingMinMembersETC[i18n]: {LINE}Clan Members{/LINE}: a clan needs to have {0} or more members to receive a rating.", 4)),
					Messages.translateIn(locale, Messages.translateFormat("RankingSystemClanRatingAverageETC[i18n]: {LINE}Average Rating{/LINE}: the clan's average rating is calculated using the average of the top {0} rated members of a clan (or less if the clan doesn't have that many players).", 8)),
					Messages.translateIn(locale, Messages.translate("RankingSystemClanRatingUpdateETC[i18n]: {LINE}Rating Update{/LINE}: a clan's average rating is updated every time a clan member finished a rated game.")),
			}, ListType.BULLET);

		// The count of 1000 ranked players and the three rules are fixed text; nothing in this
		// part depends on the policy.
		doc.addBold(Messages.translateIn(locale, "RankingSystemWhoIsRanked[i18n]: Who is Ranked"))
			.addText(Messages.translateInFormat(locale, "RankingSystemWhoIsRankedETC[i18n]: The ranking system ranks the {0} highest rated players. The following rules apply.", 1000L))
			.addList(new String[] {
					Messages.translateIn(locale, Messages.translate("RankingSystemOldRatingsETC[i18n]: {LINE}Expired Ratings{/LINE}: Old ratings that have not been updated for a while will not be considered.")),
					Messages.translateIn(locale, Messages.translate("RankingSystemSortingETC[i18n]: {LINE}Sorting{/LINE}: Ratings are sorted by (1) the score, (2) volatility, where lower is better and (3) by competitions, where more is better.")),
					Messages.translateIn(locale, Messages.translate("RankingSystemRefreshETC[i18n]: {LINE}Refresh Interval{/LINE}: the rankings are not refreshed live, rather they are updated several times a day.")),
			}, ListType.BULLET);

		// getTopCount() is called once for each TOP-{0} placeholder: the intro, the rules lead-in,
		// two list items and the closing paragraph, five calls in all.
		if (rankProvider.getRank().hasTopRanked()) {
			// This string is built once and used twice, as {1} in the intro and as {2} in the
			// inactivity item. Whatever getRate().scaled(100) returns is followed by a percent
			// sign, so 25 reads "25%"; the string then goes through StringMarkup.tint with a fixed
			// value.
			String penaltyText = StringMarkup.tint(rankProvider.getRank().getPenalty().getRate().scaled(100) + "%", 0xFFFF6000);
			// This is the page's only numbered list (NUMBER with DOT); every other list uses
			// bullets. In the duration item, {1} is empty without speeds; with speeds it becomes a
			// bracketed note giving 28 days for slow games after the 14 days. The sample deadline
			// is a fixed literal passed through StringUtil.format, tint and then fill, not a
			// computed time.
			doc.addBold(Messages.translateIn(locale, "RankingSystemTOPRanked[i18n]: TOP-Ranked"))
				.addText(Messages.translateInFormat(locale, "RankingSystemTOPRankedETC[i18n]: The {BOLD}TOP-{0}{/BOLD} ranked players for enabled categories, need to periodically compete in official ranked events [{2}]. Failure to compete will result in a {1} rating penalty.",
						rankProvider.getRank().getTopCount(),
						penaltyText,
						StringUtil.iconRef(":play-dare:")))
				.addText(Messages.translateInFormat(locale, "RankingSystemTOPRankedRulesETC[i18n]: The following rules and regulations apply for the {BOLD}TOP-{0}{/BOLD} players.", rankProvider.getRank().getTopCount()))
				.addList(new String[] {
						Messages.translateFormat("RankingSystemTOPItemParticipateETC[i18n]: {LINE}Participate{/LINE}: TOP-{0} players need to compete in a ranked event [{1}] before their inactivity timer is up. This means the player has to actively play a game. Simply joining a game does not count. The start of the game counts (or the time when joining an ongoing game).",
								rankProvider.getRank().getTopCount(),
								StringUtil.iconRef(":play-dare:")),
						Messages.translateFormat("RankingSystemTOPDurationETC[i18n]: {LINE}Inactivity Duration{/LINE}: the inactivity duration is generally {BOLD}{0} days{/BOLD}{1}. If a player fails to play a ranked event during that period, the rating will be reduced by {2}. The inactivity timer resets every time a game is played or the rating is reduced.",
								14L,
								rankProvider.getRank().hasSpeeds() ? " (" + Messages.translateFormat("RankingSystemTOPDurationSlow[i18n]: {BOLD}{0} days{/BOLD} for {1} games", 28L, GameSummary.slowTag) + ")" : "",
								penaltyText),
						Messages.translateFormat("RankingSystemTOPItemInactivityTimerETC[i18n]: {LINE}Inactivity Date{/LINE}: A time, e.g. {0}, with the inactivity deadline is shown on a {BOLD}player's profile{/BOLD} and in the rankings.",
								StringMarkup.fill(StringMarkup.tint(
										StringUtil.format(" Apr. 1, 13:37 ").toString(), 0xFFFF2A00), 0xFF480000)),
						Messages.translateFormat("RankingSystemTOPItemNotificationsETC[i18n]: {LINE}Notifications{/LINE}: notifications will be sent when a player newly enters the {BOLD}TOP-{0}{/BOLD}. A notification is also sent when the rating was reduced.",
								rankProvider.getRank().getTopCount()),
				}, ListType.NUMBER, ListNumbering.DOT)
				.addText(Messages.translateInFormat(locale, "RankingSystemTOPRankedReplacedETC[i18n]: A player that falls out of the {BOLD}TOP-{0}{/BOLD}, is reset to regular status and does not have to compete in ranked events anymore.", rankProvider.getRank().getTopCount()));
		}

		// The levels are listed in fixed order from UNCLASSIFIED through LEVEL_7, nine entries
		// each from describe(true); a new RatingLevel constant appears here only if a line is
		// added. The threshold of 7 competitions is a literal.
		doc.addBold(Messages.translateIn(locale, "RankingSystemClassification[i18n]: Classification"))
			.addText(Messages.translateInFormat(locale, "RankingSystemClassificationETC[i18n]: A player is considered 'unclassified' if less than {0} competitions have been completed. The following classification levels are defined.", 7L))
			.addList(new String[] {
					RatingLevel.UNCLASSIFIED.describe(true),
					RatingLevel.LEVEL_0.describe(true),
					RatingLevel.LEVEL_1.describe(true),
					RatingLevel.LEVEL_2.describe(true),
					RatingLevel.LEVEL_3.describe(true),
					RatingLevel.LEVEL_4.describe(true),
					RatingLevel.LEVEL_5.describe(true),
					RatingLevel.LEVEL_6.describe(true),
					RatingLevel.LEVEL_7.describe(true),
			}, ListType.BULLET);

		// The reference address for the LINK markup is passed as the {0} format argument, so it is
		// not part of the translated text.
		doc.addBold(Messages.translateIn(locale, "RankingSystemAlgorithm[i18n]: Algorithm"))
			.addText(Messages.translateInFormat(locale, "RankingSystemAlgorithmETC[i18n]: The rating system is similar to the {LINK:{0}}Elo Rating System (Wikipedia){/LINK}. In laymen's terms, the rating shows your skill level relative to other players. You get larger rating increases winning against higher rated players and smaller increases winning against lower rated players. Vice versa for losing games. The volatility represents by how much your rating is adjusted when you lose or win. The higher the volatility the bigger the rating change.", "https://en.wikipedia.org/wiki/Elo_rating_system"))
			.addText(Messages.translateIn(locale, "RankingSystemAlgorithmMoreETC[i18n]: The rating doesn't care about how long you play the game. New players can gain a high rating by playing just a few games against top rated players. Also note, your rating only represents your calculated skill level. Your actual skill level will be similar but not be an exact match to your calculated skills."));

		return doc;
	}

}
