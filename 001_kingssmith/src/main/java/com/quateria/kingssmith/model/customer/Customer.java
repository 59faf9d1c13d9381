/*
 * Drives one customer through a scripted visit. start queues walking in along the mover's enter
 * track, announcing arrival, a deal signal, announcing the deal's end, walking out, and announcing
 * departure, and update advances that queue. setStation fixes the product and a randomised
 * payment; pay or an accepted offer marks the customer as dealing and fires the signal. Events go
 * to the CustomerListeners registered here.
 */
package com.quateria.kingssmith.model.customer;

import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.motion.speed.MotionListener;
import com.quateria.kingssmith.model.motion.speed.MotionPath;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.utils.RandomSource;

public final class Customer implements MotionListener
{
    private Station station;
    private RepairableProduct product;
    private she.utils.scriptEvents.scripts.ScriptQueue events;
    private float speed = 100f;
    private int payment;
    private MotionPath mover;
    private she.utils.scriptEvents.scripts.instant.InstantScript dealSignal;
    private boolean dealing = false;
    /**
     * Package-visible so the handler events in this package can notify the same listeners.
     */
    List listeners;

    public Customer()
    {
        listeners = new ArrayList();
        mover = new MotionPath();
        mover.setPace(speed);
        // Mover position changes come back through onChanged and go out as onMove.
        mover.addListener(this);
    }

    public final void addListener(CustomerListener cl)
    {
        listeners.add(cl);
    }

    /**
     * Must run before update, pay or an accepted offer, which use the queue and signal created
     * here; calling it again resets the mover and builds a fresh queue.
     */
    public final void start()
    {
        mover.reset();
        events = new she.utils.scriptEvents.scripts.ScriptQueue();
        events.addEvent("enter-curveMover", mover.getEnterTrack(), true);
        CustomerArrivedHandler carrivedh = new CustomerArrivedHandler(this);
        events.addEvent("triggerCustomerArrived", carrivedh, true);
        dealSignal = new she.utils.scriptEvents.scripts.instant.InstantScript();
        events.addEvent("dealFinished", dealSignal, true);
        DealFinishedHandler dfh = new DealFinishedHandler(this);
        events.addEvent("triggerDealFinished", dfh, true);
        events.addEvent("exit-curveMover", mover.getExitTrack(), true);
        CustomerLeftHandler clh = new CustomerLeftHandler(this);
        events.addEvent("triggercustomerLeft", clh, true);
    }

    public final void setStation(Station station)
    {
        this.station = station;
        // The station must already hold a product, since its minimum value is read next.
        product = station.getProduct();
        // payment varies by +/-15% around the product's minimum value
        float variance = 0.3F;
        // The offset starts at 0.85 and rises by a random share of 0.3; with a minimum value of
        // 200, a draw of 0 pays 170 and a draw of 0.5 pays 200.
        float offset = 1.0F - variance / 2.0F;
        offset += RandomSource.nextFloat() * variance;
        payment = Math.round(product.getMinValue() * offset);
    }

    public final Station getStation()
    {
        return station;
    }

    public final int getPayment()
    {
        return payment;
    }

    public final RepairableProduct getProduct()
    {
        return product;
    }

    public final boolean isDealing()
    {
        return dealing;
    }

    public final void update(float dt)
    {
        events.update(dt);
    }

    /**
     * Listeners get the amount passed in, not the stored payment field.
     */
    public final void pay(int payment)
    {
        dealing = true;
        for (Iterator i = listeners.iterator(); i.hasNext();)
        {
            CustomerListener me = (CustomerListener)i.next();
            me.onDealPaid(this, product, payment);
        }

        dealSignal.trigger();
    }

    public final void offer(int payment)
    {
        // Draws at or above 0.35 accept; lower draws reject without setting dealing or firing the
        // signal.
        if (RandomSource.nextFloat() >= 0.35F)
        {
            dealing = true;
            for (Iterator i = listeners.iterator(); i.hasNext();)
            {
                CustomerListener cl = (CustomerListener)i.next();
                cl.onDealStarted(this);
            }

            dealSignal.trigger();
        } else
        {
            float multiplier = 1.2F;
            // Counter-offer: an offer of 50 comes back as 60, and because only the parameter is
            // reassigned the stored payment stays unchanged.
            payment = Math.round(payment * multiplier);
            for (Iterator i = listeners.iterator(); i.hasNext();)
            {
                CustomerListener cl = (CustomerListener)i.next();
                cl.onOffer(payment);
            }
        }
    }

    public final MotionPath getMover()
    {
        return mover;
    }

    public final void onChanged(float x, float y)
    {
        for (Iterator i = listeners.iterator(); i.hasNext();)
        {
            CustomerListener cl = (CustomerListener)i.next();
            cl.onMove(x, y);
        }

    }
}
