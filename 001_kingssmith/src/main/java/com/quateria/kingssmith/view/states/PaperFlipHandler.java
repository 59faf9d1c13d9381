package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Click handler: when the diary front is shown, it hides it. Otherwise it flips a page.
 */
final class PaperFlipHandler extends ClickAdapter {

    private DiaryState owner;

    PaperFlipHandler(DiaryState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int mx, int my) {
        SoundManager.getInstance().play("paperFlip");

        if (this.owner.frontShown) {
            this.owner.frontImage.setVisible(false);
            this.owner.pageView.setVisible(true);
            this.owner.content.setVisible(true);
            // Shows the page again, clears the front flag and restarts the particles.
            DiaryState.access$400(this.owner, false);
            this.owner.resetParticles();
        } else {
            // With no diary, the click only plays the sound.
            if (this.owner.diary != null) {
                this.owner.diary.nextPage();
            }
        }
    }
}
