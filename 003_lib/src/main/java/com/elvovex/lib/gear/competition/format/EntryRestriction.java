/*
 * Holds the entry limits of a competition: three flags, a ranking or rating range, player bounds
 * and a per-clan setting. Instances come from create() or from EntryRestrictionSerializer, which
 * reads and writes the package-private fields directly. validate() checks how the fields combine
 * and throws on the first conflict. describeRanking, describeRating and getDescription turn the
 * same fields into display text.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.text.Messages;

/**
 * Stores restrictions for who can enter a competition.
 */
public final class EntryRestriction {

	/**
	 * Shared instance that reads and writes every field of this class.
	 */
	public static final AbstractSerializer serializer = new EntryRestrictionSerializer();
	
	boolean openEntry;          //default: false
	boolean onlineOnly;         //default: false
	boolean invitationOnly;     //default: false
	
	Long minRanking; //in case of unranked use Long.MAX_VALUE
	Long maxRanking;

	Permille minRating;         //default: null
	Permille maxRating;         //default: null
	
	Long minPlayers;            //default: null
	Long maxPlayers;            //default: null
	
	Long clanPlayers;           //Players per clan (0: no clans)
	boolean clanLimited;        //limit per clan (true) or clan only (false)
	
	EntryRestriction() {
	}
	
	//creates a restriction with default values
	public static EntryRestriction create() {
		EntryRestriction restriction = new EntryRestriction();
		restriction.openEntry = false;
		restriction.onlineOnly = false;
		restriction.invitationOnly = false;
		restriction.minRanking = null;
		restriction.maxRanking = null;
		restriction.minRating = null;
		restriction.maxRating = null;
		restriction.minPlayers = null;
		restriction.maxPlayers = null;
		restriction.clanPlayers = null;
		// This is the one assignment that differs from what the bare constructor leaves. The
		// serializer uses the same true default for streams older than version 3.
		restriction.clanLimited = true;
		return restriction;
	}

	/**
	 * Checks run in a fixed order, and only the first failing one throws. Ranking and rating
	 * bounds cannot be combined. A min must be strictly below its max, so minRanking 5 with
	 * maxRanking 5 fails. The player check fails only when both bounds are 0. A clanPlayers of 0
	 * is rejected only in clan-only mode, where getDescription would otherwise show "clan only:
	 * max. 0".
	 */
	public void validate() throws FullException {
		if (((minRanking != null) || (maxRanking != null)) && ((minRating != null) || (maxRating != null))) {
			throw new FullException("RequiredRankingAndRatingCannotBeUsedTogetherETC[i18n]: Ranking and rating restrictions cannot be both used at the same time.");
		} else if ((minRanking != null) && (maxRanking != null) && (minRanking >= maxRanking)) {
			throw new FullException("RequiredMinRankingLessThanMaxETC[i18n]: Required min. ranking needs to be less than max. ranking.");
		} else if ((minRating != null) && (maxRating != null) && minRating.isAtLeast(maxRating)) {
			throw new FullException("RequiredMinRatingLessThanMaxETC[i18n]: Required min. rating needs to be less than max. rating.");
		} else if ((minPlayers != null) && (maxPlayers != null) && (minPlayers == 0) && (maxPlayers == 0)) {
			throw new FullException("RequiredPlayersIsNoneETC[i18n]: Required number of players is set to 0.");
        } else if ((clanPlayers != null) && (clanPlayers == 0) && !clanLimited) {
            throw new FullException("RequiredNumberOfClanPlayersIs0ETC[i18n]: Required number of clan players needs to be greater than 0.");
		}
	}
	
	/**
	 * Returns null when no bound applies. A minRanking of Long.MAX_VALUE or more means unranked
	 * and wins over every other case, and a maxRanking of Long.MAX_VALUE counts as no upper bound.
	 * For example, min 3 with max 10 gives "3.-10.", while min 3 with max Long.MAX_VALUE falls
	 * through to "≥ 3.".
	 */
	public String describeRanking() {
		String ranking;
		if ((minRanking != null) && (minRanking >= Long.MAX_VALUE)) {
			ranking = Messages.translate("unranked[i18n]: unranked");
		} else if ((minRanking != null) && (maxRanking != null) && (maxRanking < Long.MAX_VALUE)) {
			ranking = minRanking.intValue() + ".-" + maxRanking.intValue() + ".";
		} else if (minRanking != null) {
			ranking = "\u2265 " + minRanking.intValue() + ".";
		} else if ((maxRanking != null) && (maxRanking < Long.MAX_VALUE)) {
			ranking = "\u2264 " + maxRanking.intValue() + ".";
		} else {
			ranking = null;
		}
		return ranking;
	}
	
	public Long getMinRanking() {
		return minRanking;
	}

	public void setMinRanking(Long minRanking) {
		this.minRanking = minRanking;
	}

	public Long getMaxRanking() {
		return maxRanking;
	}

	public void setMaxRanking(Long maxRanking) {
		this.maxRanking = maxRanking;
	}

	/**
	 * Follows the same pattern as describeRanking, but with no ordinal dots and no sentinel. Two
	 * bounds give "min-max", one bound gives ≥ or ≤ with its intValue, and no bound gives null.
	 */
	public String describeRating() {
		String rating;
		if ((minRating != null) && (maxRating != null)) {
			rating = minRating.intValue() + "-" + maxRating.intValue();
		} else if (minRating != null) {
			rating = "\u2265 " + minRating.intValue();
		} else if (maxRating != null) {
			rating = "\u2264 " + maxRating.intValue();
		} else {
			rating = null;
		}
		return rating;
	}
	
	public Permille getMinRating() {
		return minRating;
	}

	public void setMinRating(Permille minRating) {
		this.minRating = minRating;
	}

	public Permille getMaxRating() {
		return maxRating;
	}

	public void setMaxRating(Permille maxRating) {
		this.maxRating = maxRating;
	}

	public String getDescription() {
		return getDescription(Locale.getDefault());
	}
	
	/**
	 * The text depends on clanLimited first, then on clanPlayers. A null count means "no clan
	 * limit" in limited mode but plain "clan only" otherwise. A count of 0 is a separate case only
	 * in limited mode, where it reads as no clans.
	 */
	public String getDescription(Locale locale) {
		if (clanLimited) {
			if (clanPlayers == null) {
				return Messages.translateIn(locale, "noClanLimit[i18n]: no clan limit");
			} else if (clanPlayers == 0) {
				return Messages.translateIn(locale, "noClans[i18n]: no clans");
			} else {
				return Messages.translateInFormat(locale, "maxXPerClan[i18n]: max. {0} per clan", clanPlayers);
			}
		} else {
			if (clanPlayers == null) {
				return Messages.translateIn(locale, "clanOnly[i18n]: clan only");
			} else {
				return Messages.translateInFormat(locale, "clanOnlyMaxX[i18n]: clan only: max. {0}", clanPlayers);
			}
		}
	}

    /**
     * Counts 0 and 1 alike, so a no-clans setting also reports true. For every value this is the
     * opposite of allowsMultipleClanPlayers, including null, which gives false here and true
     * there.
     */
    public boolean isSingleClanPlayer() {
		return (clanPlayers != null) && (clanPlayers <= 1);
    }

	public boolean allowsMultipleClanPlayers() {
		return (clanPlayers == null) || (clanPlayers >= 2);
	}
	
    public boolean hasClanPlayers(Long clanPlayers) {
    	return ArrayUtil.equalsNullSafe(this.clanPlayers, clanPlayers);
	}

	public Long getClanPlayers() {
		return clanPlayers;
	}

	public void setClanPlayers(Long clanPlayers) {
		this.clanPlayers = clanPlayers;
	}

	public boolean isClanLimited() {
		return clanLimited;
	}

	public void setClanLimited(boolean clanLimited) {
		this.clanLimited = clanLimited;
	}
}
