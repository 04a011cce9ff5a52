package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.gear.endeavor.GameBundle;
import com.elvovex.lib.gear.ware.download.PackInfo;

/**
 * The listing header of a saved game that can also describe itself: what a recent games row
 * shows. Written from its first-commit implementer (SnapshotDigest, whose getStatusText,
 * getDownloadInfo and getOwnerName override it).
 */
public interface Digest extends GameBundle {

	/** The game's state as text (setup, the turn, or its end). */
	public String getStatusText();

	/** The map the game is played on. */
	public PackInfo getDownloadInfo();

	public String getOwnerName();

}
