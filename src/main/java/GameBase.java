/*
 * Sets small system font metrics on construction and adds exit and active flags.
 */
import javax.microedition.lcdui.Font;

public abstract class GameBase extends BaseMidlet {
    public static boolean exitRequested = false;
    public boolean active = true;

    public GameBase() {
        setFontSize(Font.SIZE_SMALL, "字");
    }
}
