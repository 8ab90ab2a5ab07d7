/*
 * Drives the death, interact and crafting listeners and checks health, hand contents,
 * cancellations and crafted items. Settings changed with Console.config are set back before
 * asserting, since they stay on the shared plug-in for every later test.
 */
package me.nornetix.kyrenlifesteal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import me.nornetix.kyrenlifesteal.recipes.CraftingRecipes;

import org.junit.jupiter.api.Test;

class ListenersTest {

    @Test
    void deathMovesHeartsToTheKiller() {
        // Kim killed Dan, so one heart (2.0 health) moved: Dan went from 20.0 to 18.0 and Kim from
        // 20.0 to 22.0.
        String out = Console.run("join Dan", "join Kim", "kill Dan Kim", "status Dan", "status Kim");
        assertTrue(out.contains("Dan: online, SURVIVAL, max health 18.0") && out.contains("Kim: online, SURVIVAL, max health 22.0"), out);
    }

    @Test
    void deathBranches() {
        Console.run("join Nat", "join Lim");
        // A death with no killer costs nothing unless HeartLostByNaturalCause is on.
        assertTrue(Console.run("kill Nat", "status Nat").contains("max health 20.0"));
        Console.config("HeartLostByNaturalCause", true);
        String natural = Console.run("kill Nat", "status Nat");
        Console.config("HeartLostByNaturalCause", false);
        assertTrue(natural.contains("max health 18.0"), natural);

        Console.config("HasHealthLimit", true);
        Console.config("HealthLimit", 20.0);
        // Lim is still at 20.0, the limit, so the heart from killing Nat is refused and handed
        // over as an item instead.
        String limited = Console.run("kill Nat Lim", "status Lim");
        Console.config("HasHealthLimit", false);
        assertTrue(limited.contains("[Lim] You have got too much hearts"), limited);
        assertTrue(limited.contains("max health 20.0") && limited.contains("items: Heart x1"), limited);

        // At 2.0 health Nat holds one heart; losing it eliminates him, the kick names the killer,
        // and rejoining is refused.
        String eliminated = Console.run("modify set Nat 2", "kill Nat Lim", "join Nat");
        assertTrue(eliminated.contains("Nat Has been eliminated!") && eliminated.contains("Nat was kicked: Lim killed you"), eliminated);
        assertTrue(eliminated.contains("Nat could not join"), eliminated);
    }

    @Test
    void rightClickWithAHeartAddsOne() {
        String out = Console.run("join Hal", "get heart 2 Hal", "click Hal air", "status Hal");
        assertTrue(out.contains("[Hal] +1 heart has been added to your health"), out);
        // One of two hearts is used: 20.0 plus 2.0 gives 22.0, and the stack drops to one.
        assertTrue(out.contains("max health 22.0") && out.contains("main hand: Heart x1"), out);
    }

    @Test
    void heartUseBranches() {
        String air = Console.run("join Ola", "get heart 1 Ola", "swap Ola", "click Ola air", "status Ola");
        // After the swap the heart is in the off hand, and a click in the air is expected to leave
        // it unused.
        assertTrue(air.contains("max health 20.0") && air.contains("main hand: empty; off hand: Heart x1"), air);
        String block = Console.run("click Ola block", "status Ola");
        assertTrue(block.contains("max health 22.0") && block.contains("off hand: empty"), block);

        Console.config("HasHealthLimit", true);
        Console.config("HealthLimit", 20.0);
        String limited = Console.run("join Max", "get heart 1 Max", "click Max block", "status Max");
        Console.config("HasHealthLimit", false);
        assertTrue(limited.contains("The click of Max was cancelled") && limited.contains("You have got too much hearts"), limited);
        assertTrue(limited.contains("max health 20.0") && limited.contains("main hand: Heart x1"), limited);

        // A heart fragment's click on a block is cancelled, while in the air nothing is cancelled.
        assertTrue(Console.run("join Fay", "get heart_fragment 1 Fay", "click Fay block").contains("The click of Fay was cancelled"));
        assertFalse(Console.run("click Fay air").contains("cancelled"));
    }

    @Test
    void craftingRecipes() {
        // The nine materials are expected to fill the grid row by row, so the totem sits in the
        // centre with gold blocks around it.
        String out = Console.run("join Cal", "craft Cal GOLD_BLOCK GOLD_BLOCK GOLD_BLOCK GOLD_BLOCK TOTEM_OF_UNDYING GOLD_BLOCK GOLD_BLOCK GOLD_BLOCK GOLD_BLOCK");
        assertTrue(out.contains("Cal crafted Heart Fragment x1"), out);

        Console.config("DefaultRecipes", false);
        Console.config("HeartRecipe", Collections.nCopies(9, "DIAMOND_BLOCK"));
        // Re-reads the config so the recipes follow the DefaultRecipes and HeartRecipe values set
        // just above.
        CraftingRecipes.loadRecipes();
        String custom = Console.run("craft Cal DIAMOND_BLOCK DIAMOND_BLOCK DIAMOND_BLOCK DIAMOND_BLOCK DIAMOND_BLOCK DIAMOND_BLOCK DIAMOND_BLOCK DIAMOND_BLOCK DIAMOND_BLOCK",
                "craft Cal REPEATING_COMMAND_BLOCK DIAMOND_BLOCK REPEATING_COMMAND_BLOCK DIAMOND_BLOCK ELYTRA DIAMOND_BLOCK REPEATING_COMMAND_BLOCK DIAMOND_BLOCK REPEATING_COMMAND_BLOCK");
        assertTrue(custom.contains("Cal crafted Heart x1") && custom.contains("No recipe matches"), custom);
    }
}
