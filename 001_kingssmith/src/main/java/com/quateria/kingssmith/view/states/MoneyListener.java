/*
 * Keeps the shop's points label in step with the player's money by writing each new amount as
 * decimal text.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.player.PointsListener;

final class MoneyListener implements PointsListener {

        private ShopState state;

        MoneyListener(ShopState shopState) {
            super();
            state = shopState;
        }

        public void onPointsChanged(int newAmount) {
            state.pointsLabel.setText(new StringBuilder().append(newAmount).toString());
        }
    }
