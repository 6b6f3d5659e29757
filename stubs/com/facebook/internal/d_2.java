// Stand-in for Facebook's CallbackManagerImpl (plain).
package com.facebook.internal;

import c.e.g_2;

public class d_2 implements g_2 {
}
