package com.bridevel.win.views;

// Told when a reel of the slot machine's bottom row stops: item is the symbol it shows, value the symbol changes it made.
public interface IEventEndBottom {
    /**
     * Called once per spin; item is an index into ImageViewScrolling.SYMBOLS.
     */
    void eventEndBottom(int item, int value);
}
