package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.shopButton.ShopButtonListener;

final class ShopCloseListener implements ShopButtonListener{

        private ShopState state;

        ShopCloseListener(ShopState shopState){
            state = shopState;
        }
        /**
         * Building buttons are refreshed before the shop closes.
         */
        public void onClick() {
            state.refreshBuildingButtons();
            state.closeShop(true);
        }
    }
