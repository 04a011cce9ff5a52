package com.elvovex.lib.gear.ai;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;

public final class Player implements Keyed {
	
	public static final AbstractCodec serializer = new PlayerSerializer();
	
	Account actor;
	Picture stage;
	
	Player() {
	}
	
	public static Player createDefault() {
		return create(PlayerInfo.createDefault());
	}
	
	public static Player create(PlayerInfo info) {
		return createIndexed(info, 0);
	}
	
	public static Player createIndexed(PlayerInfo info, int order) {
		Player result = new Player();
		
		result.actor = HumanPlayer.createHuman(order, info.getName());
		result.actor.setRegion(info.getGroup());
		result.actor.setIcon(info.getRole());
		result.actor.setGroup(new PlayerProxy(result, result.actor.getGroup()));
		
		result.stage = info.getAvatar();
		
		return result;
	}
	
	@Deprecated
	public static Player wrap(Account actor) {
		Player result = new Player();
		
		result.actor = actor;
		result.actor.setGroup(new PlayerProxy(result, result.actor.getGroup()));
		
		result.stage = null;
		
		return result;
	}
	
	public GearConfig getProfile() {
		return actor.getUser();
	}
	
	public Account getActor() {
		return actor;
	}
	
	public Picture getStage() {
		return stage;
	}

	@Override
	public int hashCode() {
		return actor.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof Player) {
			Player other = (Player)object;
			return this.actor.equals(other.actor);
		}
		return false;
	}
	
	@Override
	public String toString() {
		return actor.toString();
	}
	
	@Override
	public Key getKey() {
		return getProfile();
	}
	
}
