/*
 * Implements RatingService over an authenticated page connection opened through RemoteSession.
 * Every operation follows the same order: open the connection, write a one-byte operation code
 * with writeByte2, write the arguments with their serializers, then hand writer.process a reply
 * handler that decodes the answer. Any exception thrown while building the request is caught and
 * passed to the caller's callback, so a failure reaches the caller as a fail call instead of
 * propagating.
 */
package com.elvovex.lib.gear.rating.remote;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.InviteType;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

public final class RatingServiceClient extends RemoteSession implements RatingService {

  /**
   * Looks up the pages for networkName through the Rota and builds a client on them.
   */
  public static RatingServiceClient create(Rota rota, String networkName, SecretKey key, AuthState authState) {
    return new RatingServiceClient(rota.request(networkName), key, authState);
  }

  public RatingServiceClient(Pages pages, SecretKey key, AuthState authState) {
    super(pages, key, authState);
  }


  @Override
  public void fetchItem(Callback callback, TopicId topic, UserId me) {
    try {
      PageWriter writer = openAuthenticatedConnection();

      // The operation code comes first, then topic and user in this fixed order; reordering any of
      // them changes the request format.
      writer.writeByte2((byte) 4);

      TopicId.serializer.write(writer, topic);
      UserId.serializer.write(writer, me);

      // BooleanCallback decodes the reply, so the callback receives a boolean.
      writer.process(new BooleanCallback(this, callback));
    } catch (Exception e) {
      // Failures while opening the connection or writing reach the callback rather than the
      // caller.
      callback.fail(e);
    }
  }

  @Override
  public void submitRating(Callback callback, TopicId topic, UserId me, UserId item, InviteType invite, String title, Picture2 action, Picture2 clip) {
    try {
      PageWriter writer = openAuthenticatedConnection();

      writer.writeByte2((byte) 29);

      TopicId.serializer.write(writer, topic);
      UserId.serializer.write(writer, me);
      UserId.serializer.write(writer, item);

      // Each writeAltValue call comes right before the field written after it; keep every pair
      // together and in this order when changing the request.
      writer.writeAltValue(3);
      InviteType.serializer.write(writer, invite);

      writer.writeAltValue(1);
      writer.writeString(title);

      Picture2.serializer.write(writer, action);
      Picture2.serializer.write(writer, clip);

      // RatingCallback decodes the reply, so the callback receives a DiscussionId.
      writer.process(new RatingCallback(this, callback));
    } catch (Exception e) {
      callback.fail(e);
    }
  }

  @Override
  public void submitReview(Callback callback, TopicId topic, UserId me, UserId item, String title, Picture2 clip, Picture2 photo) {
    try {
      PageWriter writer = openAuthenticatedConnection();

      writer.writeByte2((byte) 20);

      TopicId.serializer.write(writer, topic);
      UserId.serializer.write(writer, me);
      UserId.serializer.write(writer, item);

      writer.writeString(title);

      Picture2.serializer.write(writer, clip);
      Picture2.serializer.write(writer, photo);

      // ReviewRatingCallback decodes the reply, so the callback also receives a DiscussionId here.
      writer.process(new ReviewRatingCallback(this, callback));
    } catch (Exception e) {
      callback.fail(e);
    }
  }

  @Override
  public void addReview(VoidCallback callback, DiscussionId rating) {
    try {
      PageWriter writer = openAuthenticatedConnection();

      writer.writeByte2((byte) 24);

      DiscussionId.serializer.write(writer, rating);

      // Success carries no data, so a VoidCallback is enough.
      writer.process(new AddReviewCallback(this, callback));
    } catch (Exception e) {
      callback.fail(e);
    }
  }

  @Override
  public void setFlag(VoidCallback callback, TopicId topic, UserId me, boolean flag) {
    try {
      PageWriter writer = openAuthenticatedConnection();

      writer.writeByte2((byte) 31);

      TopicId.serializer.write(writer, topic);
      UserId.serializer.write(writer, me);
      // The flag is sent as a plain boolean after the topic and user.
      writer.writeBoolean(flag);

      writer.process(new SetFlagCallback(this, callback));
    } catch (Exception e) {
      callback.fail(e);
    }
  }

  @Override
  public void fetchOwner(Callback callback, UserId me, UserId owner) {
    try {
      PageWriter writer = openAuthenticatedConnection();

      writer.writeByte2((byte) 10);

      UserId.serializer.write(writer, me);
      UserId.serializer.write(writer, owner);

      // ItemCallback decodes the reply, so the callback receives a TopicId.
      writer.process(new ItemCallback(this, callback));
    } catch (Exception e) {
      callback.fail(e);
    }
  }

  @Override
  public void updateRating(VoidCallback callback, TopicId topic, UserId me, UserId item, DiscussionId rating, long value) {
    try {
      PageWriter writer = openAuthenticatedConnection();

      writer.writeByte2((byte) 32);

      TopicId.serializer.write(writer, topic);
      UserId.serializer.write(writer, me);
      UserId.serializer.write(writer, item);

      DiscussionId.serializer.write(writer, rating);
      // The value follows the DiscussionId as a raw long.
      writer.writeLong(value);

      writer.process(new UpdateRatingCallback(this, callback));
    } catch (Exception e) {
      callback.fail(e);
    }
  }

}
