/*
 * Holds the client-side state of one chat connection: messages waiting to be shown, the set of
 * connected users, and the timing flags that pace network requests. handleInput answers the help,
 * emots and chess commands locally and sends all other input through the connection. update,
 * called repeatedly, either loads the full user list or requests an incremental sync, and poll
 * hands queued messages out one at a time. The five callbacks write results into the
 * package-private fields under lock, and update and poll read them back.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.gear.chat.session.ChatCommandCallback;
import com.elvovex.lib.gear.chat.session.ConnectedUsersCallback;
import com.elvovex.lib.gear.chat.session.ChatSyncCallback;
import com.elvovex.lib.gear.chat.session.ChatPictureCallback;
import com.elvovex.lib.gear.chat.session.ChatMessageCallback;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.core.data.struct.ArrayQueue;
import com.elvovex.lib.core.env.time.Clock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.gear.fun.board.chess.ChessBoard;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.chat.entry.Priority;
import com.elvovex.lib.gear.chat.entry.ChatMessage;
import com.elvovex.lib.gear.account.UserId;

import java.util.HashSet;
import java.util.Set;

final class DefaultChatState implements ChatState {

    /**
     * Each callback is built once per state and reused for every request of its kind, so the sync
     * callback's failure count spans the whole connection.
     */
    private final Callback commandCallback = new ChatCommandCallback(this);
    private final Callback messageCallback = new ChatMessageCallback(this);
    private final Callback pictureCallback = new ChatPictureCallback(this);
    private final Callback usersCallback = new ConnectedUsersCallback(this);
    private final Callback syncCallback = new ChatSyncCallback(this);

    ChatConnection connection;
    /**
     * Messages waiting for poll, oldest first, fed by local commands and by the callbacks.
     */
    ArrayQueue pending;
    Set connectedUsers;
    /**
     * Together with usersRetryTime this selects update's branch. false with a past retry time
     * triggers a full list load, true with a future retry time allows syncing, and false with a
     * future time waits.
     */
    boolean loadingUsers;
    long usersRetryTime;
    /**
     * Reported by the last successful sync; it lengthens the sync delay by 2 ms per user.
     */
    int userCount;
    long lastSyncTime;
    boolean syncFailed;
    long syncPosition;
    /**
     * True while a sync request is outstanding, which keeps update from sending a second one.
     */
    boolean syncPending;

    final Object lock = new Object(); // thread lock for critical section

    DefaultChatState(ChatConnection connection) {
        this.connection = connection;

        pending = new ArrayQueue(128);
        pending.add(ChatMessage.create(Priority.STAT, null, null, "ConnectedToChatHForHelpETC[i18n]: Connected to chat (/h for help)."));
        connectedUsers = new HashSet(512);
        loadingUsers = false;
        // Long.MIN_VALUE lets the first update of a sync-enabled connection load the user list at
        // once.
        usersRetryTime = Long.MIN_VALUE;
        userCount = 0;
        // Starting the clock now makes the first sync wait a full delay, for example 2.7 seconds
        // with no users.
        lastSyncTime = Clock.now();
        syncFailed = false;
        syncPosition = Long.MIN_VALUE;
        syncPending = false;
    }

    /*** handle input ***/

    @Override
    public void handleInput(String text) {
        // Null input is ignored; any other text without a leading slash, including an empty
        // string, is sent as a chat message.
        if (text != null) {
            // is command?
            if (text.startsWith("/")) {
                // The slash is dropped before parsing, so "/ban bob 5" yields the command "ban"
                // and the server receives "ban bob 5".
                text = text.substring(1);

                int space = text.indexOf(" ");

                // get command main word
                String command;
                if (space < 0) {
                    command = text;
                } else {
                    command = text.substring(0, space);
                }

                // check for local commands
                command = StringUtil2.toLowerCase(command);
                if ("h".equals(command) || "help".equals(command)) {
                   // Of the listed commands only h, help, emots and chess are answered here; the
                   // rest go to the server through runCommand.
                   ChatMessage message = ChatMessage.create(Priority.NORM, null, null, Messages.translate("ChatCommands[i18n]: Chat Commands") + ":\n" +
                           "#   " + "/" + "help or " + "/" + "h " + "\n" +
                           "#   " + "/" + "list" + "\n" +
                           "#   " + "/" + "list admins" + "\n" +
                           "#   " + "/" + "ping <username>" + "\n" +
                           "#   " + "/" + "ban <username>" + "\n" +
                           "#   " + "/" + "ban <username> <minutes>" + "\n" +
                           "#   " + "/" + "tint <color>" + "\n" +
                           "#   " + "/" + "tintreset" + "\n" +
                           "#   " + "/" + "emots" + "\n" +
                           "#   " + "/" + "chess" + "\n" +
                           "#   " + "/" + "dude");

                   // add to entries queue
                   synchronized (lock) {
                       pending.add(message);
                   }


                // check for emoticons command
                } else if ("emots".equals(command)) {
                    // Each line shows an emoticon and then the same text followed by a zero-width
                    // space (U+200B).
                    ChatMessage message = ChatMessage.create(Priority.NORM, null, null, Messages.translate("Emoticons[i18n]: Emoticons") + ":\n" +
                            "#   " + ":-)" + "  ==  " + ":-)" + '\u200B' + "\n" +
                            "#   " + "]:-)" + "  ==  " + "]:-)" + '\u200B' + "\n" +
                            "#   " + ":-)!" + "  ==  " + ":-)!" + '\u200B' + "\n" +
                            "#   " + ":-D" + "  ==  " + ":-D" + '\u200B' + "\n" +
                            "#   " + "]:-D" + "  ==  " + "]:-D" + '\u200B' + "\n" +
                            "#   " + ":-(" + "  ==  " + ":-(" + '\u200B' + "\n" +
                            "#   " + "':-(" + "  ==  " + "':-(" + '\u200B' + "\n" +
                            "#   " + ":-=" + "  ==  " + ":-=" + '\u200B' + "\n" +
                            "#   " + ":-/" + "  ==  " + ":-/" + '\u200B' + "\n" +
                            "#   " + "?-/" + "  ==  " + "?-/" + '\u200B' + "\n" +
                            "#   " + "?-|" + "  ==  " + "?-|" + '\u200B' + "\n" +
                            "#   " + ";-)" + "  ==  " + ";-)" + '\u200B' +  "\n" +
                            "#   " + "|-D" + "  ==  " + "|-D" + '\u200B' +  "\n" +
                            "#   " + ":-p" + "  ==  " + ":-p" + '\u200B' + "\n" +
                            "#   " + ":-o" + "  ==  " + ":-o" + '\u200B' + "\n" +
                            "#   " + ":-*" + "  ==  " + ":-*" + '\u200B' + "\n" +
                            "#   " + ":-x" + "  ==  " + ":-x" + '\u200B' + "\n" +
                            "#   " + "&-)" + "  ==  " + "&-)" + '\u200B' + "\n" +
                            "#   " + "0-0" + "  ==  " + "0-0" + '\u200B');

                    // add to entries queue
                    synchronized (lock) {
                        pending.add(message);
                    }


                // check for chess command
                } else if ("chess".equals(command)) {
                    // A new board from ChessBoard.create is rendered into the message; nothing is
                    // sent to the server.
                    ChessBoard chess = ChessBoard.create();

                    ChatMessage message = ChatMessage.create(Priority.NORM, null, null, "Chess:\n" + chess.render("# "));

                    // add to entries queue
                    synchronized (lock) {
                        pending.add(message);
                    }


                } else {
                    // send the command to server
                    this.connection.runCommand(commandCallback, text);
                }

            // send chat on online chat
            } else {
                this.connection.sendMessage(messageCallback, text);
            }
        }
    }

    /*** handle update ***/

    @Override
    public void update(boolean force) {
        // sync dude list
        long currentTime = Clock.now();
        if (connection.syncEnabled && !loadingUsers && (usersRetryTime < currentTime)) {
            if (DebugFlags.isDebug()) {
                Log.debug("Chat Sync: loading connected users list.");
            }
            // The flag is raised before the request so later updates do not repeat it.
            // ConnectedUsersCallback keeps it raised on success, or clears it with a 30-second
            // retry on error.
            loadingUsers = true;
            connection.requestSync(usersCallback);

        // try sync
        } else if (!(connection.syncEnabled) || (loadingUsers && (usersRetryTime > currentTime))) {
            // This branch syncs when syncing is off or when the user list is loaded, meaning
            // loadingUsers is true and the retry time lies ahead. A list load starts only once the
            // retry time has passed, so while the load is in flight neither branch runs.
            long lastSyncTime;
            boolean sync;
            boolean syncPending;

            // sync with chat entries
            synchronized (lock) {
                // The shared flags are copied under lock because the callbacks write them under
                // the same lock.
                lastSyncTime = this.lastSyncTime;
                sync = this.syncFailed;
                syncPending = this.syncPending;
            }

            // try sync
            if (!syncPending) {
                // sync delay is 2.7 seconds plus 2 millis per user
                long delay = 2700 + (userCount * 2);

                // a forced update uses a fixed delay
                if (force) {
                    // A forced update replaces the per-user delay with a fixed 12 seconds.
                    // Example: 100 users give 2700 + 200 = 2900 ms normally and 12000 ms when
                    // forced.
                    delay = 12000;
                }

                // slow down if previous sync failed
                if (sync) {
                    // After a failed sync the wait grows by 15 seconds, so 100 users give 17900
                    // ms.
                    delay += 15000;
                }

                if ((lastSyncTime + delay) < currentTime) {
                    // send out sync request
                    synchronized (lock) {
                        // Set before the request goes out; ChatSyncCallback clears it on success
                        // or on error.
                        this.syncPending = true;
                    }

                    // sync
                    this.connection.requestSyncSince(syncCallback, this.syncPosition);
                }
            }
        }
    }

    /*** handle poll ***/

    @Override
    public Message poll() {
        synchronized(lock) {
            if (pending.size() > 0) {
                // get next entry
                Message entry = (Message)pending.peek();

                // dequeue
                pending.removeFirst();

                // return
                return entry;
            } else {
                return null;
            }
        }
    }

    /*** helpers ***/

    @Override
    public boolean isUserConnected(UserId userID) {
        synchronized (lock) {
            return connectedUsers.contains(userID);
        }
    }

    @Override
    public int getUserCount() {
        synchronized (lock) {
            return this.userCount;
        }
    }
}
