/*
 * Adds global on/off switches to SoundPlayer's sound control and remembers the last looping music
 * track so it can be resumed. It also adds image loading and drawing helpers that cope with
 * missing images by trying another format or drawing red error boxes.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GraphicsUtil extends SoundPlayer {
    public static boolean playEnabled = true;
    public static boolean drawEnabled = true;
    /**
     * Index of the last group 0 sound started with loopCount -1, or -1 when there is none.
     */
    private static byte lastSound = -1;
    public static boolean musicEnabled = true;
    private static Random random = new Random();

    public static void setSoundNames(String[] names) {
        setResourceNames(names);
    }

    public static void preloadSounds() {
        preloadAll();
    }

    /**
     * Index -1 means replay the remembered track: after playSound(0, 3, -1), a later playSound(0,
     * -1, -1) plays 3 again. lastSound changes before the enable checks, so a track requested
     * while muted is still remembered.
     */
    public static void playSound(byte group, byte index, int loopCount) {
        if (index == -1) {
            if (lastSound == -1) return;
            index = lastSound;
        } else if (group == 0) {
            if (loopCount == -1) {
                lastSound = index;
            } else {
                lastSound = -1;
            }
        }
        // playEnabled silences every group, while musicEnabled silences only group 0.
        if (!playEnabled) return;
        if (group == 0 && !musicEnabled) return;
        playExclusive(group, index, loopCount);
    }

    public static void stopSounds() {
        stopAll();
    }

    /**
     * Tries a PNG and then a GIF from the root of the jar; returns null if both fail, so callers
     * must handle null.
     */
    public static Image loadImage(String baseName) {
        Image img = null;
        try {
            img = Image.createImage("/" + baseName + ".png");
        } catch (Throwable th1) {
            try {
                img = Image.createImage("/" + baseName + ".gif");
            } catch (Throwable th2) {
                System.out.println("Load " + baseName + ".png & .gif error!!");
            }
        }
        return img;
    }

    public static void setVolume(int level) {
        setMasterVolume(level);
    }

    public static void drawText(Graphics g, String text, int x, int y, int anchor) {
        g.drawString(text, x, y, anchor);
    }

    public static void fillRect(Graphics g, int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public static void drawImage(Graphics g, Image img, int x, int y) {
        try {
            g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
        } catch (Throwable th) {
            // A null image (see loadImage) has no area to mark.
            if (img == null) return;
            // Any other drawing failure leaves a red box the size of the image at the target
            // position.
            g.setColor(255, 0, 0);
            g.fillRect(x, y, img.getWidth(), img.getHeight());
            System.out.println("drawImage(4) error!! X = " + x + ", Y = " + y + ", W = " + img.getWidth() + ", H = " + img.getHeight());
        }
    }

    public static final void drawImageRegion(Graphics g, Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        try {
            SoundPlayer.drawRegion(g, image, srcX, srcY, w, h, transform, x, y, anchor);
        } catch (Throwable th) {
            // On failure, a red box marks the target area and the whole image, if not null, is
            // drawn at (120,120).
            g.setColor(255, 0, 0);
            g.fillRect(x, y, w, h);
            // The red box is drawn before this check, so even a null image gets its target area
            // marked.
            if (image == null) return;
            System.out.println("drawRegion2 error!! X = " + x + ", Y = " + y + ", W = " + image.getWidth() + ", H = " + image.getHeight());
            g.drawImage(image, 120, 120, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * A zero width or height is raised to 1, so that dimension of the clip never collapses. For
     * example, setClip(g, 10, 10, 0, 5) clips to 10,10,1,5. Negative sizes pass through unchanged.
     */
    public static void setClip(Graphics g, int x, int y, int w, int h) {
        if (w == 0) {
            w = 1;
        }
        if (h == 0) {
            h = 1;
        }
        g.setClip(x, y, w, h);
    }
}
