/*
 * Reactive contract for loading an AI chat block by path and posting answers.
 */
package com.lanvonor.domain.aichat;

import io.reactivex.Maybe;

import java.util.HashMap;

public interface AiChatBlockRepository {
  Maybe<AiChatBlock> getAiChatBlock(String path);
  Maybe<AiChatBlock> postAiChatAnswer(HashMap<String, Object> body);
}
