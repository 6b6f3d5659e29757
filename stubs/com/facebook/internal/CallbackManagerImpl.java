// Stand-in for Facebook's CallbackManagerImpl (plain).
package com.facebook.internal;

import com.facebook.CallbackManager;

public class CallbackManagerImpl implements CallbackManager {
}
