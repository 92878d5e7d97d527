/*
 * Sets up shared static state for the MIDlet. Construction hands SoundPlayer this class and its
 * Display, so sound files are loaded relative to this class. It reads text mode, debug and network
 * flags from application properties, trying a short key before its fallback key. Font metrics and
 * two hint slots are static so any drawing code can read them. setFontSize and initHints must run
 * before fontHeight, textWidth or setHint are used.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

public abstract class BaseMidlet extends MIDlet {
    public static int maskFirst = 0x10020;
    public static int maskSecond = 0x2010;
    public static int maskThird = 0x1004;
    public static int maskFourth = 0x4040;
    public static int maskFifth = 0x8100;
    /**
     * Computed once when the class loads from the masks' initial values, so reassigning a mask
     * later does not change maskAll.
     */
    public static int maskAll = maskFifth | maskSecond | maskFourth | maskThird;
    public static int hintTick = 0;
    public static String[] hints = null;
    public static byte textMode = 0;
    public static boolean debugMode = false;
    public static boolean networkEnabled = false;
    public static Font font = null;
    public static int fontHeight = 0;
    public static int textWidth = 0;
    public static int pendingCount = 0;
    public static int frameCount = 0;
    public boolean paused = false;

    public BaseMidlet() {
        SoundPlayer.owner = getClass();
        SoundPlayer.display = Display.getDisplay(this);
        try {
            // A missing property gives null, and parseByte then throws, so the fallback key is
            // tried; if both fail, textMode stays 0.
            textMode = Byte.parseByte(getAppProperty("TXT"));
        } catch (Throwable th) {
            try {
                textMode = Byte.parseByte(getAppProperty("MIDlet-TXT"));
            } catch (Throwable th2) {
            }
        }
        try {
            // Only a null or empty value throws and reaches the fallback key; a present value not
            // starting with 'Y' leaves the flag false without trying it.
            if (getAppProperty("DEBUG").charAt(0) == 'Y') {
                debugMode = true;
            }
        } catch (Throwable th) {
            try {
                if (getAppProperty("MIDlet-DEBUG").charAt(0) == 'Y') {
                    debugMode = true;
                }
            } catch (Throwable th2) {
            }
        }
        try {
            // Same rule as the debug flag: "MIDxlet-Network" is read first and "MIDlet-Network"
            // only when it is absent or empty.
            if (getAppProperty("MIDxlet-Network").charAt(0) == 'Y') {
                networkEnabled = true;
            }
        } catch (Throwable th) {
            try {
                if (getAppProperty("MIDlet-Network").charAt(0) == 'Y') {
                    networkEnabled = true;
                }
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * textWidth measures just the given sample string, not a whole line.
     */
    public static void setFontSize(int size, String sample) {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
        fontHeight = font.getHeight();
        textWidth = font.stringWidth(sample);
    }

    /**
     * Replaces any earlier hints with two null slots; the canvas argument is unused.
     */
    public void initHints(Canvas canvas) {
        hints = new String[2];
    }

    public static void setHint(int slot, String text) {
        // Null text is stored as a single space so the slot stays non-null and drawHints still
        // treats it as present; slots other than 0 and 1 throw.
        hintTick = 0;
        hints[slot] = text == null ? " " : text;
    }

    public void onPaint(Canvas canvas) {
    }
}
