/*
 * Implements the ware calls over an authenticated page connection. Each method opens the
 * connection, writes a one-byte request code and its serialized arguments, then hands process a
 * PageCallback that parses the reply. Any exception while opening, writing or sending goes to the
 * caller's callback, so outcomes arrive only through callbacks.
 */
package com.elvovex.lib.gear.ware.rpc;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.achievement.AwardType;

/**
 * The client (RPC) implementation of the ware service.
 */
public final class WareClientImpl extends RemoteSession implements WareClient {

  // CONSTRUCTION //
  
  public WareClientImpl(Pages pages, SecretKey secretKey, AuthState authorizationState) {
    super(pages, secretKey, authorizationState);
  }

  public static WareClientImpl create(Rota rota, String path, SecretKey secretKey, AuthState authorizationState) {
    // The session's Pages come from the rota's request for the given path.
    return new WareClientImpl(rota.request(path), secretKey, authorizationState);
  }
  
  // WARE //

  @Override
  public void fetchInfo(Callback callback, AwardType type) {
    try {
      PageWriter writer = this.openAuthenticatedConnection();
      writer.writeByte2((byte)0x0C);
      AwardType.SERIALIZER.write(writer, type);
      // InfoCallback reads an AchievementId from a successful reply.
      writer.process(new InfoCallback(this, callback));
    } catch (Exception e) {
      // The caller sees the error through its callback instead of as a thrown exception.
      callback.fail(e);
    }
  }

  @Override
  public void startWare(VoidCallback callback, Award award) {
    try {
      PageWriter writer = this.openAuthenticatedConnection();
      writer.writeByte2((byte)0x0D);
      Award.SERIALIZER.write(writer, award);
      writer.process(new AckCallback(this, callback));
    } catch (Exception e) {
      callback.fail(e);
    }
  }

  @Override
  public void stopWare(VoidCallback callback, Award award) {
    try {
      PageWriter writer = this.openAuthenticatedConnection();
      writer.writeByte2((byte)0x0E);
      Award.SERIALIZER.write(writer, award);
      // The reply is parsed by StartCallback, which reads the same flag-or-exception reply as
      // AckCallback.
      writer.process(new StartCallback(this, callback));
    } catch (Exception e) {
      callback.fail(e);
    }
  }

  // ACHIEVEMENT //

  @Override
  public void updateWare(VoidCallback callback, UserId user, AchievementId achievementId, long total) {
    try {
      PageWriter writer = this.openAuthenticatedConnection();
      writer.writeByte2((byte)0x15);
      UserId.serializer.write(writer, user);
      AchievementId.SERIALIZER.write(writer, achievementId);
      // The total goes last, after the user and achievement ids; StopCallback parses the same
      // flag-or-exception reply.
      writer.writeLong(total);
      writer.process(new StopCallback(this, callback));
    } catch (Exception e) {
      callback.fail(e);
    }
  }

}
