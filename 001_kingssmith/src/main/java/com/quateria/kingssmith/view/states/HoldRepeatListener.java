/*
 * On each click, lowers the owning OptionState's music volume by one, never below zero, then
 * refreshes its music label and signals that settings changed.
 */
package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.effects.clicks.ClickListener;

final class HoldRepeatListener implements ClickListener {

      private OptionState owner;

      HoldRepeatListener(OptionState host) {
            owner = host;
      }

      public void onClick() {
            if (owner.musicVolume > 0)
                  --owner.musicVolume;

            owner.setMusicLabel(owner.musicVolume);
            owner.onSettingsChanged();
      }
}
