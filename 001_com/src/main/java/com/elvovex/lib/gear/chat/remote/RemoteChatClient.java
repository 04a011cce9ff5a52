package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.net.link.Connection;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.gear.api.userdb.UserDbBase;
import com.elvovex.lib.gear.api.network.reference.Reference;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.route.Context;
import com.elvovex.lib.gear.core.route.Route;
import com.elvovex.lib.gear.game.rank.model.RankTimes;
import com.elvovex.lib.util.data.KeySerializer;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.ware.client.ListCallback;

/**
 * Client that sends the chat requests to the remote service.
 */
public final class RemoteChatClient extends UserDbBase implements RemoteChatApi {
  
  /** The serializer for the keys. */
  private final KeySerializer serializer;
  
  /**
   * Creates the client with given connection.
   * @param connection  the connection.
   * @param route  the route to use.
   * @param callback  the context.
   * @param idHashSerializer  the serializer for the keys.
   */
  public RemoteChatClient(Connection connection, Route route, Context callback, KeySerializer idHashSerializer) {
    super(connection, route, callback);
    this.serializer = idHashSerializer;
  }

  /**
   * Creates the client for the given reference and resource.
   */
  public static RemoteChatClient create(Reference ref, String resourceName, Route route, Context callback, KeySerializer idHashSerializer) {
    // Opens a new connection for the given resource on each create call.
    return new RemoteChatClient(ref.openConnection(resourceName), route, callback, idHashSerializer);
  }
  
  @Override
  public void remoteSendMessage(Callback listener, Key token, RankTimes message) {
    // Any failure while building or sending the request goes to the listener instead of being
    // thrown to the caller.
    try {
      PageWriter request = super.openRawRequest();
      // The first byte is the opcode the server dispatches on; each remote method uses a distinct
      // value and changing one breaks the protocol.
      request.writeByte((byte) 81);
      // Field order after the opcode must match what the server reads: key, then message.
      serializer.write(request, token);
      RankTimes.serializer.write(request, message);
      request.send(new MessageCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void remoteSendText(Callback listener, Key token, String text) {
    try {
      PageWriter request = super.openRawRequest();
      // Text and command share the same layout, key then string, and differ only by opcode.
      request.writeByte((byte) 10);
      serializer.write(request, token);
      request.writeString(text);
      request.send(new TextCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void remoteCommand(Callback listener, Key token, String text) {
    try {
      PageWriter request = super.openRawRequest();
      request.writeByte((byte) 20);
      serializer.write(request, token);
      request.writeString(text);
      request.send(new CommandCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void remoteSendTo(Callback listener, Key token, String text, UserId recipient) {
    try {
      PageWriter request = super.openRawRequest();
      request.writeByte((byte) 23);
      serializer.write(request, token);
      // The text comes before the recipient on the wire.
      request.writeString(text);
      UserId.serializer.write(request, recipient);
      request.send(new RecipientCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }
  
  @Override
  public void remoteEdit(Callback listener, Key token, String id, String text) {
    try {
      PageWriter request = super.openRawRequest();
      request.writeByte((byte) 24);
      serializer.write(request, token);
      // The id is written before the new text; swapping them would edit the wrong entry.
      request.writeString(id);
      request.writeString(text);
      request.send(new EditCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void remoteOpen(Callback listener, Key token) {
    try {
      PageWriter request = super.openRawRequest();
      request.writeByte((byte) 41);
      serializer.write(request, token);
      request.send(new ListCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }
  
  @Override
  public void remoteLimit(Callback listener, Key token, long max, boolean applyToServerToken) {
    try {
      PageWriter request = super.openRawRequest();
      request.writeByte((byte) 42);
      serializer.write(request, token);
      // Long limit followed by the boolean flag.
      request.writeLong(max);
      request.writeBoolean(applyToServerToken);
      request.send(new UserCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void remoteClose(Callback listener) {
    try {
      PageWriter request = super.openRawRequest();
      // Close carries no key, only the opcode.
      request.writeByte((byte) 50);
      request.send(new CountCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

}
