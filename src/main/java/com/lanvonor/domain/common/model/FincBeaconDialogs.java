/*
 * Declares a Serializable type that holds no fields or methods.
 */
package com.lanvonor.domain.common.model;

import java.io.Serializable;

public class FincBeaconDialogs implements Serializable {
}
