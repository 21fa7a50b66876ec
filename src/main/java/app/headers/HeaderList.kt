/*
 * Holds one list used in two ways: as SessionData objects kept sorted by key.order (insertSorted,
 * addAll, and toString for kind 0), or as flat name/value string pairs (addHeader, removeAll, and
 * build into a HeaderBlock). The kind fixed at construction decides whether the list starts
 * pre-sized (kind 1) or null. The pair methods dereference it directly.
 */
package app.headers

import http.HeaderBlock

class HeaderList(val kind: Int) {
    var entries: ArrayList<Any>? = null // initial value depends on kind
        private set

    init {
        entries = when (kind) {
            1 -> ArrayList(20)
            else -> null
        }
    }

    /**
     * Inserts before the first entry with a strictly greater order, so equal orders keep arrival
     * order; e.g. orders [1,3,3] plus 2 gives [1,2,3,3], plus 3 appends.
     */
    fun insertSorted(header: SessionData) {
        if (entries == null) {
            entries = ArrayList()
        }
        for (i in 0 until entries!!.size) {
            val existing = (entries!![i] as SessionData)
            if (existing.key.order > header.key.order) {
                entries!!.add(i, header)
                return
            }
        }
        entries!!.add(header)
    }

    fun addAll(other: HeaderList) {
        if (other.entries == null) return
        if (entries == null) {
            entries = ArrayList(other.entries!!.size)
        }
        for (item in other.entries!!) {
            insertSorted(item as SessionData)
        }
    }

    fun addHeader(name: String, value: String) {
        entries!!.add(name)
        entries!!.add(value.trim())
    }

    fun build(): HeaderBlock {
        return HeaderBlock(entries!!.map { it as String }.toTypedArray())
    }

    /**
     * Names sit at even indexes and values at odd ones; after a pair is removed, i is stepped back
     * so the pair that shifted into i is checked next.
     */
    fun removeAll(name: String) {
        var i = 0
        while (i < entries!!.size) {
            if (name.equals(entries!![i] as String, ignoreCase = true)) {
                entries!!.removeAt(i) // Remove the header name.
                entries!!.removeAt(i) // Remove the header value.
                i -= 2
            }
            i += 2
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> {
                if (entries == null) "" else buildString {
                    for (header in entries!!) {
                        append((header as SessionData).toString())
                        append('\n')
                    }
                }
            }
            else -> super.toString()
        }
    }
}
