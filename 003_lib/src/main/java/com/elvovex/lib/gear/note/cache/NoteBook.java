/*
 * Keeps a growing per-user list of note entries fetched from a NoteStore, and batches overlapping
 * load requests into one network round. The first load asks the store which note was last shown
 * (notifyShown), which seeds both the candidate and the selection; later loads page forward from
 * the candidate through fetchNote. Every VoidCallback waiting in pendingListeners is completed
 * together with the same outcome. refresh uses lastCheck and stale to decide whether to start a
 * load, and commit asks the store to load the candidate. lock guards pendingListeners, lastCheck
 * and stale.
 */
package com.elvovex.lib.gear.note.cache;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.node.NodeId;
import com.elvovex.lib.gear.node.NodeInfo;
import com.elvovex.lib.gear.node.NodeLink;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;

public class NoteBook extends DelegatingNetwork {

   private final UserId userId;

   /**
    * Node id that the next fetchNote continues from; it is set from the shown link, then after
    * each successful fetch to the id of the entry appended last.
    */
   NodeId candidateNode = null;
   /**
    * Becomes true only after notifyShown succeeds; until then every new load starts with
    * notifyShown instead of fetchNote.
    */
   boolean loaded = false;
   /**
    * Entries are only ever appended in this class, never removed, and are read by index through
    * getEntry.
    */
   final ObjectList notes = new ObjectList(128);
   /**
    * Set from the shown link and reassigned by commit; null makes getShownCount report every
    * entry.
    */
   NodeId selectedNote = null;
   /**
    * Time the last load finished, whether it succeeded or failed; starting at Long.MIN_VALUE lets
    * the first refresh pass the age test.
    */
   long lastCheck;
   /**
    * True after a failed load, which adds 60000 ms to the wait in refresh; a successful fetch
    * clears it.
    */
   boolean stale;
   final Object lock = new Object();
   /**
    * Callbacks waiting on the load in progress; null means no load is running, so the next
    * addListener starts one.
    */
   ObjectList pendingListeners;
   
   NoteBook(NoteStore store, UserId userId) {
      super(store);
      this.userId = userId;
      this.lastCheck = Long.MIN_VALUE;
      this.stale = false;
   }
   
   public NoteStore getStore() {
      return (NoteStore)super.getNetwork();
   }
   
   public void refresh(boolean force) {
      // refresh only when nothing is pending and the last check is old enough
      boolean refresh = false;
      synchronized (lock) {
         if (pendingListeners == null) {
            // Example: an unforced refresh after a success waits 30000 ms, and after a failure
            // 30000 + 60000 = 90000 ms; a forced one waits 300000 or 360000 ms.
            long defaultRefreshPeriod = force ? 5*60000L : 30000L;
            // wait longer after a failed check
            long staleRefreshPeriod = stale ? 60000L : 0L;
            if (lastCheck < CalendarTime.now() - defaultRefreshPeriod - staleRefreshPeriod) {
               // Even when the last check is old enough, nothing starts unless the store reports
               // it is ready.
               refresh = getStore().isReady();
            }
         }
      }
      
      // do refresh?
      if (refresh) {
         // VoidCallback.EMPTY only triggers the load; nothing waits on its result.
         addListener(VoidCallback.EMPTY);
      }      
   }
   
   public void addListener(VoidCallback listener) {
      RenderThreadCheck.check();
      
      // add listener
      boolean start = false;
      // Only the caller that finds no pending list starts a load; later callers just join the list
      // and receive the same outcome.
      synchronized (lock) {
         ObjectList listeners = pendingListeners;
         // register the listener
         if (listeners == null) {
            start = true;
            listeners = new ObjectList(2);
         }
         listeners.add(listener);
         pendingListeners = listeners;
      }
      
      // not already in progress? 
      if (start) {
         // load? ... or reload?
         if (loaded) {
            // already loaded: fetch from the candidate
            fetchNote(candidateNode);
         } else {
            // load info
            getStore().notifyShown(new ThreadSafeCallback() {
               @Override
               public void onSucceed(Object result) {
                  // A null link leaves both candidateNode and selectedNote null, so fetchNote is
                  // then given null as its direction.
                  NodeLink e = (NodeLink)result;
                  loaded = true;
                  candidateNode = e==null ? null : e.getNodeId();
                  selectedNote = e==null ? null : e.getNodeId();
                  fetchNote(candidateNode);
               }
               @Override
               public void onFail(Exception e) {
                  // Listeners are taken out under the lock but called after it is released, so a
                  // listener that calls addListener starts a fresh load instead of joining the
                  // finished one.
                  ObjectList listeners = null;
                  synchronized (lock) {
                     // take all pending listeners
                     listeners = pendingListeners;
                     pendingListeners = null;               
                     lastCheck = CalendarTime.now();
                     stale = true;
                  }
                  if (listeners != null) {
                     for (int i=0; i < listeners.size(); i++) {
                        VoidCallback listener = (VoidCallback)listeners.get(i);
                        listener.fail(e);
                     }
                  }
               }
            }, userId);
         }
      }
   }

   /**
    * Asks the store for up to 64 entries from offset 0, starting at the given node, appends them
    * to notes and completes all pending listeners; a failure marks the book stale instead.
    */
   private void fetchNote(NodeId notes) {
      getStore().fetch(new ThreadSafeCallback() {
         @Override
         public void onSucceed(Object result) {
            KeyedList loaded = (KeyedList)result;
            // add some notes to our list of "known"
            for (int i=0; i < loaded.size(); i++) {
               // The reply is appended back to front: a reply of [X, Y, Z] adds Z, then Y, then X.
               NoteBook.this.notes.add((NodeInfo)loaded.get(loaded.size() - i - 1));
            }
            
            // update candidate
            if (NoteBook.this.notes.size() > 0) {
               // The next fetch continues from the entry appended last.
               NoteBook.this.candidateNode = ((NodeInfo)NoteBook.this.notes.get(NoteBook.this.notes.size() - 1)).getNodeId();
            }
            
            if (NoteBook.this.notes.size() > 0) {
               Session session = GameClient.getGame();
               if (session != null) {
                  // Only refresh the billing info (coin balance) when a session exists and there is
                  // something to show.
                  session.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);
               }
            }
            
            ObjectList listeners = null;
            synchronized (lock) {
               // take all pending listeners
               listeners = pendingListeners;
               pendingListeners = null;               
               lastCheck = CalendarTime.now();
               stale = false;
            }
            if (listeners != null) {
               for (int i=0; i < listeners.size(); i++) {
                  VoidCallback listener = (VoidCallback)listeners.get(i);
                  listener.succeed();
               }
            }            
         }
         @Override
         public void onFail(Exception e) {
            ObjectList listeners = null;
            synchronized (lock) {
               // take all pending listeners
               listeners = pendingListeners;
               pendingListeners = null;               
               lastCheck = CalendarTime.now();
               stale = true;
            }
            if (listeners != null) {
               for (int i=0; i < listeners.size(); i++) {
                  VoidCallback listener = (VoidCallback)listeners.get(i);
                  listener.fail(e);
               }
            }            
         }
      }, 0, 64, userId, notes);      
   }
   
   public NodeInfo getEntry(long index) {
      RenderThreadCheck.check();
      
      // index is cast to int, so callers must pass a value below getEntryCount().
      return (NodeInfo)(notes.get((int)index));
   }
   
   public long getEntryCount() {
      RenderThreadCheck.check();
      
      return notes.size();
   }
   
   public long getShownCount() {
      RenderThreadCheck.check();
      
      // nothing selected?
      if (selectedNote == null) {
         // all
         return notes.size();
      } else {
         // count from the end against the selected one
         int count = notes.size();
         // Example: with notes [A, B, S, S] and S selected, i = 0 and i = 1 match S, and i = 2
         // reaches B and returns 2, the number of trailing entries equal to the selection.
         for (int i=0; i < count; i++) {
            NodeInfo node = (NodeInfo)notes.get(count - i - 1);
            if (!node.getNodeId().isSameAs(selectedNote)) {
               return i;
            }
         }
         
         // didn't find... so we show all...
         return notes.size();
      }
   }
   
   public NodeId getSelectedNote() {
      return selectedNote;      
   }
   
   public void commit(VoidCallback listener) {
      RenderThreadCheck.check();

      // change selected... and must have a candidate...
      if ((candidateNode != null) && (candidateNode.isSameAs(selectedNote))) {
         selectedNote = candidateNode;
         getStore().load(listener, selectedNote, userId);
      } else {
         listener.succeed();
      }
   }

   /**
    * Exposes the NoteStore itself as the network this book delegates to.
    */
   @Override
   public CachedNetwork getNetwork() {
      return getStore();
   }
   
}
