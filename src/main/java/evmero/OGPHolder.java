package evmero;

import java.util.Date;
import java.util.List;

/**
 * Per-message source of URLs; isMine separates the user's messages from others.
 */
public interface OGPHolder {

    MessageId getUuid();

    Date getDate();

    List<String> getUrls();

    boolean isMine();
}
