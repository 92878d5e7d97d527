/*
 * Holds one Player per named sound resource, loaded through the class in owner. It tracks which
 * sound occupies each of four groups, so starting a sound stops the previous one in its group.
 * Callers set names with setResourceNames, may then change types with setSoundType, and call
 * preloadAll; play does nothing before that. A stored volume is applied to each player as it
 * starts and at once to the group 0 player. Media failures are swallowed, so a sound that cannot
 * load is silently skipped.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public abstract class SoundPlayer {

    public static Class owner = null;
    public static Display display = null;
    public static String[] resourceNames;
    private static Player[] players = null;
    private static byte currentSound = -1;
    /**
     * Index of the sound last assigned to each group, or -1; group numbers must be 0 to 3.
     */
    private static byte[] activeSlots = {-1, -1, -1, -1};
    /**
     * Both tables are indexed by sound type: type 1 opens ".mid" as "audio/midi", 2 AMR, 3 WAV;
     * types 4 to 6 get an empty MIME string.
     */
    private static final String[] fileExtensions = {"", ".mid", ".amr", ".wav", ".spf", ".mmf", ".txt"};
    private static final String[] mimeTypes = {"", "audio/midi", "audio/amr", "audio/x-wav", "", "", ""};
    private static byte[] soundTypes;
    private static boolean initialized = false;
    /**
     * -1 means no level has been set; any other value goes to VolumeControl.setLevel, whose range
     * is 0 to 100.
     */
    private static int volume = -1;

    public static void init() {
        initialized = true;
    }

    /**
     * Resets every type to 1, which discards earlier setSoundType calls; existing players are not
     * rebuilt until preloadAll runs again.
     */
    public static final void setResourceNames(String[] names) {
        resourceNames = new String[names.length];
        soundTypes = new byte[names.length];
        for (int i = 0; i < names.length; i++) {
            resourceNames[i] = names[i];
            soundTypes[i] = 1; // sound type
        }
    }

    public static final void preloadAll() {
        if (resourceNames == null) {
            return;
        }
        // createPlayer returns null for a sound that fails to load, and play and stopGroup skip
        // null entries.
        players = new Player[resourceNames.length];
        try {
            for (int i = 0; i < resourceNames.length; i++) {
                players[i] = createPlayer((byte) i);
            }
        } catch (Throwable e) {
        }
    }

    public static final void play(byte index, int loopCount) {
        if (players == null || players[index] == null) return;
        // Until init() is called, every play first stops all groups, so only one sound sounds at a
        // time; afterwards, sounds in different groups can overlap.
        if (!initialized) {
            stopAll();
        }
        try {
            try {
                // Rewinds to the start; a player that rejects this is still started, because this
                // call has its own catch.
                players[index].setMediaTime(0L);
            } catch (Throwable e) {
            }
            players[index].setLoopCount(loopCount);
            players[index].start();
            // The volume is set after start, on each play, because players are created without it.
            if (volume > -1) {
                try {
                    VolumeControl vc = (VolumeControl) players[index].getControl("VolumeControl");
                    if (vc != null) vc.setLevel(volume);
                } catch (Throwable e) {
                }
            }
            // Recorded only when start did not throw.
            currentSound = index;
        } catch (Throwable e) {
        }
    }

    public static final void playExclusive(byte group, byte index, int loopCount) {
        stopGroup(group);
        play(index, loopCount);
        // The slot is recorded even if play returned early, so the next stopGroup on this group
        // targets it.
        activeSlots[group] = index;
    }

    public static final void stopAll() {
        for (int i = 0; i < activeSlots.length; i++) {
            stopGroup((byte) i);
        }
    }

    public static final void stopGroup(byte group) {
        try {
            // The slot is cleared only if stop, deallocate and rewind all succeed; otherwise the
            // failure is swallowed and the slot keeps its index.
            if (activeSlots[group] != -1 && players[activeSlots[group]] != null) {
                players[activeSlots[group]].stop();
                players[activeSlots[group]].deallocate();
                players[activeSlots[group]].setMediaTime(0L);
                activeSlots[group] = -1;
            }
        } catch (Throwable e) {
        }
    }

    private static final Player createPlayer(byte index) {
        Player player = null;
        try {
            if (owner != null) {
                // For example, name "s00" with type 3 opens "/s00.wav" as "audio/x-wav"; with no
                // owner the player stays null.
                String path = "/" + resourceNames[index] + fileExtensions[soundTypes[index]];
                player = Manager.createPlayer(owner.getResourceAsStream(path), mimeTypes[soundTypes[index]]);
            }
        } catch (Throwable th) {
        }
        return player;
    }

    public static final void drawRegion(Graphics g, Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        g.drawRegion(image, srcX, srcY, w, h, transform, x, y, anchor);
    }

    public static final void setMasterVolume(int level) {
        volume = level;
        // Only group 0's player changes at once; the other groups get the level the next time play
        // starts them.
        if (volume > -1 && activeSlots[0] != -1 && players[activeSlots[0]] != null) {
            try {
                VolumeControl vc = (VolumeControl) players[activeSlots[0]].getControl("VolumeControl");
                if (vc != null) vc.setLevel(volume);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Takes effect only when preloadAll next creates the players.
     */
    public static void setSoundType(byte index, byte type) {
        soundTypes[index] = type;
    }
}
