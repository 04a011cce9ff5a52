/*
 * Callback that receives one string as its new text.
 */
package com.elvovex.lib.gear.account.admin;

public interface TextListener {

	void onText(String newText);
	
}
