package loading;

/** Told whether the device is online. */
public interface LoadListener {
    void onLoadComplete(boolean ready);
}
