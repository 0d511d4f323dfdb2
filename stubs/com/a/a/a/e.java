// Stand-in for pngtastic's PngImage (com.a.a.a.e): a PNG file read into its pixels.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

public class e {
    final BufferedImage image;

    public e(String fileName, String logLevel) throws IOException {
        File file = new File(fileName);
        if (!file.isFile()) {
            throw new FileNotFoundException(fileName);
        }
        image = ImageIO.read(file);
        if (image == null) {
            throw new IOException("not an image: " + fileName);
        }
    }
}
