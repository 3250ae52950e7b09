/*
 * Generic callback handed the clicked item of type T.
 */
package com.pribezo.meteordog.my;

public interface OnItemClickLisnter<T> {
    void onItemCLick(T t);
}
