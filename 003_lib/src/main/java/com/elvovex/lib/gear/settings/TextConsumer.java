/*
 * Callback that receives one string of text.
 */
package com.elvovex.lib.gear.settings;

public interface TextConsumer {

	void accept(String text);
}
