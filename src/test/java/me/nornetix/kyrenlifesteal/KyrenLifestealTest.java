/*
 * Checks start-up: version output, registered recipes, the written config and the help text.
 */
package me.nornetix.kyrenlifesteal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class KyrenLifestealTest {

    @Test
    void startsWithCommandsRecipesAndConfig() {
        String out = Console.run("kls");
        assertTrue(out.contains("Version: 3.2 - mc 1.18+"), out);
        // Three recipes are expected to be registered with the server once the plug-in has
        // started.
        assertEquals(3, Console.server.recipes.size());
        // The file exists because Console removed it before the first server start.
        assertTrue(Files.exists(Console.CONFIG));
    }

    @Test
    void helpListsTheCommands() {
        String out = Console.run("/kyrenlifesteal help");
        assertTrue(out.contains("Lifesteal Command Usage:"), out);
        assertTrue(out.contains("/withdraw {amount} - Withdraw hearts"), out);
    }
}
