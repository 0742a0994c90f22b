package evmero;

import java.util.Date;

/**
 * Common base for chat entries; each entry carries its timestamp.
 */
public interface ChatLog {
    Date getDate();
}
