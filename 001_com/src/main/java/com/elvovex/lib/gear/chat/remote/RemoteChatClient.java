/*
 * Encodes chat operations as authenticated page requests and routes each reply to a callback class
 * that decodes it. Every operation opens a fresh authenticated connection and writes a leading
 * byte value that differs for each operation. It then writes the key through the injected
 * serializer when the operation takes one, followed by its own arguments, and finally calls
 * process with a callback that wraps the caller's listener. Any exception thrown while opening the
 * connection or writing the request is caught and reported through listener.fail instead of
 * propagating.
 */
package com.elvovex.lib.gear.chat.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.chat.session.ChatOperations;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.a.d.values.Key;

/**
 * Client that sends the chat requests to the remote service.
 */
public final class RemoteChatClient extends RemoteSession implements ChatOperations {
  
  /** The serializer for the keys. */
  private final Serializer serializer;
  
  /**
   * Creates the client with given connection.
   * @param connection  the connection.
   * @param key  the key of the service.
   * @param auth  the sign-in state.
   * @param idHashSerializer  the serializer for the keys.
   */
  public RemoteChatClient(Pages connection, SecretKey key, AuthState auth, Serializer idHashSerializer) {
    super(connection, key, auth);
    // Used for every key written by this client; the recipient in sendTo goes through
    // UserId.serializer instead.
    this.serializer = idHashSerializer;
  }

  /**
   * Creates the client for the given rota and resource.
   */
  public static RemoteChatClient create(Rota rota, String resourceName, SecretKey key, AuthState auth, Serializer idHashSerializer) {
    // The page connection comes from asking the rota for the named resource.
    return new RemoteChatClient(rota.request(resourceName), key, auth, idHashSerializer);
  }
  
  @Override
  public void sendGame(Callback listener, Key token, GameSummary message) {
    try {
      PageWriter request = super.openAuthenticatedConnection();
      request.writeByte2((byte) 81);
      serializer.write(request, token);
      GameSummary.SERIALIZER.write(request, message);
      // The game summary follows the key, and MessageCallback decodes the reply as a ChatEntry.
      request.process(new MessageCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void sendCommand(Callback listener, Key token, String text) {
    try {
      PageWriter request = super.openAuthenticatedConnection();
      request.writeByte2((byte) 10);
      serializer.write(request, token);
      request.writeString(text);
      // The text follows the key, and TextCallback decodes the reply as a ChatEntry.
      request.process(new TextCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void sendMessage(Callback listener, Key token, String text) {
    try {
      PageWriter request = super.openAuthenticatedConnection();
      request.writeByte2((byte) 20);
      serializer.write(request, token);
      request.writeString(text);
      // Same layout as sendCommand apart from the leading byte; CommandCallback decodes the reply.
      request.process(new CommandCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void sendTo(Callback listener, Key token, String text, UserId recipient) {
    try {
      PageWriter request = super.openAuthenticatedConnection();
      request.writeByte2((byte) 23);
      serializer.write(request, token);
      request.writeString(text);
      // The fields go on the wire as key, text, recipient, in that order.
      UserId.serializer.write(request, recipient);
      request.process(new RecipientCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }
  
  @Override
  public void sendTagged(Callback listener, Key token, String id, String text) {
    try {
      PageWriter request = super.openAuthenticatedConnection();
      request.writeByte2((byte) 24);
      serializer.write(request, token);
      // The id is written before the text, so swapping these two writes would change what each
      // field carries.
      request.writeString(id);
      request.writeString(text);
      request.process(new EditCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void requestConnectedUsers(Callback listener, Key token) {
    try {
      PageWriter request = super.openAuthenticatedConnection();
      request.writeByte2((byte) 41);
      serializer.write(request, token);
      // Only the key follows the leading byte; ListCallback reads the reply as a counted list of
      // UserId.
      request.process(new ListCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }
  
  @Override
  public void requestSync(Callback listener, Key token, long max, boolean applyToServerToken) {
    try {
      PageWriter request = super.openAuthenticatedConnection();
      request.writeByte2((byte) 42);
      serializer.write(request, token);
      // The max value is sent as a long, followed by the boolean flag; UserCallback decodes the
      // reply as a MessageBundle.
      request.writeLong(max);
      request.writeBoolean(applyToServerToken);
      request.process(new UserCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

  @Override
  public void loadOnlineCount(Callback listener) {
    try {
      PageWriter request = super.openAuthenticatedConnection();
      // Only the leading byte is written, with no key, because this call takes none; CountCallback
      // reads the reply as a single long.
      request.writeByte2((byte) 50);
      request.process(new CountCallback(this, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }

}
