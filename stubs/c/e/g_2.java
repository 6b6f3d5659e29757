// Stand-in for Facebook's CallbackManager (plain).
package c.e;

public interface g_2 {
}
