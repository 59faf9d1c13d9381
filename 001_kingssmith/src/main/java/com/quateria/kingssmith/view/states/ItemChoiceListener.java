package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.diary.PageListener;

import she.jME.simpleGUI.widgets.pages.Page;

/**
 * On every page change, it sets up the page, hides the nav buttons and shows the previous-page
 * button only when moving back.
 */
final class ItemChoiceListener implements PageListener {

    private DiaryState owner;

    ItemChoiceListener(DiaryState owner) {
        this.owner = owner;
    }

    @Override
    public void onPageChanged(Page page, boolean isBack) {
        this.owner.setupPage(page);
        this.owner.navButtons.setVisible(false);
        this.owner.prevPageButton.setVisible(isBack);

        // Home is only ever enabled here, on a forward change, and never disabled.
        if (!isBack) {
            this.owner.homeButton.setEnabled(true);
        }
    }
}
