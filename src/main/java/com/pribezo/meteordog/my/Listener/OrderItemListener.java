/*
 * Generic single-method callback that passes one value of type T to its listener.
 */
package com.pribezo.meteordog.my.Listener;

public interface OrderItemListener<T> {
   void  OrderItemclick(T t);
}
