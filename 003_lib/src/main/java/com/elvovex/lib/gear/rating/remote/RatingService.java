/*
 * Declares the remote rating operations, each taking a callback that receives the outcome instead
 * of returning a value. Operations that yield data take a Callback, whose result type is set by
 * the reply handler the client pairs with each call. Operations that only report completion take a
 * VoidCallback.
 */
package com.elvovex.lib.gear.rating.remote;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.InviteType;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.account.UserId;

public interface RatingService extends LongCallback {

  void fetchItem(Callback callback, TopicId topic, UserId me);

  void submitRating(Callback callback, TopicId topic, UserId me, UserId item, InviteType invite, String title, Picture2 action, Picture2 clip);

  void submitReview(Callback callback, TopicId topic, UserId me, UserId item, String title, Picture2 clip, Picture2 photo);

  void addReview(VoidCallback callback, DiscussionId rating);

  void setFlag(VoidCallback callback, TopicId topic, UserId me, boolean flag);

  void fetchOwner(Callback callback, UserId me, UserId owner);

  void updateRating(VoidCallback callback, TopicId topic, UserId me, UserId item, DiscussionId rating, long value);

}
