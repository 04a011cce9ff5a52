/*
 * Turns store operations into binary requests over one shared page connection, and hands each
 * reply to a small callback object that decodes it. Every request starts in beginRequest, which
 * looks up the calling thread's timeout from setTimeout and writes the session resolver cached by
 * getResolver, followed by a not-a-stream flag. The public method then writes its own distinct
 * byte and its arguments, and calls process with the matching callback. Item replies are read with
 * the subclass's getReader serializer, passed through wrapResult, and delivered by deliverList or
 * deliverResult, which load proxy pictures first only when flush is set. Exceptions thrown while a
 * request is built and sent go to the caller's fail.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.page.PageArray;
import com.elvovex.lib.boot.page.PageCursor;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageHandle;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.film.PictHolder;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.keys.SessionKey;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.Serializer;

/**
 * Subclasses supply the serializers: getWriter encodes the keys sent out, getReader decodes the
 * items that come back, and getFilter is read only by fetchRangeFiltered.
 */
public abstract class AbstractRemoteStore implements RemoteStore {

	/** used for syncing various functions */
	private final Object lock = new Object();
	
	/** connection to the remote server */
	private final PageHandle connection;
	
	/** thread timeout settings */
	private final OrderedMap<Thread,Long> threadSessions;
	
	/** auth state source */
	private final AuthState sessionSource;
	
	/** the secret to create the session cache resolver */
	private final SecretKey resolverFactory;
   
	/** the cached session for the resolver */
	private AccountKey cachedSession;
	
	/** the cached resolver */
	private SessionKey cachedResolver;

	/** state shared with the picture loading helpers */
	final Object pendingLock = new Object();
	boolean pendingActive = false;
	final ObjectList pendingItems = new ObjectList(32);
	final ObjectList pendingCallbacks = new ObjectList(32);

	/**
	 * Starts with no cached session or resolver, so the first getResolver call that sees an
	 * account key builds one. A null sessionSource is allowed; then every auth getter reports
	 * false or null, and getResolver returns null.
	 */
	protected AbstractRemoteStore(Pages connection, SecretKey resolverFactory, AuthState sessionSource) {   	
		this.connection = new PageHandle(connection, 1);
		this.threadSessions = new OrderedMap<Thread,Long>(16);
		this.resolverFactory = resolverFactory;
		this.cachedSession = null;
		this.cachedResolver = null;
		this.sessionSource = sessionSource;
	}
	
	/**
	 * Opens one HTTP request per host, in host order, each with the same salt, key, service and
	 * timeout, and wraps the array in a PageCursor. An empty host list gives a zero-length array.
	 */
	protected static Pages createConnection(HostPortList hosts, String salt, String key, String service, long timeout) {
		HttpRequest[] connections = new HttpRequest[hosts.size()];
		for (int i=0; i<hosts.size(); i++) {
			connections[i] = Rota.openConnectionWithKind(hosts.get(i), salt, key, service);
			connections[i].setTimeout(timeout);
		}
		return new PageCursor(new PageArray(connections));
	}
	
	protected abstract Serializer getReader();
	
	protected abstract Serializer getWriter();
	
	/**
	 * The default returns null; fetchRangeFiltered is the only caller in this class and writes its
	 * filter argument with the returned serializer.
	 */
	protected Serializer getFilter() {
		return null;
	}
	
	/**
	 * The auth getters below all forward to the auth state source; when it is null they report
	 * false for the flags and null for the values.
	 */
	@Override
	public final boolean isLoggedIn() {
		if (sessionSource != null) return sessionSource.isLoggedIn();
		return false;
	}

	@Override
	public final AccountKey getAccountKey() {
		if (sessionSource != null) return sessionSource.getAccountKey();
		return null;
	}

	@Override
	public final UserId getAccount() {
		if (sessionSource != null) return sessionSource.getAccount();
		return null;
	}

	@Override
	public final boolean hasSession() {
		if (sessionSource != null) return sessionSource.hasSession();
		return false;
	}

	@Override
	public final Market getSession() {
		if (sessionSource != null) return sessionSource.getSession();
		return null;
	}

	/**
	 * Synchronized on this instance, not on lock, so it never blocks setTimeout. Keeps one
	 * SessionKey per account key and rebuilds it only when the key changes by equals. Key A builds
	 * a resolver, A again reuses it, B replaces it, and a null key clears both fields and returns
	 * null.
	 */
	private synchronized SessionKey getResolver() {
		AccountKey session = getAccountKey();
		if (session == null) {
			// no session: drop the cached resolver
			if (cachedSession != null) {
				cachedSession = null;
				cachedResolver = null;
			}
		} else if (!session.equals(cachedSession)) {
			// replace cached session
			cachedSession = session;
			cachedResolver = SessionKey.of(session, resolverFactory);
		}
		// May be null when there is no account key; beginRequest writes it into the header anyway.
		return cachedResolver;
	}
   
	/**
	 * Stores the timeout under the calling thread, so each thread sets its own. beginRequest and
	 * beginStream read it back on that same thread.
	 */
	@Override
	public final void setTimeout(long millis) {
		synchronized (lock) {
			// sets the timeout on the current thread only
			threadSessions.put(Thread.currentThread(), millis);
		}
	}

	/**
	 * Every request body starts with the resolver and then false, and the caller must write its
	 * operation byte right after this returns. The lock is held only for the map lookup, and the
	 * writer is created outside it.
	 */
	private PageWriter beginRequest() throws IoException {
		Long timeout;
		synchronized (lock) {
			// gets the timeout on the current thread only if any
			timeout = threadSessions.get(Thread.currentThread());
		}
		PageWriter request = connection.createWriter(timeout);
		SessionKey.serializer.write(request, getResolver());
		request.writeBoolean(false); // not a stream!
		return request;
	}
   
	/**
	 * Same header as beginRequest but with the flag set to true; nothing in this class calls it.
	 */
	protected PageWriter beginStream() throws IoException {
		Long timeout;
		synchronized (lock) {
			// gets the timeout on the current thread only if any
			timeout = threadSessions.get(Thread.currentThread());
		}
		PageWriter request = connection.createWriter(timeout);
		SessionKey.serializer.write(request, getResolver());
		request.writeBoolean(true); // stream!
		return request;
	}

	/**
	 * Writes byte -2 and one user; ItemCallback decodes the reply into a Permissions value.
	 */
	@Override
	public void fetchPermissions(Callback parent, UserId user) {
		try { 
			PageWriter request = beginRequest();
			request.writeByte2((byte) -2);
			UserId.serializer.write(request, user);
			request.process(new ItemCallback(this, parent));   
		} catch (Exception e) {
			parent.fail(e);    
		}
	}

	/**
	 * Sends the count as an int narrowed from users.size(), then each entry cast to UserId. An
	 * entry of another type throws ClassCastException, which the catch passes to fail. The reply
	 * goes to ItemArrayListener, which also receives the key list.
	 */
	@Override
	public void fetchPermissionsList(Callback parent, KeyList users) {
		try { 
			PageWriter request = beginRequest();
			request.writeByte2((byte) -3);
			request.writeInt((int) users.size());
			for (int i=0; i<users.size(); i++) {
				UserId.serializer.write(request, (UserId) users.get(i));
			}
			request.process(new ItemArrayListener(this, users, parent));   
		} catch (Exception e) {
			parent.fail(e);    
		}
	}
   
	/**
	 * Relies on wrapResult changing the item in place, so the returned reference is not needed.
	 */
	@Override
	public void prepareResult(Keyed item) {
		wrapResult(item);
	}
	
	/**
	 * Any ProxyPict on a PictHolder is replaced with a new ProxyPict backed by a PageSupplier over
	 * this store and the item, including a ProxyPict made by an earlier call. Null items,
	 * non-holders and holders with no picture or another kind of picture come back unchanged.
	 * Always returns the object it was given.
	 */
	public Keyed wrapResult(Keyed item) {
		if ((item != null) && (item instanceof PictHolder)) {
			if (((PictHolder)item).getPict() != null) {
				if (((PictHolder)item).getPict() instanceof ProxyPict) {
					// we have an original proxy variant and need to replace it with an actual proxy
					((PictHolder)item).setPict(new ProxyPict(new PageSupplier(this, item)));
				}
			}
			// other pictholder with pict already attached
		}
		return item;
	}
	
	/**
	 * Delivers the list at once unless flush is set and the first element is a PictHolder. In that
	 * case every element is cast to PictHolder, so a mixed list throws ClassCastException. Each
	 * ProxyPict gets its own tracker from one shared loader, and all trackers exist before the
	 * done callback is attached. A null or empty list is delivered as is.
	 */
	public void deliverList(final Callback parent, final KeyedList result, final boolean flush) {
		if (flush) {
			// only force loading the images if requested through action/flush flag
			if ((result != null) && (result.size() > 0) && (result.get(0) instanceof PictHolder)) {
				RootLoader loader = RootLoader.create();
				for (long i=0; i<result.size(); i++) {
					PictHolder item = (PictHolder) result.get(i);
					if (item.getPict() != null) {
						if (item.getPict() instanceof ProxyPict) {
							// we have an original or replaced proxy variant and need to refresh the frame
							((ProxyPict)item.getPict()).load(loader.createTracker());
						}
					}
				}
				// deliver once loading all pictures in the list is done
				loader.attachDoneCallback(new SingleResultCallback(this, parent, result));
			} else {
				// deliver non-pict object immediately
				parent.succeed(result);
			}
			
		} else {
			// on update, we immediately deliver the result without force loading the pictures!
			parent.succeed(result);
		}
	}

	/**
	 * With flush set, a PictHolder whose picture is a ProxyPict is delivered by ListResultCallback
	 * after its load finishes. Every other case, including null, calls succeed at once.
	 */
	public void deliverResult(final Callback parent, final Keyed result, final boolean flush) {
		if (flush) {
			// only force loading the image if requested through action/flush flag
			if ((result != null) && (result instanceof PictHolder)) {
				PictHolder item = (PictHolder) result;
				if (item.getPict() != null) {
					if (item.getPict() instanceof ProxyPict) {
						// we have an original or replaced proxy variant and need to refresh the frame
						((ProxyPict)item.getPict()).load(new ListResultCallback(this, parent, result));
					} else {
						// non-proxy variant
						parent.succeed(result);
					}
				} else {
					// no pict attached
					parent.succeed(result);
				}
			} else {
				// deliver non-pict object immediately
				parent.succeed(result);
			}
			
		} else {
			// on update, we immediately deliver the result without force loading the pictures!
			parent.succeed(result);
		}
	}
	
	/**
	 * Writes byte 45 and the key count as a long, then each key through getWriter; ArrayCallback
	 * returns the Picture2 values. An empty key list skips the server and succeeds with an empty
	 * Picture2 array.
	 */
	public void fetchAll(final Callback parent, KeyList keys) {
		if (keys.size() > 0) {
			try { 
				PageWriter request = beginRequest();
				request.writeByte2((byte) 45);
				request.writeLong(keys.size());
				for (long i=0; i<keys.size(); i++) {
					// sends over all keys
					getWriter().write(request, keys.get(i));
				}
				request.process(new ArrayCallback(this, parent));
			} catch (Exception e) {
				parent.fail(e);    
			}
		} else {
			// empty list of keys
			parent.succeed(new Picture2[0]);
		}
	}

	/**
	 * Writes byte 42 and the key only; the result is a single boolean from BooleanCallback, not
	 * the item.
	 */
	@Override
	public void fetchItem(final Callback parent, Key key) {
		try { 
			PageWriter request = beginRequest();
			request.writeByte2((byte) 42);
			getWriter().write(request, key);
			request.process(new BooleanCallback(this, parent));   
		} catch (Exception e) {
			parent.fail(e);    
		}
	}
	
	/**
	 * Same as fetchItemChecked with flush false, so the picture is not loaded before delivery.
	 */
	@Override
	public void fetchItemAsync(final Callback parent, Key key) {
		fetchItemChecked(parent, key, false);
	}
	
	/**
	 * The flush flag is both sent after the key and kept by ItemsCheckedCallback, which passes it
	 * on to deliverResult.
	 */
	@Override
	public void fetchItemChecked(final Callback parent, Key key, final boolean flush) {
		try { 
			PageWriter request = beginRequest();
			request.writeByte2((byte) 60);
			getWriter().write(request, key);
			request.writeBoolean(flush);
			request.process(new ItemsCheckedCallback(this, parent, flush));   
		} catch (Exception e) {
			parent.fail(e);    
		}
	}

	@Override
	public void fetchItems(final Callback parent, KeyList keys) {
		fetchItemsChecked(parent, keys, false);
	}
	
	/**
	 * Writes byte 61, a long count, each key and then flush, and DataCallback handles the reply.
	 * With no keys it sends nothing and succeeds at once with an empty KeyedList.
	 */
	@Override
	public void fetchItemsChecked(final Callback parent, KeyList keys, final boolean flush) {
		if (keys.size() > 0) {
			try {
				PageWriter request = beginRequest();
				request.writeByte2((byte) 61);
				request.writeLong(keys.size());
				for (long i=0; i<keys.size(); i++) {
					// sends over all keys
					getWriter().write(request, keys.get(i));
				}
				request.writeBoolean(flush);
				request.process(new DataCallback(this, parent, flush));
			} catch (Exception e) {
				parent.fail(e);    
			}
		} else { //  no keys to fetch
			parent.succeed(new KeyedList(0));
		}
	}
	
	@Override
	public void fetchRange(final Callback parent, long first, long last) {
		fetchRangeChecked(parent, first, last, false);
	}

	/**
	 * Writes byte 70, first and last as longs, and flush; RangeCallback decodes the list.
	 */
	@Override
	public void fetchRangeChecked(final Callback parent, long first, long last, final boolean flush) {
		try {
			PageWriter request = beginRequest();
			request.writeByte2((byte) 70);
			request.writeLong(first);
			request.writeLong(last);
			request.writeBoolean(flush);
			request.process(new RangeCallback(this, parent, flush));
		} catch (Exception e) {
			parent.fail(e);    
		}
	}

	@Override
	public void fetchRangeWith(final Callback parent, long first, long last, UserId user) {
		fetchRangeWithChecked(parent, first, last, user, false);
	}
	
	/**
	 * Like fetchRangeChecked but with byte 71, and the user written between last and flush;
	 * RangeCheckedCallback decodes the reply.
	 */
	@Override
	public void fetchRangeWithChecked(final Callback parent, long first, long last, UserId user, final boolean flush) {
		try {
			PageWriter request = beginRequest();
			request.writeByte2((byte) 71);
			request.writeLong(first);
			request.writeLong(last);
			UserId.serializer.write(request, user);
			request.writeBoolean(flush);
			request.process(new RangeCheckedCallback(this, parent, flush));
		} catch (Exception e) {
			parent.fail(e);    
		}
	}

	/**
	 * Writes byte 79, the range, the filter through getFilter, and flush; FilteredRangeCallback
	 * decodes the list.
	 */
	@Override
	public void fetchRangeFiltered(final Callback parent, long first, long last, Identifiable filter, final boolean flush) {
		try {
			PageWriter request = beginRequest();
			request.writeByte2((byte) 79);
			request.writeLong(first);
			request.writeLong(last);
			getFilter().write(request, filter);
			request.writeBoolean(flush);
			request.process(new FilteredRangeCallback(this, parent, flush));
		} catch (Exception e) {
			parent.fail(e);    
		}
	}
	
	/**
	 * Sends the count as an int taken from keys.length, then each UserId. BooleanArrayCallback
	 * reads back an int count and that many booleans. A null array throws inside the try and
	 * reaches fail.
	 */
	@Override
	public void storeAll(Callback parent, UserId[] keys) {
		try { 
			PageWriter request = beginRequest();
			request.writeByte2((byte) 44);
			request.writeInt(keys.length);
			for (int i=0; i<keys.length; i++) {
				UserId.serializer.write(request, keys[i]);
			}
			request.process(new BooleanArrayCallback(this, parent));   
		} catch (Exception e) {
			parent.fail(e);    
		}
	}

	/**
	 * Sends only byte 80 with no arguments; LongResultListener handles the reply.
	 */
	@Override
	public void clear(Callback parent) {
		try { 
			PageWriter request = beginRequest();
			request.writeByte2((byte) 80);
			request.process(new LongResultListener(this, parent));   
		} catch (Exception e) {
			parent.fail(e);    
		}
	}
	
	/**
	 * Writes byte 81 and one UserId; LongValueListener handles the reply.
	 */
	@Override
	public void store(Callback parent, UserId key) {
		try { 
			PageWriter request = beginRequest();
			request.writeByte2((byte) 81);
			UserId.serializer.write(request, key);
			request.process(new LongValueListener(this, parent));   
		} catch (Exception e) {
			parent.fail(e);    
		}
	}
	
} // end class
