/*
 * Sends command lines through Console.run and checks the printed text and, for elimination and
 * revival, the UUID lists in the config. An "as Name" prefix is expected to run a line as that
 * player, and a line with no prefix runs as the console. Players and their health persist across
 * calls and across tests, so each test uses fresh names.
 */
package me.nornetix.kyrenlifesteal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class CommandsTest {

    /**
     * UUID string matched against the EliminatedList and RevivedList entries.
     */
    private static String uuid(String name) {
        return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
    }

    @Test
    void withdrawTurnsHeartsIntoItems() {
        String out = Console.run("join Wanda", "as Wanda withdraw 3", "status Wanda");
        assertTrue(out.contains("3 hearts have been withdrawn"), out);
        // Withdrawing takes two health points per heart: 20.0 minus 3 × 2 gives 14.0, and the
        // three hearts land as one stack in the main hand.
        assertTrue(out.contains("max health 14.0") && out.contains("main hand: Heart x3"), out);

        // Wanda is at 14.0, i.e. 7 hearts, so this pins that withdrawing every remaining heart is
        // refused with this message.
        assertTrue(Console.run("as Wanda withdraw 7").contains("Trying to withdraw more hearts than you have"));
        assertTrue(Console.run("as Wanda withdraw 1.5").contains("You can only Withdraw positive integers"));
        assertTrue(Console.run("as Wanda withdraw").contains("Not enough arguments"));
        assertTrue(Console.run("withdraw 1").contains("A player must execute this command"));
    }

    @Test
    void modifySetsAddsAndRemovesHealth() {
        // Modify works in health points, not hearts: set to 30, add 4 gives 34, remove 2 gives 32.
        String out = Console.run("join Mo", "modify set Mo 30", "modify add Mo 4", "modify remove Mo 2", "status Mo");
        assertTrue(out.contains("max health 32.0"), out);

        assertTrue(Console.run("modify set Mo").contains("Usage: /Modify"));
        assertTrue(Console.run("modify set Mo lots").contains("Amount must be a number"));
        assertTrue(Console.run("as Mo modify set Mo 40").contains("You need the permission kls.modify"));
    }

    @Test
    void getGivesCustomItems() {
        // Op lets Gia pass the permission check, and with no target name her beacon is expected to
        // go to her.
        String out = Console.run("join Gus", "join Gia", "op Gia", "get heart 2 Gus", "as Gia get revive_beacon 1", "status Gus", "status Gia");
        assertTrue(out.contains("items: Heart x2") && out.contains("items: Revive Beacon x1"), out);

        assertTrue(Console.run("get diamond 1 Gus").contains("Invalid custom item"));
        assertTrue(Console.run("get heart 0 Gus").contains("Invalid item count"));
        assertTrue(Console.run("get heart").contains("Not Enough Arguments!"));
        assertTrue(Console.run("as Gus get heart 1").contains("You need the permission kls.get"));
    }

    @Test
    void eliminateKicksAndRefusesLogin() {
        String out = Console.run("join Eli", "eliminate Eli", "join Eli");
        assertTrue(out.contains("Eli Has been eliminated!"), out);
        // The player was eliminated by command rather than by a kill, so the kick reason has no
        // killer to name.
        assertTrue(out.contains("Eli was kicked: Death cause: Unknown"), out);
        assertTrue(out.contains("Eli could not join"), out);
        assertTrue(Functions.configContains("EliminatedList", uuid("Eli")));
    }

    @Test
    void reviveRestoresAtNextJoin() {
        String out = Console.run("join Rex", "get heart 1 Rex", "eliminate Rex", "revive Rex", "join Rex", "status Rex");
        assertTrue(out.contains("Rex Has been revived!") && out.contains("Rex Has joined after being revived!"), out);
        // Rex returns in SURVIVAL at 10.0 max health with no items, so the heart given before
        // elimination is gone.
        assertTrue(out.contains("Rex: online, SURVIVAL, max health 10.0") && out.endsWith("items: \n"), out);
        assertFalse(Functions.configContains("EliminatedList", uuid("Rex")));
    }

    @Test
    void reviveOfAPlayerNotEliminatedChangesNothing() {
        String out = Console.run("revive Ray", "join Ray", "status Ray");
        assertFalse(Functions.configContains("RevivedList", uuid("Ray")));
        assertFalse(out.contains("after being revived"), out);
        assertTrue(out.contains("max health 20.0"), out);
    }

    @Test
    void beaconRevivesAndIsUsedUp() {
        String out = Console.run("eliminate Bea", "join Ben", "get revive_beacon 2 Ben", "as Ben beacon Bea", "status Ben");
        assertTrue(out.contains("Bea Has been revived by Ben!"), out);
        assertTrue(out.contains("main hand: Revive Beacon x1"), out);

        assertTrue(Console.run("as Ben beacon Bob").contains("Cannot revive a player that isn't eliminated!"));
        assertTrue(Console.run("as Ben beacon").contains("Too little arguments!"));
        // Bea is eliminated again first, because Ben's beacon revived her earlier in this test.
        assertTrue(Console.run("eliminate Bea", "beacon Bea").contains("You must be a player"));
        assertTrue(Console.run("join Bo", "as Bo beacon Bea").contains("Must be holding a revive beacon"));
    }
}
