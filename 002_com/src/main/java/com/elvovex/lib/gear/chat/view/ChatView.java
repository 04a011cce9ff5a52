/*
 * A presenter that connects a ChatConnection to a ChatWidget. Each frame update lets the
 * connection state refresh, reports count changes to a ChatStatusListener, and drains new messages
 * into the panel. Text sent from the panel returns through ChatCallbacks to sendMessage. The
 * connection can be swapped or detached at any time.
 */
package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.base.gui.mvc.Presenter;
import com.elvovex.lib.base.gui.mvc.View;
import com.elvovex.lib.boot.app.frame.FrameTime;
import com.elvovex.lib.gear.chat.entry.ChatMessage;

import com.elvovex.lib.gear.chat.entry.Priority;
import com.elvovex.lib.gear.social.chat.JoinMessage;
import com.elvovex.lib.gear.social.chat.LeaveMessage;
import com.elvovex.lib.gear.chat.ChatConnection;
import com.elvovex.lib.gear.account.Resolver;

/**
 * Implementation of the chat.
 */
public class ChatView extends Presenter {

    private ChatConnection chat;
    private Resolver options;
    ChatStatusListener listener;
	/**
	 * This starts at MIN_VALUE so the first refresh with a listener always reports the count, even
	 * when it is 0.
	 */
	private int lastLineCount = Integer.MIN_VALUE;

    public ChatView() {
        // Constructors without a panel resolve one from the default environment using
        // ChatWidget.factory; all of them end in the three-argument form.
        this((ChatWidget) Environment.DEFAULT.resolve(ChatWidget.factory));
    }
    
	public ChatView(ChatConnection chat) {
        this((ChatWidget) Environment.DEFAULT.resolve(ChatWidget.factory), chat);
    }
	
    public ChatView(ChatConnection chat, Resolver options) {
        this((ChatWidget) Environment.DEFAULT.resolve(ChatWidget.factory), chat, options);
    }

    public ChatView(ChatWidget panel) {
        this(panel, null);
    }
    
	public ChatView(ChatWidget panel, ChatConnection chat) {
        this(panel, chat, Resolver.IDENTITY);
    }
	
    public ChatView(ChatWidget panel, ChatConnection chat, Resolver options) {
    	super(panel);
        // This caps the panel at 64 lines; ChatPanel drops the oldest lines first once the count
        // is exceeded.
        getPanel().setMaxLines(64);

    	// add handler
        ChatMessageListener listener = new ChatCallbacks(this);
        panel.setMessageListener(listener);
        
        // initialize options
        setAccountMapper(options);
        
        // initialize chat and panel
        setChat(chat);
    }
    
    public ChatWidget getPanel() {
        return (ChatWidget) super.getView();
    }
    
    public ChatStatusListener getListener() {
		return this.listener;
	}
    
    public void setListener(ChatStatusListener listener) {
		this.listener = listener;
	}
    
    public void addSystemMessage(String text) {
        getPanel().addMessage(ChatMessage.create(Priority.NORM, null, null, text));
    }
    
    public synchronized void sendMessage(String message) {
        ChatConnection chat = this.chat;
        // send message!
        if (chat != null) {
            chat.getState().send(message);
            
        } else {
            // This is reached after detachChat or when no connection was given; the error shows as
            // a normal-priority system line.
            String text = "Error: chat is already disposed!";
            addSystemMessage(text);
        }
    }
    
    public ChatConnection getChat() {
        return chat;
    }
    
    /**
     * With a null connection the panel keeps its previous local user, and later sends only post an
     * error notice.
     */
    public synchronized void setChat(ChatConnection chat) {
        this.chat = chat;
        
        // refresh...
        if (chat != null) {
        	// pass the local user to the panel
            getPanel().setLocalUser(chat.getLocalUser());
        }
    }
    
    public void detachChat() {
        setChat((ChatConnection) null);
    }
    
    public void setAccountMapper(Resolver options) {
        this.options = options;

        getPanel().setAccountMapper(options);
    }

    @Override
    public void update(FrameTime time) {
    	super.update(time);

    	// get and update messages
    	refreshMessages(false);
    }

    /**
     * Runs the message refresh with force set, without the presenter's own frame update.
     */
    public void refresh() {
    	refreshMessages(true);
    }
    
	private void refreshMessages(boolean force) {
		ChatConnection chat = this.chat;
		if (chat != null) {
			// have model update itself
        	chat.getState().update(force);
        	
        	// notify the listener if the count has changed
        	int messageCount = chat.getState().getCount();
        	// lastLineCount only advances while a listener is set, so a listener attached later is
        	// told the current count on its next refresh.
        	if ((listener != null) && (lastLineCount != messageCount)) {
        		lastLineCount = messageCount;
        		listener.onCountChanged(messageCount);
        	}

        	// get and add new messages (join and leave notices are skipped from a count of 50)
            ChatMessage message = null;
            while ((message = chat.getState().poll()) != null) {
            	// Once the connection reports 50 or more messages, join and leave notices are
            	// dropped while other messages still reach the panel; e.g. a count of 49 shows
            	// them and a count of 50 does not.
            	if ((messageCount < 50) || (!((message instanceof JoinMessage) || (message instanceof LeaveMessage)))) {
                    getPanel().addMessage(message);
            	}
            }
		}
	}

	@Override
	public View getView() {
		return getPanel();
	}
}
