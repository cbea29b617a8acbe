/*
 * Single-method callback for an item click, usable as a lambda.
 */
package com.dalralia.gen_procuratura.base;

@FunctionalInterface
public interface OnRecyclerItemClick<T> {
    void onItemClick(T item);
}
