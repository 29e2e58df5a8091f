package cn.dalsatia.ordertocook.api;

/**
 * Public entry point for Order to Cook add-ons.
 */
public final class OrderToCookApi {
    /** Version of the public add-on API. */
    public static final int API_VERSION = 1;

    /**
     * Holds constants only; the private constructor blocks instantiation.
     */
    private OrderToCookApi() {}
}
