package com.elvovex.lib.gear.ware.rank.query;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.ware.rank.RateRange;

/**
 * Sends a rank query over an authenticated session; the field order written below must match what
 * the server reads.
 */
public final class RankQueryTask extends RemoteSession implements RankQuery {
 
  public RankQueryTask(Pages pages, SecretKey key, AuthState auth) {
    super(pages, key, auth);
  }
  
  /**
   * Looks up the pages for the named service through the rota, then wraps them in a new task.
   */
  public static RankQueryTask create(Rota rota, String serviceName, SecretKey key, AuthState auth) {
    Pages pages = rota.request(serviceName);
    return new RankQueryTask(pages, key, auth);
  }
  
  @Override
  public void execute(VoidCallback responder, Level level, UserId userId, RateRange rateRange) {
    try {
      // Any failure while opening or writing is reported to the responder instead of being thrown
      // to the caller.
      PageWriter writer = openAuthenticatedConnection();
      // command code of the rank query:
      writer.writeByte2((byte) 12);

      // next, the game level to query:
      Level.SERIALIZER.write(writer, level);   
      
      // next, the user to get the rank for:
      UserId.serializer.write(writer, userId);

      // next, the range of rate values to get:
      RateRange.serializer.write(writer, rateRange);
      
      // and send the request:
      writer.process(new RankQueryCallback(this, responder)); 
    } catch (Exception e) {
      // Only errors raised before the request is sent land here; later failures reach the
      // responder via the callback.
      responder.fail(e);
    }    
  }

}
