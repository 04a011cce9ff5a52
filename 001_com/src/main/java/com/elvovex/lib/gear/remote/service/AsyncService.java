/*
 * Declares the asynchronous operations of a remote service: each method declared here returns void
 * and hands its outcome to a Callback or VoidCallback instead. VoidCallback methods report only
 * success or failure, while Callback methods deliver a decoded value; AsyncServiceClient
 * implements each one as a single command sent through its session.
 */
package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gui.container.TextWidget;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.game.remote.Point;
import com.elvovex.lib.gear.game.remote.Preference;
import com.elvovex.lib.gear.game.remote.ServiceRequest;
import com.elvovex.lib.gear.game.remote.Subscription;
import com.elvovex.lib.gear.game.remote.User;
import com.elvovex.lib.gear.game.remote.UserGroup;
import com.elvovex.lib.gear.competition.format.GameSettings;

public interface AsyncService extends UserDbApi, TextWidget {

	/**
	 * In AsyncServiceClient, open delivers a ServiceInfo and close delivers a User.
	 */
	public void open(Callback callback);
	public void close(Callback callback);

	public void sendMessage(VoidCallback callback, User sender, UserId gear, String contentType, GameSettings game, Object content);
	public void sendRequest(VoidCallback callback, User sender, UserId gear, String contentType);
	public void fetchData(VoidCallback callback, User user);
	/**
	 * store delivers a boolean and reset delivers a Preference.
	 */
	public void store(Callback callback, Preference preference);
	public void reset(Callback callback);

	public void remove(VoidCallback callback, Point point);
	public void update(VoidCallback callback, Point point);
	public void insert(VoidCallback callback, Preference data);

	public void subscribe(VoidCallback callback, Subscription subscription);
	/**
	 * start and stop both deliver a RunState.
	 */
	public void start(Callback callback);
	public void stop(Callback callback);

	/**
	 * check delivers a boolean and list delivers a UserGroup.
	 */
	public void check(Callback callback, UserGroup users);
	public void list(Callback callback);
	public void apply(VoidCallback callback, ServiceRequest request);
	public void revoke(VoidCallback callback, ServiceRequest request);
	public void verify(VoidCallback callback, UserGroup users);

}
