/*
 * Declares adding and removing a star rating for a key on behalf of a user, with completion or
 * failure reported through a VoidCallback.
 */
package com.elvovex.lib.gear.c.c.b.rows;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.rating.model.StarRating;

public interface RowService extends LongCallback {

    void add(VoidCallback callback, Key entry, UserId userId, StarRating value);

    void remove(VoidCallback callback, Key entry, UserId userId, StarRating value);
} // RowService
