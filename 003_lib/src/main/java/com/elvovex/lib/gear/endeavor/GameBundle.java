package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * The listing header of a saved game: what a save list shows without loading the whole game.
 * Written from its callers (GameLoader, chess GameRecord, PlayerPanel).
 */
public interface GameBundle {

	/**
	 * The game the save belongs to.
	 */
	public com.elvovex.lib.gear.identity.Game getPreview();

	/**
	 * The time stored with the save.
	 */
	public CalendarTime getMetadata();

	/**
	 * The preview image, or null if there is none.
	 */
	public Picture2 getImage();

	public void setListener(ProxyPict listener);

	/**
	 * The key naming the save (its file name).
	 */
	public Key getKey();

}
