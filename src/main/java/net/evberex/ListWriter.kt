/*
 * Contract for writing a list of items of any type; @Throws makes Java callers handle IOException.
 */
package net.evberex

import java.io.IOException

interface ListWriter {
    @Throws(IOException::class)
    fun write(items: List<*>)
}
