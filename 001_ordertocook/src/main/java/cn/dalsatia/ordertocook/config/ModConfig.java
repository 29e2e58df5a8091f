package cn.dalsatia.ordertocook.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contents of ordertocook.json; fields missing from the file keep these defaults.
 */
public class ModConfig {
    public enum Mode { WHITELIST, BLACKLIST }

    /** Whether order foods come from the whitelist or from every food not blacklisted. */
    public Mode listMode = Mode.BLACKLIST;
    /** Item ids, e.g. "minecraft:bread". */
    public List<String> whitelist = new ArrayList<>();
    public List<String> blacklist = new ArrayList<>();
    public boolean touhouLittleMaidCustomerCompat = true;
    /** Item id to the nutrition it counts for on menus; such items also count as food. */
    public Map<String, Integer> customMenuNutrition = new HashMap<>();
}
