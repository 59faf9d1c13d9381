package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class ResumeClickListener extends ClickAdapter {

        private MapState state;
        
        ResumeClickListener(MapState mapState){
            super();
            state = mapState;
        }

        /**
         * Acts on press rather than click, so the level cheat fires when the button goes down.
         */
        @Override
        public void onClick(int absx, int absy) {
            state.cheatCompleteLevel();
        }
        
    }
