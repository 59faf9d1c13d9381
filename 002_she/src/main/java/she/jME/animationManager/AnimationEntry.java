package she.jME.animationManager;

/**
 * The parameters of one animation recorded by AnimationConfigs; only the fields of its type are set.
 */
final class AnimationEntry {
    String key;
    String texturePath;
    int rows;
    int columns;
    int initialRow;
    int initialColumn;
    float speed;

    AnimationEntry(AnimationConfigs configs) {
    }

    String key() {
        return key;
    }

    String texturePath() {
        return texturePath;
    }

    int rows() {
        return rows;
    }

    int columns() {
        return columns;
    }

    int initialRow() {
        return initialRow;
    }

    int initialColumn() {
        return initialColumn;
    }

    float speed() {
        return speed;
    }
}
