/*
 * Spawns and tracks customers for the stations the Counter reports: each delayed placement creates
 * a Customer whose enter path follows the shared waypoints to the station. The manager passes
 * arrival, departure and payment on to its CustomerObservers. update advances all customers and
 * only afterwards drops those that have left. A started deal re-places the station on the counter
 * so that another customer follows.
 */
package com.quateria.kingssmith.model.customer;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.counter2.Counter;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.counter2.StationListener;
import com.quateria.kingssmith.model.motion.speed.MotionPath;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CustomerManager implements StationListener, CustomerListener
{

    private List customers;
    private List observers;
    /**
     * Customers that have left are collected during update's loop and removed after it, because
     * onLeft can run from inside a customer's update.
     */
    private List departed = new ArrayList();
    private Vector3f path[];
    private Counter counter;

    public CustomerManager(Counter counter)
    {
        customers = new ArrayList();
        observers = new ArrayList();
        this.counter = counter;
        this.counter.addListener(this);
    }

    public final void addObserver(CustomerObserver co)
    {
        observers.add(co);
    }

    /**
     * Observers hear of arrival when onPlaced creates the customer, not when its queued arrival
     * event runs.
     */
    private void notifyArrived(Customer c, Station s)
    {
        for (Iterator i = observers.iterator(); i.hasNext();)
        {
            CustomerObserver o = (CustomerObserver)i.next();
            o.onArrived(c);
        }

    }

    public final void setPath(Vector3f... path)
    {
        this.path = path;
    }

    public final void update(float dt)
    {
        for (Iterator i = customers.iterator(); i.hasNext();)
        {
            Customer c = (Customer)i.next();
            c.update(dt);
        }

        if (departed.size() > 0)
        {
            customers.removeAll(departed);
            departed.clear();
        }
    }

    public final void onPlaced(Station station)
    {
        Customer customer = new Customer();
        customer.getMover().update(-999F, -999F);
        customer.addListener(this);
        MotionPath mover = customer.getMover();
        // Paths are set before start, which resets the mover and queues its enter and exit tracks;
        // setStation follows and needs the station's product.
        mover.setEnterPath(appendPathDestination(path, station));
        MotionPath mover1 = customer.getMover();
        mover1.setExitPath(appendPathOrigin(null, station));
        customer.start();
        customer.setStation(station);
        customers.add(customer);
        notifyArrived(customer, station);
    }

    private Vector3f[] appendPathDestination(Vector3f path[], Station station)
    {
        if (path == null)
            return null;
        List l = new ArrayList(Arrays.asList(path));
        // Adds the station's x and y to its position vector: x 3, y 4 and position (1, 1, 1) give
        // (4, 5, 1), and the list copy leaves the caller's array unchanged.
        Vector3f pos = new Vector3f(station.getX(), station.getY(), 0.0F);
        pos.addLocal(station.getPosition());
        l.add(pos);
        Vector3f localPath[] = new Vector3f[0];
        return (Vector3f[])l.toArray(localPath);
    }

    private Vector3f[] appendPathOrigin(Vector3f path[], Station station)
    {
        if (path == null)
            return null;
        List l = new ArrayList(Arrays.asList(path));
        // Puts the station's x and y, without its position vector, ahead of the given waypoints.
        l.add(0, new Vector3f(station.getX(), station.getY(), 0.0F));
        Vector3f localPath[] = new Vector3f[0];
        return (Vector3f[])l.toArray(localPath);
    }

    public final void onRemoved(Station station)
    {
        Customer customer = null;
        Customer entry;
        for (Iterator it = customers.iterator(); it.hasNext();)
            if ((entry = (Customer)it.next()).getStation().equals(station))
            {
                customer = entry;
                break;
            }

        // A dealing customer stays; otherwise it goes through onLeft, and a station with no
        // customer is ignored.
        if (customer != null)
            if (customer.isDealing())
                return;
            else
                onLeft(customer);
    }

    public final void onMove(float x, float y)
    {
    }

    public final void onArrived(Customer customer)
    {
    }

    public final void onDealFinished()
    {
    }

    public final void onOffer(int payment)
    {
    }

    public final void onLeft(Customer customer)
    {
        departed.add(customer);
        for (Iterator i = observers.iterator(); i.hasNext();)
        {
            CustomerObserver o = (CustomerObserver)i.next();
            o.onLeft(customer);
        }

    }

    public final void onDealPaid(Customer customer, RepairableProduct product, int payment)
    {
        for (Iterator i = observers.iterator(); i.hasNext();)
        {
            CustomerObserver o = (CustomerObserver)i.next();
            o.onDealPaid(customer, product, payment);
        }

    }

    public final void onDealStarted(Customer customer)
    {
        Station station = customer.getStation();
        // offer sets dealing before this call, so any removal relayed back to onRemoved keeps this
        // customer; onPlaced then starts a fresh delay, after which a new customer is created for
        // the station.
        counter.onRemoved(station);
        counter.onPlaced(station);
    }




}
