/*
 * Forwards a click on the accept button to every OfferListener registered on the owning OfferView,
 * passing the price last stored by showOffer.
 */
package com.quateria.kingssmith.view.offerView;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class OfferAcceptListener extends ClickAdapter {

        private OfferView offer;
        OfferAcceptListener(OfferView parent){
            super();
            offer = parent;
        }
        public void onClick(int absx, int absy) {
            for (OfferListener listener : offer.listeners) {
                listener.onAccepted(offer.offerPrice);
            }
        }
    }
