package com.lanvonor.domain.common.model;

import java.io.Serializable;

/**
 * The day's record under "user_menstruation" in the legacy menstruation response. Nothing reads
 * its fields, so none are mapped.
 */
public class FincDailyData implements Serializable {
}
