package com.elvovex.lib.gear.cache.file;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.page.PageArray;
import com.elvovex.lib.boot.page.PageCursor;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.page.write.PageHandle;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.keys.SessionKey;

/**
 * Opens page connections that begin with the current SessionKey, and keeps a timeout for each
 * thread.
 */
public abstract class RemoteSession implements LongCallback {

  /* object fields */
  private final PageHandle pool;
  private final HostPortList hosts;
  /**
   * Maps a thread to the timeout set by onTimeout; entries are never removed here.
   */
  private final OrderedMap pending; // thread to timeout
  private final Object lock = new Object();
  
  private final AuthState provider;
  private final SecretKey settings;
  private AccountKey lastKey;
  private SessionKey client;
 
  /**
   * Constructor for creating a remote handler.
   * @param pages the connection to use
   * @param settings the settings used for the session key
   * @param provider the authentication state, may be null
   */
  protected RemoteSession(Pages pages, SecretKey settings, AuthState provider) {
    // The 3 is passed to PageHandle as given.
    this.pool = new PageHandle(pages, 3);
    // The host list holds only pages.toString(); it is not used elsewhere in the class.
    this.hosts = new HostPortList(new String[] { pages.toString() });
    this.pending = new OrderedMap(16);
    this.settings = settings;
    this.lastKey = null;
    this.client = null;
    this.provider = provider;
  }

  /**
   * Connection utility to cluster of hosts.
   * @param hosts the hosts to connect to
   * @return the connection object
   */
  protected static Pages connect(HostPortList hosts, String host, String context) {
    // default timeout of 30 seconds
    return connectWithTimeout(hosts, host, context, 30 * 1000L);
  }
  
  /**
   * Connection utility to cluster of hosts with timeout.
   * @param hosts the hosts to connect to
   * @param timeout the timeout in milliseconds
   * @return the connection object
   */
  protected static Pages connectWithTimeout(HostPortList hosts, String host, String context, long timeout) {
    // Builds one request per host, each with the same timeout, behind a single PageCursor.
    HttpRequest[] array = new HttpRequest[hosts.size()];
    for (int i = 0; i < hosts.size(); i++) {
      array[i] = Rota.openConnection(hosts.get(i), host, context);
      array[i].setTimeout(timeout);
    }
    return new PageCursor(new PageArray(array));
  }
  
  /**
   * Returns whether the current user is logged in or not.
   */
  @Override
  public final boolean isLoggedIn() {
    // With no provider, all identity queries report logged out, no session and null values.
    return provider != null ? provider.isLoggedIn() : false;
  }
  
  /**
   * Returns the user account key if any, or null if no one logged in.
   */
  @Override
  public final AccountKey getAccountKey() {
    return provider != null ? provider.getAccountKey() : null;
  }
  
  /**
   * Returns the UserId of the current user if any, or null if no one logged in.
   */
  @Override
  public final UserId getAccount() {
    return provider != null ? provider.getAccount() : null;
  }
  
  /**
   * Returns whether there is a (current) session (yet).
   */
  @Override
  public final boolean hasSession() {
    return provider != null ? provider.hasSession() : false;
  }
  
  /**
   * Returns the (current) session, or null if none.
   */
  @Override
  public final Market getSession() {
    return provider != null ? provider.getSession() : null;
  }
  
  /**
   * Caches the SessionKey for the last account; a new key is built only when the account changes,
   * and it is cleared on logout.
   */
  private synchronized SessionKey resolveClient() {
    AccountKey account = getAccountKey();
    if (account == null) {
      // Clearing only when lastKey is set skips extra writes while still logged out.
      if (lastKey != null) {
        lastKey = null;
        client = null;
      }
    } else if (!account.equals(lastKey)) {
      lastKey = account;
      client = SessionKey.of(account, settings);
    }

    return client;
  }
  
  /**
   * Sets the timeout for connections opened by the current thread.
   * @param timeout timeout in milliseconds
   */
  @Override
  public final void onTimeout(long timeout) {
    synchronized (lock) {
      // The timeout is stored for this thread only, so it applies only to connections that thread
      // opens later.
      pending.put(Thread.currentThread(), timeout);
    }
  }
  
  /** 
   * Default opens non-authenticated connection.
   */
  private PageWriter openConnection() throws IoException {
    // Stays null if this thread never called onTimeout; createWriter then receives null.
    Long timeout = null;
    
    // check for timeout
    synchronized (lock) {
      timeout = (Long)pending.get(Thread.currentThread());
    }
    
    // open connection
    PageWriter page = pool.createWriter(timeout);
    
    // submit current identity to server
    SessionKey session = resolveClient();
    // When no one is logged in, session is null and is still written.
    SessionKey.serializer.write(page, session);
    
    // set as non-authenticated
    page.writeBoolean(false);
    
    // return...
    return page;
  }

  /** 
   * Opens authenticated connection.
   */
  protected PageWriter openAuthenticatedConnection() throws IoException {
    // Same steps as openConnection, except the page is marked authenticated.
    Long timeout = null;
    
    // check for timeout
    synchronized (lock) {
      timeout = (Long)pending.get(Thread.currentThread());
    }
    
    // open connection
    PageWriter page = pool.createWriter(timeout);
    
    // submit current identity to server
    SessionKey session = resolveClient();
    SessionKey.serializer.write(page, session);
    
    // set as authenticated
    page.writeBoolean(true);
    
    // return...
    return page;
  }
  
  // UPDATES
  
  @Override
  public void update(Callback listener, UserId key) {
    try {
      // Request -2 sends one UserId and expects one Permissions back.
      PageWriter page = openConnection();
      // request type
      page.writeByte2((byte)-2);
      // account id
      UserId.serializer.write(page, key);
      // the results are handled by the callback object...
      page.process(new ItemResultListener(this, listener));
    } catch (Exception e) {
      // Failures while opening or writing go to the listener rather than being thrown to the
      // caller.
      listener.fail(e);
    }
  }

  @Override
  public void update(Callback listener, KeyList keys) {
    try {
      // Request -3 sends a count and then the UserIds; the reply must hold one Permissions per
      // key, in the same order.
      PageWriter page = openConnection();
      // request type
      page.writeByte2((byte)-3);
      // account keys
      page.writeInt((int)keys.size());
      for (int i = 0; i < keys.size(); i++) {
        // Each key must be a UserId, or the cast throws and the listener receives the failure.
        UserId.serializer.write(page, (UserId)keys.get(i));
      }
      // the results are handled by the callback object...
      page.process(new ItemsResultListener(this, keys, listener));
    } catch (Exception e) {
      listener.fail(e);
    }
  }
  
}
