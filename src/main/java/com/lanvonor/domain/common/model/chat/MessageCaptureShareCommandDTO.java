package com.lanvonor.domain.common.model.chat;

/**
 * Stateless singleton. The constructor is private and passes null upward, so always use INSTANCE.
 */
public final class MessageCaptureShareCommandDTO extends MessageActionCommandDTO {
    private MessageCaptureShareCommandDTO() {
        super(null);
    }

    public static final MessageCaptureShareCommandDTO INSTANCE = new MessageCaptureShareCommandDTO();
}
