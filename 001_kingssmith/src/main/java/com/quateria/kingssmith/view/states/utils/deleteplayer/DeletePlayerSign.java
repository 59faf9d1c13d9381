package com.quateria.kingssmith.view.states.utils.deleteplayer;

import com.quateria.kingssmith.view.FinalFont;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.elements.Button;
import she.jME.simpleGUI.elements.Container;
import she.jME.simpleGUI.elements.GuiElement;
import she.jME.simpleGUI.elements.GuiImage;
import she.jME.simpleGUI.elements.TextLabel;

/**
 * Confirmation panel for deleting a player: a background, a title, a name line and OK/Cancel
 * buttons. Listeners are notified in the order they were added.
 */
public final class DeletePlayerSign
{
    private Container container;
    private GuiImage background;
    private TextLabel titleLabel;
    private TextLabel nameLabel;
    private Button okButton;
    private Button cancelButton;

    /**
     * Package-private so the button listeners can iterate it. A listener that adds to it during a
     * notification would throw ConcurrentModificationException from the ArrayList iterator.
     */
    List listeners = new ArrayList();

    public DeletePlayerSign()
    {
        container = new Container("deletePlayerSignContainer");
            background = new GuiImage("deletePlayerSignBackground");
            // Background is added at index 0, the labels at 1 and the buttons at 2.
            container.addChild(background, 0);
                background.setImage("", "/resources/textures/offerBackground.png");
                background.setSize(300, 200);
            titleLabel = new TextLabel("deletePlayerSignLabel");
            titleLabel.setLocation(0, 50, 0);
            container.addChild(titleLabel, 1);
                titleLabel.setFont(new FinalFont());
                titleLabel.setText("Delete player?", 30, 30, 15);
            nameLabel = new TextLabel("deletePlayerSignName");
            nameLabel.setLocation(0, 0, 0);
            container.addChild(nameLabel, 1);
                nameLabel.setFont(new FinalFont());
                nameLabel.setCharWidth(40);
                nameLabel.setCharHeight(40);
                nameLabel.setFontSize(20f);
            okButton = new Button("deletePlayerSignOkButton");
            // OK sits 50 left of centre and Cancel 50 right, both 60 below it.
            okButton.setLocation(-50, -60, 0);
            container.addChild(okButton, 2);
                okButton.setTexture("/resources/textures/gui/acceptdef.png");
                okButton.setHoverTexture("/resources/textures/gui/accepthov.png");
                // The pressed look reuses the hover texture.
                okButton.setPressedTexture("/resources/textures/gui/accepthov.png");
                okButton.setSize(60, 60);
                okButton.addClickListener(new OkButtonListener(this));
            cancelButton = new Button("deletePlayerSignCancelButton");
            cancelButton.setLocation(50, -60, 0);
            container.addChild(cancelButton, 2);
                cancelButton.setTexture("/resources/textures/gui/rejectdef.png");
                cancelButton.setHoverTexture("/resources/textures/gui/rejecthov.png");
                cancelButton.setPressedTexture("/resources/textures/gui/rejecthov.png");
                cancelButton.setSize(60, 60);
                cancelButton.addClickListener(new CancelButtonListener(this));
    }

    public final void addListener(DeletePlayerListener listener)
    {
        this.listeners.add(listener);
    }

    public final GuiElement getPanel()
    {
        return container;
    }

    /**
     * Sets the name before making the panel visible, so the previous player's name is never shown.
     */
    public final void show(String playerName)
    {
        this.nameLabel.updateText(playerName);
        container.setVisible(true);
    }

    /**
     * Hides the panel but leaves the last name in the label; the next show replaces it.
     */
    public final void hide()
    {
        container.setVisible(false);
    }
}
