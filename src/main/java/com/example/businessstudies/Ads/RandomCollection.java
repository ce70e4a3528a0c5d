/*
 * Each item is stored under the running total after it is added, so its key is the top of its
 * slice of [0, total).
 */
package com.example.businessstudies.Ads;

import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * A weighted random pick: an item added with weight w, out of a total W, is drawn w/W of the time.
 * Items of weight 0 or less are never drawn.
 */
public class RandomCollection<E> {
    private final NavigableMap<Double, E> map = new TreeMap<>();
    private final Random random = new Random();
    private double total = 0;

    public RandomCollection<E> add(double weight, E result) {
        if (weight <= 0) {
            return this;
        }
        // Weights 50, 30 and 20 give the keys 50, 80 and 100.
        total += weight;
        map.put(total, result);
        return this;
    }

    /**
     * At least one item of positive weight must be added first.
     */
    public E next() {
        double value = random.nextDouble() * total;
        // nextDouble() is below 1, so value stays below total and the last key always exceeds it;
        // a draw of 0.6 of 100 gives 60, and higherEntry picks the item at key 80.
        return map.higherEntry(value).getValue();
    }
}
