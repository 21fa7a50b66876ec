/*
 * Adapts the stream's BufferedReader into a Kotlin Iterator of lines. hasNext reads one line ahead
 * and caches it, and next hands the cached line out and clears it.
 */
package app.reader

import java.io.BufferedReader
import java.util.NoSuchElementException

class LineIterator(val reader: GzipEntryInputStream ) : Iterator<String> {
    var currentLine: String? = null
    /**
     * Set once readLine returns null, so later hasNext calls never read past the end again.
     */
    var endReached = false
    override fun hasNext(): Boolean {
        if (currentLine == null && !endReached) {
            currentLine = (reader.reader as BufferedReader).readLine()
            if (currentLine == null) {
                endReached = true
            }
        }
        return currentLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val line = currentLine
        currentLine = null
        return line!!
    }
}
