package com.quateria.kingssmith.view.states.utils.construction;

import com.quateria.kingssmith.model.GameModel;

/**
 * Handles a construction button for Grade IV constructions. This requires a different image.
 * @see ConstructionButton
 *
 */
public final class ConstructionFourButton extends ConstructionButton {
	
	/**
	 * Grade IV image is 250×130. The sizes are constants because the base constructor reads them
	 * before this body runs.
	 */
	public ConstructionFourButton(GameModel player) {
		super(player);
	}

	@Override
	protected final String getTexturePath() {
		return "/resources/textures/buildings/construction4.png";
	}

	@Override
	protected final float getWidth() {
		return 250;
	}

	@Override
	protected final float getHeight() {
		return 130;
	}

}
