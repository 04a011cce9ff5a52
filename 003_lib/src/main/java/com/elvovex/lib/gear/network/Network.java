package com.elvovex.lib.gear.network;

import com.elvovex.lib.gear.keys.AuthState;

/**
 * Represents the main network.
 * 
 */
public interface Network extends AuthState {

	
}
