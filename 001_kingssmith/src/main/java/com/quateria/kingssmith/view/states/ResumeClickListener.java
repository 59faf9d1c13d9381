package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.elements.ClickAdapter;

final class ResumeClickListener extends ClickAdapter {

        private MapState state;
        
        ResumeClickListener(MapState mapState){
            super();
            state = mapState;
        }

        /**
         * Acts on press rather than click, so resume fires when the button goes down.
         */
        @Override
        public void onPress(int absx, int absy) {
            state.handleResumePress();
        }
        
    }
