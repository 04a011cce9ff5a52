package com.elvovex.lib.gear.chat;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.chat.session.ChatControl;
import com.elvovex.lib.collection.RingBuffer;
import com.elvovex.lib.collection.OrderedObjectSet;

/**
 * Base implementation of a chat room.
 */
public abstract class BaseChat implements ChatControl {

  /** The name of this chat. */
  private final String name;
  
  /**
   * Only ever read here; nothing in this class assigns it after the constructor sets it to null,
   * so it stays null unless a subclass path changes it.
   */
  private UserId handle;

  /**
   * Passed as the topic to every doSend call; it stays null unless something outside the
   * constructor sets it.
   */
  private String topic;

  /** The chat queue. */
  private final OrderedObjectSet queue;
  
  /** True once the chat has been opened. */
  private boolean connected;

  /** Chat history buffer. */
  private final RingBuffer history;

  /** Synchronization. */
  private final Object lock = new Object();
  
  /**
   * Creates a chat.
   */
  protected BaseChat() {
    // Delegates so that both constructors share one initialisation path.
    this("Chat[i18n]: Chat");
  }
  
  /**
   * Creates a chat with given name.
   * @param name  the name.
   */
  protected BaseChat(String name) {
    this.name = name;
    this.handle = null;
    this.topic = null;
    // Queue capacity of 64 entries; getConnectedCount and isConnected read it under the lock.
    this.queue = new OrderedObjectSet(64);
    this.connected = false;
    // History buffer of 128 entries that poll drains one at a time.
    this.history = new RingBuffer(128);
  }

  @Override
  public final UserManager getUserManager() {
    // Always null for this base class, which the interface allows.
    return null;
  }
  
  @Override
  public final UserId getUser() {
    return handle;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final void postGame(GameSummary message) {
    // Every send passes the current handle and topic, so subclasses receive null for both unless
    // they have been set.
    doSendMessage(handle, topic, message);
  }

  @Override
  public final void postCommand(String text) {
    doSendCommand(handle, topic, text);
  }

  @Override
  public final void postMessage(String text) {
    doSendText(handle, topic, text);
  }

  @Override
  public final void postTo(String text, UserId recipient) {
    doSendTo(handle, topic, text, recipient);
  }

  @Override
  public final void postTagged(String id, String text) {
    doSendEdit(handle, topic, id, text);
  }
  
  /**
   * Called when the chat is opened.
   * @param handle  the handle of the user who opens the chat. 
   */
  protected abstract void onOpen(UserId handle);

  /**
   * Sends a message to the chat.
   * @param handle  the handle of the user who sends the message.
   * @param topic  the topic of the message.
   * @param message  the message.
   */
  protected abstract void doSendMessage(UserId handle, String topic, GameSummary message);

  /**
   * Sends a text message to the chat.
   * @param handle  the handle of the user who sends the message.
   * @param topic  the topic of the message.
   * @param text  the message.
   */
  protected abstract void doSendText(UserId handle, String topic, String text);
  
  /**
   * Sends a command to the chat.
   * @param handle  the handle of the user who sends the message.
   * @param topic  the topic of the message.
   * @param text  the message.
   */
  protected abstract void doSendCommand(UserId handle, String topic, String text);

  /**
   * Sends a text message to a recipient.
   * @param handle  the handle of the user who sends the message.
   * @param topic  the topic of the message.
   * @param text  the message.
   * @param recipient  the recipient's handle.
   */
  protected abstract void doSendTo(UserId handle, String topic, String text, UserId recipient);

  /**
   * Sends an edit of a text.
   * @param handle  the handle of the user who sends the message.
   * @param topic  the topic of the message.
   * @param id  the id of the text.
   * @param text  the message.
   */
  protected abstract void doSendEdit(UserId handle, String topic, String id, String text);
  
  /**
   * The history flag is accepted but not used by this implementation.
   */
  @Override
  public final void sync(boolean history) {
    /* may not open a chat twice. */
    if (!connected && handle != null) {
      // Set before onOpen so a reentrant connect from inside onOpen does not open the chat a
      // second time.
      connected = true;
      onOpen(handle);
    }
  }
  
  @Override
  public final Message poll() {
    /* returns the next buffered message, null if there is none. */
    synchronized (lock) {
      // Checked and polled under the same lock so another thread cannot empty the history in
      // between.
      if (history.hasItems()) {
        return (Message) history.take();
      } else {
        return null;
      }
    }
  }
  
  @Override
  public final boolean isConnected(UserId handle) {
    // Reads share the lock with poll so queue and history are seen consistently.
    synchronized (lock) {
      return queue.contains(handle);
    }
  }

  @Override
  public final int getConnectedCount() {
    synchronized (lock) {
      return queue.size();
    }
  }
  
}
