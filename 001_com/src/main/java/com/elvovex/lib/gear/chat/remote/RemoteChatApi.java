/*
 * Declares the asynchronous chat calls that a Chat forwards to, on top of the UserDbApi and
 * Context contracts it extends. Each call takes a Callback that receives the result later instead
 * of returning it. All but remoteClose also take a key, and remoteClose takes only the callback.
 */
package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.route.Context;
import com.elvovex.lib.gear.game.rank.model.RankTimes;
import com.elvovex.lib.a.d.values.Key;

public interface RemoteChatApi extends UserDbApi, Context {

  /* chat methods */
  
  public void remoteSendMessage(Callback callback, Key handle, RankTimes message);
  
  public void remoteSendText(Callback callback, Key handle, String text);
  
  public void remoteCommand(Callback callback, Key handle, String text);

  public void remoteSendTo(Callback callback, Key handle, String text, UserId recipient);

  public void remoteEdit(Callback callback, Key handle, String id, String text);
  
  /**
   * The result is an array of UserId entries.
   */
  public void remoteOpen(Callback callback, Key token);
  
  public void remoteLimit(Callback callback, Key token, long max, boolean applyToServerToken);

  public void remoteClose(Callback callback);
  
}
