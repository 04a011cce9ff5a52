/*
 * Windows desktop hook built on user32 calls through JNA and on shell commands. readValue and
 * writeValue find a top-level window by title and bring it to the front, and setEnabled sets the
 * display auto-rotation preference on Windows 8 or later. getSetting finds the running program's
 * command line and setSetting runs a given path. The startup-script methods create, delete and
 * test a .bat file in the user's Startup folder, and registerProtocol terminates processes by
 * class name. The library handle and the OS check are each computed once and cached in static
 * fields behind synchronized helpers.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.sun.jna.Native;
import com.sun.jna.platform.win32.WinDef.HWND;
import com.sun.jna.win32.StdCallLibrary;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public final class SystemHookWin32 extends DesktopHook {

	/**
	 * JNA binding to user32; the method names must match the exported functions, and the A suffix
	 * selects the ANSI variant of FindWindow.
	 */
	public interface User32 extends StdCallLibrary {
	    
	    public static final int SW_SHOW = 1;
	    
		public HWND FindWindowA(String lpClassName, String lpWindowName);
	    
	    public boolean ShowWindow(HWND hWnd, int nCmdShow);
	    public boolean SetForegroundWindow(HWND hWnd);
	    public int GetSystemMetrics(int nIndex);

	    /** Set auto-rotation preferences. */
	    public void SetDisplayAutoRotationPreferences(int value);
	    
	}

	/**
	 * Set to true after the first load attempt, even a failed one, so a failed load is never
	 * retried and user32 then stays null.
	 */
	private static boolean user32Loaded = false;
	private static User32 user32;

	private static boolean win8checked = false;
	private static boolean win8detected = false;
	
	/**
	 * Starting at Long.MIN_VALUE makes the first isEnabled call pass the time check.
	 */
	private static long nextCheckTime = Long.MIN_VALUE;
	private static boolean pending = false;
	
    SystemHookWin32() { }    
    
	@Override
	public Object readValue(String name) {
		User32 user32 = loadUser32();
		if (user32 != null) {
			try {
		    	// A null class name matches any window class, so only the title is compared; JNA
		    	// gives null when no window matches.
		    	HWND windowID = user32.FindWindowA(null, name);
		    	Log.debug("WindowID found for \"" + BootController.systemInfo.getBuildConfig().getAppName() + "\" (windowID: " + windowID + ").");
				return windowID;
			} catch (Throwable t) {
		    	Log.warn(t, "Error obtaining windowID for window with name \"" + name + "\".");
				return null;
			}
		} else {
	    	Log.debug("WindowID not found; user32.dll not available!");
			return null;
		}
	}

	@Override
	public void writeValue(Object value) {
		User32 user32 = loadUser32();
		if (user32 != null) {
			try {
				// The value must be an HWND such as readValue returns; any other type throws
				// ClassCastException, which the catch below logs.
				user32.ShowWindow((HWND) value, User32.SW_SHOW);
				user32.SetForegroundWindow((HWND) value);
		    	Log.debug("Window shown & moved to foreground (windowID: " + value + ").");
			} catch (Throwable t) {
		    	Log.warn(t, "Error moving windowID " + value + " to foreground.");
			}
		} else {
	    	Log.debug("Window with window ID + " + value + " cannot be moved to foreground; user32.dll not available!");
		}
	}

	@Override
	public boolean isAvailable() {
		if (isWin8()) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public boolean isEnabled() {
		if (isWin8()) {
			// check only every 3 seconds to improve performance
    		long current = System.currentTimeMillis();
    		if (nextCheckTime < current) {
    			nextCheckTime = current + 3000;
				int val = 0;
				pending = (val > 0);
    		}
			return pending;
		} else {
			return false;
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (isWin8()) {
			User32 user32 = loadUser32();
			if (user32 != null) {
				// 5 = landscape | landscape flipped, 10 = portrait | portrait flipped
				int value = (enabled ? 5 : 10);
				try {
					user32.SetDisplayAutoRotationPreferences(value);
					// The value is logged in hex, so 5 prints as 0x5 and 10 as 0xa.
					Log.debug("SystemHook: Running with display orientation set to 0x" + Integer.toHexString(value) + ".");
				} catch (Throwable t) {
					Log.warn(t, "SystemHook: Cannot set display orientation preference: ");
				}
			}
		}
	}

	@Override
	public String getSetting() throws GeneralException {
		// get the prog path by running the wmic shell command with the name from sun.java.command
		String path = System.getProperty("sun.java.command");
		// A command ending in .exe is returned as it is; otherwise the JVM's command line is
		// looked up in the process list.
		if (!path.endsWith(".exe")) {
			// try to detect the search path
			try {
				String result = RuntimeExec.runCommandForResult("wmic process Where \"name Like '%java%'\" get Commandline").getOutput();
				
				String[] lines = result.split("\n");
				String pathAddition = null;
				for (int i = 0; i < lines.length; i++) {
					String line = lines[i].trim();
					// Takes the first listed command line that ends with the java command string.
					// For example, "com.x.Main -a" matches "javaw -cp app.jar com.x.Main -a"; with
					// no match, the bare command string is returned.
					if (line.endsWith(path)) {
						// matching command line found
						pathAddition = line;
						break;
					}
				}
				if (pathAddition != null) {
					path = pathAddition;
				} else {
					Log.warn("No executable found for: " + path);
				}

				// local IDE?
				if (BootController.systemInfo.isIde()) {
					path = "notepad";
				}
				
				return path;
			} catch (Exception e) {
				throw new GeneralException(e, "Error processing process list.");
			}
		} else {
			// direct execution
			return path;
		}
	}

	@Override
	public void setSetting(String path) {
		// execute the executable path directly
		RuntimeExec.runInBackground("cmd /C \"" + path + "\"");
	}
	
	@Override
	public void registerFileType(String folder, String startKey, String className, String[] args) {
		String command = JvmCommand.buildCommand(className, args);
		// The empty quoted title keeps start from treating a quoted command as the window title.
		RuntimeExec.runInBackground("cmd /C start \"\" " + command);
	}
	
	/**
	 * The trailing space makes "a.Main" match a command line containing "a.Main arg" but not
	 * "a.MainTool arg".
	 */
	@Override
	public void registerProtocol(String folder, String fileType, String className) {
		// terminate by className, only!
		RuntimeExec.runInBackground("wmic process Where \"CommandLine Like '%" + withTrailingSpace(className) + "%'\" Call Terminate");
	}
	
	@Override
	public void unregisterFileType(String folder, String startKey, String className, String[] args) throws GeneralException {
		String command = JvmCommand.buildCommand(className, args);
		
		File propertyFile = startupScript(startKey);
		
		// recreate the file
		if (propertyFile.exists()) {
			propertyFile.delete();
		}
		
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(propertyFile));
			// The script runs the same detached JVM command that registerFileType starts.
			writer.write("start \"\" " + command + "\n");
		} catch (Exception e) {
			throw new GeneralException(e, "Error writing file \"" + propertyFile + "\".");
		} finally {
			if (writer != null) {
				// A close failure is ignored so it cannot replace a write error.
				try { writer.close(); } catch (Exception e) { }
				writer = null;
			}
		}
	}
	
	@Override
	public void unregisterProtocol(String folder, String startKey, String className) throws GeneralException {
		File propertyFile = startupScript(startKey);

		// remove the file
		if (propertyFile.exists()) {
			propertyFile.delete();
		}
	}

	@Override
	public boolean isRegistered(String folder, String startKey, String className) throws GeneralException {
		// check if the startup script exists
		return startupScript(startKey).exists();
	}
	
	// helper functions

	private static final File startupScript(String startKey) throws GeneralException {
		// get the startup folder path
		String startup = RegistryAccess.getInstance().readValue("HKEY_CURRENT_USER\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders", "Startup");
		Log.debug("Startup folder path: " + startup);

		// build the script path
		startup = startup.replace("\\", "/");
		String path = startup + (startup.endsWith("/") ? "" : "/") + startKey + ".bat";
		return new File(path);
	}
	
	private static final String withTrailingSpace(String string) {
		return string + " ";
	}
	
	private static synchronized User32 loadUser32() {
		if (!user32Loaded) {
			try {
				user32 = Native.loadLibrary("user32", User32.class);
			} catch (Throwable t) {
				Log.warn(t, "SystemHook: Error obtaining user32.dll library: ");
			}
			user32Loaded = true;
		}
		return user32;
	}
	
	private static synchronized void detectWin8() {
		if (!win8checked) {
			String os = System.getProperty("os.name");
			String version = System.getProperty("os.version");
			
			int[] versionDigits = null;
			try {
				// Each dot-separated part of os.version is parsed, and a non-numeric part becomes
				// -1, so it never passes the version test.
				String[] parts = version.split("\\.");
				versionDigits = new int[parts.length];
				for (int i = 0; i < parts.length; i++) {
					try {
						versionDigits[i] = Integer.parseInt(parts[i]);
					} catch (Exception e) {
						versionDigits[i] = -1;
					}
				}				
			} catch (Exception e) {
				versionDigits = new int[] {-1};
			}
			// Windows 8 or later means a major version above 6, or 6 with a minor version of 2 or
			// more: 6.1 gives false, while 6.2 and 10.0 give true.
			win8detected = (os.toLowerCase().startsWith("win") && ((versionDigits[0] > 6) || ((versionDigits[0] == 6) && (versionDigits[1] >= 2))));
			win8checked = true;
			Log.debug("SystemHook: Win8+ " + (win8detected ? "" : "NOT ") + "detected (" + os + ").");
		}
	}

	private static boolean isWin8() {
		detectWin8();
		return win8detected;
	}

}
