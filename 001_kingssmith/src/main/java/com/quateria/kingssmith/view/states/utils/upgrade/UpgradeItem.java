package com.quateria.kingssmith.view.states.utils.upgrade;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.view.states.utils.construction.ConstructionButton;

/**
 * Generates the button for an upgrade item.
 */
final class UpgradeItem extends ConstructionButton {
    
    /**
     * These are fixed per item and returned unchanged through the overrides that
     * ConstructionButton uses for its texture and size.
     */
    private final String texturePath;
    private final float width;
    private final float height;
    
    /**
     * 
     * @param sequence
     *      The owning sequence
     * @param model
     *      The game model
     * @param texturePath
     *      The path to the button texture
     * @param width
     *      The width of the button
     * @param height
     *      The height of the button
     */
    UpgradeItem(final UpgradeSequence sequence,  
            final GameModel model, 
            final String texturePath, 
            final float width, 
            final float height) {
        super(model);
        
        this.texturePath = texturePath;
        this.width = width;
        this.height = height;
        image.setSize(width, height);
        image.addTexture("", texturePath);
    }
    
    /**
     * The texture path is returned exactly as it was passed to the constructor.
     */
    @Override
    protected String getTexturePath() {
        return this.texturePath;
    }
    
    /**
     * The width and height are those given to the constructor and never change afterwards.
     */
    @Override
    protected float getWidth() {
        return this.width;
    }
    
    @Override
    protected float getHeight() {
        return this.height;
    }   
}
