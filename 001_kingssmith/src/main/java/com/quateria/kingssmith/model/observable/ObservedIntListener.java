package com.quateria.kingssmith.model.observable;

/**
 * Receives changes of an observed count and of the value it has to reach.
 * @see ObservedInt
 */
public interface ObservedIntListener
{
   /**
    * The observed count changed
    * @param count New count
    */
   void onValueChanged(int count);

   /**
    * The value the count has to reach changed
    * @param from Previous value
    * @param to New value
    */
   void onValueRangeChanged(int from, int to);
}
