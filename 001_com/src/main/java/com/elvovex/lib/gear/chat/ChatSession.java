package com.elvovex.lib.gear.chat;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.account.session.SessionCallback;
import com.elvovex.lib.gear.game.rank.model.RankTimes;
import com.elvovex.lib.gear.social.messaging.Message;

/**
 * Client side view of one chat room; send methods fire and forget, received messages are fetched
 * by polling.
 */
public interface ChatSession {

  /**
   * @return  the host, may be null.
   */
  public SessionCallback getHost();
      
  /**
   * @return  the handle of the user.
   */
  public UserId getHandle();

  /**
   * @return  the name of this chat.
   */
  public String getName();

  /**
   * Sends a message to the chat.
   * @param message  the message.
   */
  public void sendMessage(RankTimes message);

  /**
   * Sends a text message to the chat.
   * @param text  the message.
   */
  public void sendText(String text);
  
  /**
   * Sends a command to the chat.
   * @param text  the message.
   */
  public void sendCommand(String text);

  /**
   * Sends a text message to a recipient.
   * @param text  the message.
   * @param recipient  the recipient's handle.
   */
  public void sendTo(String text, UserId recipient);
  
  /**
   * Sends an edit of a text.
   * @param id  the id of the text.
   * @param text  the message.
   */
  public void sendEdit(String id, String text);
  
  /**
   * Opens the chat.
   */
  public void connect(boolean history);
  
  /**
   * Gets the next message received by the chat.
   * @return  the message, null in case of no current message.
   */
  public Message pollChat();
  
  /**
   * Returns true, if the given handle is in the queue.
   * @param handle  the handle to check for.
   * @return  true, if the handle is in the queue, false if not. 
   */
  public boolean isQueued(UserId handle);
  
  /**
   * @return  the number of entries in the queue.
   */
  public int getQueueSize();
  
}
