package com.elvovex.lib.gear.profile.view;

/**
 * Listener of a ClanScreen; forwarded the events of its clan membership view.
 */
public interface ClanAction {

	public void execute();

}
