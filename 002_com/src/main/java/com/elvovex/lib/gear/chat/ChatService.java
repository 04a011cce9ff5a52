/*
 * Builds a chat service around a network chat client and hands out ChatConnection objects that
 * route their traffic through it. The factories create the client from a service request and wrap
 * it. Each connection later calls the package-private send and sync methods here, which pass the
 * connection's credentials and arguments straight to the client. The service's own state is just
 * its display name.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.core.env.time.Clock;
import com.elvovex.lib.core.security.login.Credentials;
import com.elvovex.lib.gear.service.base.Service;
import com.elvovex.lib.gear.service.base.client.ServiceClient;
import com.elvovex.lib.gear.discovery.EndpointList;
import com.elvovex.lib.gear.service.discovery.ServiceRequest;
import com.elvovex.lib.gear.social.chat.client.net.ChatClient;
import com.elvovex.lib.gear.social.chat.client.net.ChatClients;
import com.elvovex.lib.gear.trade.order.mandate.UserManager;
import com.elvovex.lib.gear.user.control.ControlSettings;

/**
 * Chat service creating connections to chats and routing their requests to the chat client.
 */
public final class ChatService extends Service {

    private String name;

    /**
     * Creates a new chat with the settings given. The prefix is combined with "_chat" to name
     * the chat client.
     */
    public static ChatService createChat(UserManager userManager, String name, EndpointList endpointList, String identifier, ControlSettings controlSettings, String prefix, ObjectCodec requestCodec) {
        // Wraps the endpoints, control settings and identifier in a ServiceRequest that uses the
        // default clock, so both factories end in createChatFromRequest.
        ServiceRequest request = new ServiceRequest(null, Clock.DEFAULT, endpointList, controlSettings, identifier);
        return createChatFromRequest(userManager, name, request, prefix, requestCodec);
    }

    /**
     * The client name joins the prefix and "chat" with an underscore, so prefix "lobby" gives
     * "lobby_chat"; the client targets request.getTarget().
     */
    public static ChatService createChatFromRequest(UserManager userManager, String name, ServiceRequest request, String prefix, ObjectCodec requestCodec) {
        // create the chat client
        ChatClient base = ChatClients.create(request, prefix + "_" + "chat", request.getTarget(), userManager, requestCodec);

        // create chat service holding the client
        return new ChatService(userManager, name, base);
    }

    private ChatService(UserManager userManager, String name, ChatClient base) {
        super(userManager, base);

        this.name = name;
    }

    protected ChatClient base() {
        return (ChatClient)super.getClient();
    }

    @Override
    public String getName() {
        return this.name;
    }

    /*** connection stuff ***/

    public ChatConnection openConnection(String text) {
        // Opens a connection without credentials, with syncing and status use both off.
        return openConnectionAs(text, null);
    }
    
    public ChatConnection openConnectionAs(String text, Credentials user) {
        return createConnection(text, user, false, false);
    }

    /**
     * Each call builds a new ChatConnection, which creates its own DefaultChatState, so
     * connections never share queues or user lists.
     */
    public ChatConnection createConnection(String text, Credentials user, boolean syncEnabled, boolean useStatus) {
        return new ChatConnection(this, user, text, syncEnabled, useStatus);
    }

    /*** request stuff ***/

    public void sendRequest(Callback callback) {
        base().sendRequest(callback);
    }

    /*** connection callbacks ***/

    void sendCommand(Callback callback, Credentials user, String text) {
        // ChatConnection calls these package-private methods with its stored credentials, which
        // are null for connections from openConnection, and they forward unchanged to the chat
        // client.
        base().sendCommand(callback, user, text);
    }

    void sendMessage(Callback callback, Credentials user, String text) {
        base().sendMessage(callback, user, text);
    }

    void requestSync(Callback callback, Credentials user) {
        base().requestSync(callback, user);
    }

    void requestSyncSince(Callback callback, Credentials user, long since, boolean useDudeStatus) {
        // ChatConnection supplies this flag: it is the account contact's primary setting when the
        // connection uses status, otherwise false.
        base().requestSyncSince(callback, user, since, useDudeStatus);
    }

    @Override
    protected ServiceClient getClient() {
        return base();
    }

}
