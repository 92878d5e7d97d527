/*
 * Drives each menu screen with key codes, game actions and pointer events on the running canvas,
 * checking state, hints, bar height, cursor, page and the dressing choice after each step.
 * Host.start runs once for the class, so state carries over between tests, and toTitle returns to
 * the title before each one.
 */
import static javax.microedition.lcdui.Canvas.DOWN;
import static javax.microedition.lcdui.Canvas.FIRE;
import static javax.microedition.lcdui.Canvas.LEFT;
import static javax.microedition.lcdui.Canvas.RIGHT;
import static javax.microedition.lcdui.Canvas.UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScreensTest {
    @BeforeClass
    public static void start() throws Exception {
        Host.start();
    }

    /**
     * The right softkey leads back to the title from every screen.
     */
    @Before
    public void toTitle() {
        // The deepest path, topic to help to options to dressing room to title, takes four
        // presses, within the limit of six.
        for (int i = 0; i < 6 && GameScreen.state != GameScreen.STATE_TITLE; i++) {
            Host.key(-7);
        }
        assertEquals(GameScreen.STATE_TITLE, GameScreen.state);
    }

    /**
     * Hints are checked by their uiLabels index, the same numbers that leftHints and rightHints
     * hold.
     */
    private static void assertScreen(int state, int leftHint, int rightHint) {
        assertEquals(state, GameScreen.state);
        assertEquals(GameText.uiLabels[leftHint], BaseMidlet.hints[0]);
        assertEquals(GameText.uiLabels[rightHint], BaseMidlet.hints[1]);
    }

    @Test
    public void titleOpensIntroOptionsAndExitQuestion() {
        Host.key(-6);
        assertScreen(GameScreen.STATE_OPTIONS, 0, 3);
        Host.key(-7);
        assertScreen(GameScreen.STATE_TITLE, 2, 1);
        Host.key(-7);
        assertScreen(GameScreen.STATE_EXIT, 6, 7);
        // Answers no, so the title is back before FIRE opens the intro.
        Host.key(-7);
        Host.action(FIRE);
        assertScreen(GameScreen.STATE_INTRO, 0, 5);
    }

    @Test
    public void introTurnsPagesToTheDressingRoomOrSkips() {
        Host.action(FIRE);
        assertEquals(0, GameScreen.barHeight);
        int pages = 0;
        // Bounded by the number of intro lines, so a press that fails to leave the intro cannot
        // loop forever; each FIRE either turns a page or leaves.
        while (GameScreen.state == GameScreen.STATE_INTRO && pages < GameText.introText.length) {
            assertEquals(pages++, GameScreen.page);
            Host.action(FIRE);
        }
        // Needs intro text longer than one page.
        assertTrue(pages > 1);
        assertScreen(GameScreen.STATE_DRESSING, 2, 4);
        assertEquals(TextMetrics.lineSpacing, GameScreen.barHeight);

        // Right softkey to the title, FIRE to the intro, then the right softkey skips the intro
        // straight to the dressing room.
        Host.key(-7);
        Host.action(FIRE);
        Host.key(-7);
        assertEquals(GameScreen.STATE_DRESSING, GameScreen.state);
    }

    @Test
    public void dressingRoomChoosesCharacterAndSwimsuit() {
        Host.action(FIRE);
        Host.key(-7);
        int character = GameScreen.character;
        int swimsuit = GameScreen.swimsuit;
        Host.action(RIGHT);
        Host.action(DOWN);
        assertEquals((character + 1) % 6, GameScreen.character);
        assertEquals((swimsuit + 1) % 8, GameScreen.swimsuit);
        // Six LEFT presses make a full cycle of six characters, and two UP presses from swimsuit +
        // 1 leave swimsuit - 1, written as (swimsuit + 7) % 8.
        for (int i = 0; i < 6; i++) {
            Host.action(LEFT);
        }
        Host.action(UP);
        Host.action(UP);
        assertEquals((character + 1) % 6, GameScreen.character);
        assertEquals((swimsuit + 7) % 8, GameScreen.swimsuit);
        Host.key(-6);
        assertEquals(GameScreen.STATE_OPTIONS, GameScreen.state);
        Host.key(-7);
        assertEquals(GameScreen.STATE_DRESSING, GameScreen.state);
    }

    @Test
    public void optionsGoBackToWhereTheyWereOpenedOrToTheTitle() {
        Host.action(FIRE);
        Host.key(-7);
        Host.key(-6);
        // From cursor 0, UP wraps to 3; a second UP gives 2, the item that returns to the dressing
        // room.
        Host.action(UP);
        assertEquals(3, GameScreen.cursor);
        Host.action(UP);
        Host.action(FIRE);
        assertEquals(GameScreen.STATE_DRESSING, GameScreen.state);
        Host.key(-6);
        // Three DOWN presses from 0 reach item 3, which leads to the title.
        Host.action(DOWN);
        Host.action(DOWN);
        Host.action(DOWN);
        Host.action(FIRE);
        assertScreen(GameScreen.STATE_TITLE, 2, 1);
    }

    @Test
    public void helpTopicsTurnPagesWithinTheirEnds() {
        Host.key(-6);
        Host.action(DOWN);
        Host.action(FIRE);
        assertScreen(GameScreen.STATE_HELP, 0, 3);
        // Topic 1 is freeSwimHelp, the second entry of helpTopics.
        Host.action(DOWN);
        Host.action(FIRE);
        assertEquals(GameScreen.STATE_TOPIC, GameScreen.state);
        assertEquals(1, GameScreen.topic);
        // LEFT on the first page leaves the page at 0.
        Host.action(LEFT);
        assertEquals(0, GameScreen.page);
        // One press more than there are pages, so the last press tests the upper stop.
        for (int i = 0; i < GameText.freeSwimHelp.length + 1; i++) {
            Host.action(RIGHT);
        }
        assertEquals(GameText.freeSwimHelp.length - 1, GameScreen.page);
        // Back goes from the topic to help, and from help to the options.
        Host.key(-7);
        assertEquals(GameScreen.STATE_HELP, GameScreen.state);
        Host.key(-7);
        assertEquals(GameScreen.STATE_OPTIONS, GameScreen.state);
    }

    @Test
    public void touchesAndDragsDriveTheScreens() {
        GameScreen game = snk_swimming.game;
        // The test expects a press in the bottom-left corner to open the options, as the left
        // softkey does.
        game.pointerPressed(1, GameScreen.screenHeight - 1);
        assertEquals(GameScreen.STATE_OPTIONS, GameScreen.state);
        game.pointerReleased(1, GameScreen.screenHeight - 1);
        Host.key(-7);
        Host.action(FIRE);
        Host.key(-7);
        int character = GameScreen.character;
        int swimsuit = GameScreen.swimsuit;
        int x = GameScreen.screenWidth / 2;
        int y = GameScreen.screenHeight / 2;
        // An 11 pixel drag right and then down is expected to step the character and the swimsuit
        // once each, like RIGHT and DOWN.
        game.pointerPressed(x, y);
        game.pointerDragged(x + 11, y);
        game.pointerDragged(x + 11, y + 11);
        game.pointerReleased(x + 11, y + 11);
        assertEquals((character + 1) % 6, GameScreen.character);
        assertEquals((swimsuit + 1) % 8, GameScreen.swimsuit);
    }
}
