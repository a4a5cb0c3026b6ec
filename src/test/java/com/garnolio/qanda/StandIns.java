package com.garnolio.qanda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in servers once per JVM, each as its own process, and stops them at its exit:
 * stubs/qanda_server.py on port 80, answering from a copy of stubs/qanda_data.json that tests may
 * change, and MailServer (GreenMail) on ports 465 and 3143.
 */
final class StandIns {
	static final Path DATA = Paths.get("target/qanda-data.json");

	static synchronized void start() throws Exception {
		// A system property, not a field: each Robolectric sandbox loads this class anew.
		if (System.getProperty("qanda.standins") != null) {
			return;
		}
		resetData();
		launch("qanda-server", new int[] { 80 }, "python3", "stubs/qanda_server.py", DATA.toString());
		// The mail server has a JVM of its own, as it would on the network: in this one, the app's
		// default javax.mail session would shut GreenMail out of its own.
		launch("mail-server", new int[] { 465, MailServer.IMAP_PORT },
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), MailServer.class.getName());
		System.setProperty("qanda.standins", "started");
	}

	private static void launch(String name, int[] ports, String... command) throws Exception {
		Path log = Paths.get("target", name + ".log");
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log.toFile()).start();
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		long deadline = System.currentTimeMillis() + 30000;
		for (int port : ports) {
			while (true) {
				try (Socket socket = new Socket("127.0.0.1", port)) {
					break;
				} catch (java.io.IOException e) {
					if (System.currentTimeMillis() > deadline || !process.isAlive()) {
						throw new IllegalStateException(name + " did not start, see " + log, e);
					}
					Thread.sleep(100);
				}
			}
		}
	}

	static void resetData() throws Exception {
		Files.copy(Paths.get("stubs/qanda_data.json"), DATA, StandardCopyOption.REPLACE_EXISTING);
	}

	/** Runs the main looper until the condition holds, while background tasks work. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
