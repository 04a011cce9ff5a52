/*
 * Callback from entry content when its info button selects a user and level.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;

public interface RankEntrySelectListener {

	public void onEntrySelected(UserId user, Level level);
	
}
