/*
 * Builds an 800 by 600 background quad, textured from a classpath resource and placed at z -100,
 * for use in the scene graph.
 */
package com.quateria.kingssmith.view.states.utils;

import com.jme.bounding.BoundingBox;
import com.jme.image.Texture;
import com.jme.scene.Spatial;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.TextureState;
import com.jme.system.DisplaySystem;
import com.jme.util.TextureManager;

public class BackgroundFactory {
	public static Spatial createBackground(final String resourcePath) {
        
        // COMPRESS_BY_DEFAULT is a static switch, so it also stays off for every texture loaded
        // after this call.
        TextureManager.COMPRESS_BY_DEFAULT = false;
        Quad quad = new Quad("bckgrnd", 800f, 600f);
        // A bounding box is set and then updated from the quad's vertices, so culling and picking
        // see its real extent.
        quad.setModelBound(new BoundingBox());
        quad.updateModelBound();
        // A z of -100 places the quad behind content drawn at z near zero.
        quad.setLocalTranslation(0f, 0f, -100f);
        
        final TextureState texture = DisplaySystem.getDisplaySystem().getRenderer().createTextureState();
        texture.setTexture(
                TextureManager.loadTexture(
                BackgroundFactory.class.getResource(resourcePath),
                Texture.MinificationFilter.Trilinear,
                Texture.MagnificationFilter.Bilinear));
        
        quad.setRenderState(texture);
        // The texture state takes effect only after updateRenderState runs.
        quad.updateRenderState();
        
        return quad;
	}
}
