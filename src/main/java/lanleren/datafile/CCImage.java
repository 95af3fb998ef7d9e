package lanleren.datafile;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import lanleren.common.CCMessage;

/**
 * Images from resources, bytes and files, thumbnails, and images back to bytes and files.
 */
public class CCImage {

    private static final int THUMBNAIL_SIZE = 128;

    /**
     * An image from a class path resource.
     */
    public static BufferedImage getImage(String resourcePath) {
        try {
            return ImageIO.read(CCImage.class.getResource(resourcePath));
        } catch (IOException e) {
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }

    public static BufferedImage getImage(byte[] byteA) {
        try {
            return ImageIO.read(new ByteArrayInputStream(byteA));
        } catch (IOException e) {
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }

    /**
     * The image scaled down to fit THUMBNAIL_SIZE pixels on its longer side; a smaller one is
     * kept as it is.
     */
    public static BufferedImage getThumbnail(BufferedImage image) {
        double scale = Math.min(1.0, (double) THUMBNAIL_SIZE / Math.max(image.getWidth(), image.getHeight()));
        return _draw(image, Math.max(1, (int) (image.getWidth() * scale)), Math.max(1, (int) (image.getHeight() * scale)), BufferedImage.TYPE_INT_ARGB);
    }

    private static BufferedImage _draw(BufferedImage image, int width, int height, int type) {
        BufferedImage drawn = new BufferedImage(width, height, type);
        Graphics2D graphics = drawn.createGraphics();
        graphics.drawImage(image, 0, 0, width, height, null);
        graphics.dispose();
        return drawn;
    }

    /**
     * The image as PNG bytes.
     */
    public static byte[] getByteA(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }

    /**
     * The image stored in the file, as PNG bytes; null (logged) when the file cannot be read.
     */
    public static byte[] getByteA(File file) {
        try {
            return getByteA(ImageIO.read(file));
        } catch (IOException e) {
            CCMessage.logp(e);
            return null;
        }
    }

    /**
     * Writes the image as JPG (without transparency), creating the folders.
     */
    public static boolean setImageJPG(BufferedImage image, File file) {
        try {
            file.getParentFile().mkdirs();
            return ImageIO.write(_draw(image, image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }
}
