// Stand-in for the script host's XMaterial: the icons the elements name.
package me.TechsCode.UltraCustomizer.tpl;

public enum XMaterial {
    OAK_SIGN, GOLDEN_APPLE, COOKED_BEEF, ENDER_PEARL, PAPER, CHEST, NAME_TAG, GRASS_BLOCK, BOOK, GOLD_INGOT,
    PLAYER_HEAD, SKELETON_SKULL, STICK, VILLAGER_SPAWN_EGG, COMPASS
}
