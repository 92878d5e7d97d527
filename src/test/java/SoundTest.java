/*
 * Reads SoundPlayer's private players and activeSlots by reflection. It checks that start makes
 * one player per sound name and plays the title music, that the options' sound item stops and
 * restarts the music and blocks new sounds, and that pause and resume stop and restart the music.
 */
import static javax.microedition.lcdui.Canvas.FIRE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest {
    private static Object soundField(String name) throws Exception {
        Field field = SoundPlayer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static boolean musicPlays() throws Exception {
        Player[] players = (Player[]) soundField("players");
        // Music counts as playing when slot 0 holds sound 0 and player 0 is STARTED.
        return ((byte[]) soundField("activeSlots"))[0] == 0 && players[0].getState() == Player.STARTED;
    }

    @Test
    public void loadsEverySoundAndPlaysTheTitleMusic() throws Exception {
        snk_swimming midlet = Host.start();
        Player[] players = (Player[]) soundField("players");
        assertEquals(ResourceTable.soundNames.length, players.length);
        for (int i = 0; i < players.length; i++) {
            assertNotNull(ResourceTable.soundNames[i], players[i]);
        }
        assertTrue(musicPlays());

        // The options' sound item stops all sounds, skips new ones, and resumes the music.
        Host.key(-6);
        // Entering the options puts the cursor on item 0, so FIRE toggles sound.
        Host.action(FIRE);
        assertFalse(GraphicsUtil.playEnabled);
        assertFalse(musicPlays());
        // The same click call that keyPressed makes; with sound off, player 5 must not start.
        GraphicsUtil.playSound((byte) 1, (byte) 5, 1);
        assertTrue(players[5].getState() != Player.STARTED);
        Host.action(FIRE);
        assertTrue(GraphicsUtil.playEnabled);
        assertTrue(musicPlays());

        midlet.pauseApp();
        assertFalse(musicPlays());
        midlet.startApp();
        assertTrue(musicPlays());
    }
}
