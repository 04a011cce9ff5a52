/*
 * Declares the client operations of the remote service, each taking a Callback that receives the
 * result or the failure instead of returning a value. The LongCallback it extends is the one
 * imported from the cache file package, because a single-type import takes precedence over the
 * class of the same name in this package.
 */
package com.elvovex.lib.gear.remote.call.client;

import com.elvovex.lib.boot.card.ProductOffer;
import com.elvovex.lib.boot.card.SiteLink;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.account.UserId;

/**
 * A connection to the remote service with communication functionality.
 */
public interface RemoteService extends LongCallback {
  
  // user directory
  public void fetchUser(Callback callback, UserId userId);
  
  // nick name
  public void requestName(Callback callback, String nickName);
  
  // messaging
  public void sendEncrypted(Callback callback, String recipient, UserId sender, TimeStamp sent, ProductOffer message, String nickname);
  public void sendMessage(Callback callback, String recipient, UserId sender, TimeStamp sent, SiteLink message, String nickname);
  public void sendNotice(Callback callback, Market market, String jobId);

  // job queue
  public void submitJob(Callback callback, String opcode, UserId user, int priority, long lifespanMinutes, int maxRetry, String label, String param);
  /**
   * In the implementation, this is the only operation that calls onTimeout before opening its
   * connection.
   */
  public void waitFor(Callback callback, int subscriberId, long jobId, boolean autoContinue);
  
}
