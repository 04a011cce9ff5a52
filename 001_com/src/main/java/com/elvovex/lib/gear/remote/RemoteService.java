package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.content.sheet.SheetHandle;
import com.elvovex.lib.gear.api.userdb.UserDbApi;

/**
 * A remote service for sheets.
 */
public interface RemoteService extends UserDbApi, AuthState {

    /**
     * Finds a sheet handle.
     * @param callback the callback to receive the result.
     * @param player the player to find.
     * @param config the game configuration.
     * @param sheetId the sheet id.
     */
    public void find(Callback<SheetHandle> callback, Key player, UserId config, String sheetId);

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
    public void add(VoidCallback callback, Key player, Key2 sheet, UserId config);
    
}
