/*
 * Declares a disposable store of achievement entries whose long values are read and written by
 * AchievementName. Alongside the values it exposes a readiness flag, an entry count, a timestamp,
 * a ranking policy and a test for whether a pack id is contained; flush is declared separately
 * from setValue.
 */
package com.elvovex.lib.gear.cache;

import com.elvovex.lib.boot.review.ReviewStats;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.ware.achievement.Achievement;
import com.elvovex.lib.gear.ware.achievement.AchievementName;
import com.elvovex.lib.gear.app.main.Disposable;
import com.elvovex.lib.gear.ware.download.PackId;

/** 
 * Generic knowledge/state store. 
 */
public interface PlayStore extends Disposable {
	
	// --- state ---
	
	public boolean isReady();
	
	/**
	 * Despite its name, this method returns a RankPolicy.
	 */
	public RankPolicy getPlayMapping();
	
	public Achievement getAchievement();

	public Achievement getAchievement(int index);

	public int countEntries();

	// --- store ---
	
	public long getValue(AchievementName key);
	
	public void setValue(AchievementName key, long value);
	
	public void flush();
	
	// --- timestamp ---
	
	public long getTimestamp();

	// --- review ---
	
	public ReviewStats getReviewStats();

	// --- play map ---
	
	public boolean contains(PackId pack);
	
}
