/*
 * Client side of the remote service. Each operation opens an authenticated connection from the
 * inherited session, writes a one-byte opcode and its arguments in a fixed order, then hands the
 * writer a reply decoder that reports to the caller's Callback. The opcodes are 1 fetchUser, 10
 * requestName, 12 sendEncrypted, 13 sendMessage, 14 sendNotice, 21 waitFor and 22 submitJob, and
 * the receiving side must read fields in the same order. An RSA key built once in the constructor
 * is shared by every later encrypted send. An exception while assembling or submitting a request
 * goes to callback.fail instead of propagating.
 */
package com.elvovex.lib.gear.remote.call.client;

import com.elvovex.lib.crypto.cipher.AesCipher;
import com.elvovex.lib.crypto.cipher.RsaKey;
import com.elvovex.lib.boot.card.Offer2;
import com.elvovex.lib.boot.card.ProductOffer;
import com.elvovex.lib.boot.card.SiteLink;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

public final class RemoteServiceImpl extends RemoteSession implements RemoteService {

	/**
	 * Null when the key string could not be turned into an RsaKey; only sendEncrypted reads it.
	 */
	private RsaKey encryptor;

	public RemoteServiceImpl(Pages pages, SecretKey secret, AuthState auth, String encryptKey) {
		super(pages, secret, auth);

		// initialize
		try {
			this.encryptor = new RsaKey(encryptKey);
		}
		catch (Throwable t) {
			Log.error(t, "Error creating encryptor.");
			this.encryptor = null;
		}
	}

	public static RemoteServiceImpl create(Rota serviceLocator, String serviceName, SecretKey secret, AuthState auth, String encryptKey) {
	  // The locator resolves the service name to the Pages that the session is built on.
	  return new RemoteServiceImpl(serviceLocator.request(serviceName), secret, auth, encryptKey);
	}

  public void fetchUser(Callback callback, UserId userId) {
    try {
      // assemble request
      PageWriter writer = openAuthenticatedConnection();
      writer.writeByte2((byte)1);
      // The reply to opcode 1 is decoded by ArrayCallback into a Purchase array.
      UserId.serializer.write(writer, userId);
  
      // process request
      writer.process(new ArrayCallback(this, callback));
    }
    catch (Exception t) {
      callback.fail(t);
    }
  }

  public void requestName(Callback callback, String nickName) {
    try {
      // assemble request
      PageWriter writer = openAuthenticatedConnection();
      writer.writeByte2((byte)10);
      // GroupCallback decodes the reply and drops Dupe coupons from the returned array.
      writer.writeString(nickName);
  
      // process request
      writer.process(new GroupCallback(this, callback));
    }
    catch (Exception t) {
      callback.fail(t);
    }
  }

  public void sendEncrypted(Callback callback, String recipient, UserId sender, TimeStamp sent, ProductOffer message, String nickname) {
    try {
      // assemble request
      PageWriter writer = openAuthenticatedConnection();
      writer.writeByte2((byte)12);
      writer.writeString(recipient);
      UserId.serializer.write(writer, sender);
      TimeStamp.serializer.write(writer, sent);
      // Here nickname is written before the encrypted blocks, whereas sendMessage writes it after
      // the message, so each opcode has its own field order.
      writer.writeString(nickname);
  
      // encrypt message with auto-generated aes key now
      byte[] aesKey = AesCipher.generateKey();
      AesCipher aesCipher = new AesCipher(aesKey);
      // A new AES key is generated on each call, and only its RSA-encrypted form is written out.
      // If the constructor left encryptor null, this line throws, and the catch below reports that
      // through callback.fail.
      byte[] keyData = encryptor.encrypt(aesKey); // encrypt key for sending (key will change!)
      byte[] messageData = aesCipher.encrypt(Offer2.serializer.serialize(message));
      // The encrypted key goes first, then the AES-encrypted message serialized with
      // Offer2.serializer.
      writer.writeBytes2(keyData);
      writer.writeBytes2(messageData);
  
      // process request
      writer.process(new ObjectCallback(this, callback));
    }
    catch (Exception t) {
      callback.fail(t);
    }
  }

  public void sendMessage(Callback callback, String recipient, UserId sender, TimeStamp sent, SiteLink message, String nickname) {
    try {
      // assemble request
      PageWriter writer = openAuthenticatedConnection();
      writer.writeByte2((byte)13);
      writer.writeString(recipient);
      UserId.serializer.write(writer, sender);
      TimeStamp.serializer.write(writer, sent);
      // The message is written in clear with Offer2.serializer, the same serializer sendEncrypted
      // applies to its ProductOffer before encrypting.
      Offer2.serializer.write(writer, message);
      writer.writeString(nickname);
  
      // process request
      writer.process(new PairCallback(this, callback));
    }
    catch (Exception t) {
      callback.fail(t);
    }
  }

  public void sendNotice(Callback callback, Market market, String jobId) {
    try {
      // assemble request
      PageWriter writer = openAuthenticatedConnection();
      writer.writeByte2((byte)14);
      Market.serializer.write(writer, market);
      // EntryCallback decodes the reply as a single Purchase.
      writer.writeString(jobId);
  
      // process request
      writer.process(new EntryCallback(this, callback));
    }
    catch (Exception t) {
      callback.fail(t);
    }
  }

  public void submitJob(Callback callback, String opcode, UserId user, int priority, long lifespanMinutes, int maxRetry, String label, String param) {
    try {
      // assemble request
      PageWriter writer = openAuthenticatedConnection();
      writer.writeByte2((byte)22);
      writer.writeString(opcode);
      UserId.serializer.write(writer, user);
      writer.writeInt(priority);
      // lifespanMinutes is written as a long between the two ints. The reply goes through this
      // package's LongCallback and yields a long, or Long.MIN_VALUE when the reply version is
      // below 2.
      writer.writeLong(lifespanMinutes);
      writer.writeInt(maxRetry);
      writer.writeString(label);
      writer.writeString(param);
  
      // process request
      writer.process(new LongCallback(this, callback));
    }
    catch (Exception t) {
      callback.fail(t);
    }
  }

  public void waitFor(Callback callback, int subscriberId, long jobId, boolean autoContinue) {
    try {
      // assemble request
      onTimeout(90000L);
      PageWriter writer = openAuthenticatedConnection();
      writer.writeByte2((byte)21);
      writer.writeInt(subscriberId);
      writer.writeLong(jobId);
      // The flag is written last, after subscriberId and jobId, and ResponseCallback decodes the
      // reply as a single Purchase.
      writer.writeBoolean(autoContinue);
  
      // process request
      writer.process(new ResponseCallback(this, callback));
    }
    catch (Exception t) {
      callback.fail(t);
    }
  }

}
