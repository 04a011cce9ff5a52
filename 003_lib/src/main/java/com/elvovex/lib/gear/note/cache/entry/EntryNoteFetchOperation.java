/*
 * Sends a paged query to the "entry" endpoint of a service and turns the reply into a KeyedList of
 * NodeInfo. fetch writes a request tagged with byte 1, followed by start, count, owner, direction
 * and limit. The page callback reads a success flag. On success it reads a length-prefixed run of
 * NodeInfo records, passes each through wrapResult and hands the list to deliverList. On failure
 * it reads a serialized exception and passes it to callback.fail.
 */
package com.elvovex.lib.gear.note.cache.entry;

import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.node.NodeId;
import com.elvovex.lib.gear.node.NodeInfo;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;

public final class EntryNoteFetchOperation extends AbstractRemoteStore implements NoteFetcher {

   public EntryNoteFetchOperation(Pages model, SecretKey authenticator, AuthState tracker) {
      super(model, authenticator, tracker);
   }

   public static EntryNoteFetchOperation create(Rota rota, String name, SecretKey authenticator, AuthState tracker) {
      Pages requestor = rota.requestQuery(name, "entry");
      return new EntryNoteFetchOperation(requestor, authenticator, tracker);
   }

   /**
    * Reply entries are decoded as NodeInfo, while getWriter supplies NodeId.serializer.
    */
   @Override
   protected Serializer getReader() {
      return NodeInfo.serializer;
   }

   @Override
   protected Serializer getWriter() {
      return NodeId.serializer;
   }

   @Override
   public void fetch(final Callback callback, final long start, final long count, final UserId owner, final NodeId direction, final boolean limit) {
      // An exception thrown while building or sending the request reaches the caller through
      // callback.fail rather than being thrown.
      try {
         // write the request, the reply arrives in the page callback
         PageWriter writer = beginStream();
         writer.writeByte2((byte) 1);
         writer.writeLong(start);
         writer.writeLong(count);
         UserId.serializer.write(writer, owner);
         NodeId.serializer.write(writer, direction);
         writer.writeBoolean(limit);
   
         writer.process(new PageCallback() {
            @Override
            public void process(OpReader reader, int pageSize) throws IoException {
               // get result
               final boolean success = reader.readBoolean();
               if (success) {
                  final long size = reader.readLong();
                  // every entry takes at least one byte of the page, so the page bounds the capacity
                  KeyedList result = new KeyedList(Math.max(0L, Math.min(size, (long)pageSize)));
                  for (long i=0; i < size; i++) {
                     NodeInfo value = (NodeInfo)(getReader().read(reader));
                     value = (NodeInfo)wrapResult(value);
                     result.add(value);
                  }
                  deliverList(callback, result, limit);
               } else {
                  // On failure the exception serialized in the page is handed to the caller
                  // instead of a list.
                  callback.fail((Exception)SerializableException.fullSerializer.read(reader));
               }
            }
            
            @Override
            public void fail(Exception e) {
               callback.fail(e);
            }
   
         });
      } catch (Exception e) {
         callback.fail(e);
      }      
   }
   
}
