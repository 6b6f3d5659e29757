// Stand-in for Facebook's GraphResponse (plain, empty).
package c.e;

public class x {
}
