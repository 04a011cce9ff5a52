/*
 * Declares the ware operations as asynchronous calls. Results and errors arrive through the
 * callback passed as the first argument, not as return values. Operations that return nothing take
 * a VoidCallback, while fetchAll and fetchItems take a Callback that receives a PackId or a
 * KeyList of PackLocator entries. The interface also extends UserDbApi and CredentialProvider.
 */
package com.elvovex.lib.gear.ware.remote;

import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.base.ids.locator.Locator;
import com.elvovex.lib.base.media.Picture;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.login.CredentialProvider;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.ware.download.SelectionMode;
import com.elvovex.lib.gear.ware.download.DownloadStatus;
import com.elvovex.lib.gear.ware.download.PackId;

public interface WareService extends UserDbApi, CredentialProvider {

    // api #############################################################################################################
    
    void fetchAll(Callback callback); // returns a PackId

    /**
     * Parameters after the callback are written to the request in this order by WareClient.
     * pictures may be null, which is sent as an absent flag.
     */
    void createItem(VoidCallback callback, PackId pack, Locator locator,
                    long number, String name, Tier tier, UserId config,
                    String title, String text, Picture picture,
                    int amount, String info, String note, byte[] data, Picture[] pictures);
    
    /**
     * Replaces the DownloadStatus stored for the item identified by pack and locator.
     */
    void updateItem(VoidCallback callback, PackId pack, Locator locator, DownloadStatus status);
    
    void deleteItem(VoidCallback callback, PackId pack, Locator locator);
    
    /**
     * Lists the items that match the given status.
     */
    void fetchItems(Callback callback, DownloadStatus status); // returns a KeyList of PackLocator entries
    
    void fetchSummary(VoidCallback callback, PackId pack, SelectionMode flag);
    
}
