package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.codec.LocalizedException;

/** Talks back to the Win32 OS, e.g. to read values from the Windows registry.
 */
public final class WindowsDesktopIntegration extends DesktopIntegration {

	WindowsDesktopIntegration() {
	}

	@Override
	public String readRegistryValue(String subKey, String key) throws LocalizedException {
		// The key is not quoted, so a key name with spaces breaks the command.
		String command = "cmd /c reg query \"" + subKey + "\" /v " + key;
		String text = RuntimeExec.runAndCapture(command).getOutput();
		String value;
		try {
			// we get: "    Software\Microsoft\Windows\CurrentVersion    REG_SZ    5.1"
			int typeIndex = text.indexOf("REG_SZ");
			if (typeIndex < 0) {
				throw new IllegalStateException("REG_SZ not found");
			}
			value = text.substring(typeIndex + "REG_SZ".length());
			// pull out data (after REG_SZ) and remove white space and carriage return
			int index = 0;
			// Leading spaces are skipped by hand; trim then removes the trailing line break.
			while (index < value.length() && value.charAt(index) == ' ') {
				index++;
			}
			value = value.substring(index).trim();  // trim to remove carriage return
		} catch (Exception e) {
			throw new LocalizedException("RegistryWin32/Error parsing value: \"" + text + "\" for " + subKey + " and key " + key + ".");
		}
		return value;
	}
	
}
