/*
 * Feeds a WallSyncSession from a WallSession. On each update tick it decides under the lock
 * whether to poll, then issues requests outside it. The first poll reads the session's marker
 * through fetch, and later polls start from latestMarker. fetchRange loads up to maxItems items,
 * and handleChanges adds newer items with an admin flag, trims the count to maxItems, advances
 * latestMarker and sentMarker, and saves the new marker with session.complete. busy keeps one poll
 * in flight, and nextUpdate spaces polls out; the client listener and receive callback also set
 * it.
 */
package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.net.session.SessionBase;
import com.elvovex.lib.core.net.session.SessionManager;
import com.elvovex.lib.core.util.time.Clock;
import com.elvovex.lib.core.data.list.ItemList;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.gear.account.AccountMapper;
import com.elvovex.lib.gear.account.user.Membership;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.account.access.AccessRights;
import com.elvovex.lib.gear.account.access.Role;
import com.elvovex.lib.gear.account.access.Right;
import com.elvovex.lib.gear.account.access.admin.Admins;
import com.elvovex.lib.gear.social.wall.WallItem;
import com.elvovex.lib.gear.social.wall.WallMarker;
import com.elvovex.lib.gear.social.filter.Converter;
import com.elvovex.lib.gear.social.filter.Converters;
import com.elvovex.lib.gear.wall.cache.WallSession;

import java.util.HashSet;
import java.util.Set;

/**
 * Feeds a sync session with the latest items of a wall connection.
 */
public class WallSyncManager extends SessionManager {

   ObjectListener listener;

   WallSession connection; /* currently connected to */
   private AccountMapper mode;
   private Converter converter = Converters.DEFAULT;

   /**
    * Wait in milliseconds after a poll starts, or after a string arrives, before the next timed
    * poll; 60 000 is one minute.
    */
   long timeout = 60 * 1000L; /* timeout for data exchange */

   /**
    * Items asked for per fetchRange, and the most added items the state keeps before close is
    * called for the excess.
    */
   private int maxItems = 25;

   final Object lock = new Object();
   /**
    * True while a poll is in flight; update sets it, and handleChanges or an error callback clears
    * it.
    */
   boolean busy;

   
   /**
    * Earliest time for the next timed poll. Long.MIN_VALUE means no poll has run since
    * setConnection, which makes the next one a first poll.
    */
   long nextUpdate;
   /**
    * Marker of the newest item added so far; null until the first batch.
    */
   private WallMarker latestMarker;
   /**
    * Newest marker already saved through session.complete.
    */
   WallMarker sentMarker;
   /**
    * Count of added items, held at or below maxItems by closing the excess.
    */
   private int pending;

   
   /**
    * Cleared whenever an existing connection is replaced.
    */
   Set seen = new HashSet(64);

   
   public WallSyncManager() {
      // Creates its state from the registry by WallSyncSession.TYPE and starts with no connection.
      this((WallSyncSession)SessionManager.REGISTRY.create(WallSyncSession.TYPE));
   }


   public WallSyncManager(WallSession connection) {	   
      this((WallSyncSession)SessionManager.REGISTRY.create(WallSyncSession.TYPE), connection);
   }

   public WallSyncManager(WallSession connection, int limit) {	   
      this((WallSyncSession)SessionManager.REGISTRY.create(WallSyncSession.TYPE), connection, limit);
   }


   public WallSyncManager(WallSyncSession state) {
      this(state, null);
   }

   
   public WallSyncManager(WallSyncSession state, WallSession connection) {
      this(state, connection, AccountMapper.IDENTITY);
   }

   public WallSyncManager(WallSyncSession state, WallSession connection, AccountMapper mode) {
      // A limit of 0 is used when none is given.
      this(state, connection, mode, 0);
   }

   public WallSyncManager(WallSyncSession state, WallSession connection, int limit) {
      this(state, connection, AccountMapper.IDENTITY, limit);
   }

   
   /**
    * setLimit and setMode read the state, so super must run first. setConnection then resets the
    * poll fields, and the state's filter is set only when a connection is given.
    */
   private WallSyncManager(WallSyncSession state, WallSession connection, AccountMapper mode, int limit) {
      super(state);
      this.timeout = 60 * 1000L;
      this.maxItems = 25;
      this.seen = new HashSet(64);

      setLimit(limit);
      setMode(mode);
      setConnection(connection);

      if (connection != null) {
         state.setFilter(connection.getWall().getUserManager());
      }

      state.setListener(new WallSyncClientListener(this));
   }


   public WallSyncSession getState() {
      return (WallSyncSession)super.getSession();
   }


   public void setMaxItems(int capacity) {
      this.maxItems = capacity;
   }

   public void setLimit(int limit) {
      getState().setLimit(limit);
   }


   /**
    * Replacing an existing connection resets and disconnects the state and clears seen. In every
    * case the state is marked running and the poll fields return to their start values, so the
    * next update runs a first poll.
    */
   public synchronized void setConnection(WallSession connection) {
      synchronized (lock) {
         if (this.connection != null) {
            // reset/start new
            getState().reset();
            getState().disconnect();
            seen.clear();
         }

   		getState().setRunning(true);
		   this.connection = connection;
		   this.busy = false;

		   this.nextUpdate = Long.MIN_VALUE;
		   this.latestMarker = null;
		   this.sentMarker = null;
		   this.pending = 0;
      }
   }


   public void setMode(AccountMapper mode) {
      this.mode = mode;
      getState().setMapper(mode);
   }


   @Override
   public void update(TimeSource time) {
      super.update(time);

      long now = Clock.now();

      boolean first;
      WallSession target;
      WallMarker marker;
      synchronized (lock) {
         // A poll starts only when none is in flight and either the wait has passed or the
         // connection reports a revision above zero. With timeout 60 000 and now 1 000 000,
         // nextUpdate becomes 1 060 000.
         if (!busy &&
             (nextUpdate < now || (connection != null && connection.getRevision() > 0))) {

            // The MIN_VALUE sentinel is read before nextUpdate is overwritten, which is how a
            // first poll is detected.
            first = (nextUpdate == Long.MIN_VALUE);
            nextUpdate = now + timeout; /* timeout waiting */
            busy = true;
            
            target = connection;
            marker = latestMarker;
         } else {
            first = false;
            target = null;
      	   marker = null;
         }
      }

      // out of lock!
      if (target != null) {

         // A first poll starts from the marker the session holds, loading it through fetch when
         // needed; later polls start from latestMarker.
         if (first) {
            target.fetch(new ThreadSafeCallback<WallMarker>() {
               @Override
               public void handleFloat(float progress) { }

               @Override
               public void accept(WallMarker result) {
                  sendRequest(target, result, first);
               }

               @Override
               public void handleError(LocalizedException error) {
                  // On a fetch error only busy is cleared, so the next poll waits for nextUpdate
                  // or a revision.
                  synchronized (lock) {
                     busy = false;
                  }
               }
            });
         } else {
            sendRequest(target, marker, first);
         }

      }
   }


   /**
    * Asks for items from index 0 up to maxItems, starting at the given marker; results go to
    * handleChanges, and errors only clear busy.
    */
   private void sendRequest(final WallSession target, WallMarker marker, final boolean first) {
      target.fetchRange(new ThreadSafeCallback<ItemList>() {
            @Override
            public void handleFloat(float progress) { }

            @Override
            public void accept(ItemList changes) {
               handleChanges(target, changes, first);
            }

            @Override
            public void handleError(LocalizedException error) {
               synchronized (lock) {
                  busy = false;
               }
            }
         }, 0, maxItems, marker);
   }


   /**
    * A batch is applied only while session is still the manager's connection, so results for a
    * replaced connection are dropped. busy is cleared either way, and a first poll also turns off
    * the running flag.
    */
   private void handleChanges(WallSession session, ItemList changes, boolean first) {
	   if (changes.size() > 0) {
         WallMarker endMarker = null;

	      synchronized (lock) {
	         if (connection == session) {
      		   // process in reverse order
	             for (long i = 0; i < changes.size(); i++) {
                  // Index 0 is treated below as the newest item, so walking backwards adds older
                  // items first; for three items the order is 2, 1, 0.
                  WallItem item = (WallItem)changes.get(changes.size() - i - 1);

                  // Only items after latestMarker are added, so a batch that overlaps an earlier
                  // one adds nothing twice.
                  if (latestMarker == null || item.getMarker().isAfter(latestMarker)) {
                     // isAdmin is true when the wall has an owner and either the item's owner is
                     // that owner, the user manager is an admin, the owner's rights in the state
                     // grant Right.X, or the key is an ObjectId whose membership role Role.ACTOR
                     // includes. With no wall owner it is false.
                     boolean isAdmin;
                     if (session.getWall().getOwner() != null) {
                        if (session.getWall().getOwner().equals(item.getOwner())) {
                           isAdmin = true;
                        } else {
                           if (Admins.isAdmin(session.getWall().getUserManager())) {
                              isAdmin = true;
                           } else {
                              AccessRights rights = getState().getRights(session.getWall().getOwner());
                              if (rights != null && rights.grants(Right.X)) {
                                 isAdmin = true;
                              } else {
                                 if (session.getKey() instanceof ObjectId) {
                                    // check the membership role
                                    Membership membership = session.getWall().getUserManager().getMembership((ObjectId)session.getKey());
                                    if (membership != null && Role.ACTOR.includes(membership.getRole())) {
                                       isAdmin = true;
                                    } else {
                                       isAdmin = false;
                                    }
                                 } else {
                                    isAdmin = false;
                                 }
                              }
                           }
                        }
                     } else {
                        isAdmin = false;
                     }

                     item.setFilter(converter.convert(item.getKey()));
                     // The second argument is true for items at or before sentMarker, meaning ones
                     // already saved by complete.
                     getState().addItem(item, !item.getMarker().isAfter(sentMarker), isAdmin);
	                  pending++;
	               }
	            }

	            // keep count
	            while (pending > maxItems) {
	               // Each item beyond maxItems costs one close on the state; with maxItems 25 and
	               // pending 27, close runs twice and pending returns to 25.
	               pending--;
	               getState().close();
	            }

	            // update marker location with latest objects
               if (((WallItem)changes.get(0)).getMarker().isAfter(latestMarker)) {
	               // latestMarker moves to the batch's newest marker only when that marker is
	               // later.
	               latestMarker = ((WallItem)changes.get(0)).getMarker();
	            }
               if (latestMarker.isAfter(sentMarker)) {
                  // When latestMarker passes sentMarker, both sentMarker and endMarker take it, so
                  // complete runs once per advance.
                  endMarker = sentMarker = latestMarker;
               }
	         }
	      }

	      // out of lock!
         if (endMarker != null) {
            // complete stores endMarker on the session, marks it ready and clears its revision, so
            // that revision no longer triggers a poll; its outcome is ignored.
            session.complete(new ThreadSafeCompletion() {
               @Override
               public void onProgress(float progress) { }
               @Override
               public void onDone() { }
               @Override
               public void onFail(LocalizedException error) { }
            }, endMarker);
         }
	   }

		// busy is also cleared for an empty batch or a replaced session, so polling goes on.
		busy = false;
		if (first) {
   		getState().setRunning(false);
		}
   }


   @Override
   public SessionBase getSession() {
      return getState();
   }

}
