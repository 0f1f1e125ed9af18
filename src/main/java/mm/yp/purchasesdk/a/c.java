package mm.yp.purchasesdk.a;

/**
 * Listener of one purchase request, kept by a_2.
 */
public interface c {
}
