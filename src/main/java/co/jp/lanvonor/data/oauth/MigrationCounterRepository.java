package co.jp.lanvonor.data.oauth;

/**
 * The counter and the flag are stored and read independently of each other.
 */
public interface MigrationCounterRepository {
    int getCounter();

    boolean getFlag();

    void setCounter(int counter);

    void setFlag(boolean flag);
}
