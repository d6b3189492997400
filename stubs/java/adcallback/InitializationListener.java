package adcallback;

/** Stand-in for Google Mobile Ads' initialization-complete listener. */
public interface InitializationListener {
    void onInitializationComplete();
}
