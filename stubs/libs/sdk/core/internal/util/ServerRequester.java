// Stand-in for the Qingniu scale SDK, which no registry here serves: its licence server. This stand-in always refuses.
package sdk.core.internal.util;

import java.io.IOException;

public abstract class ServerRequester {
    public static String request(String appId) throws IOException {
        throw new IOException("licence server refused appId " + appId);
    }
}
