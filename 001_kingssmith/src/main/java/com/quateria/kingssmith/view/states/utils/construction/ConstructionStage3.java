/*
 * Supplies ConstructionButton with the construction3.png texture and a 250 by 130 size, passing
 * the game model on to the base constructor.
 */
package com.quateria.kingssmith.view.states.utils.construction;

import com.quateria.kingssmith.model.GameModel;

public final class ConstructionStage3 extends ConstructionButton {

    public ConstructionStage3(final GameModel game) {
        super(game);
    }

    @Override
    protected final String getTexturePath() {
        return "/resources/textures/buildings/construction3.png";
    }

    @Override
    protected final float getWidth() {
        return 250f;
    }

    @Override
    protected final float getHeight() {
        return 130f;
    }
}
