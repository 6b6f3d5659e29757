package com.bridevel.win.views;

// Told when a reel of the slot machine's middle row stops: item is the symbol it shows, value the symbol changes it made.
public interface IEventEndMiddle {
    /**
     * Called after the last change; item indexes ImageViewScrolling.SYMBOLS, 0 to 5.
     */
    void eventEndMiddle(int item, int value);
}
