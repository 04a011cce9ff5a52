package com.elvovex.lib.boot.control.tool.feature;

import com.elvovex.lib.boot.control.tool.DeviceTool;
import com.elvovex.lib.boot.control.tool.ToolName;

/**
 * Device tool for vibration; every implementation reports NAME.
 */
public interface Vibration extends DeviceTool {
    ToolName NAME = new ToolName("Vibrate[i18n]: Vibrate");
}
