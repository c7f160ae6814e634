/*
 * Function of three typed arguments returning an R.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> {
    R apply(P1 p1, P2 p2, P3 p3);
}
