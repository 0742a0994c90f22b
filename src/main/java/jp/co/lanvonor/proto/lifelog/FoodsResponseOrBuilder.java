package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

import jp.co.lanvonor.proto.BackendError;
import jp.co.lanvonor.proto.ErrorInfo;

/**
 * Read-only view shared by the message and its Builder. List getters return either the frozen list
 * or an unmodifiable wrapper. Indexed getters throw IndexOutOfBoundsException outside 0 to count -
 * 1, and an empty backendErrors list is a valid state.
 */
public interface FoodsResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:jp.co.lanvonor.proto.lifelog.FoodsResponse)
    MessageLiteOrBuilder {

  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  List<FoodPB> getFoodsList();
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  FoodPB getFoods(int index);
  /**
   * <pre>
   *食材一覧
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.lifelog.FoodPB foods = 1;</code>
   */
  int getFoodsCount();

  /**
   * <pre>
   *エラーコード
   * </pre>
   *
   * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
   */
  boolean hasErrorInfo();
  /**
   * <pre>
   *エラーコード
   * </pre>
   *
   * <code>optional .jp.co.lanvonor.proto.ErrorInfo error_info = 2;</code>
   */
  ErrorInfo getErrorInfo();

  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  List<BackendError> getBackendErrorsList();
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  BackendError getBackendErrors(int index);
  /**
   * <pre>
   *エラーコードの一覧
   *空の場合もある
   * </pre>
   *
   * <code>repeated .jp.co.lanvonor.proto.BackendError backendErrors = 3;</code>
   */
  int getBackendErrorsCount();
}
