/*
 * Common type for delete responses, letting callers query isSuccess without knowing the concrete
 * class.
 */
package com.lanvonor.domain.common.model.mydata;

public interface DeleteResponse {
    boolean isSuccess();
}
