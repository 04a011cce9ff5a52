package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.identity.Market;

/**
 * Definition of an achievement.
 */
public final class Achievement {
	
	// fields
	
	private AchievementName id; 
	private AwardLimit limit;
	private OrderedMap values; // market to name
	private String key; 
	private Picture2 reward; // the reward picture
	
	/**
	 * Defines an achievement: its id, its kind (the most it can count to) and the translation key
	 * of its name. No market names and no reward picture are set, so getLocalizedName gives the id.
	 */
	public static Achievement create(AchievementName id, AwardLimit limit, String key) {
		Achievement achievement = new Achievement();
		achievement.id = id;
		achievement.limit = limit;
		achievement.values = new OrderedMap();
		achievement.key = key;
		return achievement;
	}
	
	// convenience methods...
	
	public AchievementName getId() {
		return id;
	}

	public String getLocalizedName(Market market) {
		// find the market name
		String name = (String)values.get(market);
		// Falls back to the raw ID string when the market has no name.
		if (name != null) {
			return name;
		}
		
		// if no name is found return the ID
		return (String)id.getValue();
	}

	public AwardLimit getLimit() {
		return limit;
	}

	public String getKey() {
		return key;
	}
	
	public Picture2 getReward() {
		return reward;
	}
	
	public String getName(Locale locale) {
		return Messages.translateIn(locale, key);
	}
	
	@Override
	public String toString() {
		return getName(Locale.getDefault());
	}
		
}
