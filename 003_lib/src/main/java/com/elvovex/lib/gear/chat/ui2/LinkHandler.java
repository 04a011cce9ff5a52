/*
 * Callback contract that takes a single URI string through handleLink.
 */
package com.elvovex.lib.gear.chat.ui2;

public interface LinkHandler {

	public void handleLink(String uri);

}
