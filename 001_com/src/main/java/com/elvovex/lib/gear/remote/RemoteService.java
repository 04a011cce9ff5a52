package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Quantity;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.client.service.ServiceSettings;
import com.elvovex.lib.gear.content.sheet.SheetHandle;
import com.elvovex.lib.gear.api.userdb.UserDbApi;

/**
 * A remote service for sheets.
 */
public interface RemoteService extends UserDbApi, ServiceSettings {

    /**
     * Finds a sheet handle.
     * @param callback the callback to receive the result.
     * @param player the player to find.
     * @param config the game configuration.
     * @param sheetId the sheet id.
     */
    public void find(Callback<SheetHandle> callback, Key player, GearConfig config, String sheetId);

    /**
     * Updates the given handle.
     * @param callback the callback to receive the result.
     * @param handle the handle to update.
     * @param replace the replace flag sent with the request.
     */
    public void update(VoidCallback callback, SheetHandle handle, boolean replace);

    /**
     * Removes the remote sheet with the following handle.
     * @param callback the callback to receive the result.
     * @param handle the handle to remove.
     */
    public void remove(VoidCallback callback, SheetHandle handle);

    /**
     * Adds a sheet.
     * @param callback the callback to receive the result.
     * @param player the player to add the sheet to.
     * @param sheet the sheet to use.
     * @param config the game configuration.
     */
    public void add(VoidCallback callback, Key player, Quantity sheet, GearConfig config);
    
}
