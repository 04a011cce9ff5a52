package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.security.login.Credentials;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.service.base.Service;
import com.elvovex.lib.gear.service.base.ServiceHandle;
import com.elvovex.lib.gear.account.AccountContact;

/**
 * This represents a connection to a chat room with a specific chat.
 */
public final class ChatConnection extends ServiceHandle {

    /**
     * May be null, as openConnection passes it; it is forwarded unchanged with every command,
     * message and sync request.
     */
    private Credentials user;
    private String text;
    /**
     * Package-visible because DefaultChatState and ChatSyncCallback read it to decide whether the
     * connected users list is loaded and tracked.
     */
    boolean syncEnabled;
    private boolean useStatus;

    private ChatState state;

    /*** chat state constructor ***/

    ChatConnection(ChatService service, Credentials user, String text, boolean syncEnabled, boolean useStatus) {
        super(service);

        this.user = user;
        // Message key resolved by formatName; it is stored as given, not translated here.
        this.text = text;
        this.syncEnabled = syncEnabled;
        this.useStatus = useStatus;

        // create state
        state = new DefaultChatState(this);
    }

    public ChatService getService() {
        return (ChatService)super.getParent();
    }

    public ChatState getState() {
        return state;
    }

    /*** chat send on ***/

    final void runCommand(Callback callback, String command) {
        getService().sendCommand(callback, this.user, command);
    }

    void sendMessage(Callback callback, String message) {
        getService().sendMessage(callback, this.user, message);
    }

    void requestSync(Callback callback) {
        getService().requestSync(callback, this.user);
    }

    /**
     * The primary flag is looked up only when useStatus is set. Without it, or when no contact
     * settings exist, false is sent.
     */
    void requestSyncSince(Callback callback, long since) {
        boolean primary = false;
        if (useStatus) {
            AccountContact settings = getService().getUserManager().getContactSettings();
            if (settings != null) {
                primary = settings.isPrimary();
            }
        }

        getService().requestSyncSince(callback, this.user, since, primary);
    }

    /**
     * Converts to user readable localized name of the chat. The name of the chat is localized
     * with the locale passed.
     */
    public String formatName(Locale locale) {
        return Messages.translateIn(locale, this.text);
    }

    /**
     * Converts to user readable default name.
     */
    @Override
    public String toString() {
        return formatName(Locale.getDefault());
    }

    /**
     * Returns the same ChatService as getService, so callers of the base type get this
     * connection's service.
     */
    @Override
    public Service getParent() {
        return getService();
    }

}
