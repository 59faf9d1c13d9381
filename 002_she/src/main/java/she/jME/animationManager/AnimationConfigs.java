/*
 * Records the settings of each texture animation added to an AnimationManager, sorted into three
 * lists by AnimationType, so that AnimationManager.copy can build fresh animations from the same
 * values. Each add method fills a new AnimationEntry and appends it to the list for its type. The
 * getters return read-only views of those lists in the order the entries were added.
 */
package she.jME.animationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnimationConfigs {
    /**
     * The constructor puts a list under every key, so the get calls in the add and getter methods
     * never return null.
     */
    private Map<AnimationType, List<AnimationEntry>> animationsByType;

    public AnimationConfigs() {
        animationsByType = new HashMap<AnimationType, List<AnimationEntry>>();
        animationsByType.put(AnimationType.STATIC_SIMPLE, new ArrayList<AnimationEntry>());
        animationsByType.put(AnimationType.STATIC_GRID, new ArrayList<AnimationEntry>());
        animationsByType.put(AnimationType.DYNAMIC, new ArrayList<AnimationEntry>());
    }

    public final void addStaticSimple(String key, String texturePath) {
        AnimationEntry animationEntry = new AnimationEntry(this);
        animationEntry.key = key;
        animationEntry.texturePath = texturePath;
        // Keys are not checked for duplicates, so a second entry with the same key is appended
        // after the first.
        animationsByType.get(AnimationType.STATIC_SIMPLE).add(animationEntry);
    }

    public final void addStaticGrid(String key, String texturePath, int rows, int columns, int initialRow, int initialColumn) {
        AnimationEntry animationEntry = new AnimationEntry(this);
        animationEntry.key = key;
        animationEntry.texturePath = texturePath;
        animationEntry.rows = rows;
        animationEntry.columns = columns;
        animationEntry.initialRow = initialRow;
        animationEntry.initialColumn = initialColumn;
        animationsByType.get(AnimationType.STATIC_GRID).add(animationEntry);
    }

    public final void addDynamic(String key, String texturePath, int rows, int columns, float speed) {
        AnimationEntry animationEntry = new AnimationEntry(this);
        animationEntry.key = key;
        animationEntry.texturePath = texturePath;
        animationEntry.rows = rows;
        animationEntry.columns = columns;
        animationEntry.speed = speed;
        animationsByType.get(AnimationType.DYNAMIC).add(animationEntry);
    }

    /**
     * The view is live: entries added later show up in it, but callers cannot add or remove
     * through it.
     */
    public final List<AnimationEntry> getStaticSimple() {
        return Collections.unmodifiableList(animationsByType.get(AnimationType.STATIC_SIMPLE));
    }

    public final List<AnimationEntry> getStaticGrid() {
        return Collections.unmodifiableList(animationsByType.get(AnimationType.STATIC_GRID));
    }

    public final List<AnimationEntry> getDynamic() {
        return Collections.unmodifiableList(animationsByType.get(AnimationType.DYNAMIC));
    }
}
