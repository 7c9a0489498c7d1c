/*
 * Reads a line and matches the start of the input against a set of options. select walks the input
 * as blocks linked through f until it comes back to the first block. readUtf8Line turns a known
 * newline position into the count of bytes to read and skip, and select follows an int trie to
 * find which option the leading bytes match. HEX_DIGITS holds the UTF-8 bytes of the lowercase hex
 * digits.
 */
package sourceutil;

import ee.h;
import ee.q_2;
import ee.t_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class SourceUtils {
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    public static final String readUtf8Line(h buffer, long newlineIndex) {
        // For ab\r\n with newlineIndex 3, byte 2 is 13, so F gets 2 and skip(2) passes the CR and
        // LF; for ab\n with newlineIndex 2, F gets 2 and skip(1) passes the LF. Index 0 never
        // checks for a CR.
        if (newlineIndex > 0) {
            long crIndex = newlineIndex - 1;
            // a carriage return before the newline is dropped as well
            if (buffer.q(crIndex) == 13) {
                String line = buffer.F(crIndex, Charsets.UTF_8);
                buffer.skip(2);
                return line;
            }
        }
        String line = buffer.F(newlineIndex, Charsets.UTF_8);
        buffer.skip(1);
        return line;
    }

    /**
     * Returns the matched option index, the last prefix index seen on a mismatch, -1 when nothing
     * matches, or -2 when the input ends before a decision and selectTruncated is set. Each trie
     * node starts with an entry followed by a prefix index, where -1 means none.
     */
    public static final int select(h buffer, q_2 options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(options, "options");
        t_2 head = buffer.b;
        if (head != null) {
            byte[] data = head.a;
            int pos = head.b;
            int limit = head.c;
            int[] trie = options.x;
            t_2 segment = head;
            int prefixIndex = -1;
            int triePos = 0;
            navigate:
            while (true) {
                int prefixPos = triePos + 1;
                int entry = trie[triePos];
                triePos += 2;
                int possiblePrefix = trie[prefixPos];
                if (possiblePrefix != -1) {
                    prefixIndex = possiblePrefix;
                }
                // A null segment means the input ended after the last step, so the loop exits to
                // the truncation result.
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (entry < 0) {
                    // a negative entry starts a run of bytes that must all match
                    int runEnd = (entry * -1) + triePos;
                    while (true) {
                        nextPos = pos + 1;
                        int value = data[pos] & 255;
                        int nextTriePos = triePos + 1;
                        if (value != trie[triePos]) {
                            return prefixIndex;
                        }
                        int lastInRun;
                        if (nextTriePos == runEnd) {
                            lastInRun = 1;
                        } else {
                            lastInRun = 0;
                        }
                        if (nextPos == limit) {
                            Intrinsics.checkNotNull(segment);
                            segment = segment.f;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.b;
                            data = segment.a;
                            limit = segment.c;
                            // Wrapping back to the head block means the input is used up; in the
                            // middle of a run this is a truncation, but after the run's last byte
                            // the step is still taken.
                            if (segment == head) {
                                if (lastInRun == 0) {
                                    break navigate;
                                }
                                segment = null;
                            }
                        }
                        if (lastInRun != 0) {
                            nextStep = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // otherwise the entry is the number of choices for the next byte
                    nextPos = pos + 1;
                    int value = data[pos] & 255;
                    // With entry 2 and triePos 5, the byte values sit at trie[5] and trie[6] and
                    // their steps at trie[7] and trie[8].
                    int choicesEnd = triePos + entry;
                    while (true) {
                        if (triePos == choicesEnd) {
                            return prefixIndex;
                        }
                        if (value == trie[triePos]) {
                            nextStep = trie[triePos + entry];
                            if (nextPos == limit) {
                                segment = segment.f;
                                Intrinsics.checkNotNull(segment);
                                nextPos = segment.b;
                                data = segment.a;
                                limit = segment.c;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                // A non-negative step is a final option index; a negative one is the negated trie
                // position of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        } else if (selectTruncated) {
            return -2;
        } else {
            return -1;
        }
    }
}
