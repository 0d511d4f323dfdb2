// Stand-in for pngtastic's PngOptimizer (com.a.a.a.g): rewrites an image as a PNG at the deflate level asked, through javax.imageio.
package com.a.a.a;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class g {
    public g(String logLevel) {
    }

    /**
     * Writes the image's pixels to outputFileName as a PNG, deflated at compressionLevel (0-9, null for the
     * default). Only the pixels are written, so no gamma chunk is kept whatever removeGamma says.
     */
    public void a(e image, String outputFileName, boolean removeGamma, Integer compressionLevel) throws IOException {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("png");
        if (!writers.hasNext()) {
            throw new IOException("no PNG writer");
        }
        ImageWriter writer = writers.next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        if (compressionLevel != null && param.canWriteCompressed()) {
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(1f - Math.max(0, Math.min(9, compressionLevel)) / 9f);
        }
        File out = new File(outputFileName);
        out.delete();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(image.image, null, null), param);
        } finally {
            writer.dispose();
        }
    }
}
