/*
 * Holds one achievement's display data and value, keyed by its AchievementId, which stays fixed
 * while every other field can be changed through setters. The two create factories fill all fields
 * at once; the shorter one supplies a default color and a null tooltip. The award type is not
 * stored here but read from the id, and getKey returns that same id, so wherever Keyed is used a
 * record is looked up by its id.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.core.data.ids.Variant;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.core.image.PictureHolder;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

public class AchievementRecord implements Keyed, PictureHolder {

	public static final AbstractSerializer serializer = new AchievementRecordSerializer();
	
	public static final Variant DEFAULT_VARIANT = Variant.DEFAULT;
	
	/**
	 * Final and set only by the constructor; it is both the record's key and the source of its
	 * award type.
	 */
	final AchievementId provider;
	Tier achievement;
	UserId config;
	String name;
	String description;
	Picture2 picture;
	int color;
	String tooltip;
	long value;
		
	public AchievementRecord(AchievementId provider) {
		this.provider = provider;
	}

	public static AchievementRecord create(AchievementId provider, long value, Tier achievement, UserId config, String name, String description, Picture2 picture) {
		// The default color works out to 0xffff0000: 0xff000000 sets the top byte and 255 << 16
		// sets bits 16 to 23.
		return create(provider, value, achievement, config, name, description, picture, 0xff000000 | (255 << 16), null);
	}
	
	public static AchievementRecord create(AchievementId provider, long value, Tier achievement, UserId config, String name, String description, Picture2 picture, int color, String tooltip) {
		AchievementRecord result = new AchievementRecord(provider);
		result.achievement = achievement;
		result.config = config;
		result.name = name;
		result.description = description;
		result.picture = picture;
		result.color = color;
		result.tooltip = tooltip;
		result.value = value;
		return result;
	}
	
	public AchievementId getProvider() {
		return provider;
	}
	
	public AwardType getAwardType() {
		return provider.getAwardType();
	}
	
	public Tier getAchievement() {
		return achievement;
	}
	
	public void setAchievement(Tier achievement) {
		this.achievement = achievement;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public Picture2 getPicture() {
		return picture;
	}
	
	@Override
	public void setPicture(Picture2 picture) {
		this.picture = picture;
	}

	public int getColor() {
		return color;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
	
	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public long getValue() {
		return value;
	}
	
	public void setValue(long value) {
		this.value = value;
	}
	
	@Override
	public Key getKey() {
		return getProvider();
	}
	
}
