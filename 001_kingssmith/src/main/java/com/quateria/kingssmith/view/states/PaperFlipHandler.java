package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Click handler: when the diary is expanded, it collapses it. Otherwise it flips a page.
 */
final class PaperFlipHandler extends ClickAdapter {

    private DiaryState owner;

    PaperFlipHandler(DiaryState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int mx, int my) {
        SoundManager.getInstance().play("paperFlip");

        if (this.owner.expanded) {
            this.owner.closeButton.setVisible(false);
            this.owner.contentsButton.setVisible(true);
            this.owner.indexButton.setVisible(true);
            // Also shows the contents and index buttons, which collapsing brings back.
            this.owner.stopPageFlippingPaper(false);
            this.owner.refreshView();
        } else {
            // With no page turner, the click only plays the sound.
            if (this.owner.pageTurner != null) {
                this.owner.pageTurner.flipPage();
            }
        }
    }
}
