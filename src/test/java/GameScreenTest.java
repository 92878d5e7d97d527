/*
 * Starts the MIDlet through Host and checks that loading has finished, the canvas is shown, and
 * the title's hints and bar are set. It also checks that pausing freezes the state timer while
 * frames still count, and that resuming restarts it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class GameScreenTest {
    @Test
    public void startsLoadsToTitleAndPausesAndResumes() throws Exception {
        // Hints are still unset before start, so start is what sets them.
        assertNull(BaseMidlet.hints);
        snk_swimming midlet = Host.start();
        assertSame(snk_swimming.game, Display.getDisplay(midlet).getCurrent());
        assertTrue(GameScreen.loaded);
        // The title's hints are uiLabels 2 and 1, from leftHints[1] and rightHints[1].
        assertEquals(GameText.uiLabels[2], BaseMidlet.hints[0]);
        assertEquals(GameText.uiLabels[1], BaseMidlet.hints[1]);
        assertEquals(TextMetrics.lineSpacing, GameScreen.barHeight);
        int frames = BaseMidlet.frameCount;
        Thread.sleep(300);
        assertTrue(BaseMidlet.frameCount > frames);

        midlet.pauseApp();
        assertTrue(midlet.isPaused());
        // The wait lets a frame that had already passed the pause check finish before the timer is
        // sampled.
        Thread.sleep(100);
        int timer = GameScreen.timer;
        frames = BaseMidlet.frameCount;
        Thread.sleep(300);
        assertEquals(timer, GameScreen.timer);
        assertTrue(BaseMidlet.frameCount > frames);
        midlet.startApp();
        Thread.sleep(300);
        assertTrue(GameScreen.timer > timer);
    }
}
