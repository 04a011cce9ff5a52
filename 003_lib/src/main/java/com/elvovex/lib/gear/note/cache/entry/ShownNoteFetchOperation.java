/*
 * Remote store bound to the "shown" endpoint of a service: requests are keyed by a NodePair and
 * replies are decoded as a NodeLink. The request and reply handling itself comes from
 * AbstractRemoteStore.
 */
package com.elvovex.lib.gear.note.cache.entry;

import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.node.NodeLink;
import com.elvovex.lib.gear.node.NodePair;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;

public class ShownNoteFetchOperation extends AbstractRemoteStore implements ShownNoteFetcher {

   public ShownNoteFetchOperation(Pages rota, SecretKey authenticator, AuthState tracker) {
      super(rota, authenticator, tracker);
   }

   /**
    * Each instance gets its own query handle from the Rota for the given service name.
    */
   public static ShownNoteFetchOperation create(Rota rota, String name, SecretKey authenticator, AuthState tracker) {
      Pages requestor = rota.requestQuery(name, "shown");
      return new ShownNoteFetchOperation(requestor, authenticator, tracker);
   }

   @Override
   protected Serializer getReader() {
      return NodeLink.serializer;
   }

   @Override
   protected Serializer getWriter() {
      return NodePair.serializer;
   }

}
