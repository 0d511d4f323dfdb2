/*
 * Round-trips repeating text through Zlib.deflate and inflate, checking that the packed bytes are
 * fewer than the characters and that an empty string survives the trip.
 */
package app.compression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ZlibTest {

    @Test
    public void deflatedTextInflatesBackAcrossSlices() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 1500; i++) {
            text.append("tile ").append(i).append(';');
        }
        byte[] packed = Zlib.deflate(text.toString());
        // 10x7 + 90x8 + 900x9 + 500x10 gives 13,890 characters, well over 5 KB.
        assertTrue(text.length() > 5 * 1024);
        assertTrue(packed.length < text.length());
        assertEquals(text.toString(), Zlib.inflate(packed));
        assertEquals("", Zlib.inflate(Zlib.deflate("")));
    }
}
