/*
 * Callbacks an OfferView fires when the player accepts or rejects the price it shows.
 */
package com.quateria.kingssmith.view.offerView;

public interface OfferListener{
    public void onAccepted(int offerPrice);
    public void onRejected(int offerPrice);
}
