/*
 * Handles a bundle chosen in the modding map window by closing the chat first and then dispatching
 * the bundle to the game client.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.settings.ChatManager;
import com.elvovex.lib.gear.ware.bundle.action.MapWindowHandler;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class ModdingCallback implements MapWindowHandler
{

final ModdingAction action;

ModdingCallback(ModdingAction action)
{
this.action = action;
}

@Override
public void onChoose(PackHandle bundle) {
ChatManager.closeChat();
GameClient.dispatchEvent(bundle);
}

}
