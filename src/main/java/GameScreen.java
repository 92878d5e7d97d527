import javax.microedition.lcdui.Graphics;

public class GameScreen extends TouchInput implements Runnable, GameText {
    public static final int STATE_LOADING = 0;
    public static final int STATE_TITLE = 1;
    public static final int STATE_INTRO = 2;
    public static final int STATE_DRESSING = 3;
    public static final int STATE_OPTIONS = 4;
    public static final int STATE_HELP = 5;
    public static final int STATE_TOPIC = 6;
    public static final int STATE_EXIT = 7;
    public static int subState = 0;
    public static int state = STATE_LOADING;
    /**
     * Frames spent in the current state; it does not advance while the MIDlet is paused.
     */
    public static int timer = 0;
    public static boolean loaded = false;
    public snk_swimming midlet;

    public GameScreen(snk_swimming midlet) {
        this.midlet = midlet;
        midlet.initHints(this);
    }

    public void run() {
        while (!GameBase.exitRequested) {
            if (!midlet.isPaused()) {
                update();
            }
            BaseMidlet.frameCount++;
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(80);
            } catch (InterruptedException e) {
            }
        }
        midlet.quit();
    }

    public void onStateChange() {
        midlet.paused = false;
        repaint();
    }

    private void update() {
        timer++;
        if (state == STATE_LOADING) {
            if (!loaded && timer > 3) {
                loaded = true;
                timer = 0;
            } else if (loaded && timer > 10) {
                enter(STATE_TITLE);
            }
        }
    }

    private void enter(int newState) {
        timer = 0;
        subState = TextMetrics.lineSpacing;
        state = newState;
        if (newState == STATE_TITLE) {
            BaseMidlet.setHint(0, uiLabels[2]);
            BaseMidlet.setHint(1, uiLabels[1]);
        }
    }

    public void paint(Graphics g) {
        g.setFont(TextMetrics.smallFont);
        GraphicsUtil.setClip(g, 0, 0, screenWidth, screenHeight);
        g.setColor(0x003366);
        GraphicsUtil.fillRect(g, 0, 0, screenWidth, screenHeight);
        if (state == STATE_LOADING) {
            drawLine(g, loaded ? uiLabels[32] : uiLabels[28 + BaseMidlet.frameCount % 4], screenHeight / 2 / TextMetrics.lineSpacing, false);
        } else if (state == STATE_TITLE) {
            drawLine(g, uiLabels[26], 2, false);
            drawLine(g, uiLabels[27], 3, false);
            drawLine(g, uiLabels[34], screenHeight / TextMetrics.lineSpacing - 2, false);
        }
        g.setColor(0x000000);
        midlet.drawHints(g);
    }

    /**
     * Draws one centred line of text at the given row; the chosen menu item is yellow.
     */
    private void drawLine(Graphics g, String text, int row, boolean selected) {
        g.setColor(selected ? 0xFFFF00 : 0xFFFFFF);
        GraphicsUtil.drawText(g, text, screenWidth / 2, 4 + row * TextMetrics.lineSpacing, Graphics.TOP | Graphics.HCENTER);
    }
}
