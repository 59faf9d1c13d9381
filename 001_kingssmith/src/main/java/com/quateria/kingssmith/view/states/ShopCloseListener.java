package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.shopButton.ShopButtonListener;

final class ShopCloseListener implements ShopButtonListener{

        private ShopState state;

        ShopCloseListener(ShopState shopState){
            state = shopState;
        }
        /**
         * Building buttons are refreshed before the purchase is marked for saving.
         */
        public void onClick() {
            state.refreshBuildingButtons();
            state.markSaveNeeded();
        }
    }
