package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.error.RenderThreadException;

public final class WindowsRegistry extends Registry {

	WindowsRegistry() {
		// nothing
	}

	@Override
	public String readValue(String key, String value) throws RenderThreadException {
		// The key is quoted but the value name is not, so a value name with spaces breaks the
		// query.
		String cmd = "cmd /c reg query \"" + key + "\" /v " + value;
		ExecResult result =CommandRunner.execWithResult(cmd);
		String data = result.getOutput();

		// the value follows the "REG_SZ" type marker
		try {
			// If "REG_SZ" is missing, indexOf gives -1 and parsing fails with an error
			// rather than returning unrelated text.
			int start = data.indexOf("REG_SZ");
			if (start < 0) {
				throw new IllegalStateException("REG_SZ marker not found");
			}
			data = data.substring(start + "REG_SZ".length());
			int i = 0;
			while (i < data.length() && data.charAt(i) == ' ') {
				i++;
			}
			data = data.substring(i);
			return data.trim();
		} catch (Exception ex) {
			throw new RenderThreadException("RegistryWin32/Error parsing value: \"" + data + "\" for \"" + key + "\" and key \"" + value + "\".");
		}
	}

}
