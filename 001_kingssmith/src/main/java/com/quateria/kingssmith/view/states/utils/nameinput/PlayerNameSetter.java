package com.quateria.kingssmith.view.states.utils.nameinput;

import com.quateria.kingssmith.view.FinalFont;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.textinput.TextInput;

/**
 * Panel asking for a new player's name: a background, a title and a text input. Enter submits the
 * name to the listeners, in the order they were added.
 */
public final class PlayerNameSetter
{
    private Container container;
    private GuiImage background;
    private TextLabel titleLabel;
    TextInput nameInput;

    /**
     * Package-private so the submit listener can iterate it.
     */
    List listeners = new ArrayList();

    public PlayerNameSetter()
    {
        container = new Container("playerNameSetterContainer");
        // Above the menu widgets, like the delete-player sign.
        container.setPosition(0, 0, 10);
            background = new GuiImage("playerNameSetterBackground");
            container.addChild(background, 0);
                background.addTexture("", "/resources/textures/offerBackground.png");
                background.setSize(300, 200);
            titleLabel = new TextLabel("playerNameSetterLabel");
            titleLabel.setPosition(0, 50, 0);
            container.addChild(titleLabel, 1);
                titleLabel.setFont(new FinalFont());
                titleLabel.setText("Enter your name", 30, 30, 15);
            nameInput = new TextInput("playerNameSetterInput");
            nameInput.setPosition(0, -20, 0);
            container.addChild(nameInput, 1);
                nameInput.setLetters(new FinalFont());
                // FinalFont has no '_', the input's default cursor.
                nameInput.setCursor("-");
                nameInput.setLabelWidth(30);
                nameInput.setLabelHeight(30);
                nameInput.setLabelSpacing(15);
                nameInput.addSubmitListener(new NameSubmitListener(this));
    }

    public final void addListener(NameListener listener)
    {
        this.listeners.add(listener);
    }

    public final GuiElement getContainer()
    {
        return container;
    }

    /**
     * Starts with an empty name. Showing the panel again while it is shown changes nothing, so
     * the input listens to the keys only once.
     */
    public final void show()
    {
        if (container.isVisible())
        {
            return;
        }
        nameInput.clear();
        nameInput.setVisible(true);
        container.setVisible(true);
    }

    /**
     * Hiding the input also stops it listening to the keys.
     */
    public final void hide()
    {
        nameInput.setVisible(false);
        container.setVisible(false);
    }
}
