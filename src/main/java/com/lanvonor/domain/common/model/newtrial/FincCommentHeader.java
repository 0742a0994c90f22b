/*
 * Data-free component type implementing FincTryComponentData; its type alone carries meaning.
 */
package com.lanvonor.domain.common.model.newtrial;

public final class FincCommentHeader implements FincTryComponentData {
}
