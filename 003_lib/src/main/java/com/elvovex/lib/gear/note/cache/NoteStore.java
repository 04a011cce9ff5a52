/*
 * Builds the remote operations for the service registered as "note" and hands out one NoteBook per
 * user. create makes a PurchaseRequest, an entry fetcher and a shown-note fetcher from the same
 * Rota, name and salt. The PurchaseRequest becomes the CachedNetwork delegate, while NoteBook
 * reaches the other operations through load, fetch and notifyShown.
 */
package com.elvovex.lib.gear.note.cache;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.node.NodeId;
import com.elvovex.lib.gear.node.NodePair;
import com.elvovex.lib.gear.note.cache.entry.EntryNoteFetchOperation;
import com.elvovex.lib.gear.note.cache.entry.NoteFetcher;
import com.elvovex.lib.gear.note.cache.entry.ShownNoteFetchOperation;
import com.elvovex.lib.gear.note.cache.entry.ShownNoteFetcher;
import com.elvovex.lib.gear.billing.request.PurchaseRequest;
import com.elvovex.lib.gear.billing.request.PurchaseRequestImpl;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.cache.file.LongCallback;

public final class NoteStore extends CachedNetwork {

   /**
    * Service key that createFromContext uses to look up the Rota in discovery.
    */
   public static final Service noteName = new Service("note");
   
   private final NoteFetcher fetcher;
   private final ShownNoteFetcher shownFetcher;
   /**
    * Books keyed by UserId; each is created on first request and kept for the life of the store.
    */
   private final OrderedMap books = new OrderedMap(4);
   
    private NoteStore(UserManager userService, PurchaseRequest model, NoteFetcher fetcher, ShownNoteFetcher shownFetcher) {
      super(userService, model);
      this.fetcher = fetcher;
      this.shownFetcher = shownFetcher;
   }
   
   public static NoteStore createFromContext(UserManager userManager, NetworkDiscovery discovery) {
      Rota rota = discovery.getDiscovery().get(noteName);
      return create(userManager, rota);
   }
   
   public static NoteStore create(UserManager userService, Rota rota) {
      PurchaseRequest model = PurchaseRequestImpl.create(rota, "note", rota.getSalt(), userService);
      NoteFetcher fetcher = EntryNoteFetchOperation.create(rota, "note", rota.getSalt(), userService);
      ShownNoteFetcher shownFetcher = ShownNoteFetchOperation.create(rota, "note", rota.getSalt(), userService);
      NoteStore store = new NoteStore(userService, model, fetcher, shownFetcher);
      return store;
   }
   
   public void initialize() {
   }

   protected PurchaseRequest getModel() {
      return (PurchaseRequest)(super.getDelegate());
   }

   public NoteBook getCurrentBook() {
      return getBook(getAccount());
   }

   /**
    * Repeated calls for the same user return the same NoteBook, so its loaded entries and pending
    * listeners are shared by those callers.
    */
   public NoteBook getBook(UserId user) {
      NoteBook book = (NoteBook)books.get(user);
      if (book == null) {
         book = new NoteBook(this, user);
         books.put(user, book);
      }
      return book;
   }
   
   void load(VoidCallback listener, NodeId selected, UserId otherUser) {
      getModel().execute(listener, selected, otherUser);
   }
   
   void fetch(Callback callback, long start, long count, UserId user, NodeId direction) {
      // The limit flag is always passed as false from here.
      fetcher.fetch(callback, start, count, user, direction, false);
   }
   
   void notifyShown(Callback callback, UserId user) {
      // The pair holds the viewed user first and the current account second.
      shownFetcher.fetchItem(callback, new NodePair(user, getAccount()));
   }
   
   @Override
   protected LongCallback getDelegate() {
      // Routes the CachedNetwork delegate to the PurchaseRequest built in create.
      return getModel();
   }

}
