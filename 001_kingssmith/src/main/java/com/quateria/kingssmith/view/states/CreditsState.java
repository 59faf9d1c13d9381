/*
 * Credits screen: a fixed background image and a single back button whose clicks go to
 * BackButtonHandler, which returns to the main menu.
 */
package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.widgets.Button;

public final class CreditsState extends BackgroundState {

    private Button backButton;

    public CreditsState() {
        super("Credits State");

        this.backButton = new Button("BackButton");
        this.backButton.setPosition(0, -280, 0);
        this.gui.add(this.backButton);
        this.backButton.setSize(180, 45);
        // Hover and pressed use the same texture, so a pressed button looks the same as a hovered
        // one.
        this.backButton.setDefaultTexture("/resources/textures/menu/backbtndef.png");
        this.backButton.setHoverTexture("/resources/textures/menu/backbtnhov.png");
        this.backButton.setPressedTexture("/resources/textures/menu/backbtnhov.png");
        this.backButton.addListener(new BackButtonHandler(this));
    }

    @Override
    protected String getBackgroundPath() {
        return "/resources/textures/credits/CreditsState.png";
    }
}
