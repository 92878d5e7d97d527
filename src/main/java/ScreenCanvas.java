/*
 * Switches the canvas to full screen on creation and stores its size in statics. The stored height
 * never shrinks across instances.
 */
import javax.microedition.lcdui.Canvas;

public abstract class ScreenCanvas extends Canvas {
    public static int screenWidth;
    public static int screenHeight;
    public static byte[] tileData = null;
    public static byte[] mapData = null;

    public ScreenCanvas() {
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight() > screenHeight ? getHeight() : screenHeight;
    }
}
