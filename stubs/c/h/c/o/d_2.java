// Stand-in for ShortDynamicLink: what the short link task gives (c.h.c.o.e.p holds the links).
package c.h.c.o;

public interface d_2 {
}
