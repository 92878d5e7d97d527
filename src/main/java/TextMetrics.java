/*
 * Small system font metrics computed once as constants: line height, height plus 2 for spacing,
 * and one character's width.
 */
import javax.microedition.lcdui.Font;

public interface TextMetrics {
    Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    int lineSpacing = smallFont.getHeight() + 2;
    int lineHeight = smallFont.getHeight();
    int charWidth = smallFont.stringWidth("字");
}
