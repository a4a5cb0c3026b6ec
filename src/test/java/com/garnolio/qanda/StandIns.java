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
 * Starts the stand-in servers once per JVM and stops them at its exit: stubs/qanda_server.py on
 * port 80, answering from a copy of stubs/qanda_data.json that tests may change.
 */
final class StandIns {
	static final Path DATA = Paths.get("target/qanda-data.json");

	static synchronized void start() throws Exception {
		// A system property, not a field: each Robolectric sandbox loads this class anew.
		if (System.getProperty("qanda.standins") != null) {
			return;
		}
		resetData();
		Process server = new ProcessBuilder("python3", "stubs/qanda_server.py", DATA.toString())
				.redirectErrorStream(true).redirectOutput(Paths.get("target/qanda-server.log").toFile()).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		long deadline = System.currentTimeMillis() + 20000;
		while (true) {
			try (Socket socket = new Socket("127.0.0.1", 80)) {
				break;
			} catch (java.io.IOException e) {
				if (System.currentTimeMillis() > deadline || !server.isAlive()) {
					throw new IllegalStateException("stand-in server did not start, see target/qanda-server.log", e);
				}
				Thread.sleep(100);
			}
		}
		System.setProperty("qanda.standins", "started");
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
