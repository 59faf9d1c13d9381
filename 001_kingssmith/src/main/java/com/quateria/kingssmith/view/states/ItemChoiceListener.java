package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.diary.PageListener;

import she.jME.simpleGUI.widget.textblock.TextBlock;

/**
 * On every page change, it sets up the page, hides the front image and shows the play button
 * only on the last page.
 */
final class ItemChoiceListener implements PageListener {

    private DiaryState owner;

    ItemChoiceListener(DiaryState owner) {
        this.owner = owner;
    }

    @Override
    public void onPageChanged(TextBlock page, boolean isBack) {
        DiaryState.access$900(this.owner, page);
        this.owner.frontImage.setVisible(false);
        this.owner.playButton.setVisible(isBack);

        // Next is only ever enabled here, before the last page, and never disabled.
        if (!isBack) {
            this.owner.nextButton.setEnabled(true);
        }
    }
}
