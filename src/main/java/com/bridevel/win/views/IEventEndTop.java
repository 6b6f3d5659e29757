package com.bridevel.win.views;

// Told when a reel of the slot machine's top row stops: item is the symbol it shows, value the symbol changes it made.
public interface IEventEndTop {
    /**
     * Fires once the spin ends; item is an index into ImageViewScrolling.SYMBOLS.
     */
    void eventEndTop(int item, int value);
}
