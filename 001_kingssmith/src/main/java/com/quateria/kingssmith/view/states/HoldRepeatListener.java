package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.events.action.Action;

final class HoldRepeatListener implements Action {

      private OptionState owner;

      HoldRepeatListener(OptionState host) {
            owner = host;
      }

      /**
       * Each call lowers music volume by one, never below 0, then applies and refreshes controls.
       */
      public void perform() {
            if (owner.musicVolume > 0)
                  --owner.musicVolume;

            owner.applyMusicVolume(owner.musicVolume);
            owner.updateVolumeControls();
      }
}
