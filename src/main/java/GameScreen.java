/*
 * Drives the menu screens of a MIDP canvas game as a state machine whose screen state sits in
 * static fields shared with the tests. A thread runs run, which calls update unless the MIDlet is
 * paused, counts the frame, repaints and waits for the paint, and sleeps 80 ms, until
 * GameBase.exitRequested is set. update only acts while loading: it registers and preloads the
 * sounds, then enters the title. keyPressed changes the fields by state and calls enter, which
 * resets the per-screen fields and sets the hints, and paint reads the same fields to draw the
 * current screen and then the hints.
 */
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
    /**
     * Indexed as [topic][page][line]; its order is the help menu's item order, because select
     * copies the cursor into topic.
     */
    public static final String[][][] helpTopics = {tutorialFlowText, freeSwimHelp, rescueSwimHelp, balanceGameHelp, swimsuitInfo};
    /**
     * The uiLabels index of each state's left and right hint; 0 is the blank label.
     */
    public static final byte[] leftHints = {0, 2, 0, 2, 0, 0, 0, 6};
    public static final byte[] rightHints = {0, 1, 5, 4, 3, 3, 3, 7};
    /**
     * The height of the softkey bar that drawHints draws; 0 gives the corner markers instead.
     */
    public static int barHeight = 0;
    /**
     * Also indexes leftHints and rightHints in enter, so any new state needs an entry in both
     * tables.
     */
    public static int state = STATE_LOADING;
    /**
     * Frames spent in the current state; it does not advance while the MIDlet is paused.
     */
    public static int timer = 0;
    /**
     * Splits loading into two phases: sound setup, then a wait before the title.
     */
    public static boolean loaded = false;
    /**
     * The intro page, or the page of the help topic.
     */
    public static int page = 0;
    public static int cursor = 0;
    /**
     * character runs 0..5 and swimsuit 0..7, and they index swimsuitNames and swimsuitGoalTexts;
     * enter does not reset them, so the choice survives a trip through the menus.
     */
    public static int character = 0;
    public static int swimsuit = 0;
    public static int topic = 0;
    /**
     * The screen the options were opened from, and go back to.
     */
    public static int returnState = STATE_TITLE;
    public snk_swimming midlet;

    public GameScreen(snk_swimming midlet) {
        this.midlet = midlet;
        midlet.initHints(this);
    }

    public void run() {
        while (!GameBase.exitRequested) {
            // Paused frames still repaint and advance frameCount, so only update, and with it the
            // state timer, stops.
            if (!midlet.isPaused()) {
                update();
            }
            BaseMidlet.frameCount++;
            repaint();
            // Waits for paint to finish, so frames cannot queue up faster than one per loop.
            serviceRepaints();
            try {
                Thread.sleep(80);
            } catch (InterruptedException e) {
            }
        }
        midlet.quit();
    }

    public void onStateChange() {
        // Clearing the flag lets run call update again on its next pass.
        midlet.paused = false;
        // Resumes the remembered music, if any.
        GraphicsUtil.playSound((byte) 0, (byte) -1, -1);
        repaint();
    }

    private void update() {
        timer++;
        if (state == STATE_LOADING) {
            // timer is bumped first, so setup runs on the fourth update; timer then restarts at 0
            // and the title comes on the eleventh update after that.
            if (!loaded && timer > 3) {
                GraphicsUtil.setSoundNames(ResourceTable.soundNames);
                for (int i = 0; i < ResourceTable.soundTypes.length; i++) {
                    GraphicsUtil.setSoundType((byte) i, ResourceTable.soundTypes[i]);
                }
                GraphicsUtil.preloadSounds();
                // Started only after every sound type is set and the sounds are preloaded.
                SoundPlayer.init();
                loaded = true;
                timer = 0;
            } else if (loaded && timer > 10) {
                enter(STATE_TITLE);
            }
        }
    }

    private void enter(int newState) {
        timer = 0;
        cursor = 0;
        page = 0;
        // The intro has no bar, so drawHints draws its corner markers.
        barHeight = newState == STATE_INTRO ? 0 : TextMetrics.lineSpacing;
        // The hint tables are indexed by the new state, so hints change together with the screen.
        BaseMidlet.setHint(0, uiLabels[leftHints[newState]]);
        BaseMidlet.setHint(1, uiLabels[rightHints[newState]]);
        state = newState;
        // Only the title starts music; every other state leaves whatever is playing.
        if (newState == STATE_TITLE) {
            GraphicsUtil.playSound((byte) 0, (byte) 0, -1);
        }
    }

    private void openOptions() {
        // Only the title and the dressing room call this, so returnState is one of those two
        // screens.
        returnState = state;
        enter(STATE_OPTIONS);
    }

    /**
     * The number of intro lines on one page, above the bar.
     */
    private static int introLines() {
        // For example a 320 pixel screen with 20 pixel lines has 16 rows, giving 15 intro lines
        // per page.
        return screenHeight / TextMetrics.lineSpacing - 1;
    }

    public void keyPressed(int keyCode) {
        // -6 and -7 are the left and right softkeys, which are no game action.
        int action = getGameAction(keyCode);
        if (state == STATE_TITLE) {
            if (action == FIRE) {
                enter(STATE_INTRO);
            } else if (keyCode == -6) {
                openOptions();
            } else if (keyCode == -7) {
                enter(STATE_EXIT);
            }
        } else if (state == STATE_INTRO) {
            // With 15 lines a page and 40 intro lines, FIRE moves to page 1 (15 < 40) and page 2
            // (30 < 40); on page 2, 45 is not below 40, so FIRE enters the dressing room, while
            // the right softkey skips there from any page.
            if (action == FIRE && (page + 1) * introLines() < introText.length) {
                page++;
            } else if (action == FIRE || keyCode == -7) {
                enter(STATE_DRESSING);
            }
        } else if (state == STATE_DRESSING) {
            if (action == LEFT) {
                // Adding 5 modulo 6 steps back one without a negative remainder: 0 becomes 5.
                // Adding 7 modulo 8 does the same for swimsuits.
                character = (character + 5) % 6;
            } else if (action == RIGHT) {
                character = (character + 1) % 6;
            } else if (action == UP) {
                swimsuit = (swimsuit + 7) % 8;
            } else if (action == DOWN) {
                swimsuit = (swimsuit + 1) % 8;
            } else if (keyCode == -6) {
                openOptions();
            } else if (keyCode == -7) {
                enter(STATE_TITLE);
            }
        } else if (state == STATE_OPTIONS || state == STATE_HELP) {
            // The 4 options match the four cursor cases in select.
            int items = state == STATE_OPTIONS ? 4 : helpTopics.length;
            if (action == UP) {
                // Adding items - 1 wraps upward: from 0 the cursor goes to the last item.
                cursor = (cursor + items - 1) % items;
            } else if (action == DOWN) {
                cursor = (cursor + 1) % items;
            } else if (action == FIRE) {
                GraphicsUtil.playSound((byte) 1, (byte) 5, 1);
                select();
            } else if (keyCode == -7) {
                // Back from help opens the options without touching returnState, so the options'
                // own back still reaches the screen they were opened from.
                enter(state == STATE_OPTIONS ? returnState : STATE_OPTIONS);
            }
        } else if (state == STATE_TOPIC) {
            // Pages stop at both ends rather than wrapping.
            if (action == LEFT && page > 0) {
                page--;
            } else if (action == RIGHT && page < helpTopics[topic].length - 1) {
                page++;
            } else if (keyCode == -7) {
                enter(STATE_HELP);
            }
        } else if (state == STATE_EXIT) {
            if (keyCode == -6) {
                // Only sets the flag; run sees it at the top of its next pass and then quits the
                // MIDlet.
                GameBase.exitRequested = true;
            } else if (keyCode == -7) {
                enter(STATE_TITLE);
            }
        }
    }

    /**
     * Fire on the options or the help menu chooses the item under the cursor.
     */
    private void select() {
        if (state == STATE_HELP) {
            topic = cursor;
            enter(STATE_TOPIC);
        } else if (cursor == 0) {
            // Turning sound back on resumes music with the same call that onStateChange uses.
            GraphicsUtil.playEnabled = !GraphicsUtil.playEnabled;
            if (GraphicsUtil.playEnabled) {
                GraphicsUtil.playSound((byte) 0, (byte) -1, -1);
            } else {
                GraphicsUtil.stopSounds();
            }
        } else if (cursor == 1) {
            enter(STATE_HELP);
        } else if (cursor == 2) {
            // Cursor 2 goes back to the opener and cursor 3 to the title.
            enter(returnState);
        } else if (cursor == 3) {
            enter(STATE_TITLE);
        }
    }

    public void paint(Graphics g) {
        g.setFont(TextMetrics.smallFont);
        GraphicsUtil.setClip(g, 0, 0, screenWidth, screenHeight);
        g.setColor(0x003366);
        GraphicsUtil.fillRect(g, 0, 0, screenWidth, screenHeight);
        if (state == STATE_LOADING) {
            // Until loading is done, the label cycles through uiLabels 28..31 once per frame; the
            // row is the middle one, such as 320 / 2 / 20 = row 8.
            drawLine(g, loaded ? uiLabels[32] : uiLabels[28 + BaseMidlet.frameCount % 4], screenHeight / 2 / TextMetrics.lineSpacing, false);
        } else if (state == STATE_TITLE) {
            drawLine(g, uiLabels[26], 2, false);
            drawLine(g, uiLabels[27], 3, false);
            // The second-last text row.
            drawLine(g, uiLabels[34], screenHeight / TextMetrics.lineSpacing - 2, false);
        } else if (state == STATE_INTRO) {
            int lines = introLines();
            // The last page stops at the end of introText, so it can hold fewer lines.
            for (int i = 0; i < lines && page * lines + i < introText.length; i++) {
                drawLine(g, introText[page * lines + i], i, false);
            }
        } else if (state == STATE_DRESSING) {
            drawLine(g, uiLabels[20], 0, false);
            // The swimsuit name is drawn highlighted, followed by its two goal lines.
            drawLine(g, swimsuitNames[character][swimsuit], 2, true);
            drawLine(g, swimsuitGoalTexts[character][swimsuit][0], 4, false);
            drawLine(g, swimsuitGoalTexts[character][swimsuit][1], 5, false);
        } else if (state == STATE_OPTIONS || state == STATE_HELP) {
            // The heading is followed by its items: uiLabels 21..25 for the options, 8..13 for help.
            int heading = state == STATE_OPTIONS ? 21 : 8;
            int items = state == STATE_OPTIONS ? 4 : helpTopics.length;
            drawLine(g, uiLabels[heading], 0, false);
            for (int i = 0; i < items; i++) {
                // The sound item shows 是 or 否 after its label.
                String sound = state == STATE_OPTIONS && i == 0 ? uiLabels[GraphicsUtil.playEnabled ? 6 : 7] : "";
                // Items start at row 2, leaving row 1 empty below the heading at row 0.
                drawLine(g, uiLabels[heading + 1 + i] + sound, 2 + i, i == cursor);
            }
        } else if (state == STATE_TOPIC) {
            for (int i = 0; i < helpTopics[topic][page].length; i++) {
                drawLine(g, helpTopics[topic][page][i], i, false);
            }
        } else if (state == STATE_EXIT) {
            // uiLabels 17..19 go on rows 2..4.
            for (int i = 0; i < 3; i++) {
                drawLine(g, uiLabels[17 + i], 2 + i, false);
            }
        }
        // Sets black before drawHints draws.
        g.setColor(0x000000);
        midlet.drawHints(g);
    }

    /**
     * Draws one centred line of text at the given row; the chosen menu item is yellow.
     */
    private void drawLine(Graphics g, String text, int row, boolean selected) {
        g.setColor(selected ? 0xFFFF00 : 0xFFFFFF);
        // The top of a row is 4 + row * lineSpacing, so row 2 with 20 pixel lines sits at y = 44.
        GraphicsUtil.drawText(g, text, screenWidth / 2, 4 + row * TextMetrics.lineSpacing, Graphics.TOP | Graphics.HCENTER);
    }
}
