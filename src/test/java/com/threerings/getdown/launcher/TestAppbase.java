package com.threerings.getdown.launcher;

import com.sun.net.httpserver.HttpServer;
import com.threerings.getdown.tools.Digester;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

/**
 * Appbases for the updater tests, served on 127.0.0.1: each holds a tiny app jar, its getdown.txt
 * and digests. The app writes where its class was loaded from and its arguments to a marker file.
 */
public final class TestAppbase implements AutoCloseable {

	public static final String APP_CLASS = "demo.tiny.Main";

	private static final String APP_SOURCE = "package demo.tiny;\n"
		+ "public class Main {\n"
		+ "	public static void main(String[] args) throws Exception {\n"
		+ "		String from = Main.class.getProtectionDomain().getCodeSource().getLocation().getPath();\n"
		+ "		java.nio.file.Files.writeString(java.nio.file.Path.of(args[0]), from + \"\\n\" + String.join(\" \", args));\n"
		+ "	}\n"
		+ "}\n";

	private final Path root;
	private final HttpServer server;
	private byte[] appJar;

	public TestAppbase(Path root) throws IOException {
		this.root = root;
		Files.createDirectories(root);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			if (!file.startsWith(root) || !Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
			} else if ("HEAD".equals(exchange.getRequestMethod())) {
				exchange.getResponseHeaders().set("Content-Length", String.valueOf(Files.size(file)));
				exchange.sendResponseHeaders(200, -1);
			} else {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
	}

	public String url(String name) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
	}

	/**
	 * Makes the appbase served under name, whose app writes to marker, and returns its getdown.txt.
	 */
	public String publish(String name, Path marker) throws Exception {
		Path dir = Files.createDirectories(root.resolve(name));
		Files.write(dir.resolve("app.jar"), appJar());
		String getdownTxt = "appbase = " + url(name) + "\n"
			+ "class = " + APP_CLASS + "\n"
			+ "code = app.jar\n"
			// started with the app id "main" (as the runner does), getdown reads main.apparg instead
			+ "apparg = " + marker.toAbsolutePath() + "\n"
			+ "main.apparg = " + marker.toAbsolutePath() + "\n";
		Files.writeString(dir.resolve("getdown.txt"), getdownTxt);
		Digester.createDigests(dir.toFile(), null, null, null);
		return getdownTxt;
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private byte[] appJar() throws IOException {
		if (appJar == null) {
			Path build = Files.createDirectories(root.resolve(".build"));
			Path source = Files.createDirectories(build.resolve("demo/tiny")).resolve("Main.java");
			Files.writeString(source, APP_SOURCE);
			if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", build.toString(), source.toString()) != 0) {
				throw new IOException("cannot compile the test app");
			}
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			try (JarOutputStream jar = new JarOutputStream(bytes)) {
				jar.putNextEntry(new JarEntry("demo/tiny/Main.class"));
				jar.write(Files.readAllBytes(build.resolve("demo/tiny/Main.class")));
				jar.closeEntry();
			}
			appJar = bytes.toByteArray();
		}
		return appJar;
	}

	/**
	 * Reads a marker: the path the app was loaded from, then its arguments.
	 */
	public static String[] readMarker(Path marker) throws IOException {
		return new String(Files.readAllBytes(marker), StandardCharsets.UTF_8).split("\n", 2);
	}
}
