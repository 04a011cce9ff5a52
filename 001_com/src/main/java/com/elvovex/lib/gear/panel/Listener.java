/*
 * No-argument event callback; LobbyView's button runs it through MenuAction.
 */
package com.elvovex.lib.gear.panel;

public interface Listener {
   
   public void onEvent();
   
}
