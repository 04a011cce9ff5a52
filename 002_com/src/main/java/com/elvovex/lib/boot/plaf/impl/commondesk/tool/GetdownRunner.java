package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.threerings.getdown.launcher.Getdown;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * This class starts getdown for applications that are installed
 * as files. It copies the app installation to a writable place before
 * starting it.
 *
 */
public final class GetdownRunner {
	
	private GetdownRunner() { }
	
    /**
     * Copies the installed app to a per-user exec folder when the recorded versions differ, then
     * starts getdown there with the caller's arguments appended.
     */
    public static void main(String args[]) {
		// mark this run as started by the runner
		System.setProperty("getdownRunner", "true");
		System.setProperty("direct", "true");
		System.setProperty("connect_timeout", "10");

    	try {
			// read getdown.txt into properties
    		String basePath = System.getProperty("user.dir");
    		
    		File configFile = new File(basePath + "/" + "getdown.txt");
    		Properties config = new Properties();
    		// A missing getdown.txt, or one without "appbase" or "class", ends in an exception
    		// that is rethrown out of main.
    		config.load(new FileInputStream(configFile));

			String appbase = config.getProperty("appbase");
			String originalClass = config.getProperty("class");

			// free memory
			configFile = null;
			config = null;
			System.gc();

    		// find execution path
    		String appId = originalClass.substring(0, originalClass.lastIndexOf("."));
    		// The text after the first underscore in appbase is appended to the app id, so for
    		// example "x.y.Main" with appbase "host_beta" gives the id "x.y.beta".
    		if (appbase.indexOf("_") >= 0) {
    			appId += "." + appbase.substring(appbase.indexOf("_") + 1);
    		}
    		String execPath = getExecPath(appId);
    		System.setProperty("getdownRunner.path", execPath);  // make runner path available to app
    		
    		// read version from app
    		File versionFile = new File(basePath + "/" + "getdown_version.txt");
    		BufferedReader versionReader = new BufferedReader(new InputStreamReader(new FileInputStream(versionFile)));
    		String curVersion = versionReader.readLine();
    		versionReader.close();
    		versionReader = null;
    		
    		// check if exec path exists (if not, then we need to copy the files)
    		boolean copy = false;
    		File execVersionFile = new File(execPath + "/" + "getdown_version.txt");
    		if (!execVersionFile.exists()) {
    			// install
    			copy = true;
    		} else {
    			// check version
        		BufferedReader execVersionReader = new BufferedReader(new InputStreamReader(new FileInputStream(execVersionFile)));
        		String execVersion = execVersionReader.readLine();
        		execVersionReader.close();
        		execVersionReader = null;
        		// A first line that differs in any way, including a missing line in the exec copy,
        		// triggers a full delete and recopy.
        		copy = !(curVersion.equals(execVersion));
        		
        		// need cleanup?
        		if (copy) {
        			System.out.println("Deleting getdown files at \"" + execPath + "\"");
        			// The old exec folder is deleted before copying so that files no longer
        			// shipped do not remain there.
        			FileUtil.delete(new File(execPath));
        		}
    		}
    		
    		if (copy) {
        		System.out.println("Copying getdown files: \"" + basePath + "\" >> \"" + execPath + "\"");
        		FileUtil.copyFiltered(new File(basePath), new File(execPath), new CopyFilter());
        		System.out.println("Copying getdown files completed.");
    		}
    		
    		// free memory
    		versionFile = null;
    		execVersionFile = null;
    		
    		// start the exec instance by starting getdown
    		System.gc();
    		System.out.println("Starting getdown in \"" + execPath + "\"...");
    		// The first three slots hold the exec path, "main" and the runner flag; the caller's
    		// arguments follow from index 3 on.
    		String[] getdownArgs = new String[3 + args.length];
    		getdownArgs[0] = execPath;
    		getdownArgs[1] = "main";
    		getdownArgs[2] = "-DgetdownRunner=true";
    		for (int i = 0; i < args.length; i++) {
    			getdownArgs[i + 3] = args[i];
    		}
    		Getdown.main(getdownArgs);
    	} catch (Throwable t) {
    		throw rethrow(t);
    	}
    }

	/**
	 * Gives the per-user exec folder, for example "<user.home>/.config/x.y.beta/exec".
	 */
	public static String getExecPath(String appId) {
		return System.getProperty("user.home") + "/.config/" + appId + "/exec";
	}

	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
