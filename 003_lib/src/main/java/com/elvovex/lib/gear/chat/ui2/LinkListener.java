/*
 * Callback contract for a URI; UserLinkHandler sends every non-user URI here.
 */
package com.elvovex.lib.gear.chat.ui2;

public interface LinkListener {

	public void onLink(String uri);

}
