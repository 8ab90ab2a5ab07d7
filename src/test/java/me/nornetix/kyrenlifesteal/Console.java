/*
 * Runs command lines against a single StandInServer made on first use and returns everything
 * printed to System.out meanwhile; config changes plug-in settings between runs.
 */
package me.nornetix.kyrenlifesteal;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

// The one stand-in server and plug-in of the test JVM (the plug-in keeps static fields), fed console lines
class Console {
    static final Path CONFIG = Path.of("plugins/KyrenLifesteal/config.yml");
    static StandInServer server;

    /**
     * Synchronized because System.setOut is global, so concurrent runs would mix their captured
     * output.
     */
    static synchronized String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            if (server == null) {
                // The config is deleted only before the first server starts, so the plug-in begins
                // from its defaults.
                Files.deleteIfExists(CONFIG);
                server = new StandInServer();
            }
            for (String line : lines) server.run(line);
        } catch (Exception exception) {
            throw new IllegalStateException(exception);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    static void config(String path, Object value) {
        server.plugin.getConfig().set(path, value);
    }
}
