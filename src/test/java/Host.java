import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless host, in this JVM's class loader so the tests see
 * the game's static state, and waits on it.
 */
public class Host {
    public static snk_swimming start() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "snk_swimming"});
        waitFor(GameScreen.STATE_TITLE);
        return snk_swimming.game.midlet;
    }

    public static void key(int keyCode) {
        snk_swimming.game.keyPressed(keyCode);
    }

    public static void action(int gameAction) {
        key(snk_swimming.game.getKeyCode(gameAction));
    }

    public static void waitFor(int state) throws InterruptedException {
        for (int i = 0; i < 200 && GameScreen.state != state; i++) {
            Thread.sleep(25);
        }
        org.junit.Assert.assertEquals(state, GameScreen.state);
    }
}
