// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit;

public enum Sound { ENTITY_ARROW_HIT_PLAYER, ENTITY_PLAYER_DEATH }
