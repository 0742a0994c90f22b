/*
 * Read-only accessors shared by MyFoodsSlicePB and its Builder: the food list, its size, indexed
 * access, and the two counts.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface MyFoodsSlicePBOrBuilder extends MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getMaxCount();

    MyFoodPB getMyFoods(int i);

    int getMyFoodsCount();

    List<MyFoodPB> getMyFoodsList();

    int getTotalCount();

    boolean isInitialized();
}
