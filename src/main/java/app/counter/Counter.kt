/*
 * Holds one mutable integer, starting at 1, exposed as a plain Java field.
 */
package app.counter

class Counter {
    @JvmField
    var value = 1
}
