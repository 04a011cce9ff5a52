/*
 * Sends sheet requests to a remote service over a raw connection. Each public operation opens a
 * request, writes a one-byte operation code and then its arguments, and sends it with a handler.
 * That handler later reads a success flag and then either the result or a serialized exception.
 * Any exception raised while building or sending the request goes straight to the caller's
 * callback instead.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.io.net.Connection;
import com.elvovex.lib.boot.io.net.request.Request;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Quantity;
import com.elvovex.lib.core.io.Codec;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.client.service.ServiceInfo;
import com.elvovex.lib.gear.client.service.ServiceSettings;
import com.elvovex.lib.gear.content.sheet.HandleCodec;
import com.elvovex.lib.gear.content.sheet.RecordCodec;
import com.elvovex.lib.gear.content.sheet.SheetHandle;
import com.elvovex.lib.gear.core.api.reference.ConnectionFactory;
import com.elvovex.lib.gear.api.userdb.UserDbBase;

/**
 * Remote service implementation that sends its requests over the connection.
 */
public final class RemoteServiceImpl extends UserDbBase implements RemoteService {

    /**
     * Opens a raw connection for the given user through the factory and passes it to the
     * constructor.
     */
    public static RemoteServiceImpl create(ConnectionFactory factory, String user, ServiceInfo info, ServiceSettings settings, Codec data) {
        return new RemoteServiceImpl(factory.openRaw(user), info, settings, data);
    }
    
    private final Codec data;
    private final Codec handler;
    /**
     * Left package-visible so FindHandler can decode the EntryList reply through owner.codec.
     */
    final Codec codec;
    
    public RemoteServiceImpl(Connection context, ServiceInfo info, ServiceSettings settings, Codec data) {
        super(context, info, settings);
        // data encodes player keys; codec, a HandleCodec over data, encodes sheet handles in
        // update and remove.
        this.data = data;
        this.handler = new RecordCodec(data);
        this.codec = new HandleCodec(data);
    }
    
    @Override
    public void find(Callback<SheetHandle> callback, Key player, GearConfig config, String sheetId) {
        try {
            Request request = openRawRequest();
            // Operation codes used here are 1 for find, 10 for update, 2 for remove and 8 for add;
            // the arguments after the code are written in a fixed order for each operation.
            request.writeByte((byte) 1);
            data.writeNullable(request, player);
            GearConfig.serializer.writeNullable(request, config);
            request.writeString(sheetId);
            request.send(new FindHandler(this, callback));
        }
        catch (Exception e) {
            // Errors from opening, writing or sending the request are reported through the same
            // callback the handler would use.
            callback.onError(e);
        }
    }

    @Override
    public void update(VoidCallback callback, SheetHandle handle, boolean replace) {
        try {
            Request request = openRawRequest();
            request.writeByte((byte) 10);
            this.codec.writeNullable(request, handle);
            request.writeBoolean(replace);
            request.send(new UpdateHandler(this, callback));
        }
        catch (Exception e) {
            callback.onError(e);
        }
    }

    @Override
    public void remove(VoidCallback callback, SheetHandle handle) {
        try {
            Request request = openRawRequest();
            request.writeByte((byte) 2);
            this.codec.writeNullable(request, handle);
            request.send(new RemoveHandler(this, callback));
        }
        catch (Exception e) {
            callback.onError(e);
        }
    }

    @Override
    public void add(VoidCallback callback, Key player, Quantity sheet, GearConfig config) {
        try {
            Request request = openRawRequest();
            request.writeByte((byte) 8);
            // Like find, add writes the player with the data codec, but the sheet goes through
            // Quantity.serializer.
            data.writeNullable(request, player);
            Quantity.serializer.writeNullable(request, sheet);
            GearConfig.serializer.writeNullable(request, config);
            request.send(new AddHandler(this, callback));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

}
