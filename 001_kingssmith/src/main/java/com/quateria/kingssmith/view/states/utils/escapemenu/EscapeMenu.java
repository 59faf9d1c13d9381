/*
 * Builds the in-game escape menu: a container holding a background image and three buttons. Each
 * button is wired to a small handler that notifies the listeners in the shared list, and a key
 * listener toggles the menu's visibility. The handlers read the package-private listeners field
 * and the container directly. Callers add the container to the GUI through getContainer and
 * register listeners. They call enable to start receiving key presses and disable to stop.
 */
package com.quateria.kingssmith.view.states.utils.escapemenu;

import com.jme.input.KeyInput;

import java.util.List;

import she.jME.input.CameraInputAdapter;
import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.utils.NamedList;

/**
 * A GUI-based menu used to handle various events.
 */
public final class EscapeMenu {

    private Button exitButton;
    private Button optionsButton;
    private Button backButton;
    private GuiImage background;
    private Container container;
    private CameraInputAdapter keyListener;

    /**
     * Package-private so the click and key handlers in this package can iterate it.
     */
    List listeners;
    
    public EscapeMenu() {
        this.listeners = 
            new NamedList("EscapeLevelMenu-listeners", 1);

        this.container = new Container("EscapeContainer");
        
        this.background = new GuiImage("EcapeBackground");
        this.background.setPosition(10.0f, 0.0f, 0.0f);
        this.container.addChild(background, 0.0f);
        this.background.setSize(370.0f, 300.0f);
        this.background.addTexture("", "/resources/textures/menu/escapemenunew.png");        
        
        this.exitButton = new Button("exitToMainMenubutton");
        // Button positions step by 80 on y (80, 0, -80) while each button is 75 high, which leaves
        // 5 units between neighbouring buttons.
        this.exitButton.setPosition(0.0f, 80.0f, 0.0f);
        this.container.addChild(exitButton, 1.0f);
        this.exitButton.setSize(300.0f, 75.0f);
        this.exitButton.setDefaultTexture("/resources/textures/menu/buttonexitmenudef.png");
        this.exitButton.setHoverTexture("/resources/textures/menu/buttonexitmenuhov.png");
        // The hover texture doubles as the pressed texture, so a pressed button looks the same as
        // a hovered one.
        this.exitButton.setPressedTexture("/resources/textures/menu/buttonexitmenuhov.png");
        this.exitButton.addListener(new ExitClickHandler(this));
        
        this.optionsButton = new Button("optionsButton");
        this.optionsButton.setPosition(0.0f, 0.0f, 0.0f);
        this.container.addChild(optionsButton, 1.0f);
        this.optionsButton.setSize(300.0f, 75.0f);
        this.optionsButton.setDefaultTexture("/resources/textures/menu/optionsbtndef.png");
        this.optionsButton.setHoverTexture("/resources/textures/menu/optionsbtnhov.png");
        this.optionsButton.setPressedTexture("/resources/textures/menu/optionsbtnhov.png");
        this.optionsButton.addListener(new OptionsClickHandler(this));
    
        this.backButton = new Button("backToGameButton");
        this.backButton.setPosition(0.0f, -80.0f, 0.0f);
        this.container.addChild(backButton, 1.0f);
        this.backButton.setSize(300.0f, 75.0f);
        this.backButton.setDefaultTexture("/resources/textures/menu/backbtndef.png");
        this.backButton.setHoverTexture("/resources/textures/menu/backbtnhov.png");
        this.backButton.setPressedTexture("/resources/textures/menu/backbtnhov.png");
        this.backButton.addListener(new BackClickHandler(this));
        
        // Created here but not registered with KeyInput until enable is called.
        this.keyListener = new EscapeKeyListener(this);
    }
    
    /**
     * Registers a listener.
     * 
     * @param listener
     *      The listener
     */
    public void addListener(EscapeMenuListener listener) {
        this.listeners.add(listener);
    }
    
    /**
     * Enables the key handling of the menu.  
     * This must be called for key callbacks to be delivered.
     */
    public void enable() {
        // Both the enabled flag and the KeyInput registration are set here; disable clears both of
        // them.
        this.keyListener.setEnabled(true);
        KeyInput.get().addListener(keyListener);
    }
    
    /**
     * Disables the key handling of the menu.  
     */
    public void disable() {
        this.keyListener.setEnabled(false);
        KeyInput.get().removeListener(keyListener); 
    }
    
    
    /** 
     * @return the container
     */
    public GuiElement getContainer() {
        // Returned as a GuiElement; the key and back handlers call isVisible and setVisible on it
        // to show or hide the whole menu.
        return this.container;
    }
}
