/*
 * Callback for a selected user and level, set on RankEntryComponent.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;

public interface RankSelectListener {

	public void onSelected(UserId user, Level level);
	
}
