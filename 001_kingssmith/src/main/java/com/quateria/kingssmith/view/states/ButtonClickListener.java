package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class ButtonClickListener extends ClickAdapter {

      private DiaryState owner;

      ButtonClickListener(DiaryState host) {
            owner = host;
      }

      /**
       * Plays the click sound, closes the diary, then activates the loading state that follows it.
       */
      public void onClick(int button, final int clicks) {
            SoundManager.getInstance().play("click");

            owner.deactivate();
            owner.loadingState.activate();
      }
}
