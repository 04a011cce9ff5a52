package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.threerings.getdown.Log;
import com.threerings.getdown.data.Build;
import com.threerings.getdown.data.EnvConfig;
import com.threerings.getdown.data.SysProps;
import com.threerings.getdown.launcher.Getdown;
import com.threerings.getdown.launcher.GetdownApp;
import com.threerings.getdown.util.LaunchUtil;
import com.threerings.getdown.util.StringUtil;

import java.awt.Container;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Starts getdown, either locally or from a copy of the getdown files under the
 * user's .config folder. On Mac OS getdown is started via a customized launcher.
 */
public final class GetdownRunner {

	public static final String ARG_GETDOWN_RUNNER = "getdownRunner";
	public static final String ARG_GETDOWN_RUNNER_PATH = "getdownRunner.path";
	
	private static final String ARG_GETDOWN_LOCAL_OVERRIDE = "getdownLocal";
	
	private GetdownRunner() {
		// use static methods
	}
	
	/**
	 * Main entry point to startup getdown. Unless the local override is set, the
	 * getdown files are copied over to another location and started from there.
	 * 
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception
	{
		// print the version/timestamp of getdown runner
        System.out.println("Getdown Runner (Getdown v" + Build.version() + " on " + Build.time() + ")");
        
        // customize some settings
        System.setProperty("connect_timeout", "10");
        System.setProperty("direct", "true");
        
        // check if we should use local version
        boolean local = (System.getProperty(ARG_GETDOWN_LOCAL_OVERRIDE) != null);
 		// The override counts if given either as a system property or as a bare -DgetdownLocal or
 		// -DgetdownLocal=true program argument, compared case-insensitively.
 		if (!local) {
			for (int i = 0; i < args.length; i++) {
				// check for override in arguments
				if (("-D" + ARG_GETDOWN_LOCAL_OVERRIDE).equalsIgnoreCase(args[i]) || ("-D" + ARG_GETDOWN_LOCAL_OVERRIDE + "=true").equalsIgnoreCase(args[i])) {
					local = true;
					break;
				}
			}
        }

        // set defaults
        String sourcePath = System.getProperty("user.dir");
        String targetPath;
        String targetPara; 
        
        if (local) {
	        // run local
	        System.out.println("Running getdown via 'local' (override).");
	        targetPath = ".";
	        targetPara = "-local=true"; 
        } else {
	        // run from the copied location under .config
	        System.out.println("Running getdown via .config/* (default).");
	    
	        // check what we need to run
	        File sourceGetdownTxt = new File(sourcePath + "/" + "getdown.txt");
	        Properties sourceGetdownTxtProperties = new Properties();
	        sourceGetdownTxtProperties.load(new FileInputStream(sourceGetdownTxt));
	        String appBase = sourceGetdownTxtProperties.getProperty("appbase"); 
	        String appMain = sourceGetdownTxtProperties.getProperty("class"); // fully qualified main class name
	        sourceGetdownTxtProperties = null;
	        sourceGetdownTxt = null;
	        System.gc();
	        // The package is the main class name without its simple name, e.g. com.example.Main
	        // gives com.example; this fails if the class name has no dot.
	        String appPack = appMain.substring(0, appMain.lastIndexOf("."));
	        // An appbase with an underscore appends the text after the first underscore, so
	        // app_beta with com.example yields com.example.beta and separate deployments get
	        // separate folders.
	        if (appBase.contains("_")) {
	        	// multiple deployment versions so we have to distinguish
	        	appPack = appPack + "." + appBase.substring(appBase.indexOf("_") + 1);
	        }
	        
	        // make sure we're in the right location
	        targetPath = getPath(appPack);
	        // Passed on to getdown so the launched program knows it came through the runner.
	        targetPara = "-D" + ARG_GETDOWN_RUNNER + "=true"; // flags the runner to getdown
	        System.setProperty(ARG_GETDOWN_RUNNER, "true"); // set it to identify this to the program itself
	        System.setProperty(ARG_GETDOWN_RUNNER_PATH, targetPath); // set it to identify where we are running
	        
	        // check if we've the correct getdown
	        File sourceVersionTxt = new File(sourcePath + "/" + "getdown_version.txt");
	        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(sourceVersionTxt)));
	        String sourceVersion = reader.readLine();
	        reader.close();
	        reader = null;
	        File targetVersionTxt = new File(targetPath + "/" + "getdown_version.txt");
	        boolean copy;
	        if (!targetVersionTxt.exists()) {
	        	// getdown files were never copied, so copy now
	        	copy = true;
	        } else {
	        	// we might have stale files that need to be replaced
	        	reader = new BufferedReader(new InputStreamReader(new FileInputStream(targetVersionTxt)));
	        	String targetVersion = reader.readLine();
		        reader.close();
		        reader = null;
		        // Only the first line of each version file is compared; any difference triggers a
		        // full delete and fresh copy.
		        copy = !sourceVersion.equals(targetVersion);
		        
		        // copy again?
		        if (copy) {
		        	// delete all existing getdown files (all of it)
		        	System.out.println("Deleting getdown files at \"" + targetPath + "\"");
					// Deletes the whole exec folder, including the folder itself, so the copy
					// below starts from nothing.
					FileTransfer.delete(new File(targetPath));
		        }
	        }

	        // if somehow we should copy again...
	        if (copy) {
	        	System.out.println("Copying getdown files: \"" + sourcePath + "\" >> \"" + targetPath + "\"");
				// Copies the install folder minus the bundled runtime, installer data, native
				// executables, getdown jars and VM options, which stay with the original install.
				FileTransfer.copy(new File(sourcePath), new File(targetPath), new FileTransfer.Filter() {
					@Override
					public boolean accept(boolean dir, String name) {
						// we might not copy over certain files
						if (dir && ("jre".equals(name))) {
							// skip the jre folder
							return false;
						}
						if (dir && (".install4j".equals(name))) {
							// skip the install4j folder
							return false;
						}
						if (!dir && (name.endsWith(".exe"))) {
							// skip executables
							return false;
						}
						if (!dir && (name.startsWith("getdown") && name.endsWith(".jar"))) {
							// skip getdown jar files
							return false;
						}
						if (!dir && (name.endsWith(".vmoptions"))) {
							// skip vm options
							return false;
						}
						return true;
					}
				});
				System.out.println("Copying getdown files completed.");
	        }
	        System.gc();
        }
        
        // get all arguments into one for file to run
        String[] getdownArgs = new String[3 + args.length];
		getdownArgs[0] = targetPath; // the complete path to the getdown files
		getdownArgs[1] = "main"; // the application id
		getdownArgs[2] = targetPara; // the runner argument
		System.arraycopy(args, 0, getdownArgs, 3, args.length);
		String getdownArgsAll = "";
		for (int i = 0; i < getdownArgs.length; i++) {
			if (getdownArgsAll.length() > 0) {
				getdownArgsAll += " ";
			}
			getdownArgsAll += getdownArgs[i];
		}
		
		// run getdown
        System.out.println("Starting getdown with arguments: \"" + getdownArgsAll + "\"");
        // Mac OS uses the windowless launcher below; other systems run the stock getdown app.
        if (System.getProperty("os.name").toLowerCase(Locale.ENGLISH).contains("mac")) {
        	// Mac OS uses our own direct launcher
        	System.out.println("Starting getdown on Mac OS...");
        	run(getdownArgs);
        } else {
        	// run in your usual way.
        	System.out.println("Starting getdown normally...");
        	GetdownApp.main(getdownArgs);
        }
	}
	
	/**
	 * Returns the getdown configuration path for the given application package.
	 * @param appPack
	 * @return the path below the user's home folder
	 */
	public static String getPath(String appPack) {
		// For com.example this gives <home>/.config/com.example/exec.
		return System.getProperty("user.home") + "/.config/" + appPack + "/exec";
	}
	
	/**
	 * Mirrors the stock getdown startup but launches GetdownGL, which has no window.
	 */
	private static void run(String[] argv) {
		// parse our configuration
        List<EnvConfig.Note> notes = new ArrayList<EnvConfig.Note>();
        EnvConfig envc = EnvConfig.create(argv, notes);
        if (envc == null) {
            if (!notes.isEmpty()) {
                for (EnvConfig.Note n : notes) {
                    System.err.println(n.message);
                }
            } else {
                System.err.println("Usage: java -jar getdown.jar [app_dir] [app_id] [app args]");
            }
            // A null config means the arguments could not be parsed; the notes explain why, or
            // usage is printed if there are none.
            System.exit(-1);
        }

        // redirect system out and err to a file if we're not debugging
        if (!SysProps.noLogRedir() && !SysProps.debug()) {
            File logFile = new File(envc.appDir, "launcher.log");
            try {
                PrintStream logOut =
                    new PrintStream(new BufferedOutputStream(new FileOutputStream(logFile)), true);
                System.setOut(logOut);
                System.setErr(logOut);
            } catch (IOException ioe) {
                Log.log.warning("Unable to redirect output to '" + logFile + "': " + ioe,
                    new Object[0]);
            }
        }

        boolean abort = false;
        for (EnvConfig.Note n : notes) {
            switch (n.level) {
            case INFO:
                Log.log.info(n.message);
                break;
            case WARN:
                Log.log.warning(n.message);
                break;
            case ERROR:
                Log.log.error(n.message);
                // All notes are logged first, then any ERROR note stops startup.
                abort = true;
                break;
            }
        }

        if (abort) {
            System.exit(-1);
        }

        Log.log.info("------------------ VM Info ------------------");
        Log.log.info("-- OS Name: " + System.getProperty("os.name"));
        Log.log.info("-- OS Arch: " + System.getProperty("os.arch"));
        Log.log.info("-- OS Vers: " + System.getProperty("os.version"));
        Log.log.info("-- Java Vers: " + System.getProperty("java.version"));
        Log.log.info("-- Java Home: " + System.getProperty("java.home"));
        Log.log.info("-- User Name: " + System.getProperty("user.name"));
        Log.log.info("-- User Home: " + System.getProperty("user.home"));
        Log.log.info("-- Cur dir: " + System.getProperty("user.dir"));
        Log.log.info("---------------------------------------------");

        // create and start our application
        GetdownGL getdown = new GetdownGL(envc);
        getdown.run();
	}

	/**
	 * Customized getdown without a user interface.
	 */
	public static class GetdownGL extends Getdown {
		public GetdownGL(EnvConfig envc) {
			super(envc);
		}
		
	    @Override
	    public void run() {
	    	super.run();
	    }
	    
	    protected void requestProxyInfo(boolean reinitAuth) {
	        // no proxy dialog
	    }

	    protected void createInterfaceAsync(boolean reinit) {
	        // no user interface
	    }
	
	    protected Container createContainer() {
	        // no window
	        return null;
	    }
	
	    protected void configureContainer() {
	        // no window
	    }
	
	    protected void showContainer() {
	        // no window
	    }
	
	    protected void disposeContainer() {
	        // no window
	    }
	
	    protected void showDocument(String url) {
	        if (!StringUtil.couldBeValidUrl(url)) {
	            Log.log.warning("Invalid document URL.", "url", url);
	            return;
	        }

	        String[] cmdarray;
	        if (LaunchUtil.isWindows()) {
	            String osName = System.getProperty("os.name", "");
	            // Windows 9x/Me variants need command.com instead of cmd.exe.
	            if (osName.contains("9") || osName.contains("Me")) {
	                cmdarray = new String[] { "command.com", "/c", "start", "\"" + url + "\"" };
	            } else {
	                // The empty quoted string is the window title for start, so the quoted URL is
	                // not taken as a title.
	                cmdarray = new String[] { "cmd.exe", "/c", "start", "\"\"", "\"" + url + "\"" };
	            }
	        } else if (LaunchUtil.isMacOS()) {
	            cmdarray = new String[] { "open", url };
	        } else {
	            cmdarray = new String[] { "firefox", url } ;
	        }

	        try {
	            Runtime.getRuntime().exec(cmdarray);
	        } catch (Exception e) {
	            Log.log.warning("Failed to open browser.", "cmdarray", cmdarray, e);
	        }
	    }
	
	    protected void exit(int exitCode) {
	        // In direct mode the application runs inside this VM, so exiting would kill it; only
	        // the (empty) container is disposed.
	        if (invokeDirect()) {
	            disposeContainer();
	        } else {
	            System.exit(exitCode);
	        }
	    }

	    @Override
	    protected void fail(String message) {
	    	super.fail(message);
	    }
	}
}
