package com.elvovex.lib.gear.profile.view;

/**
 * Told when the clan membership view has done something (joined, created or left a clan).
 */
public interface ClanListener {

	public void execute();

}
