package com.elvovex.lib.gear.user.item.dialog;

/**
 * The user's answer to the hotseat join confirmation.
 */
public interface HotseatConfirmListener {

	/** Join anyway. */
	void onAccept();

	/** Do not join. */
	void onDecline();

}
