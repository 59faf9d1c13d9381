/*
 * Rebuilds the main menu's player dock. It empties the dock and makes it visible, then adds one
 * entry per saved player loaded through SaveFileList. A new-player entry is added while there are
 * fewer than four saves, and a delete-player entry is always added last.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.SaveFileList;
import com.quateria.kingssmith.utils.dock.DockContainer;

import she.jME.simpleGUI.widgets.ClickAdapter;
import she.jME.simpleGUI.widgets.GuiElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RefreshListClickListener extends ClickAdapter {
    private MainMenuState menu;

    RefreshListClickListener(MainMenuState state) {
        super();
        menu = state;
    }

    public void onClick(int absx, int absy) {
        DockContainer container = menu.playerDockingContainer;
        // Walks a copy of the children, so removing from the container does not change the list
        // being iterated.
        List<GuiElement> children = new ArrayList<GuiElement>(container.getChildren());
        Iterator iterator = children.iterator();

        while (iterator.hasNext()) {
            GuiElement element = (GuiElement) iterator.next();
            container.removeChild(element);
        }
        container.setVisible(true);

        SaveFileList fileList = new SaveFileList();
        List<PlayerData> allPlayers = fileList.loadAllPlayers();
        int playerCount = 0;

        for (PlayerData p : allPlayers) {
            GuiElement playerButton = MainMenuState.createPlayerEntry(menu, container, p);
            container.addChild(playerButton);
            playerCount++;
        }
        // With 3 saves the new-player entry is added; with 4 or more it is not.
        if (playerCount < 4) {
            GuiElement newPlayerButton = MainMenuState.createNewPlayerEntry(menu, container);
            container.addChild(newPlayerButton);
        }
        // Always appended, so it stays after every player entry.
        GuiElement exitButton = MainMenuState.createDeletePlayerEntry(menu, container);
        container.addChild(exitButton);
    }
}
