/*
 * Declares a rank query contract, also a LongCallback, whose outcome is reported to a responder
 * callback rather than returned.
 */
package com.elvovex.lib.gear.ware.rank.query;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.ware.rank.RateRange;

public interface RankQuery extends LongCallback {
    /**
     * Reports success or failure only through the responder, such as a server error or a failure
     * to send.
     */
    public void execute(VoidCallback responder, Level level, UserId userId, RateRange rateRange);
}
