/*
 * Declares the operations a client can invoke on the remote server, and also takes in the members
 * of BaseService and Signer. Operations with no result take a Completion, while those that yield a
 * value or a flag take a Callback. No method returns its outcome directly, so callers learn the
 * result or error only through the listener.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.core.data.Record;
import com.elvovex.lib.codec.data.filter.Filter;
import com.elvovex.lib.gear.app.service.remote.BaseService;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.server.model.Book;
import com.elvovex.lib.gear.server.model.GameCoinInfo;
import com.elvovex.lib.gear.server.model.Item;
import com.elvovex.lib.gear.server.model.Member;
import com.elvovex.lib.gear.server.model.User;
import com.elvovex.lib.gear.server.model.UserRequest;
import com.elvovex.lib.gear.server.security.Signer;

/**
 * Remote calls of the server; results and errors are delivered to the given listener.
 */
public interface RemoteService extends BaseService, Signer {
	
	void sendRecord(Completion listener, Record item);

	void sendRecords(Completion listener, Record[] items);

	void sendString(Completion listener, String text);

	void checkUser(Callback listener, User user);

	void requestUser(Callback listener, UserRequest user);

	void sendCoinInfo(Completion listener, GameCoinInfo info);

	void removeCoinInfo(Completion listener, GameCoinInfo info);

	void checkBook(Callback listener, Book book);

	void sendItem(Completion listener, Item item);

	void removeItem(Completion listener, Item item);

    void requestObject(Callback listener, ObjectId objectId);

    /**
     * In the client implementation, a dollar amount of exactly 0 completes at once without sending
     * any request.
     */
    void sendXfer(Completion listener, ObjectId objectId, User sender, long dollar, User receiver);

    /**
     * The client sends users as a count followed by each member, then sends after and orderBy as
     * given, and decodes the reply as an array of strings.
     */
    void requestMembers(Callback listener, Filter low, Member[] users, String after, int orderBy);

    void sendName(Completion listener, String name, ObjectId x);

}
