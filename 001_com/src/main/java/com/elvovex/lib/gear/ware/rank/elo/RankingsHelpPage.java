package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.core.help.DocumentProvider;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.core.text.Markup;
import com.elvovex.lib.core.text.TextUtil;
import com.elvovex.lib.text.TextDocument;
import com.elvovex.lib.core.text.document.style.ListSeparator;
import com.elvovex.lib.core.text.document.style.ListType;
import com.elvovex.lib.gear.game.setup.rank.RankTimes;
import com.elvovex.lib.gear.game.setup.RankProvider;
import com.elvovex.lib.gear.ware.rank.Classification;

/**
 * Builds the help page that explains categories, what is rated, clan rules, TOP-ranked duties,
 * classification and the algorithm.
 */
class RankingsHelpPage implements DocumentProvider {

	final RankingService service;

	RankingsHelpPage(final RankingService service) {
		this.service = service;
	}

	@Override
	public TextDocument createDocument() {
		// get locale
        Locale locale = Locale.getDefault();

        // get provider / ranking settings
        RankProvider rankProvider = service.client.getSettings().getRankProvider();

		// help text
		TextDocument doc = TextDocument.createWithCapacity(8);
		// Every text uses a key with an inline default after the colon, so it reads as the given
		// wording when no translation exists.
		doc.appendTitle(Localizer.translate(locale, "RatingsAndRankings[i18n]: Ratings & Rankings"));
		doc.appendParagraph(Localizer.translate(locale, "RatingsAndRankingsOverviewETC[i18n]: This document outlines the basic workings of the rating and ranking system. This is suggested reading for ranked players."));

		doc.appendTitle(Localizer.translate(locale, "GameCategories[i18n]: Game Categories"));
		doc.appendParagraph(Localizer.translate(locale, "GameCategoriesETC[i18n]: The games are categorized as follows."))
				.appendList(new String[] {
					RankTimes.LONE + " " + Localizer.translate("or[i18n]: or") + " " + RankTimes.LONE_ALT + " : " + Localizer.translate("GameLoneTagInfoETC[i18n]: solo game without clans (no friends allowed)."),
					RankTimes.SOLO + " " + Localizer.translate("or[i18n]: or") + " " + RankTimes.SOLO_ALT + " : " + Localizer.translate("GameSoloTagInfoETC[i18n]: solo game with maximum one player per clan (still no friends allowed)."),
					RankTimes.BAND + " " + Localizer.translate("or[i18n]: or") + " " + RankTimes.BAND_ALT + " : " + Localizer.translate("GameBandTagInfoETC[i18n]: everyone can join including friends playing together. A setup where playing together is desired, e.g. a team or 1 vs. 1 match."),
					RankTimes.GANG + " " + Localizer.translate("or[i18n]: or") + " " + RankTimes.GANG_ALT + " : " + Localizer.translate("GameGangTagInfoETC[i18n]: everyone can join including friends playing together. Ganging is expected."),
					RankTimes.CLAN + " " + Localizer.translate("or[i18n]: or") + " " + RankTimes.CLAN_ALT + " : " + Localizer.translate("GameClanTagInfoETC[i18n]: a balanced clan-only game."),
					RankTimes.CLAN_BAD + " " + Localizer.translate("or[i18n]: or") + " " + RankTimes.CLAN_BAD_ALT + " : " + Localizer.translate("GameClanBadInfoETC[i18n]: An unbalanced clan-only game where ganging is expected."),
				}, ListType.BULLET)
				.appendParagraph(Localizer.translate(locale, "FAQGameCategoriesLowerETC[i18n]: Sub-categories for games."))
				.appendList(new String[] {
					RankTimes.DUAL + " : " + Localizer.translate("GameDualTagInfoUpdatedETC[i18n]: A two-player game, most likely a 1 vs. 1 (duel)."),
					RankTimes.TEAM + " : " + Localizer.translate("GameTeamTagInfoETC[i18n]: A game played in teams."),
					RankTimes.HUGE + " : " + Localizer.translate("GameHugeTagInfoETC[i18n]: A game with large number of players."),
				}, ListType.BULLET);

		doc.appendTitle(Localizer.translate(locale, "RankingSystemWhatIsRated[i18n]: What is Rated"))
			.appendParagraph(Localizer.translate(locale, "RankingSystemWhatIsRatedOverviewETC[i18n]: All rated games that finish will produce a rating update for the corresponding category they are for."))
			.appendList(new String[] {
					Localizer.translate(locale, "RatingForRatedGameETC[i18n]: {LINE}Rated Game{/LINE} [{0}]: regular rated game.", Markup.icon(":play-rate:")),
					Localizer.translate(locale, "RatingForRankedEventETC[i18n]: {LINE}Ranked Event{/LINE} [{0}]: a rated game specially designed for TOP-ranked players.", Markup.icon(":play-dare:")),
			}, ListType.BULLET)
			.appendParagraph(Localizer.translate(locale, "RankingSystemWhatIsRatedScoresETC[i18n]: The following ratings are recorded. For clarity, the actual rating recorded is also displayed for each game in the information panel."))
			.appendList(new String[] {
					Localizer.translate(locale, "RankingSystemScoreSoloETC[i18n]: {0}: played solo incl. {1} or {2}.", RankTimes.SCORE_SOLO + " ", RankTimes.DUAL, RankTimes.HUGE),
					Localizer.translate(locale, "RankingSystemScoreTeamETC[i18n]: {0}: a {1} game.", RankTimes.SCORE_TEAM + " ", RankTimes.TEAM),
					Localizer.translate(locale, "RankingSystemScoreGangETC[i18n]: {0}: a {1} or unbalanced clan-only game.", RankTimes.SCORE_GANG + " ", RankTimes.GANG),
			}, ListType.BULLET)
			.appendParagraph(Localizer.translate(locale, "RankingSystemWhatIsRatedUsersETC[i18n]: The following user types recorded."))
			.appendList(new String[] {
					Localizer.translate(locale, "RankingSystemTypeUserETC[i18n]: {0}: user rankings.", RankTimes.TYPE_USER + " "),
					Localizer.translate(locale, "RankingSystemTypeClanETC[i18n]: {0}: clan rankings.", RankTimes.TYPE_CLAN + " "),
					Localizer.translate(locale, "RankingSystemTypeBotsETC[i18n]: {0}: AI rankings.", RankTimes.TYPE_BOTS + " "),
			}, ListType.BULLET);

		// The speed list is shown only when the rank settings record speeds; the TOP-ranked text
		// below checks the same flag to decide on the slow-game duration note.
		if (rankProvider.getRanks().hasSpeeds()) {
			doc.appendParagraph(Localizer.translate(locale, "RankingSystemWhatIsRatedSpeedETC[i18n]: The following play-speeds are recorded."))
				.appendList(new String[] {
						Localizer.translate(locale, "RankingSystemTypeFastETC[i18n]: {0}: fast games played real-time.", RankTimes.SPEED_FAST + " "),
						Localizer.translate(locale, "RankingSystemTypeSlowETC[i18n]: {0}: slow games with daily turns and such.", RankTimes.SPEED_SLOW + " "),
				}, ListType.BULLET);
		}

		doc.appendTitle(Localizer.translate(locale, "RankingSystemWhoIsRated[i18n]: Who is Rated"))
			.appendParagraph(Localizer.translate(locale, "RankingSystemUserRatingsETC[i18n]: A {BOLD}user's{/BOLD} rating is updated every time a player finishes a rated game."))
			.appendParagraph(Localizer.translate(locale, "RankingSystemClanRatingsETC[i18n]: The {BOLD}clan{/BOLD} rating is based on the {BOLD}average rating{/BOLD} of selected clan members. The following clan rating rules apply."))
			.appendList(new String[] {
					Localizer.translate(locale, Localizer.translate("RankingSystemClanRatingMinMembersETC[i18n]: {LINE}Clan Members{/LINE}: a clan needs to have {0} or more members to receive a rating.", 4)),
					Localizer.translate(locale, Localizer.translate("RankingSystemClanRatingAverageETC[i18n]: {LINE}Average Rating{/LINE}: the clan's average rating is calculated using the average of the top {0} rated members of a clan (or less if the clan doesn't have that many players).", 8)),
					Localizer.translate(locale, Localizer.translate("RankingSystemClanRatingUpdateETC[i18n]: {LINE}Rating Update{/LINE}: a clan's average rating is updated every time a clan member finished a rated game.")),
			}, ListType.BULLET);

		doc.appendTitle(Localizer.translate(locale, "RankingSystemWhoIsRanked[i18n]: Who is Ranked"))
			.appendParagraph(Localizer.translate(locale, "RankingSystemWhoIsRankedETC[i18n]: The ranking system ranks the {0} highest rated players. The following rules apply.", 1000L))
			.appendList(new String[] {
					Localizer.translate(locale, Localizer.translate("RankingSystemOldRatingsETC[i18n]: {LINE}Expired Ratings{/LINE}: Old ratings that have not been updated for a while will not be considered.")),
					Localizer.translate(locale, Localizer.translate("RankingSystemSortingETC[i18n]: {LINE}Sorting{/LINE}: Ratings are sorted by (1) the score, (2) volatility, where lower is better and (3) by competitions, where more is better.")),
					Localizer.translate(locale, Localizer.translate("RankingSystemRefreshETC[i18n]: {LINE}Refresh Interval{/LINE}: the rankings are not refreshed live, rather they are updated several times a day.")),
			}, ListType.BULLET);

		if (rankProvider.getRanks().hasTopRanked()) {
			// The penalty rate is scaled to percent for display, e.g. a rate of 0.25 scaled by 100
			// shows as "25%", and is tinted orange.
			String penaltyText = Markup.color(rankProvider.getRanks().getPenalty().getRate().scaled(100) + "%", 0xFFFF6000);
			doc.appendTitle(Localizer.translate(locale, "RankingSystemTOPRanked[i18n]: TOP-Ranked"))
				.appendParagraph(Localizer.translate(locale, "RankingSystemTOPRankedETC[i18n]: The {BOLD}TOP-{0}{/BOLD} ranked players for enabled categories, need to periodically compete in official ranked events [{2}]. Failure to compete will result in a {1} rating penalty.",
						(long)rankProvider.getRanks().getTopCount(),
						penaltyText,
						Markup.icon(":play-dare:")))
				.appendParagraph(Localizer.translate(locale, "RankingSystemTOPRankedRulesETC[i18n]: The following rules and regulations apply for the {BOLD}TOP-{0}{/BOLD} players.", (long)rankProvider.getRanks().getTopCount()))
				.appendList(new String[] {
						Localizer.translate("RankingSystemTOPItemParticipateETC[i18n]: {LINE}Participate{/LINE}: TOP-{0} players need to compete in a ranked event [{1}] before their inactivity timer is up. This means the player has to actively play a game. Simply joining a game does not count. The start of the game counts (or the time when joining an ongoing game).",
								rankProvider.getRanks().getTopCount(),
								Markup.icon(":play-dare:")),
						Localizer.translate("RankingSystemTOPDurationETC[i18n]: {LINE}Inactivity Duration{/LINE}: the inactivity duration is generally {BOLD}{0} days{/BOLD}{1}. If a player fails to play a ranked event during that period, the rating will be reduced by {2}. The inactivity timer resets every time a game is played or the rating is reduced.",
								14L,
								rankProvider.getRanks().hasSpeeds() ? " (" + Localizer.translate("RankingSystemTOPDurationSlow[i18n]: {BOLD}{0} days{/BOLD} for {1} games", 28L, RankTimes.SPEED_SLOW) + ")" : "",
								penaltyText),
						Localizer.translate("RankingSystemTOPItemInactivityTimerETC[i18n]: {LINE}Inactivity Date{/LINE}: A time, e.g. {0}, with the inactivity deadline is shown on a {BOLD}player's profile{/BOLD} and in the rankings.",
								Markup.background(Markup.color(
										TextUtil.format(" Apr. 1, 13:37 "), 0xFFFF2A00), 0xFF480000)),
						Localizer.translate("RankingSystemTOPItemNotificationsETC[i18n]: {LINE}Notifications{/LINE}: notifications will be sent when a player newly enters the {BOLD}TOP-{0}{/BOLD}. A notification is also sent when the rating was reduced.",
								(long)rankProvider.getRanks().getTopCount()),
				}, ListType.NUMBER, ListSeparator.DOT)
				.appendParagraph(Localizer.translate(locale, "RankingSystemTOPRankedReplacedETC[i18n]: A player that falls out of the {BOLD}TOP-{0}{/BOLD}, is reset to regular status and does not have to compete in ranked events anymore.", (long)rankProvider.getRanks().getTopCount()));
		}

		doc.appendTitle(Localizer.translate(locale, "RankingSystemClassification[i18n]: Classification"))
			.appendParagraph(Localizer.translate(locale, "RankingSystemClassificationETC[i18n]: A player is considered 'unclassified' if less than {0} competitions have been completed. The following classification levels are defined.", 7L))
			.appendList(new String[] {
					Classification.UNCLASSIFIED.describe(true),
					Classification.LEVEL_0.describe(true),
					Classification.LEVEL_1.describe(true),
					Classification.LEVEL_2.describe(true),
					Classification.LEVEL_3.describe(true),
					Classification.LEVEL_4.describe(true),
					Classification.LEVEL_5.describe(true),
					Classification.LEVEL_6.describe(true),
					Classification.LEVEL_7.describe(true),
			}, ListType.BULLET);

		// The Elo link is passed in as a placeholder argument so translations cannot change it.
		doc.appendTitle(Localizer.translate(locale, "RankingSystemAlgorithm[i18n]: Algorithm"))
			.appendParagraph(Localizer.translate(locale, "RankingSystemAlgorithmETC[i18n]: The rating system is similar to the {LINK:{0}}Elo Rating System (Wikipedia){/LINK}. In laymen's terms, the rating shows your skill level relative to other players. You get larger rating increases winning against higher rated players and smaller increases winning against lower rated players. Vice versa for losing games. The volatility represents by how much your rating is adjusted when you lose or win. The higher the volatility the bigger the rating change.", "https://en.wikipedia.org/wiki/Elo_rating_system"))
			.appendParagraph(Localizer.translate(locale, "RankingSystemAlgorithmMoreETC[i18n]: The rating doesn't care about how long you play the game. New players can gain a high rating by playing just a few games against top rated players. Also note, your rating only represents your calculated skill level. Your actual skill level will be similar but not be an exact match to your calculated skills."));

		return doc;
	}

}
