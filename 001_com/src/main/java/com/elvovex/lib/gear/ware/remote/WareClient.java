/*
 * Client for the ware service over a Connection. Each WareService method opens a raw request,
 * writes a one-byte operation code followed by its arguments in a fixed order, and sends it with a
 * handler that decodes the reply into the given callback. Any exception thrown while building or
 * sending a request is caught and passed to callback.fail, so the caller sees failures only
 * through the callback. The connection, profile and credentials are handed to UserDbBase.
 */
package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.base.ids.locator.Locator;
import com.elvovex.lib.base.media.Picture;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.core.net.Connection;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.login.CredentialProvider;
import com.elvovex.lib.gear.account.login.Profile;
import com.elvovex.lib.gear.api.remote.reference.ConnectionDirectory;
import com.elvovex.lib.gear.api.userdb.UserDbBase;
import com.elvovex.lib.gear.ware.download.SelectionMode;
import com.elvovex.lib.gear.ware.download.DownloadStatus;
import com.elvovex.lib.gear.ware.download.PackId;

public final class WareClient extends UserDbBase implements WareService {

    public WareClient(Connection connection, Profile profile, CredentialProvider credentials) {
        super(connection, profile, credentials);
    }

    /**
     * Resolves the connection by looking up the environment name in the directory, then builds the
     * client from it.
     */
    public static WareClient create(ConnectionDirectory directory, String environment, Profile profile, CredentialProvider credentials) {
        return new WareClient(directory.lookup(environment), profile, credentials);
    }
    
    // api #############################################################################################################

    @Override
    public void fetchAll(Callback callback) { // returns a PackId
        try {
            PageWriter request = openRawRequest();
            // Operation code 11 takes no arguments, and its reply is decoded by ReadItemHandler
            // into a PackId.
            request.writeByte((byte) 11);
            request.send(new ReadItemHandler(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    @Override
    public void createItem(VoidCallback callback, PackId pack, Locator locator,
                    long number, String name, Tier tier, UserId config,
                    String title, String text, Picture picture,
                    int amount, String info, String note, byte[] data, Picture[] pictures) {
        try {
            PageWriter res = openRawRequest();
            res.writeByte((byte) 12);
            // Fields follow the operation code in parameter order. Changing their order or types
            // changes the byte layout of request 12.
            PackId.serializer.write(res, pack);
            Locator.serializer.write(res, locator);
            res.writeLong(number);
            res.writeString(name);
            Tier.serializer.write(res, tier);
            UserId.serializer.write(res, config);
            res.writeString(title);
            res.writeString(text);
            Picture.serializer.write(res, picture);
            res.writeInt(amount);
            res.writeString(info);
            res.writeString(note);
            res.writeBytes(data);
            // A null pictures array is sent as a false flag alone. Otherwise the flag is true,
            // followed by the length and then each Picture. For example, two pictures write true,
            // then 2, then two serialized Pictures.
            if (pictures != null) {
                res.writeBoolean(true);
                res.writeInt(pictures.length);
                for (int i = 0; i < pictures.length; i++) {
                    Picture.serializer.write(res, pictures[i]);
                }
            } else {
                res.writeBoolean(false);
            }
            // VoidHandler reports success with no value, or fails with the SerializableException
            // read from the reply.
            res.send(new VoidHandler(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }
    
    @Override
    public void updateItem(VoidCallback callback, PackId pack, Locator locator, DownloadStatus status) {
        try {
            PageWriter res = openRawRequest();
            res.writeByte((byte) 20);
            PackId.serializer.write(res, pack);
            Locator.serializer.write(res, locator);
            DownloadStatus.serializer.write(res, status);
            // ChangeHandler reads only a flag, plus a SerializableException when the flag is
            // false.
            res.send(new ChangeHandler(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }
    
    @Override
    public void deleteItem(VoidCallback callback, PackId pack, Locator locator) {
        try {
            PageWriter res = openRawRequest();
            res.writeByte((byte) 21);
            PackId.serializer.write(res, pack);
            Locator.serializer.write(res, locator);
            // DeleteHandler decodes the reply the same way as ChangeHandler: a flag, then an
            // exception on failure.
            res.send(new DeleteHandler(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }
    
    @Override
    public void fetchItems(Callback callback, DownloadStatus status) { // returns a KeyList of PackLocator entries
        try {
            PageWriter request = openRawRequest();
            // The response is read as a long count followed by that many PackLocator entries.
            request.writeByte((byte) 40);
            DownloadStatus.serializer.write(request, status);
            // ListHandler reads the count and then that many PackLocator entries into a KeyList
            // passed to callback.succeed.
            request.send(new ListHandler(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

    @Override
    public void fetchSummary(VoidCallback callback, PackId pack, SelectionMode flag) {
        try {
            PageWriter request = openRawRequest();
            request.writeByte((byte) 50);
            PackId.serializer.write(request, pack);
            SelectionMode.serializer.write(request, flag);
            // SummaryHandler passes no value on success, even though the request carries a pack
            // and a selection mode.
            request.send(new SummaryHandler(this, callback));
        } catch (Exception e) {
            callback.fail(e);
        }
    }

}
