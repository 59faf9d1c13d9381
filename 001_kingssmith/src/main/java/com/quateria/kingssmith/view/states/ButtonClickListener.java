package com.quateria.kingssmith.view.states;

import she.jME.audio.SoundManager;
import she.jME.simpleGUI.components.ClickAdapter;

final class ButtonClickListener extends ClickAdapter {

      private DiaryState owner;

      ButtonClickListener(DiaryState host) {
            owner = host;
      }

      /**
       * Plays the click sound, closes the diary, then shows the state active before the diary.
       */
      public void onClick(int button, final int clicks) {
            SoundManager.getInstance().play("click");

            owner.closeDiary();
            owner.previousState.show();
      }
}
