import java.io.ByteArrayOutputStream;

/**
 * Encodes ARGB pixels as a PNG file with the classes of CLDC 1.1 alone. The image data is one
 * zlib stream of stored (uncompressed) deflate blocks, since a phone has no java.util.zip.
 */
public class PNG
{
    private static int crcTable[];

    /**
     * Returns the bytes of a PNG of width x height pixels, 8-bit RGBA, from argb given row by
     * row as getRGB fills it.
     */
    public static byte[] toPNG(int width, int height, int argb[])
    {
        // Each row is filter type 0 (none) followed by the R, G, B and A bytes of its pixels
        byte raw[] = new byte[(1 + width * 4) * height];
        int p = 0;
        for (int y = 0; y < height; y++)
        {
            raw[p++] = 0;
            for (int x = 0; x < width; x++)
            {
                int c = argb[y * width + x];
                raw[p++] = (byte) (c >> 16);
                raw[p++] = (byte) (c >> 8);
                raw[p++] = (byte) c;
                raw[p++] = (byte) (c >>> 24);
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        // Bit depth 8, colour type 6 (truecolour with alpha), then compression, filter and
        // interlace methods 0
        header.write(8);
        header.write(6);
        header.write(0);
        header.write(0);
        header.write(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        byte signature[] = { (byte) 137, 'P', 'N', 'G', 13, 10, 26, 10 };
        png.write(signature, 0, signature.length);
        writeChunk(png, "IHDR", header.toByteArray());
        writeChunk(png, "IDAT", zlib(raw));
        writeChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static byte[] zlib(byte data[])
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // CMF 0x78 is deflate with a 32K window; FLG 0x01 makes the pair a multiple of 31
        out.write(0x78);
        out.write(0x01);
        int offset = 0;
        do
        {
            // A stored block holds at most 65535 bytes: BFINAL on the last, then LEN and NLEN
            int length = Math.min(65535, data.length - offset);
            out.write(offset + length == data.length ? 1 : 0);
            out.write(length & 0xff);
            out.write(length >> 8);
            out.write(~length & 0xff);
            out.write((~length >> 8) & 0xff);
            out.write(data, offset, length);
            offset += length;
        }
        while (offset < data.length);
        int a = 1, b = 0;
        for (int i = 0; i < data.length; i++)
        {
            a = (a + (data[i] & 0xff)) % 65521;
            b = (b + a) % 65521;
        }
        writeInt(out, (b << 16) | a);
        return out.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte data[])
    {
        byte typeBytes[] = type.getBytes();
        writeInt(out, data.length);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        int crc = crc(0xffffffff, typeBytes);
        writeInt(out, ~crc(crc, data));
    }

    private static int crc(int crc, byte data[])
    {
        if (crcTable == null)
        {
            int table[] = new int[256];
            for (int n = 0; n < 256; n++)
            {
                int c = n;
                for (int k = 0; k < 8; k++)
                    c = (c & 1) != 0 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
                table[n] = c;
            }
            crcTable = table;
        }
        for (int i = 0; i < data.length; i++)
            crc = crcTable[(crc ^ data[i]) & 0xff] ^ (crc >>> 8);
        return crc;
    }

    private static void writeInt(ByteArrayOutputStream out, int value)
    {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
