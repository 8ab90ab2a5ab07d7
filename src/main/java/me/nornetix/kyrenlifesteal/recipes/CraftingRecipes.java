/*
 * Registers three shaped crafting recipes with the Bukkit server, for the heart fragment, heart
 * and revive beacon items, each yielding one item under that item's key. loadRecipes reads the
 * DefaultRecipes flag and picks one of two sets of builders: fixed 3x3 patterns, or patterns whose
 * nine cells come from a list of material names in the plugin config. getIngredient turns each
 * list entry into a Material, using AIR for any cell it can't resolve.
 */
package me.nornetix.kyrenlifesteal.recipes;

import java.util.List;

import me.nornetix.kyrenlifesteal.KyrenLifesteal;
import me.nornetix.kyrenlifesteal.items.Heart;
import me.nornetix.kyrenlifesteal.items.HeartFragment;
import me.nornetix.kyrenlifesteal.items.ReviveBeacon;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;

public class CraftingRecipes {

    /**
     * Resolved once when the class is first used; loadRecipes and getIngredient read the config
     * through it.
     */
    static Plugin plugin = KyrenLifesteal.getPlugin(KyrenLifesteal.class);

    public static void loadRecipes(){
        // getBoolean gives false for a missing key unless the config carries a default, so an
        // absent flag selects the custom recipes.
        if (plugin.getConfig().getBoolean("DefaultRecipes")){
            heartFragRecipe();
            heartRecipe();
            reviveBeaconRecipe();
        } else {
            customHeartRecipe();
            customHeartFragRecipe();
            customReviveBeaconRecipe();
        }
    }

    private static void heartFragRecipe(){
        ItemStack result = HeartFragment.getItem();
        // Forces the crafted stack to exactly one item, whatever amount getItem returns.
        result.setAmount(1);
        ShapedRecipe recipe = new ShapedRecipe(HeartFragment.getKey(), result);
        // Eight gold blocks ring a totem in the centre cell.
        recipe.shape("GGG","GTG","GGG");
        recipe.setIngredient('G', Material.GOLD_BLOCK);
        recipe.setIngredient('T', Material.TOTEM_OF_UNDYING);
        // The default and custom builders for an item use the same key, and only one branch runs
        // per loadRecipes call.
        Bukkit.getServer().addRecipe(recipe);
    }

    private static void heartRecipe(){
        ItemStack result = Heart.getItem();
        result.setAmount(1);
        ShapedRecipe recipe = new ShapedRecipe(Heart.getKey(), result);
        // Corners are repeating command blocks, edges diamond blocks, centre an elytra.
        recipe.shape("FDF","DED","FDF");
        recipe.setIngredient('F', Material.REPEATING_COMMAND_BLOCK);
        recipe.setIngredient('D', Material.DIAMOND_BLOCK);
        recipe.setIngredient('E', Material.ELYTRA);
        Bukkit.getServer().addRecipe(recipe);
    }

    private static void reviveBeaconRecipe(){
        ItemStack result = ReviveBeacon.getItem();
        result.setAmount(1);
        ShapedRecipe recipe = new ShapedRecipe(ReviveBeacon.getKey(), result);
        // Corners are command blocks, edges netherite ingots, centre a nether star.
        recipe.shape("HNH","NSN","HNH");
        recipe.setIngredient('H', Material.COMMAND_BLOCK);
        recipe.setIngredient('N', Material.NETHERITE_INGOT);
        recipe.setIngredient('S', Material.NETHER_STAR);
        Bukkit.getServer().addRecipe(recipe);
    }

    private static void customHeartFragRecipe(){
        ItemStack result = HeartFragment.getItem();
        result.setAmount(1);
        ShapedRecipe recipe = new ShapedRecipe(HeartFragment.getKey(), result);
        // Slot numbers 1 to 9 follow the grid row by row, so the fourth entry of
        // HeartFragmentRecipe becomes the left cell of the middle row.
        Material ing1 = getIngredient(1, "HeartFragmentRecipe");
        Material ing2 = getIngredient(2, "HeartFragmentRecipe");
        Material ing3 = getIngredient(3, "HeartFragmentRecipe");
        Material ing4 = getIngredient(4, "HeartFragmentRecipe");
        Material ing5 = getIngredient(5, "HeartFragmentRecipe");
        Material ing6 = getIngredient(6, "HeartFragmentRecipe");
        Material ing7 = getIngredient(7, "HeartFragmentRecipe");
        Material ing8 = getIngredient(8, "HeartFragmentRecipe");
        Material ing9 = getIngredient(9, "HeartFragmentRecipe");

        // Each digit is its own grid cell, so every cell's material comes from the matching slot
        // in the config list.
        recipe.shape("123","456","789");
        recipe.setIngredient('1', ing1);
        recipe.setIngredient('2', ing2);
        recipe.setIngredient('3', ing3);
        recipe.setIngredient('4', ing4);
        recipe.setIngredient('5', ing5);
        recipe.setIngredient('6', ing6);
        recipe.setIngredient('7', ing7);
        recipe.setIngredient('8', ing8);
        recipe.setIngredient('9', ing9);
        Bukkit.getServer().addRecipe(recipe);
    }

    private static void customHeartRecipe(){
        ItemStack result = Heart.getItem();
        result.setAmount(1);
        ShapedRecipe recipe = new ShapedRecipe(Heart.getKey(), result);
        // Reads the HeartRecipe list, laid out the same way as the fragment's list.
        Material ing1 = getIngredient(1, "HeartRecipe");
        Material ing2 = getIngredient(2, "HeartRecipe");
        Material ing3 = getIngredient(3, "HeartRecipe");
        Material ing4 = getIngredient(4, "HeartRecipe");
        Material ing5 = getIngredient(5, "HeartRecipe");
        Material ing6 = getIngredient(6, "HeartRecipe");
        Material ing7 = getIngredient(7, "HeartRecipe");
        Material ing8 = getIngredient(8, "HeartRecipe");
        Material ing9 = getIngredient(9, "HeartRecipe");

        recipe.shape("123","456","789");
        recipe.setIngredient('1', ing1);
        recipe.setIngredient('2', ing2);
        recipe.setIngredient('3', ing3);
        recipe.setIngredient('4', ing4);
        recipe.setIngredient('5', ing5);
        recipe.setIngredient('6', ing6);
        recipe.setIngredient('7', ing7);
        recipe.setIngredient('8', ing8);
        recipe.setIngredient('9', ing9);
        Bukkit.getServer().addRecipe(recipe);
    }

    private static void customReviveBeaconRecipe(){
        ItemStack result = ReviveBeacon.getItem();
        result.setAmount(1);
        ShapedRecipe recipe = new ShapedRecipe(ReviveBeacon.getKey(), result);
        // This list's config key is ReviveBeacon, without the Recipe suffix the other two keys
        // use.
        Material ing1 = getIngredient(1, "ReviveBeacon");
        Material ing2 = getIngredient(2, "ReviveBeacon");
        Material ing3 = getIngredient(3, "ReviveBeacon");
        Material ing4 = getIngredient(4, "ReviveBeacon");
        Material ing5 = getIngredient(5, "ReviveBeacon");
        Material ing6 = getIngredient(6, "ReviveBeacon");
        Material ing7 = getIngredient(7, "ReviveBeacon");
        Material ing8 = getIngredient(8, "ReviveBeacon");
        Material ing9 = getIngredient(9, "ReviveBeacon");

        recipe.shape("123","456","789");
        recipe.setIngredient('1', ing1);
        recipe.setIngredient('2', ing2);
        recipe.setIngredient('3', ing3);
        recipe.setIngredient('4', ing4);
        recipe.setIngredient('5', ing5);
        recipe.setIngredient('6', ing6);
        recipe.setIngredient('7', ing7);
        recipe.setIngredient('8', ing8);
        recipe.setIngredient('9', ing9);
        Bukkit.getServer().addRecipe(recipe);
    }

    /**
     * ing is a 1-based slot and path names a config list of material names; callers pass only 1 to
     * 9, and a slot below 1 would make list.get throw.
     */
    private static Material getIngredient(int ing, String path){
        List<String> list = plugin.getConfig().getStringList(path);
        // Only reads the slot when the configured list holds it and names a material; otherwise falls back to AIR
        for (String ignored : list) {
            // With the list [DIAMOND_BLOCK, STONE], slot 2 reads STONE and returns Material.STONE,
            // while slot 3 exceeds the size of 2 and becomes null, then AIR; an unknown name also
            // gives null from getMaterial.
            Material material = ing <= list.size() ? Material.getMaterial(list.get(ing - 1)) : null;
            return material != null ? material : Material.AIR;
        }
        // Reached only when the list is empty, as getStringList returns for a missing path, so
        // every cell then falls back to AIR.
        return Material.AIR;
    }

}
