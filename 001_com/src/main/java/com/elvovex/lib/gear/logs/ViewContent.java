/*
 * Header and footer rich text that ListView.bind receives.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.text2.RichText;

public interface ViewContent {

	public RichText getHeader();
	
	public RichText getFooter();

}
