package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.list.ObjectList;
import com.elvovex.lib.boot.core.lang.exception.ArgumentException;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

/**
 * Award (achievement) rules for a game. These are the scoring rules for a game
 * and includes the allocation of achievements awarded for certain playing
 * results.
 *
 */
public final class AwardRules {

	public static final AbstractCodec serializer = new AwardRulesSerializer();
	
	boolean rated;
	boolean ranked;
	ObjectList playAwards; 
	ObjectList playAwardsAlt;
	ObjectList gameAwards; 
	ObjectList gameAwardsAlt; 
	
	AwardRules() {
	}
	
	public static AwardRules create() {
		// create new
		AwardRules settings = new AwardRules();
		settings.rated = false;
		settings.ranked = false;
		settings.playAwards = new ObjectList(16);
		settings.playAwardsAlt = new ObjectList(16);
		settings.gameAwards = new ObjectList(16);
		settings.gameAwardsAlt = new ObjectList(16);
		
		// done
		return settings;
	}

	/**
	 * Ranked needs rated. Both the primary and alternate lists are checked for negative amounts.
	 */
	public void validate() throws CheckedException {
		// check valid combination
		if (ranked && !rated) {
			throw new CheckedException("Ranked games always need to be rated.");
		}
		
		// The first pass (i == 0) checks the primary lists and the second pass checks the
		// alternate lists.
		for (int i=0; i < 2; i++) {
			boolean primary = (i == 0);	
		
			// check play awards (validates amounts from 0 and upwards)
			for (int j = 0; j < getAwardCount(primary); j++) {
				RankAwards awards = getAward(j, primary);
				for (int k = 0; k < awards.getAmountCount(); k++) {
					if (awards.getAmountAt(k).getAmount() < 0) {
						throw new CheckedException("Play Award size needs to be positive or 0.");
					}
				}
			}
			
			// check game awards (validates amounts from 0 and upwards)
			for (int j = 0; j < getGameAwardCount(primary); j++) {
				RankAwards awards = getGameAward(j, primary);
				for (int k = 0; k < awards.getAmountCount(); k++) {
					if (awards.getAmountAt(k).getAmount() < 0) {
						throw new CheckedException("Game Award size needs to be positive or 0.");
					}
				}
			}
		}
	}

	/**
	 * Returns if the game played with these rules is rated.
	 * @return rated
	 */	
	public boolean isRated() {
		return rated;
	}
	
	/**
	 * Sets the rated property of a game played with these rules.
	 * @param rated
	 */
	public AwardRules setRated(boolean rated) {
		this.rated = rated;
		return this;
	}
	
	/**
	 * Returns if the game played with these rules is ranked.
	 * @return ranked
	 */
	public boolean isRanked() {
		return ranked;
	}
	
	/**
	 * Sets the ranked property of a game played with these rules.
	 * @param ranked
	 */
	public AwardRules setRanked(boolean ranked) {
		this.ranked = ranked;
		return this;
	}

	public boolean hasAwards() {
		return hasPlayAwards() || hasGameAwards();
	}
	
	public boolean hasPlayAwards() {
		return (playAwards.size() > 0) || (playAwardsAlt.size() > 0);
	}

	public boolean hasGameAwards() {
		return (gameAwards.size() > 0) || (gameAwardsAlt.size() > 0);
	}
	
	public RankAwards getPlayAward(int i) {
		return getAward(i, true);
	}
	
	public RankAwards getAward(int i, boolean primary) {
		if (primary) {
			return (RankAwards)playAwards.get(i);
		} else {
			return (RankAwards)playAwardsAlt.get(i);
		}
	}
	
	public int getPlayAwardCount() {
		return getAwardCount(true);
	}
	
	public int getAwardCount(boolean primary) {
		return primary ? playAwards.size() : playAwardsAlt.size();
	}

	public RankAwards getGameAward(int i, boolean primary) {
		if (primary) {
			return (RankAwards)gameAwards.get(i);
		} else {
			return (RankAwards)gameAwardsAlt.get(i);
		}
	}
	
	public int getGameAwardCount(boolean primary) {
		return primary ? gameAwards.size() : gameAwardsAlt.size();
	}
	
	public void addPlayAward(long rank, AchievementId achievement, long amount) {
		addAward(rank, achievement, amount, true);
	}
	
	/**
	 * Only zero is rejected here; validate catches negative amounts. A repeated achievement within
	 * the same rank is allowed, unlike SponsorSettings. Only play awards can be added; the game
	 * award lists have no add method.
	 */
	public void addAward(long rank, AchievementId achievement, long amount, boolean primary) {
		if (amount == 0) {
			throw new ArgumentException("Award size cannot be 0.");
		}
		
		// match on rank
		if (primary) {
			for (int i = 0; i < playAwards.size(); i++) {
				if (rank == ((RankAwards)playAwards.get(i)).rank) {
					((RankAwards)playAwards.get(i)).amounts.add(new AwardAmount(achievement, amount));
					return;
				}
			}
			
			// add a new
			playAwards.add(new RankAwards(rank, achievement, amount));
		} else {
			for (int i = 0; i < playAwardsAlt.size(); i++) {
				if (rank == ((RankAwards)playAwardsAlt.get(i)).rank) {
					((RankAwards)playAwardsAlt.get(i)).amounts.add(new AwardAmount(achievement, amount));
					return;
				}
			}
			
			// add a new
			playAwardsAlt.add(new RankAwards(rank, achievement, amount));
		}
	}

}
