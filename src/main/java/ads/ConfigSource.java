/*
 * Reads a text body over HTTP from the address in the CONFIG_URL environment variable and returns
 * it decoded as UTF-8. Every failure surfaces as IOException: an unset or empty variable, a status
 * other than 200, a timeout or a read error.
 */
package ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches the ad-config JSON from the address in the setting CONFIG_URL.
 */
public final class ConfigSource {
    public static String load() throws IOException {
        String address = System.getenv("CONFIG_URL");
        if (address == null || address.isEmpty()) {
            throw new IOException("CONFIG_URL is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Both timeouts are 5000 ms, so a stalled server ends in an IOException after about five
        // seconds instead of blocking the caller.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Only status 200 passes; a 404, for example, throws with the message "Config server
            // answered 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Config server answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1. Decoding only once at the end
                // keeps a multi-byte UTF-8 character that is split across two chunks intact.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs after the return and after any throw, so the connection is released in both
            // cases.
            connection.disconnect();
        }
    }
}
