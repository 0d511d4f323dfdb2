/*
 * Converts between text and zlib-compressed bytes, using the platform default charset in both
 * directions. Errors are printed and swallowed: inflate returns whatever text was read so far, and
 * deflate returns whatever bytes were written.
 */
package app.compression;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class Zlib
{
    
    public static String inflate(byte[] in)
    {
        ByteArrayInputStream bis = new ByteArrayInputStream(in);
        InflaterInputStream iis=new InflaterInputStream(bis);
        InputStreamReader isr=new InputStreamReader(iis);
        BufferedReader reader=new BufferedReader(isr);
        StringBuilder sb=new StringBuilder();
        // Reads 1024 chars at a time until the reader returns -1.
        char[] buffer=new char[1024];
        int count;
        try {
            while((count=reader.read(buffer))!=-1)
            {
                sb.append(buffer,0,count);
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (Exception ignored) {
            }
        }
        return sb.toString();
    }

    public static byte[] deflate(String inputString)
    {
        byte[] in=inputString.getBytes();
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream(in.length);
        // The Deflater is ended in finally to free its native memory even when writing fails.
        Deflater compressor = new Deflater(Deflater.BEST_COMPRESSION);
        DeflaterOutputStream deflaterOutputStream=new DeflaterOutputStream(byteArrayOutputStream, compressor, 4 * 1024);
        long chunkInOut = 5 * 1024;

        System.nanoTime();

        try {
            int i=0;
            while (i<in.length)
            {
                // Input goes in 5120-byte chunks, with a shorter last one: 12000 bytes are written
                // as 5120, 5120 and 1760, with a flush after each.
                deflaterOutputStream.write(in, i, i + chunkInOut <= in.length ? (int) chunkInOut : (int) (in.length - i));
                i += chunkInOut;
                deflaterOutputStream.flush();
            }
            // close writes the final compressed block; without it the output would be incomplete.
            deflaterOutputStream.close();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            compressor.end();
        }

        return byteArrayOutputStream.toByteArray();
    }
}
