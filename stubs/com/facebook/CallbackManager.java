// Stand-in for Facebook's CallbackManager (plain).
package com.facebook;

public interface CallbackManager {
}
