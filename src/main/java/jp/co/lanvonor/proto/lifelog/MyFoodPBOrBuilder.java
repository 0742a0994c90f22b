package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by MyFoodPB and its Builder, so callers can read either one without
 * building.
 */
public interface MyFoodPBOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The id.
     */
    long getId();

    /**
     * @return The fincUserId.
     */
    long getFincUserId();

    /**
     * True only when food was set. getFood never returns null even when this is false.
     */
    boolean hasFood();
    FoodPB getFood();

    /**
     * @return The createdAt.
     */
    String getCreatedAt();
    /**
     * @return The bytes for createdAt.
     */
    ByteString
    getCreatedAtBytes();

    /**
     * @return The updatedAt.
     */
    String getUpdatedAt();
    /**
     * @return The bytes for updatedAt.
     */
    ByteString
    getUpdatedAtBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
