/*
 * The MIDlet entry point. Its constructor creates the GameScreen, makes it current and runs it on
 * its own thread. startApp then forwards to onStateChange. Pausing sets the paused flag and stops
 * all sounds. drawHints paints the two softkey hints from the shared hints array: as text when
 * GameScreen.barHeight exceeds 4 pixels, and as small triangle markers otherwise.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class snk_swimming extends GameBase {
    public static GameScreen game = null;
    public static boolean running = false;

    public snk_swimming() {
        game = new GameScreen(this);
        Display.getDisplay(this).setCurrent(game);
        Thread t = new Thread(game);
        // Set before startApp can run, so every startApp after construction reaches
        // game.onStateChange.
        running = true;
        t.start();
    }

    @Override
    public void startApp() {
        if (running) {
            game.onStateChange();
        }
    }

    @Override
    public void pauseApp() {
        pause();
        GraphicsUtil.stopSounds();
    }

    @Override
    public void destroyApp(boolean unconditional) {
    }

    public void quit() {
        try {
            // destroyApp is empty, so quitting only signals notifyDestroyed; any exception is
            // swallowed.
            destroyApp(true);
            notifyDestroyed();
        } catch (Exception e) {
        }
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void drawHints(Graphics g) {
        g.setFont(TextMetrics.smallFont);
        // hints must already exist through initHints. With both slots empty, nothing is drawn and
        // the color is left unchanged.
        if (hints[1] == null && hints[0] == null) return;

        // Draw bottom bar, or small corner markers when the bar is too low
        if (GameScreen.barHeight > 4) {
            // The bar and markers use whatever color the caller last set on g.
            g.fillRect(0, GameScreen.screenHeight - GameScreen.barHeight, GameScreen.screenWidth, GameScreen.barHeight);
        } else {
            g.fillRect(0, GameScreen.screenHeight - 4, 8, 4); // left marker (width 8)
            g.fillRect(GameScreen.screenWidth - 8, GameScreen.screenHeight - 4, 8, 4); // right marker (width 8)
        }
        // Draw hint text
        g.setColor(255, 255, 255);
        // Left hint (hints[0])
        if (hints[0] != null) {
            if (GameScreen.barHeight > 4) {
                // Text anchored TOP|LEFT
                g.drawString(hints[0], 4, GameScreen.screenHeight - TextMetrics.lineSpacing + 1, Graphics.TOP | Graphics.LEFT);
            } else if (hints[0].length() >= 2) {
                // Small triangle marker instead of text
                for (int i = 0; i < 4; i++) {
                    // Row i spans x from i to 7 - i, so the widths 8, 6, 4 and 2 form a triangle
                    // narrowing upward; it is drawn only for text of two or more characters, which
                    // the single space from setHint is not.
                    g.drawLine(i, GameScreen.screenHeight - i, 7 - i, GameScreen.screenHeight - i);
                }
            }
        }
        // Right hint (hints[1])
        if (hints[1] != null) {
            if (GameScreen.barHeight > 4) {
                // Text anchored TOP|RIGHT
                g.drawString(hints[1], GameScreen.screenWidth - 4, GameScreen.screenHeight - TextMetrics.lineSpacing + 1, Graphics.TOP | Graphics.RIGHT);
            } else if (hints[1].length() >= 2) {
                // Small triangle marker instead of text
                for (int i = 0; i < 4; i++) {
                    // The left triangle mirrored into the last 8 pixels of the row.
                    g.drawLine(GameScreen.screenWidth - 8 + i, GameScreen.screenHeight - i, GameScreen.screenWidth - 1 - i, GameScreen.screenHeight - i);
                }
            }
        }
    }
}
