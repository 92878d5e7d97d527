/*
 * Checks the exit question from the title: it opens and closes on the right softkey, and its left
 * softkey ends the run loop, whose quit has to replace the current MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitQuestionReturnsOnNoAndDestroysTheMidletOnYes() throws Exception {
        snk_swimming midlet = Host.start();
        // The first right softkey opens the exit question and the second answers no.
        Host.key(-7);
        Host.key(-7);
        assertEquals(GameScreen.STATE_TITLE, GameScreen.state);
        assertFalse(GameBase.exitRequested);
        Host.key(-7);
        Host.key(-6);
        // Polls for at most 40 × 25 ms, about one second.
        for (int i = 0; i < 40 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(25);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
