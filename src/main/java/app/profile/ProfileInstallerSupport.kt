/*
 * Gathers three separate helpers: a callback that logs profile-install result codes under the
 * ProfileInstaller tag, a stack-trace filter for traces whose frames repeat in cycles, and
 * builders of okio ByteString values from hex, UTF-8 text and byte arrays. The class has no
 * fields, and the filter creates its tracking map fresh on each call.
 */
package app.profile

import android.util.Log
import app.profile.b_2
import q8.l_2
import t0.c_2
import okio.ByteString
import java.io.Serializable
import java.util.HashMap

class ProfileInstallerSupport : b_2, c_2, z1.c_2 {

    override fun a(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors, with data cast to the throwable; every other
        // code, including unknown ones that log an empty message, goes to debug.
        if (code != 6 && code != 7 && code != 8) {
            Log.d(TAG, message)
        } else {
            Log.e(TAG, message, data as Throwable?)
        }
    }

    override fun b() {
        Log.d(TAG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Collapses repeated sequences of frames, keeping a limited number of consecutive copies.
    override fun e(elements: Array<StackTraceElement>): Array<out StackTraceElement?> {
        // The tracker maps each frame to the index where it was last seen, so when a frame
        // repeats, the distance gives the length of the cycle.
        val tracker = HashMap<StackTraceElement, Int>()
        val elementsFiltered = arrayOfNulls<StackTraceElement>(elements.size)

        var modifiedElementCount = 0
        var repeatingElementCount = 1
        var i = 0

        while (i < elements.size) {
            val element = elements[i]
            val lastIndex = tracker[element]
            var nextIndex = i
            var repeated = false

            if (lastIndex != null) {
                val previousRepetitions = i - lastIndex

                // A cycle counts as repeated only if the whole next run of previousRepetitions
                // frames fits in the array and matches the run that began at lastIndex.
                if (i + previousRepetitions <= elements.size) {
                    var j = 0
                    while (j < previousRepetitions && elements[lastIndex + j] == elements[i + j]) {
                        j += 1
                    }

                    if (j >= previousRepetitions) {
                        repeated = true

                        // Matched cycles are copied only while fewer than ten copies stand in a
                        // row, so a cycle that occurs fifteen times keeps ten copies; the skipped
                        // copies still move i forward.
                        if (repeatingElementCount < MAX_CONSECUTIVE_REPEATING_ELEMENTS) {
                            System.arraycopy(
                                elements, i, elementsFiltered, modifiedElementCount,
                                previousRepetitions,
                            )

                            modifiedElementCount += previousRepetitions
                            repeatingElementCount++
                        }
                        // This jumps to the last frame of the matched cycle, and the loop's +1
                        // then lands on the frame after it.
                        nextIndex = previousRepetitions - 1 + i
                    }
                }
            }

            if (!repeated) {
                elementsFiltered[modifiedElementCount++] = elements[i]
                repeatingElementCount = 1
            }

            // Recording i even for repeats keeps each cycle length measured from the latest copy.
            tracker[element] = i
            i = nextIndex + 1
        }

        val result = arrayOfNulls<StackTraceElement>(modifiedElementCount)
        System.arraycopy(elementsFiltered, 0, result, 0, modifiedElementCount)

        // The input array itself comes back when nothing was dropped; for example, A B A B keeps
        // all four frames.
        return if (modifiedElementCount < elements.size) result else elements
    }

    companion object {

        private const val TAG = "ProfileInstaller"

        private const val MAX_CONSECUTIVE_REPEATING_ELEMENTS = 10

        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Input of odd length fails with IllegalArgumentException.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val result = ByteArray(hex.length / 2)
            for (index in result.indices) {
                // Each output byte joins two characters: the first character's value shifted left
                // four bits, plus the second character's value.
                val high = w8.b_2.a(hex[index * 2]) shl 4
                result[index] = (w8.b_2.a(hex[index * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val byteString = ByteString(text.toByteArray(Charsets.UTF_8))
            // The original text is stored on the ByteString together with its UTF-8 bytes.
            byteString.utf8 = text
            return byteString
        }

        @JvmStatic
        fun toByteString(bytes: ByteArray): ByteString {
            val byteCount = bytes.size
            l_2.C(bytes.size, 0, byteCount)
            // The bytes are copied, so later changes to the caller's array do not reach the
            // ByteString.
            return ByteString(bytes.copyOfRange(0, byteCount))
        }
    }
}
