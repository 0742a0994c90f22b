/*
 * Read-only accessors shared by the message and its builder, so either one can serve where values
 * are only read.
 */
package jp.co.lanvonor.proto.lifelog;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MenuTypePBOrBuilder extends MessageLiteOrBuilder {
    MenuTypePB.Identifier getIdentifier();

    int getIdentifierValue();

    String getName();

    ByteString getNameBytes();
}
