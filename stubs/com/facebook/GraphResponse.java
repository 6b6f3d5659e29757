// Stand-in for Facebook's GraphResponse (plain, empty).
package com.facebook;

public class GraphResponse {
}
