// Stand-in for Facebook's HttpMethod.
package c.e;

public enum y {
    DELETE
}
