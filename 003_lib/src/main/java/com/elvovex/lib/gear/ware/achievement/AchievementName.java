/*
 * Names an achievement by a plain string held as the node value, which AchievementNameSerializer
 * writes and reads back.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.tree.BranchNode;

/**
 * The (unique) name of a particular achievement.
 */
public final class AchievementName extends BranchNode {
	
	public static final AbstractSerializer SERIALIZER = new AchievementNameSerializer();
	
	public AchievementName(String name) {
		super(name);
	}

}
