/*
 * Holds an extension-registration hook that registers nothing; never instantiated.
 */
package jp.co.lanvonor.proto.lifelog;

public final class LifelogFoodProto {
  private LifelogFoodProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
