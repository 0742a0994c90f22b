/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanvonor.domain.common.arch;

public final class ReducerKt {
}
