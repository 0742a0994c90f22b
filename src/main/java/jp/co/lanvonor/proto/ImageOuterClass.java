/*
 * Holder with a private constructor; registerAllExtensions adds nothing to the given registry.
 */
package jp.co.lanvonor.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class ImageOuterClass {
  private ImageOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }


}
