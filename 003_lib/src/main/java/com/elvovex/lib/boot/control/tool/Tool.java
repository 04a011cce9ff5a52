/*
 * Common supertype of the tools here, each giving a localized display name.
 */
package com.elvovex.lib.boot.control.tool;

import com.elvovex.lib.boot.input.LocalizedString;

public interface Tool {
    LocalizedString getName();
}
