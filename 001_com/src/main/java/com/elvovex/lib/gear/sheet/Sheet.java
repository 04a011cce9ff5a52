package com.elvovex.lib.gear.sheet;

import com.elvovex.lib.gear.core.api.service.sheet.SheetApi;

/**
 * Service interface for sheets.
 */
public interface Sheet extends SheetApi {
	
}
