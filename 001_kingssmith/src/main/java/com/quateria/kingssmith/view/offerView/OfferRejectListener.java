/*
 * Forwards a click on the reject button to each OfferListener on the owning OfferView, reporting
 * the price most recently stored by showOffer.
 */
package com.quateria.kingssmith.view.offerView;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class OfferRejectListener extends ClickAdapter {

        private OfferView offer;

        OfferRejectListener(OfferView parent) {
            offer = parent;
        }

        public void onClick(int absx, int absy) {
            for (OfferListener listener : offer.listeners) {
                listener.onRejected( offer.offerPrice);
            }
        }
    }
