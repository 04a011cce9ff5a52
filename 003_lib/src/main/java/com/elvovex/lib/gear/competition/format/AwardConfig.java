/*
 * Holds a competition's two rating flags and four award lists keyed by time: main and alternate
 * game awards, and main and alternate play awards. A usable instance comes from create, because
 * the package-private constructor leaves every list null. addAward groups awards by time for the
 * two game lists: it appends a Seat to the Pairing that already has that time, or starts a new
 * Pairing. validate checks the flag combination and then looks at every seat count in all four
 * lists, covering main and alternate alike.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

/**
 * Configures achievement awards regarding competitions.
 */
public final class AwardConfig {
    
    public static final AbstractSerializer serializer = new RoundSerializer();
    
    /**
     * Both flags start false in create, and validate rejects the combination of ranked without
     * rated.
     */
    boolean rated;
    boolean ranked;

	/**
	 * Each list stores Pairing objects and casts them on read; accessors that take a main flag
	 * pick the main list when it is true and the alt list when it is false.
	 */
	ObjectList gameAwards; // of Pairing
	ObjectList altGameAwards; // of Pairing
	ObjectList playAwards; // of Pairing
	ObjectList altPlayAwards; // of Pairing

	AwardConfig() {
	}
    
    public static AwardConfig create() {
        AwardConfig config = new AwardConfig();
        config.rated = false;
        config.ranked = false;
        config.gameAwards = new ObjectList(16);
        config.altGameAwards = new ObjectList(16);
        config.playAwards = new ObjectList(16);
        config.altPlayAwards = new ObjectList(16);
        return config;
    }

    public void validate() throws FullException {
        // validate awards
        if (ranked && !rated) {
            throw new FullException("Ranked games always need to be rated.");
        }
        // k runs 0 then 1, so the same two checks cover the main lists (main true) and then the
        // alternate lists (main false). The first negative seat count found throws, and a count of
        // zero passes.
        for (int k = 0; k < 2; k++) {
            boolean main = (k == 0);
            for (int i = 0; i < getAwardCount(main); i++) {
                Pairing award = getAward(i, main);
                for (int j = 0; j < award.getSeatCount(); j++) {
                    long size = award.getSeat(j).getCount();
                    if (size < 0) {
                        throw new FullException("Play Award size needs to be positive or 0.");
                    }
                }
            }
            for (int i = 0; i < getPlayAwardCount(main); i++) {
                Pairing award = getPlayAward(i, main);
                for (int j = 0; j < award.getSeatCount(); j++) {
                    long size = award.getSeat(j).getCount();
                    if (size < 0) {
                        throw new FullException("Game Award size needs to be positive or 0.");
                    }
                }
            }
        }
    }
    
    public boolean isRated() {
        return rated;
    }
    
    public AwardConfig setRated(boolean rated) {
        this.rated = rated;
        return this;
    }
    
    public boolean isRanked() {
        return ranked;
    }
    
    public AwardConfig setRanked(boolean ranked) {
        this.ranked = ranked;
        return this;
    }
	
	/**
	 * True as soon as any one of the four lists has an entry, whether main or alternate.
	 */
	public boolean hasAwards() {
		return (hasGameAwards() || hasPlayAwards());
	}
    
    public boolean hasGameAwards() {
        return (gameAwards.size() > 0 || altGameAwards.size() > 0);
    }

    public boolean hasPlayAwards() {
        return (playAwards.size() > 0 || altPlayAwards.size() > 0);
    }
    
    public Pairing getGameAward(int index) {
        return getAward(index, true);
    }
    
    /**
     * The index goes straight to ObjectList.get with no bounds check here, so callers should keep
     * it below getAwardCount for the same main flag.
     */
    public Pairing getAward(int index, boolean main) {
    	if (main) {
    		return (Pairing) gameAwards.get(index);
    	} else {
    		return (Pairing) altGameAwards.get(index);
    	}
    }
    
    public int getGameAwardCount() {
    	return getAwardCount(true);
    }
    
    public int getAwardCount(boolean main) {
        if (main) {
            return gameAwards.size();
        } else {
            return altGameAwards.size();
        }
    }

    /**
     * Same selection rule as getAward, applied to the play lists; there is no add method for these
     * lists in this class.
     */
    public Pairing getPlayAward(int index, boolean main) {
    	if (main) {
    		return (Pairing) playAwards.get(index);
    	} else {
    		return (Pairing) altPlayAwards.get(index);
    	}
    }
    
    public int getPlayAwardCount(boolean main) {
        if (main) {
            return playAwards.size();
        } else {
            return altPlayAwards.size();
        }
    }
    
    public void addGameAward(long time, AchievementId achievement, long amount) {
        addAward(time, achievement, amount, true);
    }
    
    /**
     * Only zero is rejected, so a negative amount is stored and left to later checks. The lookup
     * is a linear scan for an exact time match. Example: adding (100, a, 5) and then (100, b, 3)
     * leaves one Pairing for time 100, and the second call appends a Seat to it; adding (200, a,
     * 5) after that starts a second Pairing.
     */
    public void addAward(long time, AchievementId achievement, long amount, boolean main) {
        if (amount == 0) {
            throw new RuntimeBootException("Award size cannot be 0.");
        }

        // handle main or alt awards
        if (main) {
            // find time for game awards
            for (int i = 0; i < gameAwards.size(); i++) {
                if (time == ((Pairing) gameAwards.get(i)).time) {
                    // found time
                    // enlarge
                    ((Pairing) gameAwards.get(i)).seats.add(new Seat(achievement, amount));
                    // Returning right after the append keeps a second Pairing from being created
                    // for the same time.
                    return;
                }
            }
            // time wasn't used so far so add the award directly
            gameAwards.add(new Pairing(time, achievement, amount));
           
        } else {
            // find time for game awards
            for (int i = 0; i < altGameAwards.size(); i++) {
                if (time == ((Pairing) altGameAwards.get(i)).time) {
                    // found time
                    // enlarge
                    ((Pairing) altGameAwards.get(i)).seats.add(new Seat(achievement, amount));
                    // Same early return as the main branch, so each time appears in at most one
                    // Pairing of the alternate list.
                    return;
                }
            }
            // time wasn't used so far so add the award directly
            altGameAwards.add(new Pairing(time, achievement, amount));
            
        }
    }

}
