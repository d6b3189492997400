package ads;

/** The callback that AdConfig.initAds waits for before it starts the ad SDKs. */
public interface AdInitCallback {
}
