/*
 * Builds a confirmation sign for deleting a player: a 300 by 200 background, a fixed title, a name
 * label filled in by show, and OK and cancel buttons. Clicks reach registered DeletePlayerListener
 * objects through OkButtonListener and CancelButtonListener, which read the package-visible
 * listener list directly. The sign only notifies and never hides itself on a click. Visibility is
 * left to the caller through show and hide, and getPanel hands out the container for adding to a
 * GUI.
 */
package com.quateria.kingssmith.view.states.utils.deleteplayer;

import com.quateria.kingssmith.view.FinalFont;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;

public final class DeletePlayerSign
{
    private Container container;
    private GuiImage background;
    private TextLabel titleLabel;
    private TextLabel nameLabel;
    private Button okButton;
    private Button cancelButton;

    /**
     * Raw list shared with the button listeners, which cast each entry to DeletePlayerListener;
     * addListener is the typed way in.
     */
    List listeners = new ArrayList();

    public DeletePlayerSign()
    {
        container = new Container("deletePlayerSignContainer");
            background = new GuiImage("deletePlayerSignBackground");
            container.addChild(background, 0);
                background.addTexture("", "/resources/textures/offerBackground.png");
                background.setSize(300, 200);
            titleLabel = new TextLabel("deletePlayerSignLabel");
            titleLabel.setPosition(0, 50, 0);
            container.addChild(titleLabel, 1);
                titleLabel.setFont(new FinalFont());
                titleLabel.setText("Delete player?", 30, 30, 15);
            nameLabel = new TextLabel("deletePlayerSignName");
            nameLabel.setPosition(0, 0, 0);
            container.addChild(nameLabel, 1);
                nameLabel.setFont(new FinalFont());
                nameLabel.setWidth(40);
                nameLabel.setHeight(40);
                nameLabel.setFontSize(20f);
            okButton = new Button("deletePlayerSignOkButton");
            // The buttons sit side by side at x -50 and 50, below the name label at the origin and
            // the title at y 50.
            okButton.setPosition(-50, -60, 0);
            container.addChild(okButton, 2);
                okButton.setDefaultTexture("/resources/textures/gui/acceptdef.png");
                okButton.setHoverTexture("/resources/textures/gui/accepthov.png");
                okButton.setPressedTexture("/resources/textures/gui/accepthov.png");
                okButton.setSize(60, 60);
                okButton.addListener(new OkButtonListener(this));
            cancelButton = new Button("deletePlayerSignCancelButton");
            cancelButton.setPosition(50, -60, 0);
            container.addChild(cancelButton, 2);
                cancelButton.setDefaultTexture("/resources/textures/gui/rejectdef.png");
                cancelButton.setHoverTexture("/resources/textures/gui/rejecthov.png");
                cancelButton.setPressedTexture("/resources/textures/gui/rejecthov.png");
                cancelButton.setSize(60, 60);
                cancelButton.addListener(new CancelButtonListener(this));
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
     * The name is set before the container becomes visible, so the sign does not appear showing
     * the previous name.
     */
    public final void show(String playerName)
    {
        this.nameLabel.setText(playerName);
        container.setVisible(true);
    }

    /**
     * Hides without clearing the name; the next show replaces it.
     */
    public final void hide()
    {
        container.setVisible(false);
    }
}
