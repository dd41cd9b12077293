/*
 * Holds one Counter fixed at construction, though that Counter's value stays mutable through the
 * field.
 */
package app.counter

class CounterHolder {
    @JvmField
    val counter = Counter()
}
