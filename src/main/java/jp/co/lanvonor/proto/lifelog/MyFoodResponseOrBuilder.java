/*
 * Read-only view shared by MyFoodResponse and its Builder, so code can query the payload, error
 * info and backend errors the same way on a built message or on one still being filled.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

import jp.co.lanvonor.proto.BackendError;
import jp.co.lanvonor.proto.ErrorInfo;

public interface MyFoodResponseOrBuilder extends MessageLiteOrBuilder {
    BackendError getBackendErrors(int i);

    int getBackendErrorsCount();

    List<BackendError> getBackendErrorsList();

    MyFoodPB getData();

    @Override
    MessageLite getDefaultInstanceForType();

    ErrorInfo getErrorInfo();

    boolean hasData();

    boolean hasErrorInfo();

    @Override
    boolean isInitialized();
}
