package install4j.com.threerings.getdown.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.threerings.getdown.launcher.TestAppbase;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GetdownAppLauncherTest {

	@TempDir
	Path tmp;

	private final ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();

	@AfterEach
	void restore() {
		Thread.currentThread().setContextClassLoader(contextLoader);
		System.clearProperty("direct");
		System.clearProperty("no_log_redir");
	}

	@Test
	void launchersRunTheUpdaterOnTheAppFolder() throws Exception {
		// direct: the app runs in this VM and the updater does not end it with System.exit
		System.setProperty("direct", "true");
		System.setProperty("no_log_redir", "true");
		try (TestAppbase appbase = new TestAppbase(tmp.resolve("served"))) {
			run(appbase, "one", GetdownApp2057685205::main);
			run(appbase, "two", GetdownApp4050855197::main);
		}
	}

	private void run(TestAppbase appbase, String name, Consumer<String[]> launcher) throws Exception {
		Path marker = tmp.resolve(name + ".marker");
		Path appDir = Files.createDirectories(tmp.resolve(name));
		Files.writeString(appDir.resolve("getdown.txt"), appbase.publish(name, marker));

		launcher.accept(new String[] { appDir.toString() });

		// the updater fetched the app's jar from the appbase and started the app from it
		assertTrue(Files.isRegularFile(appDir.resolve("app.jar")), name);
		String[] ran = TestAppbase.readMarker(marker);
		assertEquals(appDir.resolve("app.jar").toString(), ran[0]);
		assertEquals(marker.toString(), ran[1]);
	}
}
