/*
 * Keeps a static catalog of fifteen weapon, shield and armour market items in tier order, plus a
 * separate integer position for each. The list is exposed whole or as a prefix, and the positions
 * by lookup.
 */
package com.quateria.kingssmith.model.shop.loot;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShopCatalog {

    /**
     * Ordered weapon, shield, armour for tiers 1 to 5, so index i belongs to tier i / 3 + 1.
     */
    private static List items;
    /**
     * Positions run from 0 to 24 with gaps, e.g. WEAPON_2 at 7 and SHIELD_2 at 9.
     */
    private static Map positions;

    static {
        items = new ArrayList<MARKET_ITEM>();
        items.add(MARKET_ITEM.WEAPON_1);
        items.add(MARKET_ITEM.SHIELD_1);
        items.add(MARKET_ITEM.ARMOUR_1);
        items.add(MARKET_ITEM.WEAPON_2);
        items.add(MARKET_ITEM.SHIELD_2);
        items.add(MARKET_ITEM.ARMOUR_2);
        items.add(MARKET_ITEM.WEAPON_3);
        items.add(MARKET_ITEM.SHIELD_3);
        items.add(MARKET_ITEM.ARMOUR_3);
        items.add(MARKET_ITEM.WEAPON_4);
        items.add(MARKET_ITEM.SHIELD_4);
        items.add(MARKET_ITEM.ARMOUR_4);
        items.add(MARKET_ITEM.WEAPON_5);
        items.add(MARKET_ITEM.SHIELD_5);
        items.add(MARKET_ITEM.ARMOUR_5);

        positions = new HashMap<MARKET_ITEM, Integer>();
        positions.put(MARKET_ITEM.WEAPON_1, 0);
        positions.put(MARKET_ITEM.SHIELD_1, 2);
        positions.put(MARKET_ITEM.ARMOUR_1, 4);
        positions.put(MARKET_ITEM.WEAPON_2, 7);
        positions.put(MARKET_ITEM.SHIELD_2, 9);
        positions.put(MARKET_ITEM.ARMOUR_2, 10);
        positions.put(MARKET_ITEM.WEAPON_3, 12);
        positions.put(MARKET_ITEM.SHIELD_3, 13);
        positions.put(MARKET_ITEM.ARMOUR_3, 14);
        positions.put(MARKET_ITEM.WEAPON_4, 17);
        positions.put(MARKET_ITEM.SHIELD_4, 18);
        positions.put(MARKET_ITEM.ARMOUR_4, 19);
        positions.put(MARKET_ITEM.WEAPON_5, 22);
        positions.put(MARKET_ITEM.SHIELD_5, 23);
        positions.put(MARKET_ITEM.ARMOUR_5, 24);
    }

    /**
     * The level counts items with an exclusive end: level 3 gives WEAPON_1, SHIELD_1 and ARMOUR_1.
     * The result is a view of the static list, and a level above 15 throws
     * IndexOutOfBoundsException.
     */
    public static List getItemsUpTo(int level) {
        return items.subList(0, level);
    }

    public static List getAllItems() {
        return Collections.unmodifiableList(items);
    }

    public static int getPosition(MARKET_ITEM item) {
        // An item missing from the map, such as HORSE_SHOE, makes get return null and intValue
        // throw NullPointerException.
        return ((Integer) positions.get(item)).intValue();
    }

}
