package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.exception.GeneralException;

/**
 * Helper class for accessing the registry on Windows systems: basically, the support
 * is implemented by using the 'reg query' tool available on the window prompt.
 */
public final class WindowsRegistryAccess extends RegistryAccess {

	WindowsRegistryAccess() {
	}
		
	@Override
    public String readValue(String key, String value) throws GeneralException {
		// execute reading value: <REG> query <KEY> /v <VALUE>
		ProcessResult result = RuntimeExec.runCommandForResult("cmd /c reg query \"" + key + "\" /v " + value);
		
		// retrieve output
		String out = result.getOutput();
		
		// GOT:
		// HKEY_LOCAL_MACHINE\SOFTWARE\JavaSoft\Java Runtime Environment
		//		RuntimeLib    REG_SZ    C:\Program Files\Java\jre6\bin\client\jvm.dll
		// WANT:
		// C:\Program Files\Java\jre6\bin\client\jvm.dll
		try {
			String token1 = "REG_SZ";
			// If "REG_SZ" is missing, parsing fails with an error rather than returning unrelated
			// text.
			int p1 = out.indexOf(token1);
			if (p1 < 0) {
				throw new IllegalStateException("REG_SZ marker not found");
			}
			String s = out.substring(p1 + token1.length());
			int p2 = 0;
			// Character 32 is a space. The trim that follows removes the remaining whitespace,
			// including tabs and the trailing newline.
			while ((p2 < s.length()) && (s.charAt(p2) == 32)) {
				p2++;
			}
			s = s.substring(p2).trim();
			return s;
		} catch (Exception e) {
			throw new GeneralException("RegistryWin32/Error parsing value: \"" + out + "\" for \"" + key + "\" and key \"" + value + "\".");
		}
    }
    
}
