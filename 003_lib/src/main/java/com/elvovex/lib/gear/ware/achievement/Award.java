/*
 * Holds the data of one award: the achievement key, a condition level, a user id, texts, a
 * picture, a color, a tag and a value, with plain getters and setters for most of them. Its key
 * doubles as the Keyed key and fixes the AwardType. AwardSerializer reads and writes the
 * package-private fields directly, so adding a field means updating both its read and write in the
 * same order.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.IndexedLabels;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;

/**
 * Represents an achievement award to a user.
 */
public class Award implements Keyed, PictSlot {
	
	public static final AbstractSerializer SERIALIZER = new AwardSerializer();
	
	public static final IndexedLabels DEFAULT_CONDITION = IndexedLabels.DEFAULT;
	
	/**
	 * Final and set only in the constructor, so the key, and with it getType, never changes after
	 * creation.
	 */
	final AchievementId key;
	Level condition;
	/**
	 * Only set by create or by the serializer; this class has no getter or setter for it.
	 */
	UserId award; 
	String title;
	String description;
	Picture2 reward;
	int color;
	String tag;
	long value;
	
	/**
	 * Constructor (for serializer or creation with properties).
	 */
	public Award(AchievementId key) {
		this.key = key;
	}

	public static Award create(AchievementId key, long value, Level condition, UserId award, String title, String description, Picture2 reward) {
		// Delegates with color -65536 and no tag, so both create methods give the same award apart
		// from those two fields.
		return create(key, value, condition, award, title, description, reward, -65536, null);
	}
	
	public static Award create(AchievementId key, long value, Level condition, UserId award, String title, String description, Picture2 reward, int color, String tag) {
		Award created = new Award(key);
		created.condition = condition;
		created.award = award;
		created.title = title;
		created.description = description;
		created.reward = reward;
		created.color = color;
		created.tag = tag;
		created.value = value;
		return created;
	}
	
	public AchievementId getAchievementId() {
		return key;
	}
	
	public AwardType getType() {
		return key.getType();
	}

	public Level getCondition() {
		return condition;
	}
	
	public void setCondition(Level condition) {
		this.condition = condition;
	}

	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public Picture2 getPict() {
		return reward;
	}
	
	@Override
	public void setPict(Picture2 reward) {
		this.reward = reward;
	}
	
	public int getColor() {
		return color;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
	
	public String getTag() {
		return tag;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}

	public long getValue() {
		return value;
	}
	
	public void setValue(long value) {
		this.value = value;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	@Override
	public Key getKey() {
		return getAchievementId();
	}

}
