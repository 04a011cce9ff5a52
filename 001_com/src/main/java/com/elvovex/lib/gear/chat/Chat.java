/*
 * Builds a chat service on top of a remote chat client and forwards each chat operation to it. The
 * create overloads turn a host, route and handle into a Reference, derive a resource name from
 * TYPE and the token, and wrap the resulting RemoteChatApi through a private constructor. Requests
 * come from newRequest, whose shorter overloads fill in a null key and false for save and history.
 * The package-private dispatch methods pass each call and its callback straight to the
 * implementation, so results arrive only through the callback.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.net.link.host.Host;
import com.elvovex.lib.gear.api.network.manager.Service;
import com.elvovex.lib.gear.api.network.manager.ServiceType;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.api.network.reference.Reference;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.account.session.SessionCallback;
import com.elvovex.lib.gear.core.route.Route;
import com.elvovex.lib.gear.game.rank.model.RankTimes;
import com.elvovex.lib.gear.chat.remote.RemoteChatApi;
import com.elvovex.lib.gear.chat.remote.RemoteChatClient;
import com.elvovex.lib.util.data.KeySerializer;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.util.lang.locale.Locale;

/**
 * Chat service.
 */
public final class Chat extends Service {

  /**
   * Shared service type: getName returns its name, and create uses it to derive the resource name
   * from the token.
   */
  public static final ServiceType TYPE = new ServiceType("chat");
  
  /**
   * Private, so instances come only from create, which supplies the remote implementation that
   * getImpl later casts back out of the base.
   */
  private Chat(SessionCallback callback, RemoteChatApi impl) {
    super(callback, impl);
  }

  /**
   * Wraps server, route and handle in a Reference with a null first argument and the default
   * locale, then delegates to the other create.
   */
  public static Chat create(SessionCallback callback, Host server, String handle, Route route, String token, KeySerializer idHashSerializer) {
    return Chat.create(callback, new Reference(null, Locale.DEFAULT, server, route, handle), token, idHashSerializer);
  }

  public static Chat create(SessionCallback callback, Reference ref, String token, KeySerializer idHashSerializer) {
    // The route is taken from the reference, while the token only shapes the resource name;
    // callback and serializer are handed to the client unchanged.
    RemoteChatApi impl = RemoteChatClient.create(ref, TYPE.getResourceName(token), ref.getRoute(), callback, idHashSerializer);
    return new Chat(callback, impl);
  }
  
  protected RemoteChatApi getImpl() {
    // Calls Service's getBase through super rather than the override below, because that override
    // calls this method and would recurse without end.
    return (RemoteChatApi) super.getBase();
  }

  @Override
  public String getName() {
    return TYPE.getName();
  }

  public ChatRequest newRequest(String topic) {
    return newRequest(topic, null);
  }

  public ChatRequest newRequest(String topic, Key additional) {
    // Defaults: no additional key, and neither save nor history.
    return newRequest(topic, additional, false, false);
  }
  
  public ChatRequest newRequest(String topic, Key additional, boolean save, boolean history) {
    return new ChatRequest(this, additional, topic, save, history);
  }
  
  public void process(Callback callback) {
    // Closes the remote chat; the outcome is reported only through the callback.
    getImpl().remoteClose(callback);
  }

  void dispatchMessage(Callback callback, Key handle, RankTimes message) {
    getImpl().remoteSendMessage(callback, handle, message);
  }

  void dispatchText(Callback callback, Key handle, String text) {
    getImpl().remoteSendText(callback, handle, text);
  }
  
  void dispatchCommand(Callback callback, Key handle, String text) {
    getImpl().remoteCommand(callback, handle, text);
  }

  void dispatchTo(Callback callback, Key handle, String text, UserId recipient) {
    getImpl().remoteSendTo(callback, handle, text, recipient);
  }
  
  void dispatchEdit(Callback callback, Key handle, String id, String text) {
    getImpl().remoteEdit(callback, handle, id, text);
  }
  
  void dispatchOpen(Callback callback, Key handle) {
    getImpl().remoteOpen(callback, handle);
  }
  
  void dispatchLimit(Callback callback, Key token, long max, boolean applyToServerToken) {
    getImpl().remoteLimit(callback, token, max, applyToServerToken);
  }

  @Override
  protected UserDbApi getBase() {
    // Exposes the implementation as the base; no cast is needed because RemoteChatApi extends
    // UserDbApi.
    return getImpl();
  }
  
}
