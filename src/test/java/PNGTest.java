/*
 * Round-trips generated ARGB pixels through PNG.toPNG and ImageIO, asserting size and every pixel
 * match.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class PNGTest
{
    @Test
    public void decodesToThePixelsGivenAlphaIncluded() throws Exception
    {
        // 300 x 250 RGBA rows need more than one stored deflate block
        int width = 300, height = 250;
        // Raw rows total (1 + 300 × 4) × 250 = 300250 bytes, five stored blocks.
        int argb[] = new int[width * height];
        for (int i = 0; i < argb.length; i++)
            argb[i] = i * 0x9E3779B1;
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(PNG.toPNG(width, height, argb)));
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
        assertArrayEquals(argb, image.getRGB(0, 0, width, height, null, 0, width));
    }
}
