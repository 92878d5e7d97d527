/**
 * Maps touch input onto key events. Taps in the bottom edgeSize strip press softkey -6 or -7,
 * depending on screen half. Taps near the left, right and top edges, and in the band just above
 * that strip, press codes 201 to 204, which getGameAction maps to UP, DOWN, LEFT and RIGHT. Drags
 * of more than 10 pixels from the anchor press that direction and move the anchor, so a long drag
 * repeats presses. Pressed flags let pointerReleased release each held direction once. Release
 * sets the anchors to -1, and with the "> 0" checks this stops drags until the next press.
 */
public abstract class TouchInput extends ScreenCanvas {
    public int pointerX = 0;
    public int pointerY = 0;
    public int edgeSize = 20;
    public boolean upPressed = false;
    public boolean downPressed = false;
    public boolean leftPressed = false;
    public boolean rightPressed = false;

    @Override
    public int getGameAction(int keyCode) {
        if (keyCode == 201) return UP;
        if (keyCode == 202) return DOWN;
        if (keyCode == 203) return LEFT;
        if (keyCode == 204) return RIGHT;
        return super.getGameAction(keyCode);
    }

    @Override
    public void pointerPressed(int x, int y) {
        // Bottom-left: softkey LEFT (-6)
        if (x > 0 && x < screenWidth / 2 && y > screenHeight - edgeSize && y < screenHeight) {
            keyPressed(-6); // LEFT
        }
        // Bottom-right: softkey RIGHT (-7)
        else if (x > screenWidth / 2 && x < screenWidth && y > screenHeight - edgeSize && y < screenHeight) {
            keyPressed(-7); // RIGHT
        } else {
            pointerX = x; // Start X
            pointerY = y; // Start Y
            // Left edge: key LEFT (203)
            if (x > 0 && x < edgeSize) {
                keyPressed(203);
                leftPressed = true;
            }
            // Right edge: key RIGHT (204)
            if (x > screenWidth - edgeSize && x < screenWidth) {
                keyPressed(204);
                rightPressed = true;
            }
            // Top edge: key UP (201)
            if (y > 0 && y < edgeSize) {
                keyPressed(201);
                upPressed = true;
            }
            // Band above the softkey row: key DOWN (202)
            if (y > screenHeight - edgeSize * 2 && y < screenHeight - edgeSize) {
                keyPressed(202);
                downPressed = true;
            }
        }
    }

    @Override
    public void pointerReleased(int x, int y) {
        pointerX = -1;
        pointerY = -1;
        // Bottom-left: softkey LEFT
        if (x > 0 && x < screenWidth / 2 && y > screenHeight - edgeSize && y < screenHeight) {
            keyReleased(-6);
        }
        // Bottom-right: softkey RIGHT
        if (x > screenWidth / 2 && x < screenWidth && y > screenHeight - edgeSize && y < screenHeight) {
            keyReleased(-7);
        }
        // Release all directional inputs
        if (upPressed) { keyReleased(201); upPressed = false; }
        if (downPressed) { keyReleased(202); downPressed = false; }
        if (leftPressed) { keyReleased(203); leftPressed = false; }
        if (rightPressed) { keyReleased(204); rightPressed = false; }
    }

    @Override
    public void pointerDragged(int x, int y) {
        // Horizontal drag
        if (pointerX > 0) {
            if (pointerX + 10 < x) { // dragged right
                keyPressed(204);
                rightPressed = true;
                pointerX = x - 1;
            } else if (pointerX - 10 > x) { // dragged left
                keyPressed(203);
                leftPressed = true;
                pointerX = x + 1;
            }
        }
        // Vertical drag
        if (pointerY > 0) {
            if (pointerY + 10 < y) { // dragged down
                keyPressed(202);
                downPressed = true;
                pointerY = y - 1;
            } else if (pointerY - 10 > y) { // dragged up
                keyPressed(201);
                upPressed = true;
                pointerY = y + 1;
            }
        }
    }
}
